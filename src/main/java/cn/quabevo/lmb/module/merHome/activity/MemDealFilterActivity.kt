/*
 * Collects a transaction filter (a date-time range, a deal pay type, an arrival type and an
 * invoice status) and hands it back to the caller as a CollectionList.DataBean result. initView
 * reads the extras, loads the three option lists from FullDisUtils and wires the click listeners.
 * showAllDialog and showTime write the user's picks into the string fields. The commit button then
 * copies those fields into dataBean and finishes with RESULT_OK under the "cloudpay" key.
 */
package cn.quabevo.lmb.module.merHome.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.module.activityMg.FullDisUtils
import cn.quabevo.lmb.module.activityMg.dialog.AcBottomDialog
import cn.quabevo.lmb.utils.GoodsUtils

import com.gs.koalalife.activity.CloudPayActivity
import com.gs.koalalife.model.CollectionList
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.TimeSelectPickerView
import com.gs.koalalife.widget.sun.utils.DateUtils

import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_mem_deal_filter.*

class MemDealFilterActivity : BaseActivity() {
    var type = 0
    // Epoch seconds as a string once a range is picked in showTime. Before that it holds the
    // incoming bean's value, or "" when no bean was passed.
    var start_time = ""
    var end_time = ""
    // Set from the option list by GoodsUtils.getSelectStr when a choice is made. Until then it
    // stays "", and that empty value still overwrites the bean's field on commit.
    var dealPay = ""
    var arrivePay = ""
    var invoice = ""

    var dealPayList = ArrayList<CommonModel>()
    var arrivePayList = ArrayList<CommonModel>()
    var invoiceList = ArrayList<CommonModel>()
    var dataBean: CollectionList.DataBean? = null

    // "2" hides the invoice row in initView, and any other value shows it.
    var select_invoice_status = "2"

    override fun getHeadTilte(): CharSequence {
        return "交易筛选"
    }

    override fun setRootView() {
        setContentView(R.layout.activity_mem_deal_filter)
    }


