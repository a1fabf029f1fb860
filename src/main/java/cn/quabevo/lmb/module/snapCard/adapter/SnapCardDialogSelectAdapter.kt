/*
 * A selectable list of member cards whose check icon follows each item's isSelected.
 * setSingleSelect keeps exactly one row selected. setSelect toggles rows and treats the row whose
 * id is "0" as a select-all row that stays in step with the others. getSelect collects the
 * selected items in list order.
 */
package cn.quabevo.lmb.module.snapCard.adapter

import android.widget.ImageView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.MemberModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class SnapCardDialogSelectAdapter : BaseQuickAdapter<MemberModel, BaseViewHolder>(R.layout.snap_card_select_layout) {
    override fun convert(holder: BaseViewHolder, item: MemberModel) {
        holder.setText(R.id.phoneTv, "会员卡号:" + Utils.isEmptySetValue(item.card_number))
        // With no plate only the mobile is shown; otherwise the row shows "mobile/plate".
        holder.setText(R.id.carNumTv, (if (Utils.isEmptySetValue(item.license_plate).isEmpty()) {
            Utils.isEmptySetValue(item.mobile)
        } else {
            Utils.isEmptySetValue(item.mobile) + "/" + Utils.isEmptySetValue(item.license_plate)
        }))
        val view = holder.getView<ImageView>(R.id.iconIv)
        if (item.isSelected) {
            view.setImageResource(R.mipmap.select_goods)
        } else {
            view.setImageResource(R.drawable.ic_fq_resend_normal)
        }
    }

    /**
     * 单选
     */
    fun setSingleSelect(pos: Int) {
        val item = getItem(pos)
        // The tapped item is a reference into data, so clearing all rows also clears it. The
        // toggle below then always leaves it selected, and tapping a row that is already selected
        // keeps it selected.
        data.forEach { it.isSelected = false }
        notifyDataSetChanged()
        item.isSelected = !item.isSelected

        notifyItemChanged(pos)
    }

    /**
     * 多选
     */
    fun setSelect(pos: Int) {
        val item = getItem(pos)
        // The "0" row's new state is copied to every row, the "0" row included.
        if (item.id == "0") {//全选
            item.isSelected = !item.isSelected
            isSelectAll(item.isSelected)
        } else {//单个
            item.isSelected = !item.isSelected
            // Keeps the "0" row in step. With rows 0, A and B, selecting A and then B marks 0 as
            // selected, and deselecting A afterwards clears 0 again.
            cancelAll(isCanSelectAll())
        }
        notifyDataSetChanged()
    }

    /**
     * 判断是否可以选中全部
     */
    private fun isCanSelectAll(): Boolean {
        // This starts as true, so a list with only the "0" row, or an empty list, counts as all
        // selected.
        var data = true
        this.data.forEach {
            if (it.id != "0" && !it.isSelected) {
                data = false
            }
        }
        return data
    }

    /**
     * 设置全选项的选中状态
     */
    fun cancelAll(isSelect: Boolean) {
        data.forEach {
            if (it.id == "0") {//全选
                it.isSelected = isSelect
            }
        }
    }

    /**
     * 设置全部条目的选中状态
     */
    fun isSelectAll(isSelect: Boolean) {
        data.forEach { it.isSelected = isSelect }
    }

    /**
     * 获取选中的会员卡
     */
    fun getSelect(): MutableList<MemberModel> {
        val data = ArrayList<MemberModel>()
        // A selected "0" row is included too. The result is a new list, so adding or removing
        // items in it leaves the adapter's list as it is.
        this.data.forEach { if (it.isSelected) data.add(it) }
        return data
    }
}
