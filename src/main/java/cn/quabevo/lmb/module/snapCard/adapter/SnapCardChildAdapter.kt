/*
 * Binds child-card MemberModel rows into the same snap_card_item_layout as SnapCardAdapter but
 * puts other figures in its slots. allMoneyTv shows the total stored-value spend and integralTv
 * the used points. childNumTv holds the available balance and integralUseTv the available points.
 * The background icon is always hidden, and no view's visibility depends on the data.
 */
package cn.quabevo.lmb.module.snapCard.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.MemberModel
import cn.quabevo.lmb.utils.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.GlideUtils
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.Utils

class SnapCardChildAdapter : BaseQuickAdapter<MemberModel, BaseViewHolder>(R.layout.snap_card_item_layout) {
    override fun convert(holder: BaseViewHolder, item: MemberModel) {
        holder.setText(R.id.phoneTv, TextUtils.setTwoColors(Utils.isEmptySetValue(item.mobile),
                ScreenUtil.dip2px(context, 14f), ContextCompat.getColor(context, R.color.color_212121),
                "  " + Utils.isEmptySetValue(item.level_str), ScreenUtil.dip2px(context, 12f), ContextCompat.getColor(context, R.color.color_main)))
        holder.setText(R.id.licensePlateTv, (Utils.isEmptySetValue(item.license_plate)))
        val iconBgIv = holder.getView<ImageView>(R.id.iconBgIv)
        val childNumTv = holder.getView<TextView>(R.id.childNumTv)
        val integralUseTv = holder.getView<TextView>(R.id.integralUseTv)

        // Hidden on every bind, whereas SnapCardAdapter shows this view for flags "1" and "2".
        // childNumTv and integralUseTv keep whatever visibility the layout gives them.
        iconBgIv.visibility = View.GONE

        holder.setText(R.id.allMoneyTv, TextUtils.setThreeColors("储值消费总额:  "
                , ContextCompat.getColor(context, R.color.color_999), Utils.isEmptySetValue(item.total_amount)
                        , ContextCompat.getColor(context, R.color.color_main), "元", ContextCompat.getColor(context, R.color.color_999), ScreenUtil.dip2px(context, 11f))
        )

        holder.setText(R.id.integralTv, TextUtils.setThreeColors("使用积分:  "
                , ContextCompat.getColor(context, R.color.color_999), Utils.isEmptySetValue(item.total_used_integral)
                        , ContextCompat.getColor(context, R.color.color_main), "", ContextCompat.getColor(context, R.color.color_999), ScreenUtil.dip2px(context, 11f))
        )

        // childNumTv, the child-count slot in the parent list, holds the available balance here.
        childNumTv.text = TextUtils.setThreeColors("可用余额:  "
                , ContextCompat.getColor(context, R.color.color_999)
                        , Utils.isEmptySetValue(item.total_balance), ContextCompat.getColor(context, R.color.color_main)
                        , "  元", ContextCompat.getColor(context, R.color.color_999), ScreenUtil.dip2px(context, 11f))

        // integralUseTv is given text here, while SnapCardAdapter only hides it.
        integralUseTv.text = TextUtils.setThreeColors("可用积分:  "
                , ContextCompat.getColor(context, R.color.color_999), Utils.isEmptySetValue(item.total_usable_integral)
                        , ContextCompat.getColor(context, R.color.color_main), "", ContextCompat.getColor(context, R.color.color_999), ScreenUtil.dip2px(context, 11f))

        val iconIv = holder.getView<ImageView>(R.id.iconIv)
        GlideUtils.loadImage(context, item.icon, iconIv)

    }
}
