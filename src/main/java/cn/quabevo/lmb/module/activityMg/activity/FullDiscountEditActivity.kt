/*
 * Builds and submits the create-or-edit form for one discount activity of type 1 to 4, with the
 * current type held in activeType. initView wires the listeners, fills the fixed option lists, and
 * starts four list requests (goods, member levels, collection codes, sales entries), plus
 * getDetail when an id extra is present. These requests can finish in any order, so each list
 * callback and getDetail call setDetail, which marks saved selections on whichever lists have
 * arrived by then. Pickers and bottom dialogs write choices into the shared fields. onCommit then
 * validates the inputs for the current type and sends one request.
 */
package cn.quabevo.lmb.module.activityMg.activity

import android.app.Activity
import android.graphics.Color
import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.FullDiscountModel
import cn.quabevo.lmb.module.activityMg.adapter.AcFullDiscountSelectAdapter
import cn.quabevo.lmb.module.activityMg.dialog.AcBottomDialog
import cn.quabevo.lmb.module.activityMg.dialog.AcMonthBottomDialog
import cn.quabevo.lmb.utils.DecimalDigitsInputFilter
import cn.quabevo.lmb.utils.GoodsUtils
import cn.quabevo.lmb.utils.TextUtils

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.SegmentedGroup
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView
import com.gs.koalalife.widget.sun.pickverview.view.TimeSelectPickerView
import com.gs.koalalife.widget.sun.utils.DateUtils

import java.util.Calendar

/**
 * Selection state for the goods, member, code, sales and period lists lives in each CommonModel's
 * isSelected flag; onCommit turns those flags into id strings through GoodsUtils.getSelectStr.
 */
class FullDiscountEditActivity : BaseActivity() {
    /**
     * One dialog is shared by the goods, member-type and code lists. showAllDialog creates it
     * lazily and resets its title, data and listener on each use; onDestroy dismisses it.
     */
    var bottomDialog: AcBottomDialog? = null
    /**
     * Saved activity returned by getDetail. It stays null while creating, and also while the
     * detail request is still running. setDetail does nothing while it is null, so getDetail
     * applies the saved selections again once it arrives.
     */
    var data: FullDiscountModel? = null
    var mAdapter: AcFullDiscountSelectAdapter? = null
    /**
     * Built on the first showTime call and reused afterwards; onDestroy dismisses it and sets it
     * back to null.
     */
    private var pvCustomTime: TimeSelectPickerView? = null
    /**
     * Rebuilt on every showOptions call, because its callback captures which list it is picking
     * from.
     */
    private var pickerView: OptionsPickerView<CommonModel>? = null
    /**
     * Entry chosen from periodList; its id "1", "2" or "3" is sent as activity_period and decides
     * whether a weekday or month-day choice is needed.
     */
    var periodData: CommonModel? = null
    /**
     * Card type entry for type 3, sent as card_type; it must be non-null before a type 3 submit.
     */
    var typeData: CommonModel? = null
    /**
     * Standard entry for type 4, sent as norm; it must be non-null before a type 4 submit.
     */
    var typeZjData: CommonModel? = null
    var acMonthBottomDialog: AcMonthBottomDialog? = null

    /**
     * Hold epoch seconds as text: showTime divides milliseconds by 1000, so 1700000000000 ms
     * becomes "1700000000". getDetail copies the server values in unchanged. An empty start_time
     * blocks submit.
     */
    var start_time: String = ""
    var end_time: String = ""
    /**
     * Sales entries shown in the recycler view; getSales fills the list and hands it to mAdapter.
     */
    var selectList: ArrayList<CommonModel> = ArrayList()
    /**
     * Dialog sources filled by getShopList, getRoleList and getSnList. When one is empty,
     * showAllDialog requests it instead of opening the dialog.
     */
    var shopList: ArrayList<CommonModel> = ArrayList()
    var roleList: ArrayList<CommonModel> = ArrayList()
    var codeList: ArrayList<CommonModel> = ArrayList()
    /**
     * Fixed choices filled in setPeriodList; their order decides which picker index maps to which
     * id.
     */
    var periodList: ArrayList<CommonModel> = ArrayList()

    /**
     * Day choices for the weekly and monthly periods. Ids are the strings "1" to "31" and "1" to
     * "7"; the marked ids are sent joined as activity_period_day.
     */
    var monthList: ArrayList<CommonModel> = ArrayList()     //月
    var weekList: ArrayList<CommonModel> = ArrayList()      //周
    var typeList: ArrayList<CommonModel> = ArrayList()
    var typeZjList: ArrayList<CommonModel> = ArrayList()
    /**
     * Intent extra; a null or empty value means a new activity, so no detail is loaded and no id
     * is sent.
     */
    var id: String? = ""

    override fun setRootView() {
        setContentView(R.layout.full_discount_edit_activity)
    }

    override fun getHeadTilte(): CharSequence {
        return "满减随机减配置"
    }

    /**
     * 2位小数
     */
    fun setFilters(et: EditText) {
        // Assigning a new array replaces every filter already on the field, including any length
        // limit set in the layout, so only the two-decimal filter remains.
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = DecimalDigitsInputFilter(2)
        et.filters = filters
    }

