/*
 * Binds each MemberModel into one member row, passing every field through Utils.isEmptySetValue
 * before showing it. Name and level, growth value and the money lines are built as multi-coloured
 * styled text, and the level icon is loaded through GlideUtils. Growth-line visibility comes from
 * the adapter-wide is_show_growth flag, which is read on every bind. So rows that are already
 * bound keep their old visibility until they are rebound. The three balance lines are shown or
 * hidden together, depending on whether any of the three amounts is non-empty.
 */
package cn.quabevo.lmb.module.acMember.adapter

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

/**
 * All rows use the one layout passed to BaseQuickAdapter, so every view id looked up in convert
 * must exist in that layout.
 */
class MemberAdapter : BaseQuickAdapter<MemberModel, BaseViewHolder>(R.layout.ac_point_mg_item_layout) {
    /**
     * Only the exact string "1" shows the growth line; the default "0" and any other value hide
     * it.
     */
    var is_show_growth: String = "0"//是否显示成长值

    /**
     * This runs on every bind, including rebinds of recycled rows, so each data-dependent
     * visibility is set in both branches; otherwise a reused row would keep another member's
     * visibility.
     */
    override fun convert(holder: BaseViewHolder, item: MemberModel) {
        holder.apply {
            //名字
            this.setText(R.id.nameTv, TextUtils.setTwoColors(Utils.isEmptySetValue(item.name),
                    ScreenUtil.dip2px(context, 14f),
                    ContextCompat.getColor(context, R.color.color_212121),
                    "     " + Utils.isEmptySetValue(item.levelName),
                    ScreenUtil.dip2px(context, 12f),
                    ContextCompat.getColor(context, R.color.color_main)))
            //手机号
            this.setText(R.id.moneyTv, Utils.isEmptySetValue(item.mobile))
            //注册时间
            this.setText(R.id.creationTimeTv, "注册时间:  " + Utils.isEmptySetValue(item.addtime))
            //成长值
            val textView = this.getView<TextView>(R.id.groupValueTv)
            // The growth text is built even when the view is then hidden; label and value both use
            // size 11f, and only their colours differ.
            textView.text = TextUtils.setTwoColors("成长值:  ",
                    ScreenUtil.dip2px(context, 11f),
                    ContextCompat.getColor(context, R.color.color_999),
                    Utils.isEmptySetValue(item.growth_value),
                    ScreenUtil.dip2px(context, 11f),
                    ContextCompat.getColor(context, R.color.color_main))
            // The flag is compared as a string, so "1" shows the line while 1, "true" or null hide
            // it.
            if (is_show_growth == "1") {
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
            //总支付金额
            this.setText(2131296902, TextUtils.setThreeColors("总支付金额:  ",
                    ContextCompat.getColor(context, R.color.color_999),
                    Utils.isEmptySetValue(item.trade_total),
                    ContextCompat.getColor(context, R.color.color_main),
                    "  元", ContextCompat.getColor(context, R.color.color_999),
                    ScreenUtil.dip2px(context, 11f)))
            //消费
            this.setText(R.id.xfTv, TextUtils.setThreeColors("消费次数:  ",
                    ContextCompat.getColor(context, R.color.color_999),
                    Utils.isEmptySetValue(item.trade_count),
                    ContextCompat.getColor(context, R.color.color_main),
                    "  次", ContextCompat.getColor(context, R.color.color_999),
                    ScreenUtil.dip2px(context, 11f)))
            //有效积分
            this.setText(R.id.validPointTv, TextUtils.setThreeColors("有 效 积  分:  ",
                    ContextCompat.getColor(context, R.color.color_999),
                    Utils.isEmptySetValue(item.integral_balance),
                    ContextCompat.getColor(context, R.color.color_main),
                    "",
                    ContextCompat.getColor(context, R.color.color_999),
                    ScreenUtil.dip2px(context, 11f)))
            // These three views share one visibility rule and are always toggled as a group.
            val djView = this.getView<TextView>(R.id.djMoneyTv)
            val totalView = this.getView<TextView>(R.id.totalMoneyTv)
            val canView = this.getView<TextView>(R.id.canMoneyTv)
            // The group is hidden only when all three amounts come back empty. For example, if
            // freeze and usable are empty but total is "12.00", all three lines show, and the
            // empty ones show just their label and unit.
            if (Utils.isEmptySetValue(item.usablel_amount).isEmpty() &&
                    Utils.isEmptySetValue(item.freeze_amount).isEmpty() &&
                    Utils.isEmptySetValue(item.total_amount).isEmpty()) {
                djView.visibility = View.GONE
                totalView.visibility = View.GONE
                canView.visibility = View.GONE

            } else {
                djView.visibility = View.VISIBLE
                totalView.visibility = View.VISIBLE
                canView.visibility = View.VISIBLE

                // Texts are set only in the visible branch; hidden rows may still hold an older
                // member's text, but it cannot be seen.
                djView.text = TextUtils.setThreeColors("冻结金额:  ",
                        ContextCompat.getColor(context, R.color.color_999),
                        Utils.isEmptySetValue(item.freeze_amount),
                        ContextCompat.getColor(context, R.color.color_main),
                        "  元", ContextCompat.getColor(context, R.color.color_999),
                        ScreenUtil.dip2px(context, 11f))

                canView.text = TextUtils.setThreeColors("可用余额:  ",
                        ContextCompat.getColor(context, R.color.color_999),
                        Utils.isEmptySetValue(item.usablel_amount),
                        ContextCompat.getColor(context, R.color.color_main),
                        "  元", ContextCompat.getColor(context, R.color.color_999),
                        ScreenUtil.dip2px(context, 11f))

                totalView.text = TextUtils.setThreeColors("总    余    额:  ",
                        ContextCompat.getColor(context, R.color.color_999),
                        Utils.isEmptySetValue(item.total_amount),
                        ContextCompat.getColor(context, R.color.color_main),
                        "  元", ContextCompat.getColor(context, R.color.color_999),
                        ScreenUtil.dip2px(context, 11f))
            }
            //会员图标
            val mIvIcon: ImageView? = this.getView<ImageView>(R.id.ivIcon)
            // The icon is requested again on every bind using item.levelImg, so a recycled
            // ImageView is reloaded for the current level.
            GlideUtils.loadImage(context, item.levelImg, mIvIcon)

        }
    }
}
