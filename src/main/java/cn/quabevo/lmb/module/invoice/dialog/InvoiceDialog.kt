/*
 * Filter dialog that gathers an operation time range, an invoice date range and an amount range,
 * then hands them to a RefundInter listener. The values live in six string fields. setInitData
 * fills them before the view exists, and reset copies them into the views. The picker and the
 * reset button change them, while onSuer reads the amounts back from the edit texts. The dialog
 * closes only through its buttons or a tap on the root outside the content, because back and
 * normal cancelling are blocked.
 */
package cn.quabevo.lmb.module.invoice.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseDialogFragment
import cn.quabevo.lmb.utils.ext.EdittextTools
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.TimeSelectPickerView
import com.gs.koalalife.widget.sun.utils.DateUtils
import java.util.Calendar

class InvoiceDialog : SunBaseDialogFragment() {
    /**
     * Receives onSure and onCancel; when it is null, confirming only dismisses the dialog.
     */
    var mRefundInter: RefundInter? = null
    private var pvCustomTime: TimeSelectPickerView? = null

    var startTime = ""
    var endTime = ""
    var startInvoceTime = ""
    var endInvoiceTime = ""
    var amountStart = ""
    var amountEnd = ""

    override fun getLayoutId(): Int {
        return R.layout.invoice_dialog_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //设置点击外边取消无效
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        //拦截返回键
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
        }

        // The start and end time fields both open the same full time picker, which fills both from
        // one range choice; the two bill date fields likewise share the date-only picker.
        requireView().findViewById<TextView>(R.id.startTimeTv).setOnClickListener {
            showTime(1)
        }

        requireView().findViewById<TextView>(R.id.endTimeTv).setOnClickListener {
            showTime(1)
        }

        requireView().findViewById<AppCompatTextView>(R.id.startBillTimeTv).setOnClickListener {
            showTime(2)
        }

        requireView().findViewById<AppCompatTextView>(R.id.endBillTimeTv).setOnClickListener {
            showTime(2)
        }

        var startMoneyEt = requireView().findViewById<AppCompatEditText>(R.id.startMoneyTv)
        EdittextTools.setFilters(startMoneyEt, 2)

        var endMoneyEt = requireView().findViewById<AppCompatEditText>(R.id.endMoneyTv)
        EdittextTools.setFilters(endMoneyEt, 2)

        // The cancel button is relabelled as reset: it clears all six fields and rewrites the
        // views, keeps the dialog open and does not call the listener.
        requireView().findViewById<Button>(R.id.upgradeCancleBtn).text = "重置"
        requireView().findViewById<Button>(R.id.upgradeCancleBtn).setOnClickListener {
            this.startTime = ""
            this.endTime = ""
            this.startInvoceTime = ""
            this.endInvoiceTime = ""
            amountStart = ""
            amountEnd = ""

            reset()
        }

        requireView().findViewById<Button>(R.id.upgradeSureBtn).setOnClickListener {
            onSuer()
        }

        // Pushes whatever setInitData stored into the freshly created views, so setInitData must
        // run before this point, or reset must be called again afterwards.
        reset()

        // Tapping the root layout dismisses the dialog without notifying the listener.
        requireView().findViewById<ConstraintLayout>(R.id.upgradeParentFl).setOnClickListener {
            dismiss()
        }

