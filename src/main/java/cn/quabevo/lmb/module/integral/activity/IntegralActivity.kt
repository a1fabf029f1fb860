/*
 * Shows one member's points: a header with the balance, six per-category counts, a type filter
 * popup and a date-range picker, above a paged list of point records. initView builds the list,
 * inflates the header and loads the first page, and header setup also prefetches the type options.
 * Picking a type or a range stores it in type, start_time or end_time, shows a loading dialog and
 * calls getData, which restarts at page 1, while getLoadMore sends the same filters with the
 * current page. Both responses pass through setDataNew, which hands integral_list to the base
 * setData and refreshes the header only on a first-page load.
 */
package cn.quabevo.lmb.module.integral.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.IntegralChildModel
import cn.quabevo.lmb.model.IntegralHeaderModel
import cn.quabevo.lmb.model.IntegralModel
import cn.quabevo.lmb.module.activityMg.adapter.AcFullDiscountSelectAdapter
import cn.quabevo.lmb.module.integral.adapter.IntegralAdapter
import cn.quabevo.lmb.module.integral.adapter.IntegralHeaderAdapter
import cn.quabevo.lmb.utils.TextUtils
import cn.quabevo.lmb.widget.pop.CommonPopupWindow
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.TimeSelectPickerView
import com.gs.koalalife.widget.sun.utils.DateUtils
import java.util.Calendar
import java.util.Date

class IntegralActivity : SunBaseRecycleActivity<IntegralAdapter, IntegralChildModel>() {
    /**
     * Created again each time the popup view is set up, in the builder's view listener.
     */
    var popAdater: AcFullDiscountSelectAdapter? = null
    var headerAdapter: IntegralHeaderAdapter? = null
    /**
     * Filter options for the popup, filled by getTypeList. A non-empty response replaces this
     * reference with the response's own list.
     */
    var popList = ArrayList<CommonModel>()
    var headerDatas = ArrayList<CommonModel>()
    /**
     * Member uid read from the launch extra and sent as member_uid; it is null when the extra is
     * missing.
     */
    var id: String? = ""
    var start_time = ""
    var end_time = ""
    var integralTv: TextView? = null
    var optionsTv: TextView? = null
    var timeTv: TextView? = null
    /**
     * Filter value sent before any option is picked; afterwards it holds the chosen model's type
     * as a string.
     */
    var type: String = "0"
    var recyclerView: RecyclerView? = null
    var popupWindow: CommonPopupWindow? = null
    override fun initView() {
        super.initView()
        id = intent.getStringExtra("SUN_EXTRA_ONE")
        mAdapter = IntegralAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // The header views must exist before a response reaches setDataNew, which writes into
        // integralTv and headerAdapter.
        initHeader()
        getData()
    }

    override fun getHeadTilte(): CharSequence? {
        return "会员详情"
    }

