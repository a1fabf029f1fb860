/*
 * Shows a list of data display configuration rows for one operator and lets the user edit and save
 * each row separately. getData fetches three config lists, tags every row with typeData 0, 1 or 2,
 * and loads them as one adapter list. Adapter callbacks open an option picker, a time-range
 * picker, an hour/minute picker or a merchant multi-select dialog for a given position. Each
 * editor writes into the row at that position and refreshes only that position. The merchant
 * options are fetched once into dataMemFiledList, and onDataSave posts a single row.
 */
package cn.quabevo.lmb.module.dataDisplay.activity

import android.graphics.Color

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.DataDisplayChildModel
import cn.quabevo.lmb.model.DataDisplayConfigModel
import cn.quabevo.lmb.model.DataDisplayModel
import cn.quabevo.lmb.module.activityMg.FullDisUtils
import cn.quabevo.lmb.module.activityMg.dialog.AcBottomDialog
import cn.quabevo.lmb.module.dataDisplay.adapter.DataDisplayAdapter
import cn.quabevo.lmb.module.dataDisplay.adapter.impl.DataDisplayImpl
import cn.quabevo.lmb.utils.CloneUtils
import cn.quabevo.lmb.utils.GoodsUtils

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.GsonUtil
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder
import com.gs.koalalife.widget.sun.pickverview.listener.OnTimeSelectListener
import com.gs.koalalife.widget.sun.pickverview.listener.OnTimeSelectListener2
import com.gs.koalalife.widget.sun.pickverview.listener.OnTimerHourListener
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView
import com.gs.koalalife.widget.sun.pickverview.view.TimePickerView
import com.gs.koalalife.widget.sun.pickverview.view.TimeSelectPickerView
import com.gs.koalalife.widget.sun.utils.DateUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.ArrayList
import java.util.Calendar

class DataDisplayActivity : SunBaseRecycleActivity<DataDisplayAdapter, DataDisplayChildModel>() {

    /**
     * Kept as fields so onDestroy can dismiss a picker that is still open.
     */
    private var pvCustomTime: TimeSelectPickerView? = null
    private var pvCustomTimeHour: TimePickerView? = null
    /**
     * Created lazily by showAllDialog and reused for every row; its listener is replaced on each
     * open so it always writes to the current position.
     */
    var bottomDialog: AcBottomDialog? = null

    var dataPayList=ArrayList<CommonModel>() //收费规则规则code
    var dataTurnList=ArrayList<CommonModel>() //周期转换规则code
    var dataRuleAllList=ArrayList<CommonModel>() //操作
    var dataSettleAllList=ArrayList<CommonModel>() //结算
    /**
     * Filled by getMemList and read by showAllDialog; each entry keeps the merchant title and
     * entry_omid as the option id.
     */
    var dataMemFiledList=ArrayList<CommonModel>() //商户数据筛选条件

    override fun getHeadTilte(): CharSequence {
        return "数据展示"
    }

