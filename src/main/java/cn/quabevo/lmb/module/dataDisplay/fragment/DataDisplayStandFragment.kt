/*
 * Shows and edits the data-display configuration rows for one operator, loaded from the server.
 * initView reads the operator id from the arguments and sets up the adapter and list. It fills the
 * pay and transfer option lists from FullDisUtils, then calls getData, which merges order rows and
 * classes rows into one list for setData. Adapter callbacks open a picker for the tapped row:
 * showOptions sets the range type, showHour sets hour and minute, and showTime sets a start and
 * end time. Each picker writes into the adapter item at that position and refreshes that row;
 * onDataSave then posts one row together with operator_id. The pickers are kept in fields so
 * onDestroy can dismiss them.
 */
package cn.quabevo.lmb.module.dataDisplay.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleFragment
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.DataDisplayChildModel
import cn.quabevo.lmb.model.DataDisplayModel
import cn.quabevo.lmb.module.activityMg.FullDisUtils
import cn.quabevo.lmb.module.dataDisplay.adapter.DataDisplayAdapter
import cn.quabevo.lmb.module.dataDisplay.adapter.impl.DataDisplayImpl

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.GsonUtil
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView
import com.gs.koalalife.widget.sun.pickverview.view.TimePickerView
import com.gs.koalalife.widget.sun.pickverview.view.TimeSelectPickerView
import com.gs.koalalife.widget.sun.utils.DateUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.Calendar
import java.util.Date

/**
订单标准
 */
class DataDisplayStandFragment : SunBaseRecycleFragment<DataDisplayAdapter, DataDisplayChildModel>() {

    /**
     * Set in initView from the "SUN_EXTRA_ONE" argument, and null when there are no arguments or
     * no such key; both requests pass it through Utils.isEmptySetValue.
     */
    var operatorId: String? = ""
    //付款数据
    var dataPayList: ArrayList<CommonModel> = ArrayList()
    //转款数据
    var dataTurnList: ArrayList<CommonModel> = ArrayList()

    //自定义时间选择器
    private var pvCustomTime: TimeSelectPickerView? = null
    /**
     * Replaced on every showHour call; the field exists so onDestroy can dismiss the last one
     * shown.
     */
    private var pvCustomTimeHour: TimePickerView? = null
    /**
     * Rebuilt on every showOptions call so its callback captures the current type and row
     * position.
     */
    private var pickerView: OptionsPickerView<CommonModel>? = null

    override fun initView() {
        super.initView()
        val bundle: Bundle? = arguments
        operatorId = bundle?.getString("SUN_EXTRA_ONE")

        mAdapter = DataDisplayAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        // The cast requires the recycler to sit directly in a SmartRefreshLayout; the 50dp bottom
        // margin is converted to pixels for the current screen density.
        val layoutParams = mRecyclerView.layoutParams as SmartRefreshLayout.LayoutParams
        layoutParams.bottomMargin = ScreenUtil.dip2px(mContext, 50f)
        mRecyclerView.layoutParams = layoutParams

        // Both lists must be filled before any picker opens, because showOptions indexes them with
        // the picked option position.
        dataPayList.addAll(FullDisUtils.getDataPay())
        dataTurnList.addAll(FullDisUtils.getDataTurn())

        mRefreshLayout.setEnableLoadMore(false)

        getData()

        mAdapter.setDataDisplayImpl(object : DataDisplayImpl {
            override fun onDel(pos: Int) {

            }

            override fun onSave(pos: Int, item: DataDisplayChildModel) {
                // Drops repeated taps so one row is not posted twice in quick succession.
                if (Utils.isFastClick()) {
                    return
                }
                onDataSave(pos, item)
            }

            override fun onSelect(pos: Int, type: Int) {
                showOptions(type, pos)
            }

            override fun onAdd(pos: Int, type: Int) {

            }

            override fun onSelectTime(pos: Int, type: Int) {
                // Type 0 edits hour and minute and type 1 edits a date-time range; any other type
                // does nothing.
                when (type) {
                    0 -> showHour(pos)
                    1 -> showTime(pos)
                }
            }

        })
    }

    private fun showOptions(type: Int, pos: Int) {
        pickerView = null
        // options1 is the index in the list passed to setPicker below, so type 0 reads dataPayList
        // and anything else reads dataTurnList; for example, with type 1 the third entry gives
        // options1 = 2 and dataTurnList[2], whose id becomes range_type and whose title becomes
        // range_type_name.
        pickerView = OptionsPickerBuilder(mContext) { options1: Int, options2: Int, options3: Int, v: View? ->
            val dataModel = when (type) {
                0 -> {
                    dataPayList[options1]
                }
                else -> {
                    dataTurnList[options1]
                }
            }
            var item = mAdapter?.getItem(pos)
            item?.range_type = dataModel.id
            item?.range_type_name = dataModel?.title
            item?.let {
                mAdapter?.data?.set(pos, it)
            }
            mAdapter?.notifyItemChanged(pos)
        }.setDividerColor(ContextCompat.getColor(mContext, R.color.color_divider_line))
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setContentTextSize(15)
                .setTitleText("选择数据范围").build<CommonModel>()
        // This must give the picker the same list the callback above indexes, so that the index
        // chosen on screen maps to the same CommonModel.
        when (type) {
            0 -> {
                pickerView?.setPicker(dataPayList)
            }
            1 -> {
                pickerView?.setPicker(dataTurnList)
            }
        }
        pickerView?.show()
    }

