/*
 * Binds a list of invoice groups, each showing its date_month label above a nested vertical list
 * of that group's invoices drawn by InvoiceChildAdapter. The isTeam flag is handed down to each
 * child adapter at bind time. A tap on a child row calls JumpUtils.jumpInvoiceRecordDetail with
 * mActivity, type, the invoice id and both the group and child positions, so the target screen can
 * find the exact row.
 */
package cn.quabevo.lmb.module.invoice.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.InvoiceModel
import cn.quabevo.lmb.module.invoice.activity.InvoiceRecordActivity
import cn.quabevo.lmb.third.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class InvoiceAdapter() :
    BaseQuickAdapter<InvoiceModel, BaseViewHolder>(R.layout.invoice_record_item_layout) {
    /**
     * Passed as it stands to the detail jump, so it is still null there if it was never assigned.
     */
    var mActivity: InvoiceRecordActivity? = null
    var isTeam = false
    var type = 0

    override fun convert(holder: BaseViewHolder, item: InvoiceModel) {
        val orderTv = holder.getView<TextView>(R.id.orderTv)
        val viewLine = holder.getView<View>(R.id.viewLine)
        orderTv.visibility = View.VISIBLE
        viewLine.visibility = View.VISIBLE
        orderTv.text = Utils.isEmptySetValue(item.date_month)
        val itemRv = holder.getView<RecyclerView>(R.id.itemRv)
        // A fresh child adapter and layout manager are made on every bind, so isTeam is read only
        // at that moment and a later change shows only after the row is bound again.
        val adapter = InvoiceChildAdapter()
        itemRv.adapter = adapter
        adapter.isTeam = isTeam
        itemRv.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )

        var list = item.list
        adapter.setNewInstance(list)

        adapter.setOnItemClickListener { _, view, position ->
            val childItem = adapter.getItem(position)
            val invoiceId = Utils.isEmptySetValue(childItem.id)

            JumpUtils.jumpInvoiceRecordDetail(
                mActivity,
                type,
                invoiceId,
                holder.layoutPosition,
                position
            )
        }
    }
}
