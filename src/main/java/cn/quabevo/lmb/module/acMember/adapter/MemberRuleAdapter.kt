/*
 * Binds each MemberNewModel into a membership-level row showing level name, source message,
 * creation time, a "消费满 X 元" threshold and the level icon. Every value goes through
 * Utils.isEmptySetValue, and no visibility is changed, so each row shows the same set of views.
 */
package cn.quabevo.lmb.module.acMember.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.MemberNewModel
import cn.quabevo.lmb.utils.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.GlideUtils
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.Utils

class MemberRuleAdapter : BaseQuickAdapter<MemberNewModel, BaseViewHolder>(R.layout.ac_member_item_layout) {

    /**
     * The threshold line is split into three parts at size 12f: a grey prefix, trade_total in the
     * main colour, and a grey unit.
     */
    override fun convert(holder: BaseViewHolder, item: MemberNewModel) {
        holder.apply {
            //会员名称
            this.setText(R.id.nameTv, Utils.isEmptySetValue(item.levelName))
            //来源
            this.setText(2131296902, Utils.isEmptySetValue(item.sourceMsg))
            //创建时间
            this.setText(R.id.creationTimeTv, "创建时间:" + Utils.isEmptySetValue(item.addtime))
            //总消费
            this.setText(R.id.xfTv, TextUtils.setThreeColors("消费满",
                    ContextCompat.getColor(context, R.color.color_999),
                    Utils.isEmptySetValue(item.trade_total),
                    ContextCompat.getColor(context, R.color.color_main),
                    "元", ContextCompat.getColor(context, R.color.color_999),
                    ScreenUtil.dip2px(context, 12f)))

            //会员图标
            val mIvIcon: ImageView? = this.getView<ImageView>(R.id.ivIcon)
            // The icon is reloaded from item.levelImg on each bind, so a recycled row does not
            // keep a previous level's image.
            GlideUtils.loadImage(context, item.levelImg, mIvIcon)

        }
    }
}
