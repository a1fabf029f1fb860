/*
 * Shows CommonModel entries as selectable title cells and keeps the selection in each model's
 * isSelected flag. The providers' tap handlers call setSingleSelect to rewrite the flags and
 * redraw the list. getSelect and getSelectStr then read the flags back.
 */
package cn.quabevo.lmb.module.coder.adapter.provider

import android.widget.TextView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.SlotYhModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class CommonItemAdapter() : BaseQuickAdapter<CommonModel, BaseViewHolder>(R.layout.slot_item_layout) {


    override fun convert(holder: BaseViewHolder, item: CommonModel) {
        holder.getView<TextView>(R.id.title).apply {
            isSelected = item.isSelected
            text = Utils.isEmptySetValue(item.name)
        }
    }

    /**
     * Makes the item at pos the selected one. If pos is already the selected index, nothing
     * changes, so a second tap cannot clear it. For example, with item 2 selected, pos 0 clears
     * item 2 and selects item 0.
     */
    fun setSingleSelect(pos: Int) {
        if (pos == getSelect()) { //相同操作
        } else {
            val item = getItem(pos)
            data.forEach { //反选所有
                it.isSelected = false
            }

            // All flags were cleared just above, so this toggle always sets the flag to true.
            item.isSelected = !item.isSelected
            notifyDataSetChanged()
        }
    }
    /**
     * Works like setSingleSelect, except that tapping the selected item again toggles it off and
     * leaves nothing selected.
     */
    fun setSingleSelectCanCel(pos: Int) {
        data.forEachIndexed { index, model ->
            if(pos == index){
                model.isSelected = !model.isSelected
            }else{
                model.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    //获取选中的
    fun getSelect(): Int {
        // Keeps the last selected index it finds, so -1 means nothing is selected or the list is
        // empty.
        var index = -1
        data.forEachIndexed { selectIndex, model ->
            if (model.isSelected) {
                index = selectIndex
            }
        }
        return index
    }

    //是否有选中项
    fun isSelect(list: MutableList<SlotYhModel>?): Boolean {
        // Checks only the list passed in, not this adapter's data. A null or empty list gives
        // false.
        if (list?.isNotEmpty() == true) {
            list?.forEach {
                if (it.isSelected) {
                    return true
                }
            }
        }
        return false

    }

    fun getSelectStr(): String {
       return data.let {
           // Joins the ids of the selected items with no separator, and gives an empty string when
           // none is selected.
           val stringBuffer = StringBuffer()
           it?.forEach {
               if(it.isSelected){
                   stringBuffer.append(it.id)
               }
           }
           stringBuffer.toString()
       }
    }

}
