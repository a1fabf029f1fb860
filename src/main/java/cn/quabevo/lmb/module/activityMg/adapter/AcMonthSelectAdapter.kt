/*
 * Shows CommonModel titles as month buttons whose selected look follows each item's isSelected
 * flag. setSingleSelect picks one month and setSelect toggles a single month for multiple choice.
 * getSelect and getSelectStr read the chosen items back.
 */
package cn.quabevo.lmb.module.activityMg.adapter

import android.widget.TextView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class AcMonthSelectAdapter :
    BaseQuickAdapter<CommonModel, BaseViewHolder>(R.layout.ac_month_select_layout) {
    override fun convert(holder: BaseViewHolder, item: CommonModel) {
        val monthBtn = holder.getView<TextView>(R.id.mainTitleTv)
        monthBtn.text = Utils.isEmptySetValue(item.title)
        // The flag is pushed to the TextView's selected state, which a state-based background or
        // text color can react to.
        monthBtn.isSelected = item.isSelected
    }

    fun setSingleSelect(pos: Int) {
        val item = getItem(pos)
        for (item1 in data) {
            item1.isSelected = false
        }
        notifyDataSetChanged()
        item.isSelected = !item.isSelected
        notifyItemChanged(pos)
    }

    fun setSelect(pos: Int) {
        val item = getItem(pos)
        // Only this row is toggled and redrawn, and other selections stay as they are.
        item.isSelected = !item.isSelected
        notifyItemChanged(pos)
    }

    fun getSelect(): List<CommonModel> {
        val list: MutableList<CommonModel> = ArrayList()
        for (item in data) {
            if (item.isSelected) {
                list.add(item)
            }
        }
        return list
    }

    fun getSelectStr(): String {
        val buffer = StringBuffer()
        for (item in data) {
            if (item.isSelected) {
                buffer.append(item.title)
                buffer.append(",")
            }
        }

        var str = buffer.toString()
        if (str.isEmpty()) {
            return str
        }

        // Drops the trailing comma, so "A,B," becomes "A,B".
        return str.substring(0, str.length - 1)
    }
}
