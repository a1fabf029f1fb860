/*
 * Binds one transaction row: a title made of remark followed by goods name, the amount, status,
 * time, the paid amount with a yuan suffix, and a payment icon loaded through GlideUtils. The team
 * label and the operator line are shown or hidden on every bind, so a recycled row never keeps the
 * previous row's state.
 */
package cn.quabevo.lmb.module.merHome.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.DealModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.GlideUtils
import com.gs.koalalife.util.Utils

class DealAdapter : BaseQuickAdapter<DealModel, BaseViewHolder>(R.layout.collect_paylist_new_item) {
    override fun convert(helper: BaseViewHolder, item: DealModel) {
        helper.setText(
            R.id.titleTv, Utils.isEmptySetValue(item.remark) + Utils.isEmptySetValue(
                item.goods_name
            )
        )
        helper.setText(R.id.invoiceStatusTv, Utils.isEmptySetValue(item.invoice_status_name))
        helper.setText(R.id.money1Tv, "金额:" + Utils.isEmptySetValue(item.amount))
        helper.setText(R.id.statusTv, "交易状态:" + Utils.isEmptySetValue(item.status))
        helper.setText(R.id.timeTv, Utils.isEmptySetValue(item.addtime))
        helper.setText(R.id.moneyTv, Utils.isEmptySetValue(item.pay_amount) + "元")
        val operatorTv = helper.getView<TextView>(R.id.operatorTv)
        val teamTv = helper.getView<TextView>(R.id.teamTv)
        // The team label appears only when user_type_str is non-empty.
        if (Utils.isNotEmpty(item.user_type_str)) {
            teamTv.visibility = View.VISIBLE
            teamTv.text = Utils.isEmptySetValue(item.user_type_str)
        } else {
            teamTv.visibility = View.GONE
        }
        // The test runs through isEmptySetValue, so the operator line shows whenever that call
        // returns a non-empty string for oper_name.
        if (Utils.isEmptySetValue(item.oper_name).length > 0) {
            operatorTv.visibility = View.VISIBLE
            operatorTv.text = "操作员:" + Utils.isEmptySetValue(
                item.oper_name
            )
        } else {
            operatorTv.visibility = View.GONE
        }
        val ivPay = helper.getView<ImageView>(R.id.ivPay)
        // The image is requested on each bind, for the row's current image_url.
        GlideUtils.loadImage(context, item.image_url, ivPay)
    }
}
