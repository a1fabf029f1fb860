/*
 * Binds each BillModel in a header list to a row that shows its name and value, passing both
 * through Utils.isEmptySetValue before they reach the text views.
 */
package cn.quabevo.lmb.module.billOfSale.adapter

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.BillModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class BillHeaderAdapter :
    BaseQuickAdapter<BillModel, BaseViewHolder>(R.layout.bill_of_sale_header_item_layout) {
    override fun convert(holder: BaseViewHolder, item: BillModel) {
        holder.setText(R.id.nameTv, Utils.isEmptySetValue(item.name))
            .setText(R.id.valueTv, Utils.isEmptySetValue(item.value))
    }
}