    private fun initHeader() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.integral_header_layout, null)
        mFlHeader.addView(view)
        integralTv = view.findViewById(R.id.integralTv)
        optionsTv = view.findViewById(R.id.optionsTv)
        timeTv = view.findViewById(R.id.timeTv)
        recyclerView = view.findViewById(R.id.recyclerView)
        headerAdapter = IntegralHeaderAdapter()
        recyclerView?.adapter = headerAdapter
        recyclerView?.layoutManager = GridLayoutManager(mContext, 3)
        optionsTv?.setOnClickListener { showActivityType() }
        timeTv?.setOnClickListener { showTime() }
        // Prefetches the options so the first tap on optionsTv can open the popup at once.
        getTypeList(false)
    }

    private fun getTypeList(isOnclick: Boolean) {
        KLApi.getInstance().getSerrvice().getIntegralTypeList(getTag(), getToken(), HttpRequestUtils.getRequest())
            .enqueue(object : HandleCallBackNew<List<CommonModel>?>() {
                override fun onSuccess(resObject: BaseResponseNew<List<CommonModel>?>?) {
                    val data = resObject?.data as List<*>?
                    if (!data.isNullOrEmpty()) {
                        popList.clear()
                        popList = data as ArrayList<CommonModel>
                        // True only when showActivityType found no options, so the popup opens
                        // once they arrive.
                        if (isOnclick) {
                            showActivityType()
                        }
                    }
                }

                // A failure is ignored. popList stays empty, and the next tap retries.
                override fun onFail(resObject: BaseResponseNew<*>?) {}
            })
    }

    private fun showActivityType() {
        // Fetches with isOnclick set to true, which calls back into this method when data arrives.
        if (popList.isEmpty()) {
            getTypeList(true)
            return
        }
        // Keeps a second tap from showing the popup that is already open.
        if (null != popupWindow && popupWindow!!.isShowing) {
            return
        }
        // The popup is built once and reused. Its adapter is given popList while the view is being
        // set up.
        if (null == popupWindow) {
            popupWindow = CommonPopupWindow.Builder(mContext!!)
                .setView(R.layout.full_discount_pop_layout)
                .setWidthAndHeight(-1, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.pop_add)
                .setViewOnclickListener { view, position ->
                    val recyclerView = view.findViewById<RecyclerView>(R.id.popRecyclerView)
                    popAdater = AcFullDiscountSelectAdapter()
                    recyclerView.adapter = popAdater
                    recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                    popAdater?.setNewInstance(popList)
                    // Marks the chosen row, sets the label and type, reloads from page 1 behind a
                    // loading dialog, then closes the popup.
                    popAdater?.setOnItemClickListener { _, _, position ->
                        popAdater?.setSingleSelect(position)
                        val model: CommonModel? = popAdater?.data?.get(position)
                        if (null != model) {
                            optionsTv?.text = Utils.isEmptySetValue(model.name)
                            type = model.type.toString()
                            PictureDialogUtils.getInstance().showDialog()
                            getData()
                        }
                        // Runs even when no model is found, so the popup still closes.
                        Utils.dismiss(popupWindow)
                    }
                }
                .setOutsideTouchable(true)
                .setBackGroundLevel(1f)
                .builder()
        }
        popupWindow?.showAsDropDown(optionsTv)
    }

    private fun showTime() {
        // The picker is built on the first tap only and shown again on later taps.
        if (null == pvCustomTime) {
            //选中时间
            val selectedDate = Calendar.getInstance()
            //最小时间
            val startDate = Calendar.getInstance()
            // Calendar.set(year, month, date) counts months from zero, so this range starts on 1
            // February 2010. The end date below is 1 February 2099.
            startDate[2010, 1] = 1
            //最大时间
            val endDate = Calendar.getInstance()
            endDate[2099, 1] = 1

            //时间选择器
            pvCustomTime = TimePickerBuilder(mContext, { _, _, _ -> })
            { date, date1, _, _ ->
                start_time = DateUtils.getTime(date, DateUtils.FORMAT_ONE)
                // Both picked dates are formatted with FORMAT_ONE and shown as a range. The list
                // then reloads from page 1.
                end_time = DateUtils.getTime(date1, DateUtils.FORMAT_ONE)
                timeTv?.text = "$start_time  至  $end_time"
                PictureDialogUtils.getInstance().showDialog()
                getData()
            }.setDate(selectedDate)
                .setTitleBgColor(ContextCompat.getColor(mContext!!, R.color.white))
                .setCancelColor(ContextCompat.getColor(mContext!!, R.color.color_787878))
                .setRangDate(startDate, endDate)
                .setContentTextSize(14)
                .setOutSideCancelable(false)
                .setSubmitText("确定")
                .setType(booleanArrayOf(true, true, true, false, false, false))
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

    /**
     * Shared by getData and getLoadMore, so both send the same type, member and range filters.
     * Only p differs between them.
     */
    fun getRequest(): Map<String, Any?> {
        val map: MutableMap<String, Any?> = HttpRequestUtils.getRequest()
        map["type"] = Utils.isEmptySetValue(type)
        map["p"] = page
        map["member_uid"] = Utils.isEmptySetValue(id)
        map["start_time"] = Utils.isEmptySetValue(start_time)
        map["end_time"] = Utils.isEmptySetValue(end_time)
        return map
    }

    override fun getData() {
        // Reset before getRequest builds the map, so a refresh always asks for page 1.
        page = 1
        KLApi.getInstance().getSerrvice()
            .getMemberIntegralDetailList(tag, getToken(), getRequest())
            .enqueue(object : HandleCallBackNew<IntegralModel?>() {
                override fun onFail(resObject: BaseResponseNew<*>) {
                    refreshCompleted()
                    // The server message is shown in the empty view.
                    showNoData(resObject.result.msg)
                    PictureDialogUtils.getInstance().disDialog()
                }

                override fun onSuccess(resObject: BaseResponseNew<IntegralModel?>?) {
                    PictureDialogUtils.getInstance().disDialog()
                    setDataNew(false, true, resObject)
                    // The next load-more asks for page 2. Each later success adds one, so page is
                    // 3 after one load-more.
                    page = 2
                }
            })
    }

    override fun getLoadMore() {
        KLApi.getInstance().getSerrvice()
            .getMemberIntegralDetailList(tag, getToken(), getRequest())
            .enqueue(object : HandleCallBackNew<IntegralModel?>() {
                override fun onFail(resObject: BaseResponseNew<*>?) {
                    // page is not advanced on failure, so a retry asks for the same page.
                    loadMoreError()
                }

                override fun onSuccess(resObject: BaseResponseNew<IntegralModel?>?) {
                    setDataNew(true, false, resObject)
                    page++
                }
            })
    }

    /**
     * Repackages the response as the list type the base class expects. The result is kept, and
     * data becomes integral_list.
     */
    fun setDataNew(isLoadMore: Boolean, showEmpty: Boolean, data: BaseResponseNew<IntegralModel?>?) {
        val brn = BaseResponseNew<List<IntegralChildModel>>()
        brn.result = data?.result
        // When the response has no data, brn.data is left unset.
        if (null != data?.data) {
            brn.data = data.data?.integral_list
        }
        // The header is only refreshed on a first-page load, not on load-more.
        if (!isLoadMore) {
            val member_info = data?.data?.member_info
            // The label is drawn at 16dp and the balance value at 24dp in the main colour.
            integralTv?.text = TextUtils.setTwoColors(
                "剩余积分: ",
                ScreenUtil.dip2px(mContext, 16f),
                ContextCompat.getColor(
                    mContext!!, R.color.color_212121
                ),
                Utils.isEmptySetValue(member_info?.integral_balance),
                ScreenUtil.dip2px(mContext, 24f), ContextCompat.getColor(
                    mContext!!, R.color.color_main
                )
            )
            // Cleared first, so each refresh shows exactly six entries. In the three-column grid
            // these form two rows: current points on top and expiring points below.
            headerDatas.clear()
            headerDatas.add(CommonModel("汽油积分", Utils.isEmptySetValue(member_info?.q_integral)))
            headerDatas.add(CommonModel("柴油积分", Utils.isEmptySetValue(member_info?.c_integral)))
            headerDatas.add(CommonModel("通用积分", Utils.isEmptySetValue(member_info?.t_integral)))
            headerDatas.add(
                CommonModel("汽油临期积分", Utils.isEmptySetValue(member_info?.q_advent_integral))
            )
            headerDatas.add(
                CommonModel("柴油临期积分", Utils.isEmptySetValue(member_info?.c_advent_integral))
            )
            headerDatas.add(
                CommonModel(
                    "通用临期积分", Utils.isEmptySetValue(
                        member_info?.t_advent_integral
                    )
                )
            )
            headerAdapter?.setList(headerDatas)
        }
        // getData passes showEmpty as true, so an empty first page can show the empty state.
        // Load-more passes false.
        setData(isLoadMore, showEmpty, brn)
    }

    /**
     * Cached by showTime so the picker keeps its settings between uses.
     */
    private var pvCustomTime: TimeSelectPickerView? = null

}
