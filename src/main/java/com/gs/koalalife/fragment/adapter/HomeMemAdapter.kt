/*
 * Binds each HomeNineModel to a cell of home_mem_item_layout. The item's name is set as the
 * home_text label, and its icon is loaded into home_icon through GlideUtils. The adapter holds no
 * state beyond the list it inherits.
 */
package com.gs.koalalife.fragment.adapter

import android.widget.ImageView
import cn.quabevo.lmb.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.net.HomePageDataRes
import com.gs.koalalife.util.GlideUtils

class HomeMemAdapter :
    BaseQuickAdapter<HomePageDataRes.HomeNineModel, BaseViewHolder>(R.layout.home_mem_item_layout) {
    override fun convert(holder: BaseViewHolder, item: HomePageDataRes.HomeNineModel) {
        holder.setText(R.id.home_text, item.name)
        var homeIcon = holder.getView<ImageView>(R.id.home_icon)
        GlideUtils.loadImage(context, item.icon, homeIcon)
    }
}
