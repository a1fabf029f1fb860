/*
 * Binds one team per row with its name, balance, points, member count and status, and makes the
 * team-manager label open member management for that team.
 */
package cn.quabevo.lmb.module.team.adapter

import android.app.Activity
import android.view.View
import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.TeamModel
import cn.quabevo.lmb.third.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class TeamAdapter : BaseQuickAdapter<TeamModel, BaseViewHolder>(R.layout.team_list_item_layout, null) {
    override fun convert(holder: BaseViewHolder, item: TeamModel) {
        holder.setText(R.id.nameTv, Utils.isEmptySetValue(item.team_name))
        holder.setText(R.id.moneyTv, "总余额:${Utils.isEmptySetValue(item.total_usablel_amount)}")
        holder.setText(R.id.integralTv, "总积分:${Utils.isEmptySetValue(item.total_integral)}")
        holder.setText(R.id.numTv, "队员数:${Utils.isEmptySetValue(item.car_num)}")
        holder.setText(R.id.statusTv, Utils.isEmptySetValue(item.status_str))
        holder.getView<View>(R.id.teamManagerTv).setOnClickListener {
            // The adapter's context is cast to Activity, so the adapter must be attached to a list
            // hosted in an Activity. The row's own id and omid are passed on.
            JumpUtils.jumpTeamMemberMg(this@TeamAdapter.context as Activity, item.id, item.omid)
        }
    }
}