        //拦截内容区域的点击，避免触发外层的关闭
        requireView().findViewById<LinearLayoutCompat>(R.id.contentLl).setOnClickListener {
        }
    }

    /**
     * Writes the six fields into their views; requireView throws IllegalStateException if this is
     * called before the view is created or after it is destroyed.
     */
    public fun reset() {
        requireView().findViewById<TextView>(R.id.startTimeTv).text = startTime
        requireView().findViewById<TextView>(R.id.endTimeTv).text = endTime
        requireView().findViewById<AppCompatTextView>(R.id.startBillTimeTv).text = startInvoceTime
        requireView().findViewById<AppCompatTextView>(R.id.endBillTimeTv).text = endInvoiceTime

        requireView().findViewById<AppCompatEditText>(R.id.startMoneyTv)
            .setText(Utils.isEmptySetValue(amountStart))
        requireView().findViewById<AppCompatEditText>(R.id.endMoneyTv)
            .setText(Utils.isEmptySetValue(amountEnd))
    }

    /**
     * 展示时间
     * @param type 1:按年月日时分秒 2:按年月日
     */
    private fun showTime(type: Int) {

        val selectedDate: Calendar = Calendar.getInstance()
        val startDate: Calendar = Calendar.getInstance()
        // The six flags switch the year, month, day, hour, minute and second columns, in the same
        // order as setLabel; type 2 keeps only the first three.
        var typeArray = booleanArrayOf(true, true, true, true, true, true)
        if (type == 2)
            typeArray = booleanArrayOf(true, true, true, false, false, false)

        // Calendar months start at 0, so month 1 is February: the range runs from 1 Feb 2010 to 1
        // Feb 2100, and the time of day is kept from now.
        startDate.set(2010, 1, 1);    //起始时间
        val endDate = Calendar.getInstance()
        endDate.set(2100, 1, 1);   //结束时间
        // A new picker is built on each tap and replaces the previous reference. The second
        // callback receives the chosen start and end, and inside it the name endDate means the
        // picked end, shadowing the range bound above.
        pvCustomTime = TimePickerBuilder(
            mContext,
            { _, _, _ -> },
            { date, endDate, _, _ ->

                if (type == 1) {
                    // Type 1 stores FORMAT_ALL strings in the time fields, while the date-only
                    // branch stores FORMAT_ONE strings in the bill date fields.
                    startTime = DateUtils.getTime(date, DateUtils.FORMAT_ALL)
                    endTime = DateUtils.getTime(endDate, DateUtils.FORMAT_ALL)
                    requireView().findViewById<TextView>(R.id.startTimeTv).text = startTime
                    requireView().findViewById<TextView>(R.id.endTimeTv).text = endTime
                } else {
                    startInvoceTime = DateUtils.getTime(date, DateUtils.FORMAT_ONE)
                    endInvoiceTime = DateUtils.getTime(endDate, DateUtils.FORMAT_ONE)
                    requireView().findViewById<AppCompatTextView>(R.id.startBillTimeTv).text =
                        startInvoceTime
                    requireView().findViewById<AppCompatTextView>(R.id.endBillTimeTv).text =
                        endInvoiceTime
                }

            }
        )
            .setDate(selectedDate)
            .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
            .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878))
            .setRangDate(startDate, endDate)
            .setContentTextSize(14)
            .setOutSideCancelable(false)
            .setSubmitText("确定")
            .setType(typeArray)
            .setTitleText("自定义时间段")
            .setIsShowDayChange(false)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(2.3f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setDividerColor(-0x424243)
            .isDialog(true)
            .buildS()
        pvCustomTime?.show()

    }

    fun onCancel() {
        if (mRefundInter != null) {
            mRefundInter!!.onCancel();
        }

        dismiss();
    }

    fun onSuer() {
        // The amounts are read from the edit texts, not from amountStart and amountEnd, so the
        // listener gets what was typed, trimmed.
        var startMoney = requireView().findViewById<AppCompatEditText>(R.id.startMoneyTv).text.toString().trim()
        var endMoney = requireView().findViewById<AppCompatEditText>(R.id.endMoneyTv).text.toString().trim()

        var mountOne = Utils.getSetDouble2(startMoney)
        var mountTwo = Utils.getSetDouble2(endMoney)

        // Only a start strictly above the end is refused: 100 and 50 give 50 > 0, so a toast shows
        // and the dialog stays open; equal values pass.
        if (mountOne - mountTwo > 0){
            ToastUtil.showToast("起始金额需小于结束金额")
            return
        }

        if (mRefundInter != null) {
            // The time values come from the fields the picker set, while the amounts are the
            // trimmed strings rather than the parsed doubles.
            mRefundInter!!.onSure(startTime,endTime,startInvoceTime,endInvoiceTime,startMoney,endMoney);
        }

        dismiss();
    }

    interface RefundInter {
        fun onCancel()
        fun onSure(
            startTime: String,
            endTime: String,
            startOperaTime: String,
            endOperaTime: String,
            amountStart: String,
            amountEnd: String
        )
    }

    fun setRefundInter(mRefundInter: RefundInter?) {
        this.mRefundInter = mRefundInter
    }

    fun setInitData(
        startTime: String?,
        endTime: String?,
        startOperaTime: String?,
        endOperaTime: String?,
        amountStart: String?,
        amountEnd: String?
    ) {
        // Each value goes through Utils.isEmptySetValue before it is stored; the views change only
        // on the next reset.
        this.startTime = Utils.isEmptySetValue(startTime)
        this.endTime = Utils.isEmptySetValue(endTime)
        this.startInvoceTime = Utils.isEmptySetValue(startOperaTime)
        this.endInvoiceTime = Utils.isEmptySetValue(endOperaTime)

        this.amountStart = Utils.isEmptySetValue(amountStart)
        this.amountEnd = Utils.isEmptySetValue(amountEnd)
    }
}
