/*
 * Shows a paged list of joint-operation entries under a header that holds two totals and a
 * date-range selector. initView sets up the adapter and header, then loads page one. getData
 * restarts from page 1 and getLoadMore asks for the next page; both send the request getter, which
 * reads the current page and the chosen range each time it is built. Picking a range stores both
 * ends as epoch seconds, shows the range in the header and reloads from the first page. setDataNew
 * writes the header totals and hands the list to the base class.
 */
package cn.quabevo.lmb.module.merHome.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.UniteListModel
import cn.quabevo.lmb.model.UniteModel
import cn.quabevo.lmb.module.merHome.adapter.UniteAdapter

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.TimeSelectPickerView
import com.gs.koalalife.widget.sun.utils.DateUtils

import java.util.Calendar
import java.util.Date

class UniteListActivity : SunBaseRecycleActivity<UniteAdapter, UniteModel>() {
    /**
     * Built on the first header tap and reused after that; onDestroy dismisses it and clears it.
     */
    private var pvCustomTime: TimeSelectPickerView? = null
    /**
     * Start and end of the chosen range as epoch-second strings. Both stay empty until a range is
     * picked, and request sends them with every page.
     */
    var start_time = ""
    var end_time = ""
    var timeTv: TextView? = null
    var moneyTv: TextView? = null
    var money1Tv: TextView? = null
    override fun getHeadTilte(): CharSequence {
        return "联合运营明细"
    }

    override fun initView() {
        super.initView()
        mAdapter = UniteAdapter()
        // The adapter is assigned before init so the base class receives the same instance this
        // screen later fills.
        init(mAdapter)
        mRecyclerView.setLayoutManager(LinearLayoutManager(mContext))
        // Header views are looked up here, before the first request, so the totals from the first
        // response have views to land in.
        initHeader()
        getData()
    }

    private fun initHeader() {
        val header = LayoutInflater.from(mContext).inflate(R.layout.unite_list_header_layout, null)
        mFlHeader.addView(header)
        timeTv = header.findViewById(R.id.timeTv)
        moneyTv = header.findViewById(R.id.moneyTv)
        money1Tv = header.findViewById(R.id.money1Tv)
        timeTv?.setOnClickListener {
            showTime()
        }
    }

    public override fun getData() {
        // Reset before request reads it, so every fresh load, including one after a new range,
        // starts from the top.
        page = 1
        KLApi.getInstance().getSerrvice().getUniteList(tag, token, request)!!.enqueue(object :
            HandleCallBackNew<UniteListModel?>() {
            override fun onFail(resObject: BaseResponseNew<*>) {
                // The loading dialog is dismissed on both paths because showTime opens it before
                // calling this method.
                PictureDialogUtils.getInstance().disDialog()
                refreshCompleted()
                showNoData(resObject.result.msg)
            }

            override fun onSuccess(resObject: BaseResponseNew<UniteListModel?>) {
                PictureDialogUtils.getInstance().disDialog()
                // Page one is now loaded, so the next getLoadMore asks for page 2.
                page = 2
                // Called with loadMore false and showEmpty true so setData treats this as a fresh
                // load, not an append.
                setDataNew(false, true, resObject)
            }
        })
    }

    /**
     * Built anew on each access, so it carries whatever page, start_time and end_time hold at the
     * moment of the call.
     */
    val request: Map<String?, Any?>
        get() {
            val map = HttpRequestUtils.getRequest()
            map["p"] = page
            map["beginDate"] = Utils.isEmptySetValue(start_time)
            map["endDate"] = Utils.isEmptySetValue(end_time)
            return map
        }

    /**
     * Sends the current page and advances it only on success, so a failed load asks for the same
     * page next time. Example: after the first load page is 2; a successful load fetches page 2
     * and sets page to 3.
     */
    override fun getLoadMore() {
        KLApi.getInstance().getSerrvice().getUniteList(tag, token, request)!!.enqueue(object :
            HandleCallBackNew<UniteListModel?>() {
            override fun onFail(resObject: BaseResponseNew<*>) {
                loadMoreError()
            }

            override fun onSuccess(resObject: BaseResponseNew<UniteListModel?>) {
                page++
                setDataNew(true, false, resObject)
            }
        })
    }

    private fun showTime() {
        if (pvCustomTime == null) {
            val selectedDate = Calendar.getInstance()
            val startDate = Calendar.getInstance()
            // Earliest selectable date: Calendar months are zero-based, so month 1 with day 1 is 1
            // February 2010.
            startDate[2010, 1] = 1
            val endDate = Calendar.getInstance()
            val nextYear = endDate[Calendar.YEAR]
            val nextMonth = endDate[Calendar.MONTH]
            val nextDate = endDate[Calendar.DAY_OF_MONTH]
            // Latest selectable date is today, using the year, month and day read from a fresh
            // Calendar.
            endDate[nextYear, nextMonth] = nextDate
            pvCustomTime = TimePickerBuilder(mContext,
                { _: Date?, _: Date?, _: Boolean -> },
                { date: Date?, date2: Date?, _: Boolean, _: View? ->
                    // 时间以秒为单位提交
                    start_time = (date?.time?.div(1000)).toString()
                    // Milliseconds are divided by 1000. Example: 1700000000000 ms is stored as
                    // "1700000000".
                    end_time = (date2?.time?.div(1000)).toString()
                    timeTv?.setText(DateUtils.getTime(
                        date,
                        DateUtils.FORMAT_ONE
                    ) + "  至  " + DateUtils.getTime(date2, DateUtils.FORMAT_ONE))
                    // Shows the loading dialog that both getData callbacks close.
                    PictureDialogUtils.getInstance().showDialog()
                    getData()
                })
                .setDate(selectedDate)
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878))
                .setRangDate(startDate, endDate)
                .setContentTextSize(14)
                .setOutSideCancelable(false)
                .setSubmitText("确定")
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setTitleText("选择时间")
                .setIsShowDayChange(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.3f)
                .setTextXOffset(
                    0,
                    0,
                    0,
                    40,
                    0,
                    -40
                ) //设置集体偏移量
                .isCenterLabel(false) //是否只显示中间的label
                .setDividerColor(-0x424243)
                .buildS()
        }
        if (pvCustomTime != null) {
            pvCustomTime!!.show()
        }
    }

    /**
     * Rewraps the response as a list response for the base class's setData and keeps the original
     * result, so messages pass through. When data is null, the header totals keep their previous
     * text and the wrapper's data stays unset.
     */
    fun setDataNew(loadMore: Boolean, showEmpty: Boolean, resObject: BaseResponseNew<UniteListModel?>?) {
        val response = BaseResponseNew<List<UniteModel>>()
        response.result = resObject?.result
        val oModel = resObject?.data
        if (oModel != null) {
            moneyTv?.setText(Utils.isEmptySetValue(oModel.total_amount))
            money1Tv?.setText(Utils.isEmptySetValue(oModel.total_income))
            response.data = oModel.list
        }
        setData(loadMore, showEmpty, response)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses an open picker so it does not outlive the activity, then drops the reference.
        if (pvCustomTime != null) {
            if (pvCustomTime != null) {
                pvCustomTime!!.dismiss()
            }
            pvCustomTime = null
        }
    }
}
