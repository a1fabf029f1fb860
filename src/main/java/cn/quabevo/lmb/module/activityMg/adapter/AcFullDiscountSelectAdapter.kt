/*
 * Drives a checklist of CommonModel entries in which the entry with id "0" works as a select-all
 * switch that stays in step with the other rows. setSelect toggles a row and then updates the
 * switch through isSelectAll, or through isCanSelectAll plus cancelAll. setSingleSelect gives
 * radio-style choice, and getSelect and getSelectStr read the resulting flags back out.
 */
package cn.quabevo.lmb.module.activityMg.adapter

import android.text.TextUtils
import android.widget.ImageView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CommonModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AcFullDiscountSelectAdapter :
    BaseQuickAdapter<CommonModel, BaseViewHolder>(R.layout.ac_full_discount_select_layout) {
    override fun convert(holder: BaseViewHolder, item: CommonModel) {
        // The title falls back to name when title is null or empty.
        holder.setText(
            R.id.mainTitleTv,
            if (TextUtils.isEmpty(item.title)) item.name else item.title
        )

        val logoImg = holder.getView<ImageView>(R.id.logoImg)
        if (item.isSelected) {
            logoImg.setImageResource(R.mipmap.select_goods)
        } else {
            logoImg.setImageResource(R.drawable.ic_fq_resend_normal)
        }
    }


    /**
     * Every flag is cleared before the toggle, so the toggle always ends true: the tapped row
     * becomes the only selected one and cannot be unselected here.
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
        // Example with ids "0", "1" and "2": tapping "0" while it is off selects all three rows.
        // Starting from none, tapping "1" leaves "0" off, and tapping "2" then turns "0" on,
        // because only then are all the other rows selected.
        if (item.id == "0") {
            item.isSelected = !item.isSelected
            isSelectAll(item.isSelected)
        } else {
            item.isSelected = !item.isSelected
            cancelAll(isCanSelectAll())
        }
        notifyDataSetChanged()
    }

    /**
     * Returns true when every row other than id "0" is selected, and also when there are no such
     * rows.
     */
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

    fun getSelectStr(): String {
        if (data == null || data.isEmpty()) {
            return ""
        }
        val buffer = StringBuffer()
        // if the "all" item (id "0") is selected, only its title is returned
        for (item in data) {
            if (item.isSelected && item.id == "0") {
                buffer.append(item.title)
                buffer.append(",")
            }
        }

        var str = buffer.toString()
        if (str.length > 0) {
            str = str.substring(0, str.length - 1)
            return str
        } else {
            // This runs only when no id "0" row is selected, so the buffer is still empty and this
            // pass joins the titles of all selected rows.
            for (item in data) {
                if (item.isSelected) {
                    buffer.append(item.title)
                    buffer.append(",")
                }
            }
        }

        var str1 = buffer.toString()

        if (str1.length > 0) {
            str1 = str1.substring(0, str1.length - 1)
        }
        return str1
    }
}
