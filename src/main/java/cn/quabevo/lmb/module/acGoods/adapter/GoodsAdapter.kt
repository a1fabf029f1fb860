/*
 * Binds each GoodsModel into one goods_item_layout row of a BaseQuickAdapter list. convert runs
 * for every bound row and passes each field through Utils.isEmptySetValue before showing it.
 * Whether that result is empty decides two things: if the oil gun suffix is added, and if the code
 * view is shown. The status code picks the badge colors, and the old price is drawn struck through
 * above the two-colour unit price.
 */
package cn.quabevo.lmb.module.acGoods.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.GoodsModel
import cn.quabevo.lmb.utils.CopyUtils
import cn.quabevo.lmb.utils.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.Utils

class GoodsAdapter() : BaseQuickAdapter<GoodsModel, BaseViewHolder>(R.layout.goods_item_layout) {

    override fun convert(holder: BaseViewHolder, item: GoodsModel) {
        holder.setText(R.id.tv_good_name, Utils.isEmptySetValue(item.good_name))
        holder.setText(R.id.moneyTv, "商户名称:${Utils.isEmptySetValue(item.merchantname)}")
        val isEmptyOilNo = Utils.isEmptySetValue(item.oilgun_no_list)
        // The oil gun number is appended only when isEmptySetValue gives a non-empty string for
        // oilgun_no_list; otherwise only the type label is shown.
        if (isEmptyOilNo.isEmpty()) {
            holder.setText(R.id.merchantNameTv, "商品类型:${Utils.isEmptySetValue(item.typeName)}")
        } else {
            holder.setText(R.id.merchantNameTv, "商品类型:${Utils.isEmptySetValue(item.typeName)}    油枪号:${Utils.isEmptySetValue(item.oilgun_no_list)}")
        }
        val codeSnTv = holder.getView<TextView>(R.id.codeSnTv)
        val isEmptySnCode = Utils.isEmptySetValue(item.sn_list)
        // Visibility is set in both branches so a recycled row does not keep the previous item's
        // shown or hidden code view.
        if (isEmptySnCode.isEmpty()) {
            codeSnTv.visibility = View.GONE
        } else {
            codeSnTv.visibility = View.VISIBLE
            codeSnTv.text = "收款码:${Utils.isEmptySetValue(item.sn_list)}"
            val copyValue = Utils.isEmptySetValue(item.sn_list)
            CopyUtils.copyOrderNum(context, copyValue, codeSnTv)
        }


        val priceTv = holder.getView<TextView>(R.id.priceTv)

        val billStatusTv = holder.getView<TextView>(R.id.billStatusTv)
        billStatusTv.text = Utils.isEmptySetValue(item.statusName)
        // Only "1", "2" and "3" change the badge's text color and background, and a null status
        // skips the when entirely.
        item.status?.let {
            when {
                "1" == it -> {
                    billStatusTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_60CE43
                        )
                    )
                    billStatusTv.setBackgroundResource(R.drawable.shape_operator_4)
                }
                "2" == it -> {
                    billStatusTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_666
                        )
                    )
                    billStatusTv.setBackgroundResource(R.drawable.shape_operator_8)
                }
                "3" == it -> {
                    billStatusTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_F57007
                        )
                    )
                    billStatusTv.setBackgroundResource(R.drawable.shape_operator_2)
                }
            }
        }

        priceTv.text = "商品原价:¥${Utils.isEmptySetValue(item.old_price)}"
        // OR-ing keeps the existing paint flags and adds strike-through, so repeated binds on a
        // recycled view leave the flag set once.
        priceTv.paintFlags = priceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Label and price are both sized with dip2px of 12 and get separate colours, and the
        // result of setTwoColors becomes priceNewTv's text.
        holder.setText(
            R.id.priceNewTv, TextUtils.setTwoColors(
            "商品单价:",
            ScreenUtil.dip2px(context, 12f),
            ContextCompat.getColor(context, R.color.color_999), "¥:${Utils.isEmptySetValue(item.price)}",
            ScreenUtil.dip2px(context, 12f),
            ContextCompat.getColor(context, R.color.color_main)
        )
        )
    }
}
