/*
 * Binds CommonModel rows into a selectable list where each row shows the item's name, a remark
 * line that is hidden when the remark is empty, and a left icon that reflects the item's
 * isSelected flag. Selection state lives only in those flags on the items. setSingleSelect clears
 * every flag and then sets one, and getSelectPos and getSelectStr read the flags back.
 */
package cn.quabevo.lmb.module.coder.adapter.provider

import android.view.View
import android.widget.TextView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.SlotYhModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

/**
 * 选择
 */
class ConsumerHorAdapter : BaseQuickAdapter<CommonModel, BaseViewHolder>(R.layout.consumer_cash_select_layout) {


    override fun convert(holder: BaseViewHolder, item: CommonModel) {
        holder.setText(R.id.nameTv, item.title)
        val nameTv = holder.getView<TextView>(R.id.nameTv)
        val remarkTv = holder.getView<TextView>(R.id.remarkTv)
        if (Utils.isNotEmpty(item.remark)) {
            remarkTv.visibility = View.VISIBLE
            remarkTv.text = "备注:${Utils.isEmptySetValue(item.remark)}"
        } else {
            remarkTv.visibility = View.GONE
            remarkTv.text = ""
        }
        nameTv.text = Utils.isEmptySetValue(item.name)
        if (item.isSelected) {
            nameTv.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.select_goods,
                0,
                0,
                0
            )
        } else {
            nameTv.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_fq_resend_normal,
                0,
                0,
                0
            )
        }

    }

    /**
     * pos must be a valid index into data, because getItem reads it directly. Choosing the row
     * that is already selected changes nothing. For example, with B selected in A, B, C, calling
     * setSingleSelect(2) clears B, selects C and redraws every row.
     */
    fun setSingleSelect(pos: Int) {
        if (pos != getSelectPos()) {
            val yhModel = getItem(pos)
            data.forEach {
                it.isSelected = false
            }
            // Every flag was cleared just above, so this toggle always ends with the chosen item
            // selected.
            yhModel.isSelected = !yhModel.isSelected
            notifyDataSetChanged()
        }

    }

    /**
     * Returns the index of the last selected item, or -1 if no item is selected.
     */
    fun getSelectPos(): Int {
        var pos = -1
        data.forEachIndexed { index, it ->
            if (it.isSelected)
                pos = index
        }
        return pos
    }

    /**
     * 是否有选中的
     */
    fun isSelect(list: List<SlotYhModel>?): Boolean {
        var hasSelected = false
        if (list != null && list.isNotEmpty()) {
            list.forEach {
                if (it.isSelected)
                    hasSelected = true
            }
        }

        return hasSelected
    }

    /**
     * Joins the ids of all selected items with no separator, so a single selection yields just
     * that id and no selection yields an empty string.
     */
    fun getSelectStr(): String {
        val buffer = StringBuffer()
        data.forEach {
            if (it.isSelected)
                buffer.append(it.id)
        }
        return buffer.toString()
    }
}
