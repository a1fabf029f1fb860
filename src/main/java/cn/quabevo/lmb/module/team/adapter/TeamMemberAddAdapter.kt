/*
 * Binds each team member row to a TeamMemberModel and writes the user's edits back into it. Text
 * fields update their item only while focused, and the plate keyboard updates its item by
 * position. Delete and status taps go to the TeamMemberImpl set through setTeamMemberImpl. Picking
 * a role first resets every member's is_admin to "2", so at most one member keeps "1" after a role
 * change.
 */
package cn.quabevo.lmb.module.team.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.TeamMemberModel
import cn.quabevo.lmb.module.team.impl.TeamMemberImpl
import cn.quabevo.lmb.provider.AppManager
import cn.quabevo.lmb.widget.keyboard.carKeyboard.EasyVehicleKeyboard
import cn.quabevo.lmb.widget.keyboard.carKeyboard.impl.EasyKeyboardImpl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.SegmentedGroup

class TeamMemberAddAdapter : BaseQuickAdapter<TeamMemberModel, BaseViewHolder>(R.layout.team_member_add_item_layout) {

    var mTeamMemberModel: TeamMemberImpl? = null

    override fun convert(holder: BaseViewHolder, item: TeamMemberModel) {
        var startMoneyEt = holder.getView<EditText>(R.id.startMoneyEt)
        var endMoneyEt = holder.getView<EditText>(R.id.endMoneyEt)
        var sg = holder.getView<SegmentedGroup>(R.id.sg)
        var carNumEt = holder.getView<EditText>(R.id.carNumEt)
        var statusValueTv = holder.getView<TextView>(R.id.statusValueTv)


        // The label number is one-based: the row at position 0 is labelled with 1.
        holder.setText(R.id.stageTv, "队员" + (holder.layoutPosition + 1))


        var deleteIv = holder.getView<ImageView>(R.id.deleteIv)
        deleteIv.setOnClickListener {
            // The position is read at click time, so it reflects the row's current place after
            // earlier deletions.
            mTeamMemberModel?.onDel(holder.layoutPosition)
        }

        statusValueTv.setOnClickListener {
            mTeamMemberModel?.onSelectStatus(holder.layoutPosition)
        }

        statusValueTv.text = Utils.isEmptySetValue(item.status_str)

        // Types 1, 2 and 3 map to contact_name, contact_mobile and license_plate.
        setEditText(startMoneyEt, item, 1)
        setEditText(endMoneyEt, item, 2)
        setEditText(carNumEt, item, 3)

        // The position is captured at bind time, and the callback writes the plate straight into
        // that slot of data.
        EasyVehicleKeyboard().bind(AppManager.getContext() as AppCompatActivity, carNumEt, holder.layoutPosition, object : EasyKeyboardImpl() {
            override fun onChange(text: String, pos: Int) {
                data[pos].license_plate = text
            }
        })

        // These values are set after the watchers are prepared. An unfocused field has no watcher
        // attached yet, so filling it does not write back.
        startMoneyEt.setText(item.contact_name)
        endMoneyEt.setText(item.contact_mobile)
        carNumEt.setText(item.license_plate)

        // The previous binding's listener goes first, so showing the state is not taken as a choice.
        sg.setOnCheckedChangeListener(null)
        if (item.is_admin == "1") {
            sg.check(R.id.safetyOfficerRb)
        } else {
            sg.check(R.id.driverRb)
        }
        // The listener is attached only after the initial check, so restoring the stored role
        // never runs it.
        sg.setOnCheckedChangeListener { _, checkedId ->
            setDisable()
            // By now setDisable has set every item to "2", so choosing safety officer leaves this
            // item as the only "1".
            when (checkedId) {
                R.id.driverRb -> item.is_admin = "2"
                R.id.safetyOfficerRb -> item.is_admin = "1"
            }
        }
    }

    /**
     * Clears the admin flag on all members and rebinds every row so their role controls redraw.
     */
    fun setDisable() {
        data.forEach {
            it.is_admin = "2"
        }
        notifyDataSetChanged()
    }


    private fun setEditText(editText: EditText, item: TeamMemberModel, type: Int) {
        var textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                when (type) {
                    1 -> item.contact_name = s.toString().trim()
                    2 -> item.contact_mobile = s.toString().trim()
                    3 -> item.license_plate = s.toString().trim()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        }

        // Only the focused field writes its text back into the item
        (editText.getTag(editText.id) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        // The watcher is stored under the view's id so the next bind of this recycled view can
        // find and remove it.
        editText.setTag(editText.id, textWatcher)
        if (editText.hasFocus()) {
            editText.addTextChangedListener(textWatcher)
        }
        // Each bind replaces the focus listener, so only this bind's watcher is added or removed.
        editText.setOnFocusChangeListener { view, isFocus ->
            if (isFocus) {
                editText.addTextChangedListener(textWatcher)
            } else {
                editText.removeTextChangedListener(textWatcher)
            }
        }
    }


    fun setTeamMemberImpl(teamMemberImpl: TeamMemberImpl) {
        this.mTeamMemberModel = teamMemberImpl
    }
}
