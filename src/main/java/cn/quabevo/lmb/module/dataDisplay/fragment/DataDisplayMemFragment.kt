/*
 * Shows and edits the data-display settings of one operator as a single list, with no load-more.
 * `initView` reads the operator id, sets up the list and the two option lists, loads data through
 * `getData` and routes the adapter's row callbacks to pickers or to a save request. `getData`
 * flattens the server reply into one list: order rows, an add-button row, then class rows, plus a
 * second add-button row placed between the last usage-type "1" row and the "2" row after it. Each
 * picker writes its choice back into the adapter item at its position and redraws that row.
 * `onDataSave` posts one row at a time, and the list is not reloaded after a save.
 */
package cn.quabevo.lmb.module.dataDisplay.fragment

import android.graphics.Color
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
import cn.quabevo.lmb.module.dataDisplay.adapter.DataDisplayMemAdapter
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

class DataDisplayMemFragment : SunBaseRecycleFragment<DataDisplayMemAdapter, DataDisplayChildModel>() {

    /**
     * Choices for the range picker: type 0 reads from `dataPayList`, any other type from
     * `dataTurnList`; both are filled once in `initView`.
     */
    var dataPayList: ArrayList<CommonModel> = ArrayList()
    var dataTurnList: ArrayList<CommonModel> = ArrayList()
    /**
     * Sent as `operator_id`, through `Utils.isEmptySetValue`, by both the load and the save
     * requests.
     */
    var operatorId: String? = ""
    private var pickerView: OptionsPickerView<CommonModel>? = null
    /**
     * Built on first use and reused, so its callback reads `timePos` instead of capturing a
     * position; `showTime` must set `timePos` before each show.
     */
    private var pvCustomTime: TimeSelectPickerView? = null
    /**
     * A new hour picker is built on every call; only the latest one is kept here, so that
     * `onDestroy` can dismiss it.
     */
    private var pvCustomTimeHour: TimePickerView? = null
    // 时间段选择器复用，记录当前操作的条目位置
    private var timePos = 0

    override fun initView() {
        super.initView()
        operatorId = arguments?.getString("SUN_EXTRA_ONE")
        mAdapter = DataDisplayMemAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // The cast requires the list's layout params to be `SmartRefreshLayout.LayoutParams`; it
        // reserves a 50dp bottom margin.
        val params = mRecyclerView.layoutParams as SmartRefreshLayout.LayoutParams
        params.bottomMargin = ScreenUtil.dip2px(mContext, 50f)
        mRecyclerView.layoutParams = params

        // Filled before any picker can open, because `showOptions` indexes these lists by the
        // chosen option.
        dataPayList.addAll(FullDisUtils.getDataPay())
        dataTurnList.addAll(FullDisUtils.getDataTurn())
        // Paging is off and `getLoadMore` is empty, so `getData` always delivers the whole list.
        mRefreshLayout.setEnableLoadMore(false)
        getData()

        mAdapter.setDataDisplayImpl(object : DataDisplayImpl {
            override fun onDel(pos: Int) {
                // Removes the row locally only; no request is sent.
                mAdapter?.removeAt(pos)
            }

            override fun onSave(pos: Int, item: DataDisplayChildModel) {
                // Rapid repeated taps are dropped, so one row is not posted twice.
                if (Utils.isFastClick()) { return }
                onDataSave(pos, item)
            }

            // Inserts a blank editable row (typeData 0) at `pos`; type 0 gives usage_type "1", any
            // other type gives "2", the values `getUsageType` looks for.
            override fun onAdd(pos: Int, type: Int) {
                val model = DataDisplayChildModel()
                model.typeData = 0
                if (type == 0) {
                    model.usage_type = "1"
                    model.usage_type_name = "付款订单"
                } else {
                    model.usage_type = "2"
                    model.usage_type_name = "储值订单"
                }
                mAdapter.addData(pos, model)
            }

            override fun onSelect(pos: Int, type: Int) {
                showOptions(type, pos)
            }

            override fun onSelectTime(pos: Int, type: Int) {
                when (type) {
                    0 -> showHour(pos)
                    1 -> showTime(pos)
                }
            }
        })
    }

