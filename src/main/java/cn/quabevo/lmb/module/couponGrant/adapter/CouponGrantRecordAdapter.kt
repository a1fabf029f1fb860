/*
 * Binds each CouponModel to one grant record row. grant_num and create_time fill fixed fields,
 * while user_type decides what the first field and its label show.
 */
package cn.quabevo.lmb.module.couponGrant.adapter

import android.widget.TextView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CouponModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class CouponGrantRecordAdapter : BaseQuickAdapter<CouponModel, BaseViewHolder>(R.layout.coupon_grant_record_item_layout) {
    override fun convert(holder: BaseViewHolder, item: CouponModel) {
        val phoneTv = holder.getView<TextView>(R.id.phoneTv)
        val statusValueTv = holder.getView<TextView>(R.id.statusValueTv)
        val timeTv = holder.getView<TextView>(R.id.timeTv)
        val phoneSymbol = holder.getView<TextView>(R.id.phoneSymbol)
        statusValueTv.text = Utils.isEmptySetValue(item.grant_num)
        timeTv.text = Utils.isEmptySetValue(item.create_time)
        // Only user_type "1" shows the member's mobile_str. Any other value, including null, shows
        // team_name, and the phoneSymbol label changes to match.
        if (item.user_type == "1") {
            phoneTv.text = Utils.isEmptySetValue(item.mobile_str)
            phoneSymbol.text = "会员手机号"
        } else {
            phoneTv.text = Utils.isEmptySetValue(item.team_name)
            phoneSymbol.text = "团队名称"
        }

    }
}