    /**
     * 1:满减 2:随机减 3:充值 4:直减
     */
    var activeType: Int = 1
    /**
     * Listeners and static lists are set up before the requests start, so any callback that
     * arrives finds the adapter and the lists in place.
     */
    override fun initView() {
        // oneRb is the default and maps to ticket "1" in onCommit; getDetail may switch it to
        // twoRb.
        findViewById<SegmentedGroup>(R.id.segmentedGroup).check(R.id.oneRb)

        id = intent.getStringExtra("SUN_EXTRA_ONE")

        // The form opens on type 1; getDetail may switch it later to the saved type.
        findViewById<TextView>(R.id.mjTv).isSelected = true
        activeType = 1
        setIsMj()

        // Each tab only sets activeType and refreshes the layout. Values typed under another type
        // stay in their hidden fields, but onCommit sends only the fields of the current type.
        findViewById<TextView>(R.id.mjTv).setOnClickListener {
            activeType = 1
            setIsMj()
        }
        findViewById<TextView>(R.id.sjjTv).setOnClickListener {
            activeType = 2
            setIsMj()
        }
        findViewById<TextView>(R.id.czTv).setOnClickListener {
            activeType = 3
            setIsMj()
        }
        findViewById<TextView>(R.id.zjTv).setOnClickListener {
            activeType = 4
            setIsMj()
        }
        // setRv must run first, because getSales and getDetail call mAdapter from their callbacks.
        setRv()

        findViewById<TextView>(R.id.timeTv).setOnClickListener {
            showTime()
        }
        findViewById<Button>(R.id.commitBtn).setOnClickListener {
            onCommit()
        }
        // These open the shared multi-select dialog; a list that has not loaded yet is fetched
        // first, and the dialog opens from the callback.
        findViewById<TextView>(R.id.goodsTv).setOnClickListener {
            showAllDialog(1)
        }
        findViewById<TextView>(R.id.merberTypeTv).setOnClickListener {
            showAllDialog(2)
        }
        findViewById<TextView>(R.id.codeTv).setOnClickListener {
            showAllDialog(3)
        }

        // The three single-choice pickers share showOptions; the number selects the list and the
        // target field.
        findViewById<TextView>(R.id.periodTv).setOnClickListener {
            showOptions(1)
        }
        findViewById<TextView>(R.id.typeTv).setOnClickListener {
            showOptions(2)
        }
        findViewById<TextView>(R.id.typeZjTv).setOnClickListener {
            showOptions(3)
        }
        // A period must be chosen first. The daily period (id "1") has no day choice, so the tap
        // is ignored; ids "2" and "3" open the weekday or month-day dialog.
        findViewById<TextView>(R.id.periodValueTv).setOnClickListener {
            if (periodData == null) {
                ToastUtil.showToast("请选择活动周期")
                return@setOnClickListener
            }
            if (periodData!!.id=="1") {
                return@setOnClickListener
            }
            periodData?.id?.let { showPeriodDialog(it.toInt()) }
        }
        /*限制两位小数*/
        setFilters(findViewById(R.id.mjEt))
        setFilters(findViewById(R.id.mj1Et))
        setFilters(findViewById(R.id.sjjEt))
        setFilters(findViewById(R.id.sjj1Et))
        setFilters(findViewById(R.id.sjj2Et))
        setFilters(findViewById(R.id.sjj3Et))
        // false means the callbacks only fill and mark the lists and do not open the dialog.
        getShopList(false)
        getRoleList(false)
        getSnList(false)
        getSales()
        setPeriodList()
        // The detail request runs alongside the list requests; whichever finishes last completes
        // the selection marking through setDetail.
        if (!id.isNullOrEmpty()) {
            getDetail()
        }
    }

    /**
     * type 1:周期 2:充值卡 3:直减标准
     */
    private fun showOptions(type: Int) {
        //条件选择器
        pickerView = null
        // options1 is an index into the same list handed to setPicker below, so the callback and
        // the when block must stay in step for each type.
        pickerView = OptionsPickerBuilder(
            mContext,
            { options1, options2, options3, v ->
                when (type) {
                    1 -> {
                        periodData = periodList[options1]
                        findViewById<TextView>(R.id.periodTv).text =
                            Utils.isEmptySetValue(periodData!!.title)

                        // Picking a weekly or monthly period shows the day field and clears its
                        // text. The isSelected flags in weekList and monthList are not touched
                        // here, and onCommit reads those flags.
                        if (periodData!!.id!="1"){
                            findViewById<TextView>(R.id.periodValueTv).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.periodValueTv).text = ""
                        }else{
                            findViewById<TextView>(R.id.periodValueTv).visibility = View.GONE
                        }

                    }
                    2 -> {
                        typeData = typeList[options1]
                        findViewById<TextView>(R.id.typeTv).text =
                            Utils.isEmptySetValue(typeData!!.title)
                    }
                    3 -> {
                        typeZjData = typeZjList[options1]
                        findViewById<TextView>(R.id.typeZjTv).text =
                            Utils.isEmptySetValue(typeZjData!!.title)
                    }
                }
            }).setDividerColor(ContextCompat.getColor(mContext, R.color.color_divider_line))
            .setTextColorCenter(Color.BLACK).setContentTextSize(15).build()