    fun onDataSave(pos: Int, item: DataDisplayChildModel) {
        // The loading dialog is closed in both onFail and onSuccess, so it stays up until the
        // request finishes either way.
        PictureDialogUtils.getInstance().showDialog()
        val map = HttpRequestUtils.getRequest()

        map["operator_id"] = Utils.isEmptySetValue(operatorId)

        // The row's fields are flattened into map entries and added after operator_id, so a row
        // field with the key operator_id would replace it.
        val mapBodies = GsonUtil.parseMap(item)
        map.putAll(mapBodies)

        KLApi.getInstance().serrvice.dataDisplaySave(tag, token, map).enqueue(object : HandleCallBackNew<Any>() {
            /**
             * 回调失败方法
             */
            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(resObject.result.msg)
            }

            /**
             * 返回数据成功的方法
             */
            override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(resObject?.result?.msg)
            }

        })
    }

    override fun getData() {
        val map = HttpRequestUtils.getRequest()
        map.put("operator_id", Utils.isEmptySetValue(operatorId))

        KLApi.getInstance().serrvice.getDataDisplay(tag, token, map).enqueue(object : HandleCallBackNew<DataDisplayModel>() {
            override fun onFail(resObject: BaseResponseNew<*>) {
                // Stops the refresh animation and shows the server message on the empty page
                // instead of the list.
                refreshCompleted()
                showNoData(resObject.result.msg)
            }

            override fun onSuccess(resObject: BaseResponseNew<DataDisplayModel>?) {
                val arrayList = ArrayList<DataDisplayChildModel>()

                // typeData records where each row came from, and order rows come first; for
                // example, 2 order rows and 3 classes rows give positions 0–1 with typeData 0 and
                // positions 2–4 with typeData 1.
                resObject?.data?.order_config_list?.forEach {
                    it.typeData = 0
                }
                resObject?.data?.order_config_list?.let {
                    arrayList.addAll(it)
                }
                resObject?.data?.classes_config_list?.forEach {
                    it.typeData = 1
                }
                resObject?.data?.classes_config_list?.let {
                    arrayList.addAll(it)
                }

                // The merged list is wrapped in a new response because setData takes a
                // BaseResponseNew and not a bare list.
                val brn = BaseResponseNew<List<DataDisplayChildModel>>()
                brn.data = arrayList
                // An empty reply shows the empty page. Load more is switched off in initView, so
                // only pull-to-refresh calls this again.
                setData(false, true, brn)
            }
        })
    }

    private fun showTime(pos: Int) {
        // The range picker is rebuilt on every call so that its callback captures the current
        // row position.
        pvCustomTime = null
        if (pvCustomTime == null) {
            val selectedDate = Calendar.getInstance()//系统当前时间
            val startDate = Calendar.getInstance()
            startDate[2015, 1] = 1
            val endDate = Calendar.getInstance()
            // Sets the end date to its own year, month and day, so the selectable range ends
            // today.
            endDate[endDate[Calendar.YEAR], endDate[Calendar.MONTH]] = endDate[Calendar.DAY_OF_MONTH]
            // The first callback ignores changes while the wheels turn; only the confirm callback
            // writes the two dates, formatted with FORMAT_ONE, into the row's start_time and
            // end_time.
            pvCustomTime = TimePickerBuilder(mContext,
                    { date1: Date?, date2: Date?, isStartDate: Boolean -> //选中事件回调
                    }, { date1: Date?, date2: Date?, isStartDate: Boolean, view: View? ->
                        val item = mAdapter?.getItem(pos)
                        item?.start_time = DateUtils.getTime(date1, DateUtils.FORMAT_ONE)
                        item?.end_time = DateUtils.getTime(date2, DateUtils.FORMAT_ONE)
                        item?.let {
                            mAdapter?.data?.set(pos, it)
                        }
                        mAdapter?.notifyItemChanged(pos)
                    })
                    .setDate(selectedDate)
                    .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                    .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878))
                    .setRangDate(startDate, endDate) //起始终止年月日设定
                    .setContentTextSize(14)
                    .setOutSideCancelable(false) //点击外部dismiss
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

    private fun showHour(pos: Int) {
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        startDate[2015, 1] = 1
        val endDate = Calendar.getInstance()
        endDate[endDate[Calendar.YEAR], endDate[Calendar.MONTH]] = endDate[Calendar.DAY_OF_MONTH]
        // Only the hour and minute columns are shown, and the one picked Date is formatted twice,
        // with FORMAT_HH into hour and FORMAT_mm into minute.
        pvCustomTimeHour = TimePickerBuilder(mContext,
                { date: Date?, v: View? ->
                    val item = mAdapter?.getItem(pos)
                    item?.hour = DateUtils.getTime(date, DateUtils.FORMAT_HH)
                    item?.minute = DateUtils.getTime(date, DateUtils.FORMAT_mm)
                    item?.let {
                        mAdapter?.data?.set(pos, it)
                    }
                    mAdapter?.notifyItemChanged(pos)
                })
                .setDate(selectedDate)
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878))
                .setRangDate(startDate, endDate) //起始终止年月日设定
                .setContentTextSize(14)
                .setOutSideCancelable(false) //点击外部dismiss
                .setSubmitText("确定")
                .setType(booleanArrayOf(false, false, false, true, true, false))
                .setTitleText("选择时分")
                .setIsShowDayChange(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.3f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(-0x424243)
                .build()
        pvCustomTimeHour?.show()
    }

    /**
     * Left empty because load more is switched off in initView.
     */
    override fun getLoadMore() {
    }

    /**
     * Dismisses any picker still showing so its dialog does not outlive the fragment, and clears
     * the fields.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (pvCustomTime != null) {
            pvCustomTime?.dismiss()
            pvCustomTime = null
        }
        if (pvCustomTimeHour != null) {
            pvCustomTimeHour?.dismiss()
            pvCustomTimeHour = null
        }
        if (pickerView != null) {
            pickerView?.dismiss()
            pickerView = null
        }
    }
}