    /**
     * Reads the operator id, sets up the list, fills the option lists, then starts the row request
     * and the merchant option prefetch in parallel.
     */
    override fun initView() {
        super.initView()

        "SUN_EXTRA_ONE".let {
            // getStringExtra returns null when the extra is absent; the requests pass operatorId
            // through Utils.isEmptySetValue.
            operatorId = intent.getStringExtra(it)
        }

        mAdapter = DataDisplayAdapter()
        super.init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // The cast needs the RecyclerView's parent to be a SmartRefreshLayout; the 50dp bottom
        // margin is converted to pixels for the current screen.
        var layoutParams = mRecyclerView.layoutParams as SmartRefreshLayout.LayoutParams
        layoutParams.bottomMargin = ScreenUtil.dip2px(mContext,50f)
        mRecyclerView.layoutParams = layoutParams

        dataPayList.addAll(FullDisUtils.getDataPay())
        dataTurnList.addAll(FullDisUtils.getDataTurn())
        dataRuleAllList.addAll(FullDisUtils.getOperaShowList())
        dataSettleAllList.addAll(FullDisUtils.getDataSettle())
        // getData returns every row in one response, so load-more is off and getLoadMore does
        // nothing.
        mRefreshLayout.setEnableLoadMore(false)
        getData()
        // isOnclick false with pos -1 only fills dataMemFiledList and never opens the dialog.
        getMemList(false,-1)

        mAdapter.setDataDisplayImpl(object : DataDisplayImpl {
            override fun onDel(pos: Int) {
            }

            override fun onAdd(pos: Int, type: Int) {
            }

            override fun onSave(pos: Int, item: DataDisplayChildModel) {
                // Drops rapid repeated taps so one tap sends at most one save request.
                if(Utils.isFastClick()) return
                onDataSave(pos,item)
            }

            override fun onSelect(pos: Int, type: Int) {
                showOptions(type,pos)
            }

            override fun onSelectTime(pos: Int, type: Int) {
                // Maps adapter codes to editors: 3 opens the hour picker, 1 the rule picker
                // (showOptions type 2), 2 the time-range picker, 10 the merchant dialog; any other
                // code does nothing.
                when (type) {
                    3 -> {
                        showHour(pos)
                    }
                    1 -> {
                        showOptions(2,pos)
                    }
                    2 -> {
                        showTime(pos)
                    }
                    10 -> {
                        showAllDialog(1,pos)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * type picks the list: 0 pay rules, 1 turn rules, 3 settle rules, 2 operation rules, and in
     * the callback any other type also reads the operation rules.
     */
    private fun showOptions(type:Int, pos:Int){

        // A new picker is built on every call so its title and list match this type and its
        // callback captures this pos.
        pickerView=null
        pickerView = OptionsPickerBuilder(mContext) { options1: Int, options2, options3, v ->
            var model=when(type){
                0->dataPayList[options1]
                1->dataTurnList[options1]
                3->dataSettleAllList[options1]
                else->dataRuleAllList[options1]
            }

            var item = mAdapter?.getItem(pos)

            // Type 2 stores only the chosen id in set_show; every other type stores both the id
            // and the title as the row's range type.
            if(type==2){
                item?.set_show(model.id)
            }else{
                item?.range_type = model.id
                item?.range_type_name = model.title
            }

            item?.let {
                mAdapter?.data?.set(pos, it)
            }
            mAdapter.notifyItemChanged(pos)
        }
            .setDividerColor(ContextCompat.getColor(mContext, R.color.color_divider_line))
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(15)
            .setTitleText(if (type==2) "请选择规则" else "选择数据范围")
            .build()
        // setPicker loads the same list that the callback indexes, so options1 is a valid index
        // into it.
        when(type){
            0->  pickerView?.setPicker(dataPayList)
            1->  pickerView?.setPicker(dataTurnList)
            3->  pickerView?.setPicker(dataSettleAllList)
            2-> pickerView?.setPicker(dataRuleAllList)
        }
        pickerView?.show()
    }

    /**
     * Shows the loading dialog, sends one row, and hides the dialog in both callbacks before
     * showing the server message.
     */
    fun onDataSave(pos:Int,item: DataDisplayChildModel){
        PictureDialogUtils.getInstance().showDialog()
        var body= HttpRequestUtils.getRequest()
        body.put("operator_id", Utils.isEmptySetValue(operatorId))

        // The row's fields are added after operator_id, so a field with the same key replaces it.
        var map=GsonUtil.parseMap(item)
        body.putAll(map)

        // Replaces the uid_scope list from the map with the string GoodsUtils.getSelectStr builds
        // from it.
        body.put("uid_scope",GoodsUtils.getSelectStr(item.uid_scope))

        KLApi.getInstance().getSerrvice().dataDisplaySave(tag,token,body).enqueue(object : HandleCallBackNew<Any>(){
            override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                PictureDialogUtils.getInstance().disDialog()
                var msg=resObject?.result?.msg
                ToastUtil.showToast(msg)
            }

            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(resObject.result.msg)
            }
        })
    }

    /**
     * Rows are joined in a fixed order, order rows then classes rows then settle rows; typeData
     * keeps the source of each row. A list missing from the response adds nothing.
     */
    override fun getData() {
        val body=HttpRequestUtils.getRequest()
        body.put("operator_id", Utils.isEmptySetValue(operatorId))
        KLApi.getInstance().getSerrvice().getDataDisplay(tag,token,body).enqueue(object : HandleCallBackNew<DataDisplayModel>(){
            override fun onSuccess(resObject: BaseResponseNew<DataDisplayModel>?) {
                var list=ArrayList<DataDisplayChildModel>()
                resObject?.data?.order_config_list?.forEach {
                    it.typeData=0
                }
                resObject?.data?.order_config_list?.let {
                    list.addAll(it)
                }
                resObject?.data?.classes_config_list?.forEach {
                    it.typeData=1
                }
                resObject?.data?.classes_config_list?.let {
                    list.addAll(it)
                }
                resObject?.data?.settle_config_list?.forEach {
                    it.typeData=2
                }
                resObject?.data?.settle_config_list?.let {
                    list.addAll(it)
                }
                // Wraps the joined rows in a new response so they go through the base class's
                // setData.
                var data=BaseResponseNew<List<DataDisplayChildModel>>()
                data.data=list
                setData(false,true,data)
            }

            // Ends the refresh animation and shows the server message as the empty state.
            override fun onFail(resObject: BaseResponseNew<*>) {
                refreshCompleted()
                showNoData(resObject.result.msg)
            }
        })
    }

    /**
     * 时间选择器
     */
    private fun showTime(pos:Int) {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate.set(2015, 1, 1)
        val endDate = Calendar.getInstance()
        endDate.set(2099, 12, 31)
        // The first listener is empty; OnTimeSelectListener2 receives both ends of the range, and
        // buildS builds the range picker with all six columns shown.
        pvCustomTime = TimePickerBuilder(mContext,
            { date, v, b ->
            },OnTimeSelectListener2 { date, date1, handledate, v ->

                var item = mAdapter?.getItem(pos)

                // Both ends are formatted with DateUtils.FORMAT_ALL and stored as strings on the
                // row.
                item?.start_time = DateUtils.getTime(date,DateUtils.FORMAT_ALL)
                item?.end_time = DateUtils.getTime(date1,DateUtils.FORMAT_ALL)
                item?.let {
                    mAdapter?.data?.set(pos, it)
                }
                mAdapter.notifyItemChanged(pos)

            })
            .setDate(selectedDate)
            .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
            .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878))
            .setRangDate(startDate, endDate)
            .setContentTextSize(14)//滚轮文字大小
            .setOutSideCancelable(false)
            .setSubmitText("确定")
            .setType(booleanArrayOf(true, true, true, true, true, true))
            .setTitleText("自定义时间段")
            .setIsShowDayChange(false)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(2.3f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setDividerColor(-0x424243) //设置分割线的颜色
            .buildS()

        pvCustomTime?.show()
    }

    /**
     * Shows only the hour and minute columns; the chosen time is stored as two separate strings.
     */
    private fun showHour(pos:Int){
        val selectedDate = Calendar.getInstance()

        val startDate = Calendar.getInstance()
        startDate.set(2015, 1, 1)
        val endDate = Calendar.getInstance()

        // Sets the end date to the current day, so the picker's range ends today.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH))
        pvCustomTimeHour = TimePickerBuilder(mContext,
            OnTimerHourListener { date, v ->
                var item = mAdapter?.getItem(pos)

                item?.hour = DateUtils.getTime(date,DateUtils.FORMAT_HH)
                item?.minute = DateUtils.getTime(date,DateUtils.FORMAT_mm)
                item?.let {
                    mAdapter?.data?.set(pos, it)
                }
                mAdapter.notifyItemChanged(pos)
            })
            .setDate(selectedDate)
            .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
            .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878))
            .setRangDate(startDate, endDate)
            .setContentTextSize(14)//滚轮文字大小
            .setOutSideCancelable(false)
            .setSubmitText("确定")
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setTitleText("选择时分")
            .setIsShowDayChange(false)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(2.3f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setDividerColor(-0x424243) //设置分割线的颜色
            .build()

        pvCustomTimeHour?.show()
    }

    /**
     * Loads the merchant filter options; isOnclick true reopens the dialog for pos once the
     * options arrive.
     */
    private fun getMemList(isOnclick:Boolean,pos:Int){
        KLApi.getInstance().getSerrvice().getDataDisplayMemConfig(tag,token,HttpRequestUtils.getRequest()).enqueue(object : HandleCallBackNew<DataDisplayConfigModel>(){
            override fun onSuccess(resObject: BaseResponseNew<DataDisplayConfigModel>?) {
                // The flag is true when the response has a non-empty list, so an empty response or
                // a failure keeps the old options and opens no dialog.
                var isEmpty=!(resObject?.data?.merchant_range_type_name.isNullOrEmpty())
                if(isEmpty){
                    dataMemFiledList.clear()
                    // Clearing first keeps repeated loads from adding the same options twice.
                    resObject!!.data?.merchant_range_type_name?.forEach {
                        dataMemFiledList.add(CommonModel(it.title, it.entry_omid))
                    }
                    if(isOnclick) showAllDialog(1,pos)
                }
            }

            override fun onFail(resObject: BaseResponseNew<*>) {
            }
        })
    }

    //商户筛选条件
    fun showAllDialog(type: Int, pos: Int) {
        // With no options yet, the dialog is not shown now; getMemList fetches them and calls back
        // with the same pos.
        if(bottomDialog==null){
            bottomDialog = AcBottomDialog(mContext)
        }

        if(type==1&&dataMemFiledList.isEmpty()){
            getMemList(true,pos)
            return
        }

        if(type==1){
            bottomDialog?.setTitle("选择商户范围")
            // A deep copy lets this row's selection flags be set without changing the shared
            // option list used for other rows.
            var list=CloneUtils.deepCopyList(dataMemFiledList)

            var item = (mAdapter as DataDisplayAdapter).data.get(pos)

            // True when the row has no uid_scope or an empty one; then no option is preselected
            // unless "0" marks all.
            var isEmpty = item?.uid_scope.isNullOrEmpty()

            // "0" in uid_scope means every merchant. For example ["0"] flags every option, while
            // ["5","7"] flags only the options with id 5 or 7.
            val selectedAll = item?.uid_scope?.contains("0")?:false

            list.forEach {
                if(selectedAll){
                    it.isSelected=true
                }else{
                    if(!isEmpty){
                        if(item?.uid_scope?.contains(it.id)?:false) it.isSelected=true
                    }
                }
            }

            bottomDialog?.setData(list)
            bottomDialog?.setIsSingle(false)
        }

        // Set on every open so the callback writes to the pos of this call and not to a row from
        // an earlier open.
        bottomDialog?.setOnclickItemListener(object : AcBottomDialog.OnclickItemListener {
            override fun onSelectValue(list: List<CommonModel>?, selectString: String?) {

                if(type==1){
                    val item = (mAdapter as DataDisplayAdapter).data.get(pos)
                    item.uid_scope_str=selectString

                    val all=ArrayList<String>()

                    // When the first entry has id "0" and is selected, uid_scope becomes just
                    // ["0"]. Otherwise every returned entry's id is stored.
                    val allFlag = list?.get(0)?.isSelected?:false

                    if (allFlag&&list?.get(0)?.id == "0") {
                        all.add("0")
                    } else {
                        list?.forEachIndexed { index, commonModel ->
                            all.add(commonModel.id)
                        }
                    }
                    // uid_scope_str keeps the display text from the dialog, and uid_scope keeps
                    // the ids that onDataSave converts for the request.
                    item.uid_scope =all

                    (mAdapter as DataDisplayAdapter).data.set(pos,item)
                    mAdapter?.notifyItemChanged(pos)
                }
                Utils.dismiss(bottomDialog)
            }
        })
        bottomDialog?.show()
    }

    override fun getLoadMore() {
    }

    var operatorId: String? = ""
    private var pickerView: OptionsPickerView<CommonModel>? = null
    /**
     * Dismisses any picker still open and clears each reference after the base class cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        pvCustomTime?.let {
            if (pvCustomTime != null) {
                pvCustomTime?.dismiss()
            }
            pvCustomTime = null
        }
        pvCustomTimeHour?.let {
            if (pvCustomTimeHour != null) {
                pvCustomTimeHour?.dismiss()
            }
            pvCustomTimeHour = null
        }

        pickerView?.let {
            if (pickerView != null) {
                pickerView?.dismiss()
            }
            pickerView = null
        }
    }
}
