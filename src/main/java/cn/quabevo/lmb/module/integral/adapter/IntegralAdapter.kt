/*
 * Binds each IntegralChildModel record into one row of integral_item_layout for a BaseQuickAdapter
 * list. convert runs for every row as it is bound or rebound: it fills the type, creation-time and
 * points-used labels, colors the integral amount by cell_color, shows or hides the order-number
 * line by source, and loads the icon through GlideUtils.
 */
package cn.quabevo.lmb.module.integral.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.IntegralChildModel
import cn.quabevo.lmb.utils.TextUtils.setTwoColors

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.GlideUtils
import com.gs.koalalife.util.ScreenUtil.dip2px
import com.gs.koalalife.util.Utils.isEmptySetValue

class IntegralAdapter : BaseQuickAdapter<IntegralChildModel, BaseViewHolder>(R.layout.integral_item_layout) {

    override fun convert(holder: BaseViewHolder, item: IntegralChildModel) {
        holder.setText(R.id.textview1, isEmptySetValue(item.type_show))
        holder.setText(R.id.textview5, "创建时间:" + isEmptySetValue(item.create_time))
        val integralTv = holder.getView<TextView>(R.id.integralTv)
        integralTv.text = isEmptySetValue(item.integral)
        // Any cell_color other than "1", null included, takes the else branch, so every bound row
        // gets a color set explicitly instead of keeping a recycled row's color.
        if (item.cell_color == "1") {
            integralTv.setTextColor(ContextCompat.getColor(context, R.color.color_60CE43))
        } else {
            integralTv.setTextColor(ContextCompat.getColor(context, R.color.color_DD0F0F))
        }
        val orderTv = holder.getView<TextView>(R.id.orderTv)
        // Visibility is set in both branches because holders are recycled; only source "1" shows
        // the order-number line.
        if (item.source == "1") {
            orderTv.visibility = View.VISIBLE
            orderTv.text = "订单号:" + item.source_order
        } else {
            orderTv.visibility = View.GONE
        }

        // The label and the value are passed to setTwoColors with the same 12dp size, converted to
        // pixels by dip2px, but with different color resources.
        holder.setText(R.id.textview3, setTwoColors("使用积分:", dip2px(context, 12f), ContextCompat.getColor(context, R.color.color_999),
                isEmptySetValue(item.use_integral), dip2px(context, 12f), ContextCompat.getColor(context, R.color.color_main)))
        val imageView = holder.getView<ImageView>(R.id.iv_cover)
        GlideUtils.loadImage(context, item.icon, imageView)
    }
}
