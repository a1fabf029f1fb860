/*
 * Binds filter options as selectable text rows and applies single-select, multi-select or
 * select-all toggling to the rows' isSelected flags, redrawing after each change.
 */
package cn.quabevo.lmb.module.team.adapter

import android.widget.TextView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FilterChildAdapter : BaseQuickAdapter<CommonModel, BaseViewHolder>(R.layout.filter_item_layout, null) {

    override fun convert(holder: BaseViewHolder, item: CommonModel) {
        val screenTv = holder.getView<TextView>(R.id.screenTv)
        screenTv.text = item.title
        screenTv.isSelected = item.isSelected

    }

    //单选
    fun setSingleSelect(position: Int) {
        // Every row is cleared first, so the toggle below always sets the tapped row to selected.
        // Tapping an already selected row keeps it selected rather than clearing it.
        for (i in 0 until data.size) {
            data[i].isSelected = false
        }
        data[position].isSelected = !data[position].isSelected
        notifyDataSetChanged()
    }

    //多选
    fun setMultiSelect(position: Int) {

        data[position].isSelected = !data[position].isSelected
        // Only this row's flag changes, so only its view is redrawn.
        notifyItemChanged(position)
    }

    /**
     * Entry point for a tap: a select-all row takes precedence over the isMulti mode.
     */
    fun selectAll(position: Int, isMulti: Boolean) {
        val model = data[position]
        // A select-all row toggles its own state and copies it to every row, itself included.
        if (model.isSelectAll) {
            val isAllSelected = !model.isSelected
            for (i in 0 until data.size) {
                data[i].isSelected = isAllSelected
            }
            notifyDataSetChanged()
        } else if (isMulti) {
            //多选
            setMultiSelect(position)
        } else {
            setSingleSelect(position)
        }
    }
}
