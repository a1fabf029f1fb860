/*
 * Editable rows for adding child cards. Each row is titled by its position, and delete and status
 * taps are passed to the TeamMemberImpl given through setTeamMemberImpl. If no handler is set,
 * both taps do nothing.
 */
package cn.quabevo.lmb.module.snapCard.adapter

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.MemberModel
import cn.quabevo.lmb.module.team.impl.TeamMemberImpl

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class SnapCardChildAddAdapter : BaseQuickAdapter<MemberModel, BaseViewHolder>(R.layout.snap_card_child_add_item_layout) {
    var mTeamMemberModel: TeamMemberImpl? = null

    override fun convert(holder: BaseViewHolder, item: MemberModel) {
        val startMoneyEt = holder.getView<EditText>(R.id.startMoneyEt)
        val endMoneyEt = holder.getView<EditText>(R.id.endMoneyEt)
        val carNumEt = holder.getView<EditText>(R.id.carNumEt)
        val statusValueTv = holder.getView<TextView>(R.id.statusValueTv)
        val deleteIv = holder.getView<ImageView>(R.id.deleteIv)

        // layoutPosition is zero-based, so the first row reads 子卡1 and the second 子卡2.
        holder.setText(R.id.stageTv, "子卡${holder.layoutPosition + 1}")

        deleteIv.setOnClickListener {
            if (mTeamMemberModel != null) {
                // The position is read when the tap happens, not at bind time, so after rows are
                // removed the callback gets the row's current index.
                mTeamMemberModel?.apply { onDel(holder.layoutPosition) }
            }
        }

        // startMoneyEt is filled with card_number and endMoneyEt with mobile. Text is only copied
        // from the model on bind, and edits are not written back here.
        startMoneyEt.setText(Utils.isEmptySetValue(item.card_number))
        endMoneyEt.setText(Utils.isEmptySetValue(item.mobile))
        carNumEt.setText(Utils.isEmptySetValue(item.license_plate))

        statusValueTv.setOnClickListener {
            if (mTeamMemberModel != null) {
                mTeamMemberModel?.apply { onSelectStatus(holder.layoutPosition) }
            }
        }
    }

    fun setTeamMemberImpl(teamMemberImpl: TeamMemberImpl) {
        mTeamMemberModel = teamMemberImpl
    }
}
