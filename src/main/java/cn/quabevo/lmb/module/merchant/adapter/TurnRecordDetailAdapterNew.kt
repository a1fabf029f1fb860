/*
 * Binds TurnModel items to detail rows with a label and a value; an item whose type is "1" shows a
 * right arrow and reports value clicks to CommonDetailInter, while any other item passes its value
 * to CopyUtils.copyOrderNum.
 */
package cn.quabevo.lmb.module.merchant.adapter

import android.widget.TextView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.TurnModel
import cn.quabevo.lmb.utils.CopyUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class TurnRecordDetailAdapterNew : BaseQuickAdapter<TurnModel, BaseViewHolder>(R.layout.turn_item_detail_layout) {
    /**
     * Receives clicks on type "1" values; while it is null those clicks do nothing.
     */
    var mCommonDetailInter: CommonDetailInter? = null

    override fun convert(holder: BaseViewHolder, item: TurnModel) {
        // Fall back to the title when no name is set
        if (Utils.isEmptySetValue(item.name).isNullOrEmpty()) {
            holder.setText(R.id.timeDescTv, Utils.isEmptySetValue(item.title))
        } else {
            holder.setText(R.id.timeDescTv, Utils.isEmptySetValue(item.name))
        }

        val valueDescTv = holder.getView<TextView>(R.id.valueDescTv)
        valueDescTv.text = Utils.isEmptySetValue(item.value)
        valueDescTv.setOnClickListener {
            if (Utils.isEmptySetValue(item.type) == "1") {
                // layoutPosition is read when the click happens, so it gives the row's current
                // position rather than its position at bind time.
                mCommonDetailInter?.onValueClick(holder.layoutPosition, item)
            } else {
                CopyUtils.copyOrderNum(context, Utils.isEmptySetValue(item.value))
            }
        }
        if (Utils.isEmptySetValue(item.type) == "1") {
            valueDescTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_right, 0)
        } else {
            // Clearing the drawable is needed because rows are recycled, so a reused row could
            // otherwise keep the arrow from an earlier type "1" item.
            valueDescTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

    }

    interface CommonDetailInter {
        fun onValueClick(pos: Int, item: TurnModel)
    }

    fun setCommonDetailInter(commonDetailInter: CommonDetailInter?) {
        mCommonDetailInter = commonDetailInter
    }
}
