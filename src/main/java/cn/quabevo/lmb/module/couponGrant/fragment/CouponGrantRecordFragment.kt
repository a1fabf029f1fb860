/*
 * Shows a paged list of coupon grant records, filtered by a type taken from the fragment
 * arguments, a search keyword and a time range that defaults to today. initView builds the
 * adapter, inflates the search header and loads the first page. Searching, picking a date range
 * and clearing the date each call getData. getData resets paging and requests page 1, and
 * getLoadMore requests later pages. Both requests are built by getRequest from the shared fields
 * keyWords, start_time, end_time, type and page. Each response's list is unwrapped by setDataNew
 * and handed to the base class's setData.
 */
package cn.quabevo.lmb.module.couponGrant.fragment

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
import cn.quabevo.lmb.module.couponGrant.adapter.CouponGrantRecordAdapter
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

/**
 * 发放记录
 */
class CouponGrantRecordFragment : SunBaseRecycleFragment<CouponGrantRecordAdapter, CouponModel>() {
    var searchBtn: Button? = null
    var agentSearchEt: EditText? = null
    var dateTv: TextView? = null
    var deleteIv: ImageView? = null
    var keyWords: String = ""//搜索的关键字
    /**
     * An empty start_time means no time filter. getRequest then leaves out both start_time and
     * end_time.
     */
    var start_time = ""
    var end_time = ""
    /**
     * Starts as "1" until initView reads the arguments. It is sent with every request and passed
     * to the detail screen on item click.
     */
    var type = "1"
    var typeName = ""

    override fun initView() {
        super.initView()
        // If arguments is null, the safe call passes null to Utils.isEmptySetValue instead of the
        // "1" default.
        type = Utils.isEmptySetValue(arguments?.getString("SUN_EXTRA_ONE", "1"))
        typeName = Utils.isEmptySetValue(arguments?.getString("SUN_EXTRA_TWO", ""))
        baseLine.visibility = View.GONE
        mAdapter = CouponGrantRecordAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false)


        // This must run before the date text below is set, because dateTv is only assigned inside
        // initHeader; otherwise the ?. call would skip the text.
        initHeader()

