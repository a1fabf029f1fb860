/*
 * Lists PointMgModel entries by name and remark, with a check icon that mirrors isSelected.
 * setSingleSelect and setSelect change the flags for single or multiple choice. getSelect and
 * getSelectStr collect the chosen entries, and the joined string here uses name rather than title.
 */
package cn.quabevo.lmb.module.activityMg.adapter

import android.widget.ImageView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.PointMgModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class AcPointOriginSelectAdapter :
    BaseQuickAdapter<PointMgModel, BaseViewHolder>(R.layout.ac_point_origin_select_layout) {
    override fun convert(holder: BaseViewHolder, item: PointMgModel) {
        holder.setText(
            R.id.mainTitleTv,
            Utils.isEmptySetValue(item.name)
        )

        holder.setText(
            R.id.descTv,
            Utils.isEmptySetValue(item.remark)
        )

        val logoImg = holder.getView<ImageView>(R.id.logoImg)
        if (item.isSelected) {
            logoImg.setImageResource(R.mipmap.select_goods)
        } else {
            logoImg.setImageResource(R.drawable.ic_fq_resend_normal)
        }
    }


    /**
     * The tapped row always ends selected because every flag is cleared first. The full refresh
     * removes the old marks, and notifyItemChanged redraws the new one.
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

    /**
     * This toggle for multiple choice touches only this row.
     */
    fun setSelect(pos: Int) {
        val item = getItem(pos)
        item.isSelected = !item.isSelected
        notifyItemChanged(pos)
    }

    fun getSelect(): List<PointMgModel> {
        val list: MutableList<PointMgModel> = ArrayList()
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
                buffer.append(item.name)
                buffer.append(",")
            }
        }

        var str = buffer.toString()
        if (str.isEmpty()) {
            return str
        }

        // Removes the trailing comma, so names X and Y give "X,Y".
        return str.substring(0, str.length - 1)
    }
}
