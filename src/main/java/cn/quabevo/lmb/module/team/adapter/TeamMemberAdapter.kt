/*
 * Binds one team member per row: name passed through Utils.sublitLengh with 10, license plate,
 * total spending and refuel count, plus an indicator shown only for admins.
 */
package cn.quabevo.lmb.module.team.adapter

import android.view.View
import android.widget.TextView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.TeamMemberModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class TeamMemberAdapter : BaseQuickAdapter<TeamMemberModel, BaseViewHolder>(R.layout.team_member_list_item_layout, null) {
    override fun convert(holder: BaseViewHolder, item: TeamMemberModel) {
        holder.setText(R.id.nameTv, Utils.sublitLengh(Utils.isEmptySetValue(item.contact_name), 10))
        holder.setText(R.id.statusTv, Utils.isEmptySetValue(item.license_plate))
        holder.setText(R.id.moneyTv, "累计消费:${Utils.isEmptySetValue(item.trade_amount)}")
        holder.setText(R.id.integralTv, "加油次数:${Utils.isEmptySetValue(item.trade_count)}")
        val leadIv = holder.getView<TextView>(R.id.leadIv)
        // Both branches set visibility because rows are recycled, so without the GONE case a row
        // reused from an admin would keep the indicator. Any value other than "1", null included,
        // hides it.
        if (item.is_admin() == "1") {
            leadIv.visibility = View.VISIBLE
        } else {
            leadIv.visibility = View.GONE
        }

    }
}
