/*
 * Renders one PointMgModel per row of ac_point_item_layout: a source title, three labelled lines
 * for ratio, goods category and validity period, and a creation-time line. TextUtils.setTwoColors
 * builds each labelled line from a label in color_999 and a value in color_main. Both parts get a
 * size of 12f passed through ScreenUtil.dip2px.
 */
package cn.quabevo.lmb.module.activityMg.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.PointMgModel
import cn.quabevo.lmb.utils.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.Utils

class AcPointMgAdapter : BaseQuickAdapter<PointMgModel, BaseViewHolder>(R.layout.ac_point_item_layout) {
    override fun convert(holder: BaseViewHolder, item: PointMgModel) {
        holder.setText(
            R.id.mainTitleTv,
            Utils.isEmptySetValue(item.source_tx)
        )
        // Each raw field goes through Utils.isEmptySetValue before it reaches the text view.
        holder.setText(
            R.id.moneyTv, TextUtils.setTwoColors("比例:",
                ScreenUtil.dip2px(context, 12f),
                ContextCompat.getColor(context, R.color.color_999),
                Utils.isEmptySetValue(item.bili),
                ScreenUtil.dip2px(context, 12f),
                ContextCompat.getColor(context, R.color.color_main))
        )
        holder.setText(
            R.id.priceTv, TextUtils.setTwoColors("商品分类:",
                ScreenUtil.dip2px(context, 12f),
                ContextCompat.getColor(context, R.color.color_999),
                Utils.isEmptySetValue(item.type_tx),
                ScreenUtil.dip2px(context, 12f),
                ContextCompat.getColor(context, R.color.color_main))
        )
        holder.setText(
            R.id.xfTv, TextUtils.setTwoColors("有效期:",
                ScreenUtil.dip2px(context, 12f),
                ContextCompat.getColor(context, R.color.color_999),
                Utils.isEmptySetValue(item.use_time),
                ScreenUtil.dip2px(context, 12f),
                ContextCompat.getColor(context, R.color.color_main))
        )
        // The creation time is plain text, with label and value joined and no separate color.
        holder.setText(
            R.id.descTv,
            "创建时间:" +  Utils.isEmptySetValue(item.addtime)
        )
        // The icon is the same drawable for every row and does not depend on the item.
        val logoImg = holder.getView<ImageView>(R.id.logoImg)
        logoImg.setImageResource(R.drawable.ic_activity3)
    }
}
