/*
 * Binds each RechargeModel into a recharge-record row. The row shows payer, mobile, source, time
 * and yuan amounts, plus a course label coloured by item.course. Taps on the print and tk views go
 * to a ClickPrintInterface that the host registers with setClickPrintInterface. Each bind attaches
 * lambdas that read mClickPrintInterface only when tapped. So a listener set after binding still
 * gets clicks, and a null listener makes taps do nothing.
 */
package cn.quabevo.lmb.module.acMember.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.RechargeModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class RechargeAdapter : BaseQuickAdapter<RechargeModel, BaseViewHolder>(R.layout.recharge_item_layout) {

    /**
     * Every visibility here is set in both branches, so recycled rows never keep another record's
     * state.
     */
    override fun convert(holder: BaseViewHolder, item: RechargeModel) {
        holder.apply {
            //消费人
            if (Utils.isEmptySetValue(item.name).isEmpty()) {
                // An empty name shows the placeholder "--" instead of a blank cell.
                this.setText(2131298353, "--")
            } else {
                this.setText(2131298353, Utils.isEmptySetValue(item.name))
            }
            //手机号
            this.setText(2131298508, Utils.isEmptySetValue(item.mobile))
            //来源
            this.setText(R.id.sourceTv, Utils.isEmptySetValue(item.typeName))
            //添加时间
            this.setText(R.id.xfTimeTv, Utils.isEmptySetValue(item.addtime))
            //充值
            this.setText(R.id.czValueTv, Utils.isEmptySetValue(item.amount) + "元")
            //赠送
            this.setText(R.id.czSendValueTv, Utils.isEmptySetValue(item.send_amount) + "元")
            //余额
            this.setText(R.id.yueValueTv, Utils.isEmptySetValue(item.balance) + "元")
            val statusTv = this.getView<TextView>(R.id.statusValueTv)
            val czSendValueTv = this.getView<TextView>(R.id.czSendValueTv)
            val czSendTv = this.getView<TextView>(R.id.czSendTv)
            val czTv = this.getView<TextView>(R.id.czTv)
            val printTv = this.getView<TextView>(R.id.printTv)
            val printValueTv = this.getView<TextView>(R.id.printValueTv)
            val tkTv = this.getView<TextView>(R.id.tkTv)
            //是否套餐标识
            czTv.text = Utils.isEmptySetValue(item.courseName) + "金额"
            czSendValueTv.text = Utils.isEmptySetValue(item.send_amount) + "元"
            statusTv.text = Utils.isEmptySetValue(item.courseName)
            // The tk view shows only when is_Drawback is exactly "1".
            if (item.is_Drawback == "1") {
                tkTv.visibility = View.VISIBLE
            } else {
                tkTv.visibility = View.GONE
            }
            // Gift and print views show only for course "1"; any other value, including null,
            // hides all four.
            if (item.course != "1") {
                czSendTv.visibility = View.GONE
                czSendValueTv.visibility = View.GONE
                printTv.visibility = View.GONE
                printValueTv.visibility = View.GONE
            } else {
                czSendTv.visibility = View.VISIBLE
                czSendValueTv.visibility = View.VISIBLE
                printTv.visibility = View.VISIBLE
                printValueTv.visibility = View.VISIBLE
            }
            // "2" and "5" share one colour, "3" and "6" share another, and "1", "7" and any
            // unknown value all fall to color_main.
            when(item.course){
                "1"->{
                    statusTv.setTextColor(ContextCompat.getColor(context,R.color.color_main))
                }
                "2"->{
                    statusTv.setTextColor(ContextCompat.getColor(context,R.color.color_DD0F0F))
                }
                "3"->{
                    statusTv.setTextColor(ContextCompat.getColor(context,R.color.color_4D5A8D))
                }
                "4"->{
                    statusTv.setTextColor(ContextCompat.getColor(context,R.color.color_60CE43))
                }
                "5"->{
                    statusTv.setTextColor(ContextCompat.getColor(context,R.color.color_DD0F0F))
                }
                "6"->{
                    statusTv.setTextColor(ContextCompat.getColor(context,R.color.color_4D5A8D))
                }
                "7"->{
                    statusTv.setTextColor(ContextCompat.getColor(context,R.color.color_main))
                }
                else->{
                    statusTv.setTextColor(ContextCompat.getColor(context,R.color.color_main))
                }
            }

            // Listeners are replaced on each bind so that they capture the item now in this row.
            printValueTv.setOnClickListener {
                mClickPrintInterface?.onPrint(item)
            }
            // layoutPosition is read when tapped, not when bound, so it reflects the row's
            // position at click time.
            tkTv.setOnClickListener {
                mClickPrintInterface?.onTk(item,this.layoutPosition)
            }
        }
    }
    /**
     * While this is null, the ?. calls make print and tk taps do nothing.
     */
    var mClickPrintInterface: ClickPrintInterface? = null

    /**
     * Does the same as assigning mClickPrintInterface directly; passing null turns the callbacks
     * off.
     */
    fun setClickPrintInterface(clickPrintInterface: ClickPrintInterface?) {
        this.mClickPrintInterface = clickPrintInterface
    }

    /**
     * onPrint receives only the record, while onTk also receives the row's layout position.
     */
    interface ClickPrintInterface {
        fun onPrint(model: RechargeModel)
        fun onTk(model: RechargeModel,pos: Int)
    }
}
