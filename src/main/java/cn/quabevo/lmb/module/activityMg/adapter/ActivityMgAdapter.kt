/*
 * Shows each CommonModel as a menu row with its title and an icon taken from iconRes.
 */
package cn.quabevo.lmb.module.activityMg.adapter

import android.widget.ImageView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ActivityMgAdapter :
    BaseQuickAdapter<CommonModel, BaseViewHolder>(R.layout.activity_mg_item_layout) {
    override fun convert(holder: BaseViewHolder, item: CommonModel) {
        holder.setText(
            R.id.mainTitleTv,
            item.title
        )
        val logoImg = holder.getView<ImageView>(R.id.logoImg)
        // The icon is set as the view's background resource, not as its image source.
        logoImg.setBackgroundResource(item.iconRes)
    }
}
