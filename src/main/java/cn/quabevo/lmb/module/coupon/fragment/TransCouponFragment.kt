/*
 * Shows a paged list of coupon records fetched from getTransCouponRecordList, with a header
 * offering keyword search and a date-time range filter. initView reads the type from the
 * arguments, sets the range to the current day and loads the first page. The search key, the
 * search button, the clear icon and the picker's confirm each call getData. getData resets page to
 * 1, copies keyWords into queriedKeyWords and sends the map built by getRequest. getLoadMore sends
 * the same map with the current page, and setDataNew unwraps each response for the base class's
 * setData.
 */
package cn.quabevo.lmb.module.coupon.fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleFragment
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CouponBaseModel
import cn.quabevo.lmb.model.CouponModel
import cn.quabevo.lmb.module.coupon.adapter.TransCouponRecordAdapter
import cn.quabevo.lmb.third.JumpUtils

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.TimeSelectPickerView
import com.gs.koalalife.widget.sun.utils.DateUtils

import java.util.Calendar
import java.util.Date

class TransCouponFragment : SunBaseRecycleFragment<TransCouponRecordAdapter, CouponModel>() {

    var agentSearchEt: EditText? = null
    var dateTv: TextView? = null
    var deleteIv:ImageView? = null
    private var pvCustomTime: TimeSelectPickerView? = null
    var searchBtn: Button? = null

    /**
     * start_time and end_time travel together: getRequest adds both only when start_time is
     * non-empty, so clearing start_time drops the whole date filter.
     */
    var start_time =  ""
    var end_time =  ""
    var type =  "1"
    var typeName = ""

    /**
     * keyWords follows the field as it is typed, while queriedKeyWords changes only in getData.
     * Load-more pages therefore keep the first page's keyword even if the field was edited
     * afterwards.
     */
    var keyWords = ""
    private var queriedKeyWords = ""