        //默认时间为今天
        var curDate = Date()
        val timeStr = DateUtils.getTime(curDate, DateUtils.FORMAT_ONE)
        // Whatever day string FORMAT_ONE gives, appending these times makes the filter cover that
        // whole day, from midnight to the last second.
        start_time = "$timeStr 00:00:00"
        end_time = "$timeStr 23:59:59"
        dateTv?.text = "$timeStr 00:00:00  至  $timeStr 23:59:59"
        getData()
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val model = mAdapter.getItem(position)
            JumpUtils.jumpCouponGrantRecordDetail(activity, type, model.id)
        }
    }

    /**
     * 初始化搜索头部
     */
    private fun initHeader() {
        val header = LayoutInflater.from(mContext).inflate(R.layout.trans_coupon_list_header_layout, null)
        mFlHeader.addView(header)
        searchBtn = header.findViewById(R.id.searchBtn)
        agentSearchEt = header.findViewById(R.id.agentSearchEt)
        dateTv = header.findViewById(R.id.dateTv)
        deleteIv = header.findViewById(R.id.deleteIv)

        agentSearchEt?.setHint("输入会员手机号/团队名称查询")
        agentSearchEt?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Keeps keyWords in step with every edit, so the search button can call getData
                // without reading the EditText.
                keyWords = p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        agentSearchEt?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyBoard(header)
                keyWords = v?.text.toString()
                if (TextUtils.isEmpty(keyWords))
                    keyWords = ""
                getData()
                return@OnEditorActionListener true
            }
            false
        })
        searchBtn?.setOnClickListener {
            Utils.hideKeyBoard(header)
            // Unlike a date change or a date clear, this path does not show the loading dialog
            // before fetching.
            getData()
        }
        deleteIv?.setOnClickListener {
            // Clearing start_time is what drops the time filter, because getRequest only checks
            // start_time.
            start_time = ""
            end_time = ""
            dateTv?.text = "选择日期"
            // Shows the loading dialog. The dialog is dismissed in either callback of getData.
            PictureDialogUtils.getInstance().showDialog()
            getData()
        }
        dateTv?.setOnClickListener {
            showTime()
        }
    }

    fun getRequest(): MutableMap<String, Any> {
        val request = HttpRequestUtils.getRequest()
        request["type"] = Utils.isEmptySetValue(type)
        request["keywords"] = Utils.isEmptySetValue(keyWords)
        // This is 1 during a refresh, 2 right after a successful first page, and then it grows
        // with each successful load-more.
        request["p"] = page
        request["p_size"] = "10"
        val time = Utils.isEmptySetValue(start_time)
        // Only start_time is tested. When it is set, end_time is sent alongside it as is.
        if (time.isNotEmpty()) {
            request["start_time"] = Utils.isEmptySetValue(start_time)
            request["end_time"] = Utils.isEmptySetValue(end_time)
        }
        return request
    }

    override fun getData() {
        // The page is reset before getRequest reads it, so a refresh always asks for page 1,
        // whatever was loaded before.
        page = 1
        KLApi.getInstance().serrvice
            .getCouponGrantRecordList(getTag(), getToken(), getRequest())
            .enqueue(object : HandleCallBackNew<CouponBaseModel>() {
                override fun onFail(resObject: BaseResponseNew<*>) {
                    PictureDialogUtils.getInstance().disDialog()
                    refreshCompleted()
                    showNoData(resObject.result.msg)
                }

                override fun onSuccess(resObject: BaseResponseNew<CouponBaseModel>) {
                    PictureDialogUtils.getInstance().disDialog()
                    setDataNew(false, true, resObject)
                    // The next getLoadMore will ask for page 2. If this refresh fails, page stays
                    // at 1.
                    page = 2
                }
            })
    }

    override fun getLoadMore() {
        KLApi.getInstance().serrvice
            .getCouponGrantRecordList(getTag(), getToken(), getRequest())
            .enqueue(object : HandleCallBackNew<CouponBaseModel>() {
                override fun onFail(resObject: BaseResponseNew<*>) {
                    loadMoreError()
                }

                override fun onSuccess(resObject: BaseResponseNew<CouponBaseModel>) {
                    setDataNew(true, false, resObject)
                    // The page advances only on success, so a failed load-more asks for the same
                    // page again next time.
                    page++
                }
            })
    }

    /**
     * 设置数据
     * @param isLoadMore Boolean 是否底部加载
     * @param showEmpty Boolean 是否包含显示没有数据的提示
     * @param data BaseResponseNew<CouponBaseModel>?
     */
    fun setDataNew(isLoadMore: Boolean, showEmpty: Boolean, data: BaseResponseNew<CouponBaseModel>?) {
        // Rewraps only the list into a new response for setData. If data or its inner data is
        // null, brn.data becomes null.
        val brn = BaseResponseNew<List<CouponModel>?>()
        brn.data = data?.data?.list
        setData(isLoadMore, showEmpty, brn)
    }


    /**
     * Built lazily on the first showTime call and then reused for later openings.
     */
    private var pvCustomTime: TimeSelectPickerView? = null

    //选择时间
    private fun showTime() {
        if (pvCustomTime == null) {
            val selectedDate = Calendar.getInstance()//系统当前时间
            val startDate = Calendar.getInstance()
            // Calendar months are zero-based, so 1 means February. The pickable range runs from 1
            // Feb 2010 to 1 Feb 2100.
            startDate.set(2010, 1, 1)
            val endDate = Calendar.getInstance()
            endDate.set(2100, 1, 1)
            // The first listener does nothing. The second listener's date and v become start_time
            // and end_time in FORMAT_ALL, and the list is then reloaded with a loading dialog.
            pvCustomTime = TimePickerBuilder(mContext,
                { date, v, z -> },
                { date, v, z, view ->
                    start_time = DateUtils.getTime(date, DateUtils.FORMAT_ALL)
                    end_time = DateUtils.getTime(v, DateUtils.FORMAT_ALL)
                    dateTv?.text = "$start_time  至  $end_time"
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
        // Dismisses the picker so it does not stay on screen after the fragment is destroyed.
        // Nulling it makes showTime build a new one.
        pvCustomTime?.dismiss()
        pvCustomTime = null
    }

}
