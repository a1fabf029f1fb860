/*
 * Lists TurnModel names as selectable labels in which a tap checks at most one row at a time.
 * getSelectStr then returns the operator_number of the selected row.
 */
package cn.quabevo.lmb.module.coder.adapter

import android.widget.TextView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.TurnModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class OperatorAdapter : BaseQuickAdapter<TurnModel, BaseViewHolder>(R.layout.slot_item_layout,null) {

    override fun convert(holder: BaseViewHolder, item: TurnModel) {
        val nameTv = holder.getView<TextView>(R.id.titleTv)
        nameTv.setSelected(item.isSelected)
        nameTv.setText(Utils.isEmptySetValue(item.name))
        // The holder's current layout position is read when the tap happens, so it stays correct
        // after rows move.
        nameTv.setOnClickListener({
            setSingleSelect(holder.layoutPosition)
        })
    }

    /**
     * Every row is cleared before the target is flipped. Because the target was just cleared, the
     * tap always leaves it selected rather than toggling it off.
     */
    private fun setSingleSelect(pos: Int){
        val item = getItem(pos)
        data.forEach{ model -> model.isSelected = false  }
        notifyDataSetChanged()
        item.isSelected = !item.isSelected
        notifyItemChanged(pos)
    }

    /**
     * Checks the list passed in, not the adapter's own data. It returns false for null, for an
     * empty list, or when no row is selected.
     */
    fun isSelect(data: List<TurnModel>?): Boolean {
        val result = false
        return if (data == null || data.isEmpty()) {
            false
        } else {
            for (item in data!!) {
                if (item.isSelected) {
                    return true
                }
            }
            result
        }
    }

    /**
     * Selected operator numbers are appended with no separator. With single selection that is one
     * number, or an empty string if none is selected.
     */
    fun getSelectStr(): String {
        val sbCartIds = StringBuffer()
        for (item in data) {
            if (item.isSelected) {
                sbCartIds.append(item.operator_number)
            }
        }
        return sbCartIds.toString()
    }

}