    override fun initView() {
        super.initView()
        // type is sent as the request's type field and is also passed to the detail screen on a
        // row click.
        type = Utils.isEmptySetValue(arguments?.getString("SUN_EXTRA_ONE","1"))

        typeName = Utils.isEmptySetValue(arguments?.getString("SUN_EXTRA_TWO",""))

        baseLine.visibility = View.GONE
        mAdapter = TransCouponRecordAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL ,false)
        initHeader()
        mAdapter?.setOnItemClickListener { baseQuickAdapter, view, i ->
            var item = mAdapter.getItem(i)
            JumpUtils.jumpTransCouponRecordDetail(activity,type,item.record_id)
        }
        // The default range covers the whole current day, from 00:00:00 to 23:59:59, appended to
        // the formatted date.
        val time = DateUtils.getTime(Date(), DateUtils.FORMAT_ONE)
        start_time = time + " 00:00:00"
        end_time = time + " 23:59:59"
        dateTv?.text = start_time + "  至  " + end_time
        getData()

    }

    private fun initHeader(){
        var view = LayoutInflater.from(mContext).inflate(R.layout.trans_coupon_list_header_layout, null)
        mFlHeader.addView(view)
        searchBtn = view.findViewById(R.id.searchBtn)
        agentSearchEt = view.findViewById(R.id.agentSearchEt)
        dateTv = view.findViewById(R.id.dateTv)
        deleteIv = view.findViewById(R.id.deleteIv)
        agentSearchEt?.hint = "输入会员手机号/团队名称查询"
        // Every edit is stored in keyWords, so the search button can query the latest text without
        // reading the field.
        agentSearchEt?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                keyWords = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
        agentSearchEt?.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyBoard(view)
                keyWords = textView.text.toString()
                if (TextUtils.isEmpty(keyWords)){
                    keyWords = ""
                }
                getData()
                true
            } else {
                false
            }
        }
        searchBtn?.setOnClickListener {
            Utils.hideKeyBoard(view)
            getData()
        }

        // Clearing empties both bounds so the request omits them. The loading dialog shown here is
        // dismissed by getData's callbacks on success or failure.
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
    }


    /**
     * On a fresh query the map carries p = 1 and p_size "10". After that page succeeds, page
     * becomes 2, so the first load-more asks for records 11 to 20.
     */
    fun getRequest(): MutableMap<String, Any> {
        var map = HttpRequestUtils.getRequest()
        map["type"] = Utils.isEmptySetValue(type)
        map["keywords"] = Utils.isEmptySetValue(queriedKeyWords)
        map["p"] = page
        map["p_size"] = "10"
        var addTime = Utils.isEmptySetValue(start_time)
        if (addTime.isNotEmpty()){
            map["start_time"] = Utils.isEmptySetValue(start_time)
            map["end_time"] = Utils.isEmptySetValue(end_time)
        }
        return map
    }

    override fun getData() {
        // Every new query restarts at page 1, and the keyword snapshot is taken here rather than
        // when the text changes.
        page = 1
        queriedKeyWords = keyWords

        KLApi.getInstance().getSerrvice().getTransCouponRecordList(tag,token,getRequest()).enqueue(object : HandleCallBackNew<CouponBaseModel>(){
            // On failure the dialog is closed, the refresh indicator stops and the server message
            // is shown as the empty state.
            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                refreshCompleted()
                showNoData(resObject.result.msg)

            }

            override fun onSuccess(resObject: BaseResponseNew<CouponBaseModel>?) {
                PictureDialogUtils.getInstance().disDialog()
                setDataNew(false,true,resObject)

                // page is set only after success, so a failed first load keeps page 1.
                page =2
            }
        })

    }

    override fun getLoadMore() {
        KLApi.getInstance().getSerrvice().getTransCouponRecordList(tag,token,getRequest()).enqueue(object : HandleCallBackNew<CouponBaseModel>(){
            override fun onFail(resObject: BaseResponseNew<*>?) {
                loadMoreError()
            }

            override fun onSuccess(resObject: BaseResponseNew<CouponBaseModel>?) {
                setDataNew(true,false,resObject)
                // page advances only on success, so after a failure the next load-more asks for
                // the same page again.
                page++
            }
        })
    }

    /**
     * The base setData takes a list-typed response, so only data.list is copied into a new
     * wrapper. No other field of the response is set on it here.
     */
    fun setDataNew(isLoadMore: Boolean, showEmpty:Boolean, data: BaseResponseNew<CouponBaseModel>?){
        var brn = BaseResponseNew<List<CouponModel>>()
        brn.data = data?.data?.list
        setData(isLoadMore, showEmpty, brn)
    }

    @SuppressLint("SetTextI18n")
    private fun showTime(){
        // The picker is built once and reused, so it keeps its last selection between openings.
        if (pvCustomTime == null) {

            val startCalendar = Calendar.getInstance()

            val minCalendar = Calendar.getInstance()
            // Calendar months are zero-based, so month 1 here is February for both range limits.
            minCalendar.set(2010, 1, 1)
            val maxCalendar = Calendar.getInstance()
            maxCalendar.set(2100, 1, 1)
            // The first callback is empty. The second runs on confirm, formats both dates with
            // FORMAT_ALL, shows the range, opens the loading dialog and reloads from page 1.
            pvCustomTime = TimePickerBuilder(mContext, { date: Date, date1: Date, isFlag: Boolean ->
            }) { date: Date, date1: Date, isFlag: Boolean, v: View ->
                start_time = DateUtils.getTime(date, DateUtils.FORMAT_ALL)
                end_time = DateUtils.getTime(date1, DateUtils.FORMAT_ALL)
                dateTv?.text = "$start_time  至  $end_time"
                PictureDialogUtils.getInstance().showDialog()
                getData()

            }
            .setDate(startCalendar)
            .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
            .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878))
            .setRangDate(minCalendar, maxCalendar)// 起始终止年月日设定
            .setContentTextSize(14)
            .setOutSideCancelable(false)
            .setSubmitText("确定")
            .setType(booleanArrayOf(true, true, true, true, true, true))
            .setTitleText("自定义时间段")
            .setIsShowDayChange(false)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(2.3f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setDividerColor(-0x424243)
            .buildS()
        }
        pvCustomTime?.show()
    }

    /**
     * The picker is dismissed and released on destroy, so it is not kept past the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (pvCustomTime != null){
            pvCustomTime?.dismiss()
            pvCustomTime = null
        }
    }
}
