/*
 * Binds each BillModel to one row of a sale bill list. Each row gets its text fields, an order
 * number that copies on tap, an optional team label, a bonus or crossed-out cost amount and a
 * round icon. Every string field goes through Utils.isEmptySetValue before display, while the
 * image is passed to GlideUtils as it stands.
 */
package cn.quabevo.lmb.module.billOfSale.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.BillModel
import cn.quabevo.lmb.utils.CopyUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.GlideUtils
import com.gs.koalalife.util.Utils

class BillOfSaleAdapter :
    BaseQuickAdapter<BillModel, BaseViewHolder>(R.layout.bill_of_sale_item_layout) {

    override fun convert(holder: BaseViewHolder, item: BillModel) {
        holder.setText(R.id.typeTv, Utils.isEmptySetValue(item.rechType))
            .setText(R.id.nameTv, Utils.isEmptySetValue(item.name))
            .setText(R.id.operatorTv, "操作员:${Utils.isEmptySetValue(item.leader)}")
            .setText(R.id.timeTv, Utils.isEmptySetValue(item.time))
            .setText(R.id.skTypeTv, Utils.isEmptySetValue(item.payType))
            .setText(R.id.moneyTv, "¥${Utils.isEmptySetValue(item.money)}")
        val orderTv = holder.getView<TextView>(R.id.orderTv)
        orderTv.text = "订单号:${Utils.isEmptySetValue(item.order)}"
        // On tap, the same normalised order value that is displayed, without the "订单号:" prefix, is
        // handed to CopyUtils.
        orderTv.setOnClickListener {
            CopyUtils.copyOrderNum(
                context,
                Utils.isEmptySetValue(item.order)
            )
        }
        val teamTv = holder.getView<TextView>(R.id.teamTv)
        // Rows are recycled, so visibility is set in both branches; otherwise a reused row could
        // keep the team label of an earlier item.
        if (Utils.isNotEmpty(item.user_type_str)) {
            teamTv.visibility = View.VISIBLE
            teamTv.text = Utils.isEmptySetValue(item.user_type_str)
        } else {
            teamTv.visibility = View.GONE
        }
        val sendMoneyTv = holder.getView<TextView>(R.id.sendMoneyTv)
        // A type of "1" shows the cost as "送:¥cost" with the paint flags cleared. Any other type,
        // including an empty one, shows "¥cost" struck through. Both branches set the flags, so a
        // recycled row never keeps the wrong strike.
        if (Utils.isEmptySetValue(item.type) == "1") {
            sendMoneyTv.text = "送:¥${Utils.isEmptySetValue(item.cost)}"
            sendMoneyTv.paint.flags = 0
        } else {
            sendMoneyTv.text = "¥${Utils.isEmptySetValue(item.cost)}"
            sendMoneyTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
        val iconIv = holder.getView<ImageView>(R.id.iconIv)
        GlideUtils.loadImageCircle(context, item.images, iconIv)
    }
}
