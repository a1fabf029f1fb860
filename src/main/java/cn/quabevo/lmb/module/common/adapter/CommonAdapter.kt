/*
 * Shows each CommonModel as a name and value row, passing both through Utils.isEmptySetValue
 * before display.
 */
package cn.quabevo.lmb.module.common.adapter

import android.view.View
import android.widget.TextView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class CommonAdapter : BaseQuickAdapter<CommonModel, BaseViewHolder>(R.layout.turn_item_detail_layout) {

    override fun convert(holder: BaseViewHolder, item: CommonModel) {
        holder.setText(R.id.timeDescTv, Utils.isEmptySetValue(item.name))
        val view = holder.getView<View>(R.id.viewLine)
        val detailsTv = holder.getView<TextView>(R.id.detailsTv)
        detailsTv.text = Utils.isEmptySetValue(item.value)
        // Type 99 marks a row that shows the divider line, and every other type hides it.
        if (item.type == 99){
            view.visibility = View.VISIBLE
        }else{
            view.visibility =View.GONE
        }
        // Type 1 gets a right arrow beside the value; other types clear all drawables, because a
        // recycled holder may still carry the arrow from an earlier row.
        if (item.type == 1) {
            detailsTv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.arrow_right,
                0
            )
        } else {
            detailsTv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
    }
}
