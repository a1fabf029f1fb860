/*
 * Binds each UniteModel row of the joint-order list into unite_item_layout: order number, merchant
 * name, order amount, order time and amt each pass through Utils.isEmptySetValue before display,
 * and the order-number view is also handed to CopyUtils.copyOrderNum.
 */
package cn.quabevo.lmb.module.merHome.adapter

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.UniteModel
import cn.quabevo.lmb.utils.CopyUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils
import android.widget.TextView

/**
 * 联合下单
 */
class UniteAdapter : BaseQuickAdapter<UniteModel, BaseViewHolder>(R.layout.unite_item_layout) {
    override fun convert(holder: BaseViewHolder, item: UniteModel) {
        val numTv: TextView = holder.getView(R.id.numTv)
        numTv.text = "交易单号:${Utils.isEmptySetValue(item.orderid)}"
        // The copy helper gets the order id after the same isEmptySetValue call, not the labelled
        // text set just above, along with the view it attaches to.
        CopyUtils.copyOrderNum(context, Utils.isEmptySetValue(item.orderid), numTv)
        holder.setText(R.id.merchantTv, "商户名称:${Utils.isEmptySetValue(item.merchantname)}");
        holder.setText(R.id.orderTv, "订单金额:${Utils.isEmptySetValue(item.ledger_amount)}");
        holder.setText(R.id.timeTv, "订单时间:${Utils.isEmptySetValue(item.addtime)}");
        holder.setText(R.id.moneyTv, Utils.isEmptySetValue(item.amt));
    }
}
