/*
 * Binds a CouponModel to a transfer-record row: grant type and creation time, followed by either a
 * member's mobile or a team name.
 */
package cn.quabevo.lmb.module.coupon.adapter

import android.widget.TextView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CouponModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class TransCouponRecordAdapter : BaseQuickAdapter<CouponModel, BaseViewHolder>(R.layout.trans_coupon_item_layout, null) {
    override fun convert(holder: BaseViewHolder, item: CouponModel) {
        val grantTypeTv: TextView = holder.getView(R.id.grantTypeTv)
        val statusValueTv: TextView = holder.getView(R.id.statusValueTv)
        val createTimeTv: TextView = holder.getView(R.id.createTimeTv)
        val labelTv: TextView = holder.getView(R.id.statusTv)
        grantTypeTv.text = Utils.isEmptySetValue(item.grant_type_str)
        createTimeTv.text = Utils.isEmptySetValue(item.create_time)
        // Only "1" shows the mobile. Any other user_type, including null, shows team_name, and the
        // label text is changed to match.
        if (item.user_type == "1") {
            statusValueTv.text = Utils.isEmptySetValue(item.mobile)
            labelTv.text = "会员手机号"
        } else {
            statusValueTv.text = Utils.isEmptySetValue(item.team_name)
            labelTv.text = "团队名称"
        }
    }
}
