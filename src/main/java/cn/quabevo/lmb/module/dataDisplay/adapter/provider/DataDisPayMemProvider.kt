/*
 * Binds an editable member row of view type 0. It has a stage label, a two-way class switch and a
 * range area whose content depends on range_type. It also has buttons for delete, save and time
 * selection. The switch and the day field write straight into the bound DataDisplayChildModel.
 * Taps only report a position and a type code to mDataDisplayImpl, and save hands over the edited
 * item. Because rows are recycled, each bind resets listeners and visibility, and the day watcher
 * is swapped per bind.
 */
package cn.quabevo.lmb.module.dataDisplay.adapter.provider

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.DataDisplayChildModel
import cn.quabevo.lmb.module.dataDisplay.adapter.impl.DataDisplayImpl
import cn.quabevo.lmb.utils.ext.EdittextTools

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.SegmentedGroup

class DataDisPayMemProvider : BaseItemProvider<DataDisplayChildModel>() {
    var mDataDisplayImpl: DataDisplayImpl? = null
    override val itemViewType: Int = 0

    override val layoutId: Int = R.layout.data_display_mem_item_layout

    override fun convert(helper: BaseViewHolder, item: DataDisplayChildModel) {
        // The label joins the usage and acc type names with a hyphen, each passed through
        // Utils.isEmptySetValue.
        helper.setText(
            R.id.stageTv, Utils.isEmptySetValue(item.usage_type_name) + "-"
                    + Utils.isEmptySetValue(item.acc_type_name)
        )
        var delView = helper.getView<ImageView>(R.id.delIv)
        var saveBtn = helper.getView<Button>(R.id.save_btn)
        var rangeTypeTv = helper.getView<TextView>(R.id.range_type_tv)
        var range1View = helper.getView<TextView>(R.id.range_1)
        var range2View = helper.getView<TextView>(R.id.range_2)
        var range3View = helper.getView<View>(R.id.range_3)
        var dayEt = helper.getView<EditText>(R.id.day_et)
        var hourTv = helper.getView<TextView>(R.id.hour_tv)
        var minuteTv = helper.getView<TextView>(R.id.minute_tv)
        var segmentedGroup = helper.getView<SegmentedGroup>(R.id.segmentedGroup)
        delView.setOnClickListener {
            mDataDisplayImpl?.onDel(helper.layoutPosition)
        }
        // Cleared before check(), so that selecting the stored value does not run a listener left
        // from an earlier bind of this holder.
        segmentedGroup?.setOnCheckedChangeListener(null)
        // Only "1" selects is_classes_1. Any other value, including an empty one, selects
        // is_classes_2.
        if (item.is_classes()== "1") {
            segmentedGroup!!.check(R.id.is_classes_1)
        } else {
            segmentedGroup!!.check(R.id.is_classes_2)
        }
        // A user toggle writes "1" or "0" into the item and calls no callback. The change leaves
        // this row only through the item that onSave passes.
        segmentedGroup?.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.is_classes_1 -> {
                    item.set_classes("1")
                }
                R.id.is_classes_2 -> {
                    item.set_classes("0")
                }
            }
        }

        // Values other than "1", "2" and "3" change no visibility, so the three range views keep
        // whatever state this recycled holder last had.
        when (item.range_type) {
            "1" -> {
                range1View.visibility = View.VISIBLE
                range2View.visibility = View.GONE
                range3View.visibility = View.GONE

            }

            "2" -> {
                range1View.visibility = View.GONE
                range2View.visibility = View.VISIBLE
                range3View.visibility = View.GONE

                // With an empty start_time the text is cleared so that a recycled view shows no
                // stale range. With start 08:00 and end 17:00 it shows "08:00-17:00".
                if (Utils.isNotEmpty(item.start_time)) {
                    range2View.text = Utils.isEmptySetValue(item.start_time) + "-" + Utils.isEmptySetValue(item.end_time)
                } else {
                    range2View.text = ""
                }

            }

            "3" -> {
                range1View.visibility = View.GONE
                range2View.visibility = View.GONE
                range3View.visibility = View.VISIBLE
                EdittextTools.setFilters(dayEt, 0)
                // The watcher is attached only while the field has focus. So the setText below and
                // rebinding a recycled EditText do not write into another row's item.day.
                setEditText(dayEt, item, 1, helper.layoutPosition)
                dayEt.setText(Utils.isEmptySetValue(item.day))
                // Hour and minute are only displayed here. They change through the onSelectTime
                // callback.
                hourTv.setText(Utils.isEmptySetValue(item.hour))
                minuteTv.setText(Utils.isEmptySetValue(item.minute))
            }
        }
        rangeTypeTv.text = Utils.isEmptySetValue(item.range_type_name)

        saveBtn.setOnClickListener {
            // The item passed already holds any class or day edits made in this row.
            mDataDisplayImpl?.onSave(helper.layoutPosition, item)
        }
        hourTv.setOnClickListener {
            // Hour and minute both send type 0, so the receiver cannot tell them apart by type.
            // The range text below sends 1.
            mDataDisplayImpl?.onSelectTime(helper.layoutPosition, 0)
        }
        minuteTv.setOnClickListener {
            mDataDisplayImpl?.onSelectTime(helper.layoutPosition, 0)
        }
        range2View.setOnClickListener {
            mDataDisplayImpl?.onSelectTime(helper.layoutPosition, 1)
        }

        rangeTypeTv.setOnClickListener {
            // Type 0 asks the owner for the range type picker of this row.
            mDataDisplayImpl?.onSelect(helper.layoutPosition, 0)
        }

    }

    /**
     * Builds a watcher that stores the trimmed text in item.day when type is 1, so " 3 " becomes
     * "3". The previous watcher is kept in the tag keyed by R.id.day_et and removed first, so each
     * EditText holds at most one watcher from this method.
     */
    private fun setEditText(editText: EditText, item: DataDisplayChildModel, type: Int, pos: Int) {
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (type == 1) {
                    item.day = s.toString().trim()
                }
            }
        }
        (editText.getTag(R.id.day_et) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setTag(R.id.day_et, watcher)
        // A field that already has focus at bind time gets no focus-change event, so its watcher
        // is attached here directly.
        if (editText.hasFocus()) {
            editText.addTextChangedListener(watcher)
        }
        // 按焦点 添加或者移除 监听
        editText.onFocusChangeListener = View.OnFocusChangeListener { view: View?, b: Boolean ->
            if (b) {
                editText.addTextChangedListener(watcher)
            } else {
                editText.removeTextChangedListener(watcher)
            }
        }
    }


    /**
     * Called by the owning adapter before the provider is registered.
     */
    fun setDataDisplayImpl(dataDisplayImpl: DataDisplayImpl) {
        mDataDisplayImpl = dataDisplayImpl
    }
}
