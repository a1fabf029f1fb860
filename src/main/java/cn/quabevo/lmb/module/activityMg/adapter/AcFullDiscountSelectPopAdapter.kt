/*
 * Works as the same select-all checklist as the non-popup selector for CommonModel rows. The id
 * "0" entry toggles every row, and toggling any other row updates it through isCanSelectAll and
 * cancelAll. Rows always show title with no fallback to name, and getSelectStr joins every
 * selected title with no special handling for the id "0" row.
 */
package cn.quabevo.lmb.module.activityMg.adapter

import android.widget.ImageView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AcFullDiscountSelectPopAdapter :
    BaseQuickAdapter<CommonModel, BaseViewHolder>(R.layout.full_discount_select_pop_layout) {
    override fun convert(holder: BaseViewHolder, item: CommonModel) {
        holder.setText(
            R.id.mainTitleTv,
            item.title
        )

        val logoImg = holder.getView<ImageView>(R.id.logoImg)
        if (item.isSelected) {
            logoImg.setImageResource(R.mipmap.select_goods)
        } else {
            logoImg.setImageResource(R.drawable.ic_fq_resend_normal)
        }
    }


    /**
     * The tapped row always ends selected, because all flags are cleared before it is toggled.
     */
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
        if (item.id == "0") {
            item.isSelected = !item.isSelected
            isSelectAll(item.isSelected)
        } else {
            item.isSelected = !item.isSelected
            // cancelAll writes only the id "0" row, setting it to whether all the other rows are
            // now selected.
            cancelAll(isCanSelectAll())
        }
        notifyDataSetChanged()
    }

    private fun isCanSelectAll(): Boolean {
        var isAllSelect = true
        for (item in data) {
            if (item.id != "0" && !item.isSelected) {
                isAllSelect = false
            }
        }
        return isAllSelect
    }

    fun cancelAll(isSelect: Boolean) {
        for (item in data) {
            if (item.id == "0") {
                item.isSelected = isSelect
            }
        }
    }

    fun isSelectAll(isSelect: Boolean) {
        for (item in data) {
            item.isSelected = isSelect
        }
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

    /**
     * Example: rows A and B selected gives "A,B". If the id "0" row is also selected, its title is
     * included too. With nothing selected, the result is empty.
     */
    fun getSelectStr(): String {
        val buffer = StringBuffer()
        for (item in data) {
            if (item.isSelected) {
                buffer.append(item.title)
                buffer.append(",")
            }
        }

        var str = buffer.toString()
        if (str.length > 0) {
            str = str.substring(0, str.length - 1)
        }

        return str
    }
}
