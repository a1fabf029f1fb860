/*
 * Binds each FullDiscountModel to one row of activity_mg_child_item_layout, showing its name as
 * the title, its addtime after an activity-time label, and its logo image loaded through
 * GlideUtils.
 */
package cn.quabevo.lmb.module.activityMg.adapter

import android.widget.ImageView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.FullDiscountModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.GlideUtils
import com.gs.koalalife.util.Utils

class AcFullDiscountAdapter :
    BaseQuickAdapter<FullDiscountModel, BaseViewHolder>(R.layout.activity_mg_child_item_layout) {
    override fun convert(holder: BaseViewHolder, item: FullDiscountModel) {
        holder.setText(
            R.id.mainTitleTv,
            Utils.isEmptySetValue(item.name)
        )
        holder.setText(R.id.descTv, "活动时间:" +  Utils.isEmptySetValue(item.addtime))

        // The image comes from item.logoImg and is loaded into this row's own ImageView with the
        // adapter's context.
        val logoImg = holder.getView<ImageView>(R.id.logoImg)
        GlideUtils.loadImage(context, item.logoImg, logoImg)
    }
}