    private fun showOptions(type: Int, pos: Int) {
        pickerView = null
        //条件选择器初始化
        pickerView = OptionsPickerBuilder(mContext) { options1, _, _, _ ->
            val model = if (type == 0) {
                dataPayList[options1]
            } else {
                dataTurnList[options1]
            }
            val item:DataDisplayChildModel? = mAdapter?.getItem(pos)
            item?.range_type = model.id
            item?.range_type_name = model.title

            item?.let { i ->
                mAdapter?.data?.set(pos, i)
            }

            // Redraws the row so the new range name shows.
            mAdapter.notifyItemChanged(pos)
        }
                .setDividerColor(ContextCompat.getColor(mContext, R.color.color_divider_line))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(15)
                .setTitleText("选择数据范围")
                .build()

        // Only types 0 and 1 give the picker any data.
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

    /**
     * The body is `operator_id` plus every field of the item, flattened by `GsonUtil.parseMap`.
     * The loading dialog is closed in both callbacks, and the server's message is toasted either
     * way.
     */
    fun onDataSave(pos: Int, item: DataDisplayChildModel) {
        PictureDialogUtils.getInstance().showDialog()
        val param = HttpRequestUtils.getRequest()
        param["operator_id"] = Utils.isEmptySetValue(operatorId)
        param.putAll(GsonUtil.parseMap(item))
        KLApi.getInstance().serrvice.dataDisplaySave(tag, token, param).enqueue(object : HandleCallBackNew<Any>() {
            override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(resObject?.result?.msg)
            }

            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(resObject.result.msg)
            }
        })
    }

    override fun getData() {
        val param = HttpRequestUtils.getRequest()
        param["operator_id"] = Utils.isEmptySetValue(operatorId)
        KLApi.getInstance().serrvice.getDataDisplay(tag, token, param).enqueue(object : HandleCallBackNew<DataDisplayModel>() {
            override fun onSuccess(resObject: BaseResponseNew<DataDisplayModel>?) {
                val list: ArrayList<DataDisplayChildModel> = ArrayList()
                // Rows from `order_config_list` are marked typeData 0, rows from
                // `classes_config_list` typeData 1, and the add-button rows typeData 2 with
                // `addType` 1 or 0.
                resObject?.data?.order_config_list?.forEach {
                    it.typeData = 0
                }
                resObject?.data?.order_config_list?.let { list.addAll(it) }

                resObject?.data?.classes_config_list?.forEach {
                    it.typeData = 1
                }

                val btnAdd = DataDisplayChildModel()
                btnAdd.typeData = 2
                btnAdd.addType = 1
                list.add(btnAdd)

                //构造新数据结构
                val brn = BaseResponseNew<List<DataDisplayChildModel>>()
                // `brn.data` points at `list` itself, so the class rows and the card button added
                // below still reach `setData`.
                brn.data = list
                resObject?.data?.classes_config_list?.let { list.addAll(it) }
                // Example: order usages [1, 2] with one class row give the list A, B, btnAdd, C;
                // `getUsageType` returns 0, so the card button goes to index 1, giving A, card, B,
                // btnAdd, C.
                val usageType = getUsageType(list)
                if (usageType != -1) {
                    val btnAddCard = DataDisplayChildModel()
                    btnAddCard.typeData = 2
                    btnAddCard.addType = 0
                    list.add(usageType + 1, btnAddCard)
                }
                setData(false, true, brn);
            }

            // Stops the refresh and shows the server message as the empty state.
            override fun onFail(resObject: BaseResponseNew<*>) {
                refreshCompleted()
                showNoData(resObject.result.msg)
            }

        })
    }

    /**
     * Returns the last index i whose row has usage_type "1" while row i+1 has "2", or -1 if there
     * is none. Example: usages [1, 1, 2, 2] give 1, so the caller inserts at 2, between the two
     * groups. The `i + 1 < size` check keeps the lookahead in bounds.
     */
    fun getUsageType(dataList: List<DataDisplayChildModel>): Int {
        var index = -1
        dataList.forEachIndexed { i, it ->
            if ((i + 1 < dataList.size) && (it.usage_type == "1") && (dataList[i + 1].usage_type == "2")) {
                index = i
            }
        }
        return index
    }

    override fun getLoadMore() {
    }

    private fun showTime(pos: Int) {
        // Stored before `show()` because the reused picker's callback writes to `timePos`.
        timePos = pos
        if (pvCustomTime == null) {
            val selectedDate = Calendar.getInstance()//系统当前时间
            val startDate = Calendar.getInstance()
            // `Calendar` months start at 0, so the earliest selectable date is 1 February 2015 and
            // the latest is today.
            startDate.set(2015, 1, 1)

            val endDate = Calendar.getInstance()
            // Only year, month and day are reset, so the time of day stays at the moment of the
            // call.
            endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate[Calendar.DATE])

            //时间选择器
            pvCustomTime = TimePickerBuilder(mContext, { _: Date, _: Date, _: Boolean ->
            }, { date: Date, date1: Date, _: Boolean, _: View? ->
                val item:DataDisplayChildModel? = mAdapter?.getItem(timePos)
                item?.start_time = DateUtils.getTime(date, DateUtils.FORMAT_ONE)
                item?.end_time = DateUtils.getTime(date1, DateUtils.FORMAT_ONE)

                item?.let { i ->
                    mAdapter?.data?.set(timePos, i)
                }

                mAdapter.notifyItemChanged(timePos)
            })
                    .setDate(selectedDate)
                    .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                    .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878))
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setContentTextSize(14)
                    .setOutSideCancelable(false)
                    .setSubmitText("确定")
                    .setType(booleanArrayOf(true, true, true, true, true, true))
                    .setTitleText("自定义时间段")
                    .setIsShowDayChange(false)//是否显示日期变化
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
     * Builds a fresh picker on every call that captures `pos` directly and shows only the hour and
     * minute columns; the picked time is stored as separate `hour` and `minute` strings.
     */
    private fun showHour(pos: Int) {
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        startDate.set(2015, 1, 1)
        val endDate = Calendar.getInstance()
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE))

        val pvTime = TimePickerBuilder(mContext) { date: Date, _: View? ->
            val item:DataDisplayChildModel? = mAdapter?.getItem(pos)
            item?.hour = DateUtils.getTime(date, DateUtils.FORMAT_HH)
            item?.minute = DateUtils.getTime(date, DateUtils.FORMAT_mm)

            item?.let { i ->
                mAdapter?.data?.set(pos, i)
            }

            mAdapter.notifyItemChanged(pos)
        }
                .setDate(selectedDate)
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878))
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(14)
                .setOutSideCancelable(false)
                .setSubmitText("确定")
                .setType(booleanArrayOf(false, false, false, true, true, false))
                .setTitleText("选择时分")
                .setIsShowDayChange(false)//是否显示日期变化
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.3f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(-0x424243)
                .build()
        pvCustomTimeHour = pvTime
        pvTime?.show()
    }

    /**
     * Dismisses any picker still open and clears its reference so it does not outlive the
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        pvCustomTime?.dismiss()
        pvCustomTime = null
        pvCustomTimeHour?.dismiss()
        pvCustomTimeHour = null
        pickerView?.dismiss()
        pickerView = null
    }
}