        // A type other than 1, 2 or 3 leaves the picker with no data, but it is still shown.
        when (type) {
            1 -> {
                pickerView?.setPicker(periodList)
            }
            2 -> {
                pickerView?.setPicker(typeList)
            }
            3 -> {
                pickerView?.setPicker(typeZjList)
            }
        }
        pickerView?.show()
    }

    /**
     * The ids are what gets sent to the server: card_type, norm and activity_period. The period
     * list puts monthly first, so picker index 0 yields id "3" and index 2 yields id "1".
     */
    private fun setPeriodList() {
        typeList.clear()
        typeList.add(CommonModel("汽油卡", "1"))
        typeList.add(CommonModel("柴油卡", "2"))
        typeList.add(CommonModel("通用卡", "3"))

        typeZjList.clear()
        typeZjList.add(CommonModel("原价", "1"))
        typeZjList.add(CommonModel("尊享价", "2"))


        periodList.clear()
        periodList.add(CommonModel("每月", "3"))
        periodList.add(CommonModel("每周", "2"))
        periodList.add(CommonModel("每日", "1"))
        // Day numbers double as ids, for example title "15" with id "15", so a saved
        // activity_period_day of "1,15" matches directly.
        for (item in 1..31) {
            monthList.add(CommonModel(item.toString(), item.toString()))
        }

        // Ids run from "1" for the first weekday entry to "7" for the last; the same ids are
        // matched in getDetail and sent in onCommit.
        weekList.add(CommonModel("周一", "1"))
        weekList.add(CommonModel("周二", "2"))
        weekList.add(CommonModel("周三", "3"))
        weekList.add(CommonModel("周四", "4"))
        weekList.add(CommonModel("周五", "5"))
        weekList.add(CommonModel("周六", "6"))
        weekList.add(CommonModel("周日", "7"))

    }

    /**
     * Sets the visible sections through showMj, hideMj or showZj, marks only the active tab as
     * selected, and gives only that tab the highlighted drawable. Any activeType other than 1, 2
     * or 3 takes the last branch, so an unexpected server type shows the type 4 layout.
     */
    private fun setIsMj() {
        when (activeType) {
            1 -> {
                showMj()  //满
                findViewById<TextView>(R.id.zjTv).isSelected = false
                findViewById<TextView>(R.id.zjTv).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fq_resend_normal, 0, 0, 0
                )
                findViewById<TextView>(R.id.mjTv).isSelected = true
                findViewById<TextView>(R.id.mjTv).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fq_resend_pro, 0, 0, 0
                )
                findViewById<TextView>(R.id.sjjTv).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fq_resend_normal, 0, 0, 0
                )
                findViewById<TextView>(R.id.sjjTv).isSelected = false

                findViewById<TextView>(R.id.czTv).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fq_resend_normal, 0, 0, 0
                )
                findViewById<TextView>(R.id.czTv).isSelected = false
            }
            2 -> {
                // Types 1 and 2 share the same sections through showMj; only the tab state
                // differs.
                showMj()    //随机
                findViewById<TextView>(R.id.zjTv).isSelected = false
                findViewById<TextView>(R.id.zjTv).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fq_resend_normal, 0, 0, 0
                )
                findViewById<TextView>(R.id.sjjTv).isSelected = true
                findViewById<TextView>(R.id.sjjTv).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fq_resend_pro, 0, 0, 0
                )
                findViewById<TextView>(R.id.mjTv).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fq_resend_normal, 0, 0, 0
                )
                findViewById<TextView>(R.id.mjTv).isSelected = false

                findViewById<TextView>(R.id.czTv).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fq_resend_normal, 0, 0, 0
                )
                findViewById<TextView>(R.id.czTv).isSelected = false
            }
            3 -> {
                hideMj()    //充值
                findViewById<TextView>(R.id.zjTv).isSelected = false
                findViewById<TextView>(R.id.zjTv).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fq_resend_normal, 0, 0, 0
                )

                findViewById<TextView>(R.id.mjTv).isSelected = false
                findViewById<TextView>(R.id.mjTv).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fq_resend_normal, 0, 0, 0
                )

                findViewById<TextView>(R.id.sjjTv).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fq_resend_normal, 0, 0, 0
                )
                findViewById<TextView>(R.id.sjjTv).isSelected = false

                findViewById<TextView>(R.id.czTv).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fq_resend_pro, 0, 0, 0
                )
                findViewById<TextView>(R.id.czTv).isSelected = true
            }
            else -> {
                showZj()   //直减
                findViewById<TextView>(R.id.zjTv).isSelected = true
                findViewById<TextView>(R.id.zjTv).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fq_resend_pro, 0, 0, 0
                )

                findViewById<TextView>(R.id.mjTv).isSelected = false
                findViewById<TextView>(R.id.mjTv).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fq_resend_normal, 0, 0, 0
                )

                findViewById<TextView>(R.id.sjjTv).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fq_resend_normal, 0, 0, 0
                )
                findViewById<TextView>(R.id.sjjTv).isSelected = false

                findViewById<TextView>(R.id.czTv).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fq_resend_normal, 0, 0, 0
                )
                findViewById<TextView>(R.id.czTv).isSelected = false
            }
        }
    }

    /**
     * Shows the sections used by the non-recharge types, including the sales list, and hides the
     * recharge-only sections and the type 4 standard row.
     */
    fun showMj() {    //满减，随机减
        findViewById<ConstraintLayout>(R.id.goodsCl).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.numCl).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.dayLimitCl).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.allLimitCl).visibility = View.VISIBLE
        findViewById<TextView>(R.id.hintTv).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE

        findViewById<ConstraintLayout>(R.id.typeCl).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.remarkCl).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.printCl).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.typeZjCl).visibility = View.GONE
    }

    /**
     * Must call showMj first, because showMj hides typeZjCl; this adds the row back after that.
     */
    fun showZj() { //直减
        showMj()
        findViewById<ConstraintLayout>(R.id.typeZjCl).visibility = View.VISIBLE
    }

    /**
     * The recharge layout hides the goods, limits and sales sections and shows the card type,
     * remark and ticket rows instead.
     */
    fun hideMj() { //充值隐藏满减，随机减
        findViewById<ConstraintLayout>(R.id.goodsCl).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.numCl).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.dayLimitCl).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.allLimitCl).visibility = View.GONE
        findViewById<TextView>(R.id.hintTv).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE

        findViewById<ConstraintLayout>(R.id.typeZjCl).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.typeCl).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.remarkCl).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.printCl).visibility = View.VISIBLE
    }

    /**
     * Fills the form from the saved activity. onFail does nothing, so on error the form keeps its
     * type 1 defaults and setDetail stays inactive because data is null.
     */
    fun getDetail() {
        val request = HttpRequestUtils.getRequest()
        request.put("id", Utils.isEmptySetValue(id))
        KLApi.getInstance().serrvice.getFullDiscountDetail(tag, token, request)
            .enqueue(object : HandleCallBackNew<FullDiscountModel>() {
                override fun onSuccess(resObject: BaseResponseNew<FullDiscountModel>?) {
                    data = resObject?.data
                    if (data != null) {
                        // The type is set before anything is filled, so setIsMj shows the right
                        // sections before the type-specific fields below are written.
                        activeType = Utils.isEmptySetInt(data!!.type).toInt()
                        setIsMj()
                        if (activeType==1){   //满
                            findViewById<AppCompatEditText>(R.id.mjEt).setText(Utils.isEmptySetValue(data!!.least_cost))
                            findViewById<AppCompatEditText>(R.id.mj1Et).setText(Utils.isEmptySetValue(data!!.reduce_cost))
                        }else if (activeType == 2){
                            findViewById<AppCompatEditText>(R.id.sjjEt).setText(Utils.isEmptySetValue(data!!.least_cost))
                            findViewById<AppCompatEditText>(R.id.sjj1Et).setText(Utils.isEmptySetValue(data!!.end_cost))
                            findViewById<AppCompatEditText>(R.id.sjj2Et).setText(Utils.isEmptySetValue(data!!.min_cost))
                            findViewById<AppCompatEditText>(R.id.sjj3Et).setText(Utils.isEmptySetValue(data!!.max_cost))
                        }else if (activeType == 3){   //充值卡
                            // The card type is matched by id against the fixed typeList. If
                            // nothing matches, typeData keeps its previous value, which is null on
                            // a fresh screen, and onCommit then asks for a card type.
                            for (item in typeList) {
                                if (item.id==data!!.card_type){
                                    typeData = item
                                    item.isSelected
                                }
                            }
                            findViewById<TextView>(R.id.typeTv).text = Utils.isEmptySetValue(typeData?.title)

                            findViewById<AppCompatEditText>(R.id.czEt).setText(Utils.isEmptySetValue(data!!.amount))
                            findViewById<AppCompatEditText>(R.id.cz1Et).setText(Utils.isEmptySetValue(data!!.send_amount))
                            findViewById<TextView>(R.id.remarkEt).text = Utils.isEmptySetValue(data!!.remark)
                            // Mirrors onCommit: "1" checks oneRb; any other value, including null,
                            // checks twoRb.
                            if (data!!.ticket=="1"){
                                findViewById<SegmentedGroup>(R.id.segmentedGroup).check(R.id.oneRb)
                            }else{
                                findViewById<SegmentedGroup>(R.id.segmentedGroup).check(R.id.twoRb)
                            }

                        }else if (activeType == 4){   //直减

                            // Matched by id against typeZjList, the same way card types are
                            // matched above.
                            for (item in typeZjList) {
                                if (item.id==data!!.norm){
                                    typeZjData = item
                                    item.isSelected
                                }
                            }
                            findViewById<TextView>(R.id.typeZjTv).text = Utils.isEmptySetValue(typeZjData?.title)
                            findViewById<AppCompatEditText>(R.id.zjEt).setText(Utils.isEmptySetValue(data!!.reduce_cost))
                        }
                        // These limits are filled for every type, even when their sections are
                        // hidden.
                        findViewById<AppCompatEditText>(R.id.numEt).setText(Utils.isEmptySetValue(data!!.user_join_num))
                        findViewById<AppCompatEditText>(R.id.dayLimitEt).setText(Utils.isEmptySetValue(data!!.day_cost))
                        findViewById<AppCompatEditText>(R.id.allLimitEt).setText(Utils.isEmptySetValue(data!!.total_cost))
                        start_time = Utils.isEmptySetValue(data!!.activity_start_time)
                        end_time = Utils.isEmptySetValue(data!!.activity_end_time)

                        // Example: activity_period "2" with activity_period_day "1,3,5" selects
                        // the weekly entry and marks the first, third and fifth entries of
                        // weekList. The field then shows their names from
                        // GoodsUtils.getSelectNameStr.
                        val periodStr = Utils.isEmptySetValue(data!!.activity_period)
                        if (periodStr.isNotEmpty()){
                            for (item in periodList) {
                                if (item.id==data!!.activity_period){
                                    periodData = item
                                    item.isSelected
                                }
                            }
                            findViewById<TextView>(R.id.periodTv).text = Utils.isEmptySetValue(periodData?.title)

                            // Splitting on "," needs exact ids. A piece such as " 3" with a space
                            // matches no entry.
                            val periodDayList = data!!.activity_period_day?.split(",")
                            if (data!!.activity_period == "2"){
                                findViewById<TextView>(R.id.periodValueTv).visibility = View.VISIBLE
                                for (item in weekList) {
                                    periodDayList?.forEach {
                                        if (item.id==it){
                                            item.isSelected = true
                                        }
                                    }
                                }
                                findViewById<TextView>(R.id.periodValueTv).text = Utils.isEmptySetValue(GoodsUtils.getSelectNameStr(weekList))
                            }
                            if (data!!.activity_period == "3"){
                                findViewById<TextView>(R.id.periodValueTv).visibility = View.VISIBLE
                                for (item in monthList) {
                                    periodDayList?.forEach {
                                        if (item.id==it){
                                            item.isSelected = true
                                        }
                                    }
                                }
                                findViewById<TextView>(R.id.periodValueTv).text = Utils.isEmptySetValue(GoodsUtils.getSelectNameStr(monthList))
                            }
                        }

                        /**商品*/
                        findViewById<TextView>(R.id.goodsTv).text =
                            Utils.isEmptySetValue(getSelectNameStr(data!!.goods_id_list_Ary,1))
                        /**会员类型*/
                        findViewById<TextView>(R.id.merberTypeTv).text =
                            Utils.isEmptySetValue(getSelectNameStr(data!!.level_list_Ary,2))
                        /**关联收款码*/
                        findViewById<TextView>(R.id.codeTv).text =
                            Utils.isEmptySetValue(getSelectNameStr(data!!.sn_list_Ary,3))
                        /**时间*/
                        try {
                            findViewById<TextView>(R.id.timeTv).text =
                                DateUtils.getTime(data!!.activity_start_time, DateUtils.FORMAT_ALL) + " 至 " +
                                        DateUtils.getTime(data!!.activity_end_time, DateUtils.FORMAT_ALL)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Marks saved ids on lists that loaded before the detail. setDetail skips
                        // any list that already has a selection, so a list marked earlier by its
                        // own callback is not marked twice.
                        setDetail(shopList, 1, data!!.goods_id_list)
                        setDetail(roleList, 2, data!!.level_list)
                        setDetail(codeList, 3, data!!.sn_list)
                        setDetail(selectList, 4, data!!.share_sale_list)
                        mAdapter?.notifyDataSetChanged()
                    }
                }

                override fun onFail(resObject: BaseResponseNew<*>?) {

                }
            })

    }

    /**
     * An empty or null response returns early without clearing shopList and without opening the
     * dialog, so a tap with nothing to load shows nothing.
     */
    private fun getShopList(isOnclick: Boolean) {
        KLApi.getInstance().serrvice.getFullShopList(tag, token, HttpRequestUtils.getRequest())
            .enqueue(
                object : HandleCallBackNew<List<FullDiscountModel>?>() {
                    override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>?>?) {
                        val list: List<FullDiscountModel?>? = resObject?.data

                        if (list == null || list.isEmpty()) {
                            return
                        }
                        shopList.clear()
                        for (item in list) {
                            // CommonModel takes the title first and the id second, matching how
                            // the static lists are built.
                            shopList.add(CommonModel(item?.good_name, item?.goods_id))
                        }
                        // data is still null if the detail has not arrived; marking then happens
                        // in getDetail instead.
                        setDetail(shopList, 1, data?.goods_id_list)
                        // Only true when showAllDialog found the list empty. Reopening cannot
                        // loop, because the list is non-empty by this point.
                        if (isOnclick) {
                            showAllDialog(1)
                        }
                    }

                    override fun onFail(resObject: BaseResponseNew<*>?) {

                    }
                })
    }


    /**
     * Same flow as getShopList for member levels: name becomes the title, level becomes the id,
     * and the result feeds the member-type dialog.
     */
    private fun getRoleList(isOnclick: Boolean) {
        KLApi.getInstance().serrvice.getFullRoleTypeList(tag, token, HttpRequestUtils.getRequest())
            .enqueue(
                object : HandleCallBackNew<List<FullDiscountModel>?>() {
                    override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>?>?) {
                        val list: List<FullDiscountModel?>? = resObject?.data

                        if (list == null || list.isEmpty()) {
                            return
                        }
                        roleList.clear()
                        for (item in list) {
                            roleList.add(CommonModel(item?.level_name, item?.level))
                        }
                        setDetail(roleList, 2, data?.level_list)
                        if (isOnclick) {
                            showAllDialog(2)
                        }
                    }

                    override fun onFail(resObject: BaseResponseNew<*>?) {

                    }
                })
    }

    /**
     * Same flow for collection codes: sn_name becomes the title and sn becomes the id.
     */
    private fun getSnList(isOnclick: Boolean) {
        KLApi.getInstance().serrvice.getFullSnCodeList(tag, token, HttpRequestUtils.getRequest())
            .enqueue(
                object : HandleCallBackNew<List<FullDiscountModel>?>() {
                    override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>?>?) {
                        val list: List<FullDiscountModel?>? = resObject?.data

                        if (list == null || list.isEmpty()) {
                            return
                        }
                        codeList.clear()
                        for (item in list) {
                            codeList.add(CommonModel(item?.sn_name, item?.sn))
                        }
                        setDetail(codeList, 3, data?.sn_list)
                        if (isOnclick) {
                            showAllDialog(3)
                        }
                    }

                    override fun onFail(resObject: BaseResponseNew<*>?) {

                    }
                })
    }


    /**
     * Loads the sales entries for the recycler view. Unlike the other lists, it is never
     * re-requested on tap.
     */
    private fun getSales() {
        KLApi.getInstance().serrvice.getFullSalesList(tag, token, HttpRequestUtils.getRequest())
            .enqueue(
                object : HandleCallBackNew<List<FullDiscountModel>?>() {
                    override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>?>?) {
                        val list: List<FullDiscountModel?>? = resObject?.data
                        if (list == null || list.isEmpty()) {
                            return
                        }
                        selectList.clear()
                        for (item in list) {
                            selectList.add(CommonModel(item?.name, item?.type))
                        }
                        // Marking happens before the list is handed to the adapter, so saved
                        // choices appear on first display.
                        setDetail(selectList, 4, data?.share_sale_list)
                        mAdapter?.setNewInstance(selectList)
                    }

                    override fun onFail(resObject: BaseResponseNew<*>?) {
                    }
                })
    }

    /**
     * One dialog is reused for both kinds. Type 2 loads weekList and type 3 loads monthList; any
     * other value keeps whatever title and data were set before.
     */
    private fun showPeriodDialog(type: Int) {
        if (acMonthBottomDialog == null) {
            acMonthBottomDialog =
                AcMonthBottomDialog(mContext)
        }
        if (type==2){
            acMonthBottomDialog!!.setTitle("按周选择")
        }else if (type==3){
            acMonthBottomDialog!!.setTitle("按月选择")
        }
        if (type==2){//周
            acMonthBottomDialog!!.setData(weekList)
        }else if (type==3){
            acMonthBottomDialog!!.setData(monthList)
        }
        // The listener is replaced on each open. It only writes the joined names to the field;
        // onCommit reads the isSelected flags of the list passed to setData.
        acMonthBottomDialog!!.setOnclickItemListener(object :
            AcMonthBottomDialog.OnclickItemListener {
            override fun onSelectValue(list: List<CommonModel>?, selectString: String?) {
                findViewById<TextView>(R.id.periodValueTv).text = Utils.isEmptySetValue(selectString)
                Utils.dismiss(acMonthBottomDialog)
            }
        })
        acMonthBottomDialog!!.show()
    }

    /**
     * The dialog is created once. An empty list triggers its request with isOnclick set to true
     * and returns; the callback then calls this method again with the filled list.
     */
    fun showAllDialog(type: Int) {
        if (bottomDialog == null) {
            bottomDialog =
                AcBottomDialog(
                    mContext
                )
        }
        if (type==1&&shopList.isEmpty()){
            getShopList(true)
            return
        }
        if (type==2&&roleList.isEmpty()){
            getRoleList(true)
            return
        }
        if (type==3&&codeList.isEmpty()){
            getSnList(true)
            return
        }
        when (type) {
            1 -> {
                bottomDialog!!.setTitle("商品范围")
                bottomDialog!!.setData(shopList)
            }
            2 -> {
                bottomDialog!!.setTitle("会员类型")
                bottomDialog!!.setData(roleList)
            }
            3 -> {
                bottomDialog!!.setTitle("关联收款码")
                bottomDialog!!.setData(codeList)
            }
        }
        // The listener is rebound on each open so that it writes to the field for the current
        // type.
        bottomDialog!!.setOnclickItemListener(object :
            AcBottomDialog.OnclickItemListener {
            override fun onSelectValue(list: List<CommonModel>?, selectString: String?) {
                when (type) {
                    1 -> {
                        findViewById<TextView>(R.id.goodsTv).text =
                            Utils.isEmptySetValue(selectString)
                    }
                    2 -> {
                        findViewById<TextView>(R.id.merberTypeTv).text =
                            Utils.isEmptySetValue(selectString)
                    }
                    3 -> {
                        findViewById<TextView>(R.id.codeTv).text =
                            Utils.isEmptySetValue(selectString)
                    }
                }
                Utils.dismiss(bottomDialog)
            }
        })
        bottomDialog!!.show()
    }

    /**
     * 设置之前选择的
     */
    private fun setDetail(
        list: ArrayList<CommonModel>?,
        type: Int, str: String?
    ) {
        // A null id passes this check; the data null check below then stops the marking when
        // creating.
        if (id?.isEmpty() == true) {
            return
        }
        if (list != null && !list.isEmpty() && !GoodsUtils.isSelect(list) && data != null) {
            if (!str.isNullOrEmpty()) {
                setSelectToList(str, list)
            }
        }
    }

    /**
     * 设置之前选择的
     */
    private fun setSelectToList(str: String?, list: ArrayList<CommonModel>) {
        // Marks only; it never clears flags. Ids with no matching item are ignored. Example: "2,9"
        // against items with ids "1" and "2" marks only the second item.
        val idList = str?.split(",");
        for (item in list) {
            idList?.forEach {
                if (item.id == it) {
                    item.isSelected = true
                }
            }
        }
    }

    /**
     * Joins the names of entries whose is_check is "1", using the name field chosen by type, and
     * trims the trailing comma. Example: checked A and B gives "A,B," and returns "A,B". No
     * checked entries, or a null or empty list, gives "".
     */
    private fun getSelectNameStr(data: List<FullDiscountModel>?,type:Int): String? {
        if (data.isNullOrEmpty()) {
            return ""
        }
        var buffer = StringBuffer()
        for (item in data) {
            if (item.is_check == "1") {
                if (type==1){
                    buffer.append(item.good_name)
                }else if (type==2){
                    buffer.append(item.level_name)
                }else if (type==3){
                    buffer.append(item.sn_name)
                }
                buffer.append(",")
            }
        }
        var str = buffer.toString()
        if (str.length > 1) {
            str = str.substring(0, str.length - 1)
        }
        return str
    }

    /**
     * The checks run in order and stop at the first failure with a toast; only the checks for the
     * current activeType apply. The request is sent only after every check passes.
     */
    private fun onCommit() {
        if (Utils.isFastClick()) {
            return
        }
        val request = HttpRequestUtils.getRequest()
        if (!TextUtils.isEmpty(id)) {
            request.put("id", Utils.isEmptySetValue(id))
        }

        // All amount fields are read whatever the current type; the when block below sends only
        // the ones that type needs.
        val mj = findViewById<AppCompatEditText>(R.id.mjEt).text.toString().trim()
        val mj1 = findViewById<AppCompatEditText>(R.id.mj1Et).text.toString().trim()
        val sjj = findViewById<AppCompatEditText>(R.id.sjjEt).text.toString().trim()
        val sjj1 = findViewById<AppCompatEditText>(R.id.sjj1Et).text.toString().trim()
        val sjj2 = findViewById<AppCompatEditText>(R.id.sjj2Et).text.toString().trim()
        val sjj3 = findViewById<AppCompatEditText>(R.id.sjj3Et).text.toString().trim()
        val zjr = findViewById<AppCompatEditText>(R.id.zjEt).text.toString().trim()


        if (activeType==1 && mj.isEmpty()){
            ToastUtil.showToast("请输入满减金额")
            return
        }
        if (activeType==1 && mj1.isEmpty()){
            ToastUtil.showToast("请输入满减立减金额")
            return
        }
        // Example: threshold "100" with reduction "120" is rejected, while equal values such as
        // "100" and "100" pass.
        if (activeType==1){
            if (Utils.getDouble2(mj1) > Utils.getDouble2(mj)){
                    ToastUtil.showToast("立减金额不能大于满减金额")
                return
            }
        }

        if (activeType==2 && sjj.isEmpty()){
            ToastUtil.showToast("请输入随机减金额")
            return
        }
        if (activeType==2 && sjj1.isEmpty()){
            ToastUtil.showToast("请输入随机减金额")
            return
        }
        // Type 2 needs, in order: start ≤ end of the threshold range, minimum ≤ maximum of the
        // random amount, and maximum ≤ threshold end. Example: range 50 to 100 with random 1 to 10
        // passes; a random maximum of 120 fails the last check.
        if (activeType==2){
            if (Utils.getDouble2(sjj) > Utils.getDouble2(sjj1)){
                ToastUtil.showToast("随机减满 起始金额不能大于终止金额")
                return
            }
        }
        if (activeType==2 && sjj2.isEmpty()){
            ToastUtil.showToast("请输入随机减金额")
            return
        }
        if (activeType==2 && sjj3.isEmpty()){
            ToastUtil.showToast("请输入随机减金额")
            return
        }
        if (activeType==2){
            if (Utils.getDouble2(sjj2) > Utils.getDouble2(sjj3)){
                ToastUtil.showToast("随机减 起始金额不能大于终止金额")
                return
            }
        }
        if (activeType==2){
            if (Utils.getDouble2(sjj3) > Utils.getDouble2(sjj1)){
                ToastUtil.showToast("随机减金额不能大于随机满减金额")
                return
            }
        }

        val cz = findViewById<AppCompatEditText>(R.id.czEt).text.toString().trim()
        val cz1 = findViewById<AppCompatEditText>(R.id.cz1Et).text.toString().trim()

        if (activeType==3 && cz.isEmpty()){
            ToastUtil.showToast("请输入充值金额")
            return
        }
        if (activeType==3 && cz1.isEmpty()){
            ToastUtil.showToast("请输入充值赠送金额")
            return
        }
        // The bonus may equal the recharge amount but not exceed it.
        if (activeType==3){
            if (Utils.getDouble2(cz1) > Utils.getDouble2(cz)){
                ToastUtil.showToast("充值赠送金额不能大于充值金额")
                return
            }
        }
        if (activeType==4 && zjr.isEmpty()){
            ToastUtil.showToast("请输入直减金额")
            return
        }
        // The per-user count and daily limit are optional and are sent even when empty.
        val num = findViewById<AppCompatEditText>(R.id.numEt).text.toString().trim()
        val dayLimit = findViewById<AppCompatEditText>(R.id.dayLimitEt).text.toString().trim()



        // Only the start time is checked; showTime sets both times together.
        if (start_time.isEmpty()){
            ToastUtil.showToast("请选择活动时间")
            return
        }
        // Weekly and monthly periods need at least one marked day. A daily period or no period at
        // all passes this check.
        if (periodData!=null && periodData!!.id=="3"){
            if (!GoodsUtils.isSelect(monthList)){
                ToastUtil.showToast("请选择活动周期-每月")
                return
            }
        }
        if (periodData!=null && periodData!!.id=="2"){
            if (!GoodsUtils.isSelect(weekList)){
                ToastUtil.showToast("请选择活动周期-每周")
                return
            }
        }
        if (activeType==3 && typeData==null){
            ToastUtil.showToast("请选择充值卡类型")
            return
        }
        if (activeType==4 && typeZjData==null){
            ToastUtil.showToast("请选择直减标准")
            return
        }

        val allLimit = findViewById<AppCompatEditText>(R.id.allLimitEt).text.toString().trim()

        // The loading dialog is shown only after validation passes; both callbacks below dismiss
        // it.
        PictureDialogUtils.getInstance().showDialog()
        request["type"] = activeType.toString()
        when (activeType) {
            1 -> {
                request["least_cost"] = Utils.isEmptySetValue(mj)
                request["reduce_cost"] = Utils.isEmptySetValue(mj1)
            }
            2 -> {
                request["least_cost"] = Utils.isEmptySetValue(sjj)
                request["end_cost"] = Utils.isEmptySetValue(sjj1)
                request["min_cost"] = Utils.isEmptySetValue(sjj2)
                request["max_cost"] = Utils.isEmptySetValue(sjj3)
            }
            3 -> {
                request["amount"] = Utils.isEmptySetValue(cz)
                request["send_amount"] = Utils.isEmptySetValue(cz1)
                request["card_type"] = Utils.isEmptySetValue(typeData?.id)
                request["remark"] = Utils.isEmptySetValue(findViewById<TextView>(R.id.remarkEt).text.toString().trim())

                // The check state is read from oneRb directly; anything but oneRb is sent as "2".
                if (findViewById<RadioButton>(R.id.oneRb).isChecked){
                    request["ticket"] = "1"
                }else{
                    request["ticket"] = "2"
                }
            }
            4 -> {
                request["norm"] = Utils.isEmptySetValue(typeZjData?.id)
                request["reduce_cost"] = Utils.isEmptySetValue(zjr)
            }
        }
        request["user_join_num"] = Utils.isEmptySetValue(num)
        request["day_cost"] = Utils.isEmptySetValue(dayLimit)
        request["total_cost"] = Utils.isEmptySetValue(allLimit)
        // The selection ids are sent for every type, including type 3, whose goods and sales
        // sections are hidden.
        request.put("goods_id_list", GoodsUtils.getSelectStr(shopList))
        request.put("level_list", GoodsUtils.getSelectStr(roleList))
        request.put("sn_list", GoodsUtils.getSelectStr(codeList))
        request.put("share_sale_list", GoodsUtils.getSelectStr(selectList))
        request["activity_start_time"] = Utils.isEmptySetValue(start_time)
        request["activity_end_time"] = Utils.isEmptySetValue(end_time)
        // activity_period_day is added only for ids "3" and "2"; for daily it is omitted.
        request["activity_period"] = Utils.isEmptySetValue(periodData?.id)
        if (periodData?.id=="3"){
            request["activity_period_day"] = Utils.isEmptySetValue(GoodsUtils.getSelectStr(monthList))
        }
        if (periodData?.id=="2"){
            request["activity_period_day"] = Utils.isEmptySetValue(GoodsUtils.getSelectStr(weekList))
        }

        KLApi.getInstance().serrvice.commitFullDiscount(tag, token, request)
            .enqueue(
                object : HandleCallBackNew<Any?>() {
                    // On success the server message is shown and RESULT_OK is returned to the
                    // caller before the screen closes.
                    override fun onSuccess(resObject: BaseResponseNew<Any?>?) {
                        PictureDialogUtils.getInstance().disDialog()
                        val msg = resObject?.result?.msg
                        ToastUtil.showToast(Utils.isEmptySetValue(msg))
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    override fun onFail(resObject: BaseResponseNew<*>) {
                        PictureDialogUtils.getInstance().disDialog()
                        ToastUtil.showToast(resObject.result.msg)
                    }
                })
    }


    /**
     * The adapter is created empty; getSales fills it with selectList later. Row taps go to the
     * adapter's setSelect.
     */
    private fun setRv() {
        mAdapter = AcFullDiscountSelectAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(
            mContext, LinearLayoutManager.VERTICAL, false
        )
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mAdapter?.setSelect(position)
        }
    }



    /**
     * 显示时间选择器
     */
    private fun showTime() {
        // Built only once, so later opens keep the previous selection. Calendar months are
        // zero-based, so the month argument 1 means February of each boundary year.
        if (pvCustomTime == null){
            val selectedDate: Calendar = Calendar.getInstance()
            val startDate: Calendar = Calendar.getInstance()
            startDate.set(2010, 1, 1)
            val endDate: Calendar = Calendar.getInstance()
            endDate.set(2100, 1, 1)
            //时间选择器
            pvCustomTime = TimePickerBuilder(mContext, { date, date1, z -> }
            ) { date, d2, z, view ->
                start_time = (date?.time?.div(1000)).toString()
                end_time = (d2?.time?.div(1000)).toString()
                findViewById<TextView>(R.id.timeTv).text =
                    DateUtils.getTime(date, DateUtils.FORMAT_ALL) + "  至  " +
                            DateUtils.getTime(d2, DateUtils.FORMAT_ALL)
            }.setDate(selectedDate).setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878))
                .setRangDate(startDate, endDate).setContentTextSize(14).setOutSideCancelable(false)
                .setSubmitText("确定").setType(booleanArrayOf(true, true, true, true, true, true))
                .setTitleText("自定义时间段").setIsShowDayChange(false)
                .setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2.3f)
                .setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false)
                .setDividerColor(-0x424243).buildS()
        }
        pvCustomTime?.show()
    }


    /**
     * Dismisses the time picker and the shared bottom dialog so they do not outlive the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (pvCustomTime != null) {
            pvCustomTime?.dismiss()
            pvCustomTime = null
        }
        Utils.dismiss(bottomDialog)
    }
}
