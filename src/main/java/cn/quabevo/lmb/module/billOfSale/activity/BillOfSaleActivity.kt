/*
 * Shows a paged list of sales bills, filtered by keyword and time range, under a header of totals
 * and a horizontal list of amounts. initView builds the list and header, sets the range to today
 * and runs the first query. Searching, picking a span in the time picker or clearing the range
 * each show the loading dialog and rerun getData. getData resets paging and fills the header from
 * the response, while getLoadMore reuses the last queried keyword and the current range to append
 * later pages. Both requests pass their response through setDataNew, which hands only the bill
 * list to the base class.
 */
package cn.quabevo.lmb.module.billOfSale.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.BillAllModel
import cn.quabevo.lmb.model.BillModel
import cn.quabevo.lmb.module.billOfSale.adapter.BillHeaderAdapter
import cn.quabevo.lmb.module.billOfSale.adapter.BillOfSaleAdapter

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.TimeSelectPickerView
import com.gs.koalalife.widget.sun.utils.DateUtils

import java.util.Calendar
import java.util.Date

class BillOfSaleActivity : SunBaseRecycleActivity<BillOfSaleAdapter, BillModel>() {
    var agentSearchEt: AppCompatEditText? = null
    var dateTv: AppCompatTextView? = null
    var allMoneyValueTv: AppCompatTextView? = null            //交易总额
    var ssMoneyValueTv: AppCompatTextView? = null                //到账金额
    var thirdMoneyValueTv: AppCompatTextView? = null        //微信/支付宝到账
    var predictMoneyValueTv: AppCompatTextView? = null    //预计到账
    var deleteIv: AppCompatImageView? = null
    var recyclerViewHeader: RecyclerView? = null
    var feeValueTv: AppCompatTextView? = null        //服务费
    /**
     * Last response from getData; initHeaderData reads the totals and moneyList from it, and
     * load-more responses never replace it.
     */
    var billAllModel: BillAllModel? = null

    var billHeaderAdapter: BillHeaderAdapter? = null

    /**
     * Range bounds are seconds since the epoch in string form; an empty start_time means getData
     * sends no range, as after the delete icon is tapped.
     */
    var start_time: String = ""
    var end_time: String = ""
    /**
     * Tracks the search box on every edit, so a later date pick or clear also queries with text
     * that was typed but never submitted.
     */
    var keyWords: String = ""
    /**
     * Keyword of the last getData call; getLoadMore uses it so appended pages match the first page
     * even if the box was edited since.
     */
    private var queriedKeyWords: String = ""


    override fun getHeadTilte(): CharSequence {
        return "销售单"
    }

    /**
     * Order matters: the adapter must exist before init, and initHeader sets the default range
     * before getData sends it.
     */
    override fun initView() {
        super.initView()
        baseLine.visibility = View.GONE
        mAdapter = BillOfSaleAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        initHeader();
        getData()
    }

