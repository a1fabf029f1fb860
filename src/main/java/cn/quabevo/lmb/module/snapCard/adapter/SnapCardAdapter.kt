/*
 * Binds MemberModel rows into snap_card_item_layout, and card_flag decides the icon, the count
 * line and the arrow. Flag "1" shows the parent icon, the child count and the arrow. Flag "2"
 * shows the child icon and the linked parent card and hides the arrow. Any other value hides the
 * icon, the count line and integralUseTv but keeps the arrow. The phone/level line, plate,
 * balance, points and avatar are bound for every row whatever the flag.
 */
package cn.quabevo.lmb.module.snapCard.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.MemberModel
import cn.quabevo.lmb.utils.CopyUtils
import cn.quabevo.lmb.utils.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.GlideUtils
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.Utils

class SnapCardAdapter : BaseQuickAdapter<MemberModel, BaseViewHolder>(R.layout.snap_card_item_layout) {
    override fun convert(holder: BaseViewHolder, item: MemberModel) {
        // The mobile is drawn at 14dp in dark text, followed by two spaces and the level at 12dp
        // in the main color.
        holder.setText(R.id.phoneTv, TextUtils.setTwoColors(Utils.isEmptySetValue(item.mobile),
                ScreenUtil.dip2px(context, 14f), ContextCompat.getColor(context, R.color.color_212121),
                "  " + Utils.isEmptySetValue(item.level_str), ScreenUtil.dip2px(context, 12f), ContextCompat.getColor(context, R.color.color_main)))
        holder.setText(R.id.licensePlateTv, (Utils.isEmptySetValue(item.license_plate)))
        val rightIv = holder.getView<ImageView>(R.id.rightIv)
        val iconBgIv = holder.getView<ImageView>(R.id.iconBgIv)
        val childNumTv = holder.getView<TextView>(R.id.childNumTv)
        val integralUseTv = holder.getView<TextView>(R.id.integralUseTv)

        // Each branch sets iconBgIv, childNumTv and rightIv visibility again, so a recycled holder
        // does not keep the state of a row with another flag.
        when (item.card_flag) {
            "1" -> {
                iconBgIv.visibility = View.VISIBLE
                childNumTv.visibility = View.VISIBLE

                GlideUtils.loadImageDra(context, R.drawable.ic_snap_card_parent, iconBgIv)

                // Grey label, the child count in the main color and an empty grey suffix, all at
                // 11dp.
                childNumTv.text = TextUtils.setThreeColors("子卡数:  ", ContextCompat.getColor(context, R.color.color_999)
                        , Utils.isEmptySetValue(item.child_num), ContextCompat.getColor(context, R.color.color_main)
                        , "", ContextCompat.getColor(context, R.color.color_999), ScreenUtil.dip2px(context, 11f))

                rightIv.visibility = View.VISIBLE
            }
            "2" -> {
                iconBgIv.visibility = View.VISIBLE
                childNumTv.visibility = View.VISIBLE

                rightIv.visibility = View.GONE

                GlideUtils.loadImageDra(context, R.drawable.ic_snap_card_child, iconBgIv)

                // For a child card the same TextView shows the parent card instead of a count, so
                // the click handler below depends on the flag too.
                childNumTv.text = "关联母卡: " + Utils.isEmptySetValue(item.parent_card)

            }
            else -> {
                rightIv.visibility = View.VISIBLE
                iconBgIv.visibility = View.GONE
                childNumTv.visibility = View.GONE
                integralUseTv.visibility = View.GONE
            }
        }

        // The listener is replaced on every bind. Only flag "2" rows copy the parent card value,
        // and taps on other rows do nothing.
        childNumTv.setOnClickListener {
            if (item.card_flag == "2") {//子卡
                CopyUtils.copyOrderNum(context, Utils.isEmptySetValue(item.parent_card))
            }
        }

        // The balance uses the same three-part style with a "元" suffix after two spaces.
        holder.setText(R.id.allMoneyTv, TextUtils.setThreeColors("可用余额:  "
                , ContextCompat.getColor(context, R.color.color_999)
                        , Utils.isEmptySetValue(item.total_balance), ContextCompat.getColor(context, R.color.color_main)
                        , "  元", ContextCompat.getColor(context, R.color.color_999), ScreenUtil.dip2px(context, 11f)))

        holder.setText(R.id.integralTv, TextUtils.setThreeColors("可用积分:  "
                , ContextCompat.getColor(context, R.color.color_999)
                        , Utils.isEmptySetValue(item.total_integral), ContextCompat.getColor(context, R.color.color_main)
                        , "", ContextCompat.getColor(context, R.color.color_999), ScreenUtil.dip2px(context, 11f)))

        val iconIv = holder.getView<ImageView>(R.id.iconIv)
        // The icon field is passed as it is, without the empty-value wrapper used for the text
        // fields.
        GlideUtils.loadImage(context, item.icon, iconIv)
    }
}
