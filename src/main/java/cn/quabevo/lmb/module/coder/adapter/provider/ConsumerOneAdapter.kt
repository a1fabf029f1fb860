/*
 * Binds CommonModel rows into a two-text layout, showing the item's id in the color_main colour
 * and its title in the color_666 colour, with no selection or click handling.
 */
package cn.quabevo.lmb.module.coder.adapter.provider

import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class ConsumerOneAdapter : BaseQuickAdapter<CommonModel, BaseViewHolder>(R.layout.turn_data_item_layout) {

    override fun convert(holder: BaseViewHolder, item: CommonModel) {
        val cashTv = holder.getView<TextView>(R.id.nameTv)
        val nameDescTv = holder.getView<TextView>(R.id.nameDescTv)
        // Both colours are set on every bind, so a recycled row never keeps a colour from
        // elsewhere.
        cashTv.setTextColor(ContextCompat.getColor(context, R.color.color_main))
        nameDescTv.setTextColor(ContextCompat.getColor(context, R.color.color_666))
        cashTv.text = Utils.isEmptySetValue(item.id)
        nameDescTv.text = Utils.isEmptySetValue(item.title)

    }
}