    override fun initView() {

        type = intent.getIntExtra("SUN_EXTRA_ONE", 0)
        // Filters passed in under "SUN_EXTRA_TWO" are edited and returned under "cloudpay". Only
        // the times are read back here. The pay, arrival and invoice fields start empty.
        dataBean = intent.getSerializableExtra("SUN_EXTRA_TWO") as CollectionList.DataBean?

        select_invoice_status =
            Utils.isEmptySetValue(intent.getStringExtra("SUN_EXTRA_THREE"))

        dateTv.setOnClickListener { showTime() }


        dealPayList = FullDisUtils.getDealPay()

        arrivePayList = FullDisUtils.getDealArrivePay()

        invoiceList = FullDisUtils.getInvoicesList()

        // Keeping the passed times means committing without opening the picker returns the same
        // range. Creating an empty bean otherwise gives the commit handler an object to fill.
        if (dataBean != null) {
            end_time = Utils.isEmptySetValue(dataBean?.endtime)
            start_time = Utils.isEmptySetValue(dataBean?.starttime)
        } else {
            dataBean = CollectionList.DataBean()
        }

        dealWayTv.setOnClickListener { showAllDialog(1) }
        accountWayTv.setOnClickListener { showAllDialog(2) }
        invoiceTv.setOnClickListener { showAllDialog(3) }
        // All five fields are written on every commit, so the returned bean holds only what this
        // screen holds, not leftovers from the input.
        commitBtn.setOnClickListener {
            dataBean?.let {
                it.starttime = start_time
                it.endtime = end_time
                it.arrive_type = arrivePay
                it.invoice_status = invoice
                it.pay_type = dealPay
            }
            // The Intent targets CloudPayActivity but only carries the result data given to
            // setResult.
            val intent = Intent(this, CloudPayActivity::class.java)
            dataBean?.let { intent.putExtra("cloudpay", it) }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // The invoice row depends only on the "SUN_EXTRA_THREE" flag, which is not on the bean.
        if (select_invoice_status == "2") {
            invoiceLl.visibility = View.GONE
        } else {
            invoiceLl.visibility = View.VISIBLE
        }


    }

    // A single dialog serves all three pickers. Each call resets its title, data and single-choice
    // mode for the requested type.
    var bottomDialog: AcBottomDialog? = null
    fun showAllDialog(type: Int) {
        if (bottomDialog == null) bottomDialog = AcBottomDialog(mContext);
        when (type) {
            1 -> {
                bottomDialog?.setTitle("选择交易方式")
                bottomDialog?.setData(dealPayList)
                bottomDialog?.setIsSingle(true)
            }
            2 -> {
                bottomDialog?.setTitle("选择到账方式")
                bottomDialog?.setData(arrivePayList)
                bottomDialog?.setIsSingle(true)
            }
            3 -> {
                bottomDialog?.setTitle("选择开票状态")
                bottomDialog?.setData(invoiceList)
                bottomDialog?.setIsSingle(true)
            }
        }

        // The listener is replaced on every call so its captured type matches the list just shown.
        // Otherwise a pick would be written into the field of an earlier type.
        bottomDialog?.setOnclickItemListener(object : AcBottomDialog.OnclickItemListener {
            override fun onSelectValue(dataList: List<CommonModel>?, selectStr: String?) {

                when (type) {
                    1 -> {
                        // The stored value is rebuilt from the whole option list, while the text
                        // view shows the label string that the dialog passed in.
                        dealPay = GoodsUtils.getSelectStr(dealPayList)
                        dealWayTv?.text = Utils.isEmptySetValue(selectStr)
                    }
                    2 -> {
                        arrivePay = GoodsUtils.getSelectStr(arrivePayList)
                        accountWayTv?.text = Utils.isEmptySetValue(selectStr)
                    }
                    3 -> {
                        invoice = GoodsUtils.getSelectStr(invoiceList)
                        invoiceTv?.text = Utils.isEmptySetValue(selectStr)
                    }
                }
                // The dialog closes after any single selection because every type is
                // single-choice.
                Utils.dismiss(bottomDialog)
            }

        })

        bottomDialog?.show()
    }

    private var pvCustomTime: TimeSelectPickerView? = null
    private fun showTime() {
        // The picker is built once and reused, so a reopened picker keeps its last state instead
        // of resetting to now.
        if (pvCustomTime == null) {
            val selectedDate = Calendar.getInstance()
            val startDate = Calendar.getInstance()
            // This is Calendar.set(year, month, day) with a 0-based month, so the range starts on
            // 1 February 2010 at the current time of day. It ends at the moment the picker is
            // first built.
            startDate[2010, 1] = 1
            val endDate = Calendar.getInstance()

            // Only the second callback updates state. It receives both ends of the range at once,
            // and the first callback ignores its arguments.
            pvCustomTime = TimePickerBuilder(
                mContext,
                { date: Date?, date2: Date?, isStart: Boolean -> }
            ) { date: Date?, date2: Date?, start: Boolean, v: View? ->

                start_time = (date?.time?.div(1000)).toString()
                // Date.time is in milliseconds, so dividing by 1000 gives whole seconds: 90500 ms
                // becomes "90".
                end_time = (date2?.time?.div(1000)).toString()
                dateTv?.text = DateUtils.getTime(date, DateUtils.FORMAT_ALL) + "  至  " +
                        DateUtils.getTime(date2, DateUtils.FORMAT_ALL)
            }
                .setDate(selectedDate)
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878))
                .setRangDate(startDate, endDate)
                .setContentTextSize(14)
                .setOutSideCancelable(false)
                .setSubmitText("确定")
                .setType(booleanArrayOf(true, true, true, true, true, true))
                .setTitleText("自定义时间段")
                .setIsShowDayChange(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.3f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(-0x424243)
                .buildS()
        }
        pvCustomTime?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The PictureDialogUtils singleton is told to close its dialog after the base teardown.
        PictureDialogUtils.getInstance().disDialog()
    }
}
