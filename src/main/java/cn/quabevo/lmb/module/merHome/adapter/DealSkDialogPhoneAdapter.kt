/*
 * Renders a list of text options, each with a checked or unchecked leading icon taken from its
 * isSelected flag, and setSingleSelect keeps one item selected.
 */
package cn.quabevo.lmb.module.merHome.adapter

import android.widget.TextView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.DealBackModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class DealSkDialogPhoneAdapter : BaseQuickAdapter<DealBackModel, BaseViewHolder>(R.layout.consumer_cash_select_layout) {

    override fun convert(helper: BaseViewHolder, item: DealBackModel) {
        val tvTitle = helper.getView<TextView>(R.id.titleTv)
        tvTitle.let {
            it.textSize = 13f
            it.text = Utils.isEmptySetValue(item.text)
            if (item.isSelected) {
                it.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.select_goods, 0, 0, 0)
            } else {
                it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fq_resend_normal, 0, 0, 0)
            }
        }
    }

    /**
     * Does nothing when pos is already the selected index. Otherwise it clears every flag and
     * flips the item at pos, which therefore always ends up selected. Example: with item 2
     * selected, setSingleSelect(0) leaves only item 0 selected and redraws the whole list.
     */
    fun setSingleSelect(pos: Int) {
        if (pos != selectPos) {
            val item: DealBackModel = getItem(pos)
            for (model in data) {
                model.isSelected = false
            }
            item.isSelected = !item.isSelected
            notifyDataSetChanged()
        }
    }

    /**
     * Scans the whole list and returns the last selected index, or -1 when none is selected.
     */
    val selectPos: Int
        get() {
            var position = -1
            for ((index, model) in data.withIndex()) {
                if (model.isSelected) {
                    position = index
                }
            }
            return position
        }
}