    private fun initHeader() {
        // Inflated with no parent, then added to the base class's header container; every header
        // view below is looked up on this view.
        val view = LayoutInflater.from(mContext).inflate(R.layout.bill_of_sale_header_layout, null)
        mFlHeader.addView(view)
        agentSearchEt = view.findViewById(R.id.agentSearchEt)
        dateTv = view.findViewById(R.id.dateTv)
        allMoneyValueTv = view.findViewById(R.id.allMoneyValueTv)
        ssMoneyValueTv = view.findViewById(R.id.ssMoneyValueTv)
        thirdMoneyValueTv = view.findViewById(R.id.thirdMoneyValueTv)
        predictMoneyValueTv = view.findViewById(R.id.predictMoneyValueTv)
        recyclerViewHeader = view.findViewById(R.id.recyclerViewHeader)
        feeValueTv = view.findViewById(R.id.feeValueTv)
        deleteIv = view.findViewById(R.id.deleteIv)


        billHeaderAdapter = BillHeaderAdapter()
        recyclerViewHeader?.adapter = billHeaderAdapter
        recyclerViewHeader?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

        initDate()

        // Clearing empties both bounds, so getData leaves out starttime and endtime and queries
        // with no time filter.
        deleteIv?.setOnClickListener {
            start_time = ""
            end_time = ""
            dateTv?.text = "选择日期"
            PictureDialogUtils.getInstance().showDialog()
            getData()
        }
        dateTv?.setOnClickListener {
            showTime()
        }
        // Only records the text; a query runs on the search key, a date pick or a clear.
        agentSearchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                keyWords = s.toString()
            }
        })
        // Returns true only for the search action, consuming it; other actions return false and
        // get default handling.
        agentSearchEt?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyBoard(view)
                keyWords = v.text.toString()
                if (TextUtils.isEmpty(keyWords)) {
                    keyWords = ""
                }
                // The dialog shown here is dismissed in either callback of getData.
                PictureDialogUtils.getInstance().showDialog()
                getData()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Sets the range to the whole current day, 00:00:00 to 23:59:59, with each end turned from
     * milliseconds into whole seconds, e.g. 1700000000000 ms becomes 1700000000.
     */
    fun initDate() {
        val currentDate = DateUtils.getTime(Date(), DateUtils.FORMAT_ONE)
        val startMillis = DateUtils.getDate("$currentDate 00:00:00", DateUtils.FORMAT_ALL)
        start_time = (startMillis?.div(1000)).toString()
        val endMillis = DateUtils.getDate("$currentDate 23:59:59", DateUtils.FORMAT_ALL)
        end_time = (endMillis?.div(1000)).toString()
        dateTv?.text = "$currentDate 00:00:00  至  $currentDate 23:59:59"
    }

    /**
     * Restarts from page 1 and snapshots the keyword; starttime and endtime are sent together, and
     * only when a start is set.
     */
    override fun getData() {
        page = 1
        queriedKeyWords = keyWords
        val request = HttpRequestUtils.getRequest()
        request.put("p", `page`)
        if (Utils.isEmptySetValue(keyWords).isNotEmpty()) {
            request.put("keyword", Utils.isEmptySetValue(keyWords))
        }
        if (Utils.isEmptySetValue(start_time).isNotEmpty()) {
            request.put("starttime", Utils.isEmptySetValue(start_time))
            request.put("endtime", Utils.isEmptySetValue(end_time))
        }
        KLApi.getInstance().getSerrvice().getBillOfSaleList(tag, token, request).enqueue(object : HandleCallBackNew<BillAllModel?>() {
            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                refreshCompleted()
                showNoData(resObject.result.msg)
            }

            override fun onSuccess(resObject: BaseResponseNew<BillAllModel?>?) {
                PictureDialogUtils.getInstance().disDialog()
                // Page 1 is now loaded, so the next load-more asks for page 2.
                page = 2
                this@BillOfSaleActivity.billAllModel = resObject?.data
                initHeaderData()
                // Passed as a fresh load, not a load-more, with showEmpty true.
                setDataNew(false, true, resObject)
            }
        })
    }


    /**
     * Asks for the current page with the keyword of the last getData but the range as it is now;
     * page advances only on success, so after a failure the same page is asked for again.
     */
    override fun getLoadMore() {
        val request = HttpRequestUtils.getRequest()
        request.put("p", `page`)
        if (Utils.isEmptySetValue(queriedKeyWords).isNotEmpty()) {
            request.put("keyword", Utils.isEmptySetValue(queriedKeyWords))
        }
        if (Utils.isEmptySetValue(start_time).isNotEmpty()) {
            request.put("starttime", Utils.isEmptySetValue(start_time))
            request.put("endtime", Utils.isEmptySetValue(end_time))
        }
        KLApi.getInstance().getSerrvice().getBillOfSaleList(tag, token, request).enqueue(object : HandleCallBackNew<BillAllModel?>() {
            override fun onFail(resObject: BaseResponseNew<*>) {
                loadMoreError()
            }

            override fun onSuccess(resObject: BaseResponseNew<BillAllModel?>?) {
                page += 1
                setDataNew(true, false, resObject)
            }
        })
    }

    /**
     * Each total gets a ¥ prefix; the horizontal list is replaced wholesale by moneyList.
     */
    fun initHeaderData() {
        allMoneyValueTv?.text = "¥" + Utils.isEmptySetValue(billAllModel?.totalTrade)
        ssMoneyValueTv?.text = "¥" + Utils.isEmptySetValue(billAllModel?.ssamount)
        thirdMoneyValueTv?.text = "¥" + Utils.isEmptySetValue(billAllModel?.wxzfbamount)
        predictMoneyValueTv?.text = "¥" + Utils.isEmptySetValue(billAllModel?.yjaccount)
        feeValueTv?.text = "¥" + Utils.isEmptySetValue(billAllModel?.transaction_fee)


        billHeaderAdapter?.setNewInstance(billAllModel?.moneyList)
    }


    /**
     * Rewraps the response, keeping its result but only data.list as data, the shape the base
     * class's setData takes; the totals stay out of the list.
     */
    fun setDataNew(
        isLoadMore: Boolean,
        showEmpty: Boolean,
        data: BaseResponseNew<BillAllModel?>?
    ) {
        val brn = BaseResponseNew<List<BillModel>>()
        brn.result = data?.result
        brn.data = data?.data?.list
        setData(isLoadMore, showEmpty, brn)
    }


    /**
     * Built on first use and reused by later calls to showTime; released in onDestroy.
     */
    private var pvCustomTime: TimeSelectPickerView? = null

    /**
     * The builder runs only when no picker exists yet; every call ends by showing the picker.
     */
    private fun showTime() {
        if (pvCustomTime==null){
            val selectedDate = Calendar.getInstance()//系统当前时间
            val startDate = Calendar.getInstance()
            // Calendar months count from zero, so month index 1 here is the second month; the
            // indexed set below sets the upper bound the same way.
            startDate.set(2010, 1, 1)
            val endDate = Calendar.getInstance()
            endDate[2100, 1] = 1
            //时间选择器
            pvCustomTime = TimePickerBuilder(mContext, { _: Date?, _: Date?, _: Boolean -> }) { date: Date?, date1: Date?, v: Boolean, view: View? ->
                start_time = (date?.getTime()?.div(1000)).toString()
                // The second callback gets both ends of the chosen span; each is stored in seconds
                // as in initDate, the label shows both, and the list reloads behind the loading
                // dialog.
                end_time = (date1?.getTime()?.div(1000)).toString()
                dateTv?.text = DateUtils.getTime(date, DateUtils.FORMAT_ALL) + "  至  " + DateUtils.getTime(date1, DateUtils.FORMAT_ALL)
                PictureDialogUtils.getInstance().showDialog()
                getData()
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
                    .setLineSpacingMultiplier(2.3F)
                    .setTextXOffset(0, 0, 0, 40, 0, -40)
                    .isCenterLabel(false)
                    .setDividerColor(-0x424243)
                    .buildS()
        }

        // Shows the picker, new or reused.
        pvCustomTime?.show()
    }

    /**
     * Dismisses the picker if one was built and drops the activity's reference to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (pvCustomTime != null) {
            pvCustomTime?.dismiss()
            pvCustomTime = null
        }
    }
}
