/*
 * Renders one invoice row: its title, creation time, a two-style amount line, a team marker and a
 * status label. The team marker's visibility follows the isTeam flag set by the parent adapter,
 * and the status text colour depends on the status code.
 */
package cn.quabevo.lmb.module.invoice.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.InvoiceModel
import cn.quabevo.lmb.utils.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.Utils

class InvoiceChildAdapter() :
    BaseQuickAdapter<InvoiceModel, BaseViewHolder>(R.layout.invoice_record_child_item_layout) {
    var isTeam = false

    override fun convert(holder: BaseViewHolder, item: InvoiceModel) {

        holder.setText(R.id.title, Utils.isEmptySetValue(item.title))
        holder.setText(R.id.timeTv, Utils.isEmptySetValue(item.create_time))

        val teamTv = holder.getView<TextView>(R.id.teamTv)
        val mountTv = holder.getView<TextView>(R.id.moneyTv)

        // The fixed label and the amount are passed with separate sizes (14 and 15 dp through
        // dip2px) and separate colours, so the two parts are styled apart within one text.
        mountTv.setText(
            TextUtils.setTwoColors(
                "开票金额:",
                ScreenUtil.dip2px(context, 14f),
                ContextCompat.getColor(context, R.color.color_212121),
                Utils.isEmptySetValue(item.amount),
                ScreenUtil.dip2px(context, 15f),
                ContextCompat.getColor(context, R.color.color_4e7bf5)
            )
        )

        // Both branches set the visibility, so a recycled view never keeps the previous row's
        // state.
        if (isTeam) {
            teamTv.visibility = View.VISIBLE
        } else {
            teamTv.visibility = View.GONE
        }

        val orderTv = holder.getView<TextView>(R.id.statusTv)
        orderTv.text = Utils.isEmptySetValue(item.status_str)

        // Only status "1" gets the main colour; any other value, including null, falls through to
        // grey.
        if (item.status == "1") {
            orderTv.setTextColor(ContextCompat.getColor(context, R.color.color_main))
        } else {
            orderTv.setTextColor(ContextCompat.getColor(context, R.color.color_999))
        }
    }
}
