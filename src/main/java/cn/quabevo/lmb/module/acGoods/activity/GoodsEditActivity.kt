/*
 * Drives a screen that creates or edits one goods record and submits it to the server through
 * KLApi. When a GoodsModel arrives in the intent, initView fills the form from it, and four
 * background fetches then rebuild the merchant, oil-gun, goods-name and sn lists with the record's
 * values pre-selected. Each choice is kept as the isSelected flag on a CommonModel inside those
 * lists, or in single fields such as goodsSortData, statusData and periodData. The text views only
 * show labels. Pickers and bottom dialogs update that state, and onCommit checks it in a fixed
 * order before building the request.
 */
package cn.quabevo.lmb.module.acGoods.activity

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.FullDiscountModel
import cn.quabevo.lmb.model.GoodsCateModel
import cn.quabevo.lmb.model.GoodsModel
import cn.quabevo.lmb.module.activityMg.adapter.AcFullDiscountSelectAdapter
import cn.quabevo.lmb.module.activityMg.dialog.AcBottomDialog
import cn.quabevo.lmb.module.activityMg.dialog.AcMonthBottomDialog
import cn.quabevo.lmb.utils.GoodsUtils

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView
import com.gs.koalalife.widget.sun.pickverview.view.TimeSelectPickerView
import com.gs.koalalife.widget.sun.utils.DateUtils

import java.util.ArrayList
import java.util.Calendar

/**
 * 商品管理 - 编辑和创建
 */
class GoodsEditActivity : BaseActivity() {

    var yqDataList: List<String>? = null
    /**
     * The record being edited, or null when creating; getHeadTilte, the pre-selection in the fetch
     * callbacks and onCommit's goods_id all depend on whether it is null.
     */
    var data: GoodsModel? = null
    /**
     * Oil-gun choices built from the server list; the bottom dialog is multi-select and onCommit
     * sends the selected ids as oilgun_no_list.
     */
    var yqList: ArrayList<CommonModel> = arrayListOf()
    var statusList: ArrayList<CommonModel> = arrayListOf()
    var goodsSortList: ArrayList<CommonModel> = arrayListOf()
    var merchantList: ArrayList<CommonModel> = arrayListOf()
    var bottomDialog: AcBottomDialog? = null
    /**
     * Single goods-name choice as title plus id; onCommit sends the id as good_cate_id and the
     * title as good_name, and changing the category resets it to null.
     */
    var goodsNameData: CommonModel? = null
    var goodsSortData: CommonModel? = null
    var statusData: CommonModel? = null
    /**
     * Goods names for each category, filled from the oil and gas arrays of one GoodsCateModel
     * response; showYqDialog(3) picks between them by goodsSortData.
     */
    var goodsNameOilList: ArrayList<CommonModel> = arrayListOf()
    var goodsNameGasList: ArrayList<CommonModel> = arrayListOf()
    private var pickerView: OptionsPickerView<CommonModel>? = null
    /**
     * Sn choices, multi-select, sent as sn_list.
     */
    var codeSnList: ArrayList<CommonModel> = arrayListOf()
    private var pvCustomTime: TimeSelectPickerView? = null
    /**
     * Period kinds in the order monthly "3", weekly "2", daily "1", so picker position 0 is
     * monthly.
     */
    var periodList: ArrayList<CommonModel> = arrayListOf()
    /**
     * Day-of-month entries 1 to 31, used when the period id is "3".
     */
    var monthList: ArrayList<CommonModel> = arrayListOf()
    /**
     * Monday to Sunday with ids "1" to "7", used when the period id is "2".
     */
    var weekList: ArrayList<CommonModel> = arrayListOf()
    var periodData: CommonModel? = null
    var mAdapter: AcFullDiscountSelectAdapter? = null
    var acMonthBottomDialog: AcMonthBottomDialog? = null
    /**
     * Start and end of the scheduled window, as text; the time picker fills them with epoch
     * seconds, and when editing they are copied from the record.
     */
    var start_time = ""
    var end_time = ""
    override fun setRootView() {
        setContentView(R.layout.goods_edit_activity)
    }

    /**
     * Create title when no record was passed, edit title otherwise.
     */
    override fun getHeadTilte() = if (data == null) "创建商品" else "编辑商品"

    override fun initView() {

        // The edit record comes from the "SUN_EXTRA_ONE" extra; if it is absent, data stays null
        // and the screen works in create mode.
        data = intent.getSerializableExtra("SUN_EXTRA_ONE") as GoodsModel?
        setPeriodList()
        data?.run {
            findViewById<TextView>(R.id.nameTv).run {
                text = Utils.isEmptySetValue(merchantname)
            }

            goodsNameData = CommonModel(good_name, good_cate_id)
            goodsSortData = CommonModel(typeName, type)
            // The status choice is restored from timetype as its id; the rest of the code only
            // reads the id, apart from the picker, which replaces this object.
            statusData = CommonModel(typeName, timetype, true)

            findViewById<TextView>(R.id.goodsTv).run {
                text = goodsSortData?.title
            }

            findViewById<AppCompatEditText>(R.id.numEt).run {
                setText(Utils.isEmptySetValue(good_name))
            }

            findViewById<AppCompatEditText>(R.id.priceNewEt).run {
                setText(Utils.isEmptySetValue(price))
            }

            findViewById<AppCompatEditText>(R.id.allLimitEt).run {
                setText(Utils.isEmptySetValue(old_price))
            }

            // The record's oil guns are a comma-separated id string.
            yqDataList = oilgun_no_list?.split(",")
            // Timetype "1" means the record takes effect immediately; any other value shows the
            // time row and restores the stored start and end.
            if (data?.timetype == "1") findViewById<TextView>(R.id.merberTypeTv).text = "立即生效"
            else {
                findViewById<TextView>(R.id.merberTypeTv).text = "定期生效"
                findViewById<ConstraintLayout>(R.id.timeCl).visibility = View.VISIBLE
                start_time = Utils.isEmptySetValue(starttime)
                end_time = Utils.isEmptySetValue(endtime)
                // Formatting failures are only printed, so a bad stored time leaves the time label
                // blank rather than stopping the screen.
                try {
                    findViewById<TextView>(R.id.timeTv).run {
                        text = "${DateUtils.getTime(data?.starttime, DateUtils.FORMAT_ALL)} 至 ${
                            DateUtils.getTime(
                                data?.endtime,
                                DateUtils.FORMAT_ALL
                            )
                        }"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The period block runs only when the record has a period; periodData stays null if no
            // entry in periodList matches its id.
            val activity_period = Utils.isEmptySetValue(data?.activity_period)
            if (activity_period.isNotEmpty() && activity_period.length > 0) {
                periodList.forEach {
                    if (it.id == data?.activity_period) {
                        periodData = it
                    }
                }
                findViewById<TextView>(R.id.periodTv).run {
                    text = Utils.isEmptySetValue(periodData?.title)
                }

                // The stored days are split on commas and matched by id. For example, period "2"
                // with days "1,3" marks the Monday and Wednesday entries selected, and the label
                // then shows their joined names.
                val periodDayList = data?.activity_period_day?.split(",")
                if (data?.activity_period == "2") {
                    findViewById<TextView>(R.id.periodValueTv).visibility = View.VISIBLE
                    weekList.forEach {
                        periodDayList?.forEach {value->
                            if (it.id == value)
                                it.isSelected = true
                        }
                    }
                    findViewById<TextView>(R.id.periodValueTv).text = Utils.isEmptySetValue(GoodsUtils.getSelectNameStr(weekList))
                }
                if (data?.activity_period == "3") {
                    findViewById<TextView>(R.id.periodValueTv).visibility = View.VISIBLE
                    monthList.forEach {
                        periodDayList?.forEach {value->
                            if (it.id == value)
                                it.isSelected = true
                        }
                    }
                    findViewById<TextView>(R.id.periodValueTv).text = Utils.isEmptySetValue(GoodsUtils.getSelectNameStr(monthList))
                }
            }
        }

        // All dialogs and pickers open only from these listeners, so every change of choice passes
        // through showYqDialog, showOptions, showPeriodDialog or showTime.
        findViewById<Button>(R.id.commitBtn).setOnClickListener { onCommit() }
        findViewById<TextView>(R.id.timeTv).setOnClickListener { showTime() }
        findViewById<TextView>(R.id.oilsTv).setOnClickListener { showYqDialog(1) }
        findViewById<TextView>(R.id.nameTv).setOnClickListener { showYqDialog(2) }
        // The goods name depends on the category, so the name dialog stays closed until a category
        // is chosen.
        findViewById<AppCompatEditText>(R.id.numEt).setOnClickListener {
            if (goodsSortData == null) {
                ToastUtil.showToast("请选择商品分类")
                return@setOnClickListener
            }
            showYqDialog(3)
        }
        findViewById<TextView>(R.id.codeTv).setOnClickListener { showYqDialog(4) }
        findViewById<TextView>(R.id.goodsTv).setOnClickListener { showOptions(1) }
        findViewById<TextView>(R.id.merberTypeTv).setOnClickListener { showOptions(2) }
        findViewById<TextView>(R.id.periodTv).setOnClickListener { showOptions(3) }
        // Day selection needs a period first. Daily ("1") has no days to pick, so the click does
        // nothing.
        findViewById<TextView>(R.id.periodValueTv).setOnClickListener {
            if (periodData == null) {
                ToastUtil.showToast("请选择活动周期")
                return@setOnClickListener
            }
            if (periodData?.id == "1") {
                return@setOnClickListener
            }
            // The period id picks the dialog content: "3" opens the 31 month days and "2" opens
            // the seven weekdays.
            periodData?.id?.let { showPeriodDialog(it.toInt()) }
        }

        // Status options: id "1" takes effect immediately and id "2" takes effect on a schedule,
        // matching the timetype check above and the start-time check in onCommit.
        statusList.add(
            CommonModel(
                "立即生效",
                "1"
            )
        )

        statusList.add(
            CommonModel(
                "定期生效",
                "2"
            )
        )

        // Category ids "1" and "2" select which goods-name list showYqDialog(3) shows.
        goodsSortList.add(
            CommonModel(
                "汽油",
                "1"
            )
        )

        goodsSortList.add(
            CommonModel(
                "柴油",
                "2"
            )
        )

        // These fetches preload the lists without a loading dialog and without opening any dialog,
        // so taps that come later find data ready. In edit mode, their callbacks also apply the
        // record's current selections.
        getMerchantList(false)
        getGoodsList(false)
        getYqList(false)
        getSnList(false)


    }

    private fun setPeriodList() {

        // Only periodList is cleared here; the month and week lists are added to on every call.
        periodList.clear()
        periodList.add(
            CommonModel(
                "每月",
                "3"
            )
        )
        periodList.add(
            CommonModel(
                "每周",
                "2"
            )
        )
        periodList.add(
            CommonModel(
                "每日",
                "1"
            )
        )

        // Titles equal ids, for example day 15 has title "15" and id "15", so the submitted day
        // string is a list of day numbers.
        for (i in 1..31) {
            monthList.add(
                CommonModel(
                    "$i",
                    "$i"
                )
            )
        }

        weekList.add(
            CommonModel(
                "周一",
                "1"
            )
        )
        weekList.add(
            CommonModel(
                "周二",
                "2"
            )
        )
        weekList.add(
            CommonModel(
                "周三",
                "3"
            )
        )
        weekList.add(
            CommonModel(
                "周四",
                "4"
            )
        )
        weekList.add(
            CommonModel(
                "周五",
                "5"
            )
        )
        weekList.add(
            CommonModel(
                "周六",
                "6"
            )
        )
        weekList.add(
            CommonModel(
                "周日",
                "7"
            )
        )
    }

    /**
     * 获取油枪
     */
    private fun getYqList(isOnclick: Boolean) {
        // One request fetches the full oil-gun list; tag and token come from BaseActivity.
        KLApi.getInstance().getSerrvice().getYqList(
            tag,
            token,
            HttpRequestUtils.getRequest()
        ).enqueue(object : HandleCallBackNew<List<GoodsModel>>() {
            /**
             * 成功回调
             *
             */
            override fun onSuccess(resObject: BaseResponseNew<List<GoodsModel>>?) {
                // The loading dialog is dismissed on every reply, because showYqDialog shows it
                // before the on-demand fetch.
                PictureDialogUtils.getInstance().disDialog()
                val list = resObject?.data
                // An empty or null reply changes nothing, and no dialog opens even if the user
                // tapped.
                if (!list.isNullOrEmpty()) {
                    yqList.clear()
                    // In edit mode, guns whose id is in the record's comma list start selected; in
                    // create mode, myYqList is null and nothing is marked.
                    val myYqList = data?.oilgun_no_list?.split(",")
                    list.forEach {
                        if (!myYqList.isNullOrEmpty() && myYqList.contains(it?.gun_id)) {
                            yqList.add(
                                CommonModel(
                                    it?.gun_name,
                                    it?.gun_id,
                                    true
                                )
                            )
                        } else {
                            yqList.add(
                                CommonModel(
                                    it?.gun_name,
                                    it?.gun_id
                                )
                            )
                        }
                    }

                    // The oil-gun label is refreshed from the list only in edit mode, so in create
                    // mode it stays empty until the user chooses.
                    data?.run {
                        findViewById<TextView>(R.id.oilsTv).text =
                            GoodsUtils.getSelectNameStr(yqList)
                    }
                    // The tap that found the list empty reopens the dialog once the data is
                    // present.
                    if (isOnclick) {
                        showYqDialog(1)
                    }
                }

            }

            /**
             * 失败回调
             *
             */
            override fun onFail(resObject: BaseResponseNew<*>?) {
                PictureDialogUtils.getInstance().disDialog()
            }
        })
    }

    /**
     * 获取支付码
     */
    private fun getSnList(isOnclick: Boolean) {
        KLApi.getInstance().getSerrvice().getFullSnCodeList(
            tag,
            token,
            HttpRequestUtils.getRequest()
        ).enqueue(object : HandleCallBackNew<List<FullDiscountModel>>() {
            /**
             * 成功回调
             *
             */
            override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>>?) {
                PictureDialogUtils.getInstance().disDialog()
                val list = resObject?.data
                if (!list.isNullOrEmpty()) {
                    codeSnList.clear()
                    list.forEach {
                        codeSnList.add(
                            CommonModel(
                                it?.sn_name,
                                it?.sn
                            )
                        )
                    }
                    // Unlike the gun list, sn pre-selection goes through setDetail, which skips
                    // the list if it already holds a selection.
                    setDetail(codeSnList, 4, data?.sn_list)
                    findViewById<TextView>(R.id.codeTv).text =
                        Utils.isEmptySetValue(GoodsUtils.getSelectNameStr(codeSnList))
                    if (isOnclick) {
                        showYqDialog(4)
                    }
                }

            }

            /**
             * 失败回调
             *
             */
            override fun onFail(resObject: BaseResponseNew<*>?) {
                PictureDialogUtils.getInstance().disDialog()
            }
        })
    }

    /**
     * 编辑时按详情中的值预选列表项（列表尚无选中项时）
     */
    private fun setDetail(
        list: ArrayList<CommonModel>?,
        type: Int,
        value: String?,
    ) {
        // An empty value means nothing to restore; null falls through and the second check then
        // skips it as well.
        if (value != null) {
            if (value!!.isEmpty()) {
                return
            }
        }

        // Pre-selection runs only in edit mode, on a non-empty list that has nothing selected yet,
        // so a user's choices made before a refetch are not overwritten.
        if (!list.isNullOrEmpty() && !GoodsUtils.isSelect(list) && data != null) {
            if (value != null) {
                if (value!!.isNotEmpty()) {
                    setSelectToList(value!!, list!!)
                }
            }
        }

    }

    /**
     * Marks every entry whose id appears in the comma-separated string. For "3,5", the entries
     * with ids "3" and "5" become selected and the rest keep their current flags, so nothing is
     * cleared.
     */
    private fun setSelectToList(str: String, list: ArrayList<CommonModel>) {
        val values: List<String?>? = str?.split(",")
        list.forEach {

            values?.forEach { value ->
                if (it.id == value) it.isSelected = true
            }
        }
    }

    /**
     * 获取商户列表
     */
    private fun getMerchantList(isOnclick: Boolean) {
        KLApi.getInstance().getSerrvice().getMerchantList(
            tag,
            token,
            HttpRequestUtils.getRequest()
        ).enqueue(object : HandleCallBackNew<List<GoodsModel>>() {
            /**
             * 成功回调
             *
             */
            override fun onSuccess(resObject: BaseResponseNew<List<GoodsModel>>?) {
                PictureDialogUtils.getInstance().disDialog()
                val list = resObject?.data
                if (!list.isNullOrEmpty()) {
                    merchantList.clear()
                    list.forEach {
                        // The merchant whose omid equals the record's omid starts selected, which
                        // is the selection onCommit later requires.
                        if (data?.omid == it?.omid)
                            merchantList.add(
                                CommonModel(
                                    it?.merchantname,
                                    it?.omid,
                                    true
                                )
                            )
                        else merchantList.add(
                            CommonModel(
                                it?.merchantname,
                                it?.omid
                            )
                        )
                    }

                    if (isOnclick) {
                        showYqDialog(2)
                    }
                }

            }

            /**
             * 失败回调
             *
             */
            override fun onFail(resObject: BaseResponseNew<*>?) {
                PictureDialogUtils.getInstance().disDialog()
            }
        })
    }


    /**
     * 获取商品界别
     */
    private fun getGoodsList(isOnclick: Boolean) {
        KLApi.getInstance().getSerrvice().getGoodsCateList(
            tag,
            token,
            HttpRequestUtils.getRequest()
        ).enqueue(object : HandleCallBackNew<GoodsCateModel>() {
            /**
             * 成功回调
             *
             */
            override fun onSuccess(resObject: BaseResponseNew<GoodsCateModel>?) {
                PictureDialogUtils.getInstance().disDialog()
                val data = resObject?.data
                if (data != null) {
                    goodsNameGasList.clear()
                    goodsNameOilList.clear()
                    data.oil.forEach {
                        // An entry starts selected when its id equals the record's id, with a null
                        // id turned into a string by Utils.isEmptySetValue first.
                        if (it.id == Utils.isEmptySetValue(this@GoodsEditActivity.data?.id)) {
                            goodsNameOilList.add(
                                CommonModel(
                                    it.name,
                                    it.id,
                                    true
                                )
                            )
                        } else {
                            goodsNameOilList.add(
                                CommonModel(
                                    it?.name,
                                    it?.id
                                )
                            )
                        }
                    }

                    data.gas.forEach {
                        if (it.id == Utils.isEmptySetValue(this@GoodsEditActivity.data?.id)) {
                            goodsNameGasList.add(
                                CommonModel(
                                    it.name,
                                    it.id,
                                    true
                                )
                            )
                        } else {
                            goodsNameGasList.add(
                                CommonModel(
                                    it?.name,
                                    it?.id
                                )
                            )
                        }
                    }

                    // As with the other fetches, only the tap-started call reopens the name
                    // dialog.
                    if (isOnclick) {
                        showYqDialog(3)
                    }
                }

            }

            /**
             * 失败回调
             *
             */
            override fun onFail(resObject: BaseResponseNew<*>?) {
                PictureDialogUtils.getInstance().disDialog()
            }
        })
    }

    /**
     * A single lazily created bottom dialog serves four lists; type 1 is oil guns, 2 merchants, 3
     * goods names and 4 sn codes.
     */
    private fun showYqDialog(type: Int) {
        if (bottomDialog == null) {
            bottomDialog = AcBottomDialog(mContext)
        }
        // When the needed list is still empty, the list is fetched with isOnclick set to true and
        // this call stops; the fetch callback calls this method again with the same type once data
        // arrives.
        if (type == 1 && yqList.isNullOrEmpty()) {
            PictureDialogUtils.getInstance().showDialog()
            getYqList(true)
            return
        }
        if (type == 2 && merchantList.isNullOrEmpty()) {
            PictureDialogUtils.getInstance().showDialog()
            getMerchantList(true)
            return
        }
        // Only the gas list is checked for type 3, because both name lists are filled by the same
        // response.
        if (type == 3 && goodsNameGasList.isNullOrEmpty()) {
            PictureDialogUtils.getInstance().showDialog()
            getGoodsList(true)
            return
        }
        if (type == 4 && codeSnList.isNullOrEmpty()) {
            PictureDialogUtils.getInstance().showDialog()
            getSnList(true)
            return
        }
        when (type) {
            1 -> {
                bottomDialog?.run {
                    setTitle("油枪号")
                    // Oil guns and sn codes allow several choices, while merchant and goods name
                    // allow one.
                    setIsSingle(false)
                    setData(yqList!!)
                }
            }
            2 -> {
                bottomDialog?.run {
                    setTitle("商户名称")
                    setIsSingle(true)
                    setData(merchantList!!)
                }
            }
            3 -> {
                bottomDialog?.run {
                    setTitle("商品名称")
                    setIsSingle(true)
                    // Category id "1" shows goodsNameGasList and any other category shows
                    // goodsNameOilList.
                    if (goodsSortData?.id == "1")
                        setData(goodsNameGasList!!)
                    else setData(goodsNameOilList!!)
                }
            }
            4 -> {
                bottomDialog?.run {
                    setTitle("关联收款码")
                    setIsSingle(false)
                    setData(codeSnList!!)
                }
            }
        }

        // The listener is replaced on each call so that the captured type sends the result to the
        // right label. Only type 3 copies the choice into a field; the other types are read back
        // from the list flags at submit time.
        bottomDialog?.setOnclickItemListener(object : AcBottomDialog.OnclickItemListener {
            override fun onSelectValue(
                data: List<CommonModel>?,
                selectString: String?
            ) {
                when (type) {
                    1 -> {
                        findViewById<TextView>(R.id.oilsTv).run {
                            text = Utils.isEmptySetValue(selectString)
                        }
                    }
                    2 -> {
                        findViewById<TextView>(R.id.nameTv).run {
                            text = Utils.isEmptySetValue(selectString)
                        }
                    }
                    3 -> {
                        // Goods name is single-select, so the first returned item is the choice; a
                        // null list leaves goodsNameData null and onCommit then refuses to submit.
                        goodsNameData = data?.get(0)
                        findViewById<AppCompatEditText>(R.id.numEt).run {
                            setText(Utils.isEmptySetValue(selectString))
                        }
                    }
                    4 -> {
                        findViewById<TextView>(R.id.codeTv).run {
                            text = Utils.isEmptySetValue(selectString)
                        }
                    }
                }
                Utils.dismiss(bottomDialog)
            }
        })

        bottomDialog?.show()
    }

    /**
     * A second reused dialog for day picking, where 3 shows monthList and 2 shows weekList; any
     * other type shows the dialog with whatever data it was last given.
     */
    private fun showPeriodDialog(type: Int) {
        if (acMonthBottomDialog == null) {
            acMonthBottomDialog = AcMonthBottomDialog(mContext)
        }
        when (type) {
            3 -> {
                acMonthBottomDialog?.run {
                    setTitle("按月选择")
                    setData(monthList!!)
                }
            }
            2 -> {
                acMonthBottomDialog?.run {
                    setTitle("按周选择")
                    setData(weekList!!)
                }
            }
        }

        acMonthBottomDialog?.setOnclickItemListener(object :
            AcMonthBottomDialog.OnclickItemListener {
            override fun onSelectValue(
                data: List<CommonModel>?,
                selectString: String?
            ) {
                // Only the label is written here; onCommit reads the chosen days from the
                // monthList or weekList flags.
                findViewById<TextView>(R.id.periodValueTv).run {
                    text = Utils.isEmptySetValue(selectString)
                }
                Utils.dismiss(acMonthBottomDialog)
            }
        })

        acMonthBottomDialog?.show()
    }

    private fun showOptions(type: Int) {
        // A new picker is built on each call, so the confirm lambda always captures the current
        // type and list.
        pickerView = null
        pickerView =
            OptionsPickerBuilder(mContext) { pos1: Int, pos2: Int, pos3: Int, _: View? ->
                when (type) {
                    1 -> {
                        // Picking a different category clears the chosen goods name, because names
                        // belong to one category's list. Picking the same category again keeps the
                        // name.
                        val data = goodsSortList[pos1]
                        if (goodsSortData?.id != data.id) {
                            findViewById<AppCompatEditText>(R.id.numEt).run {
                                setText("")
                            }
                            goodsNameData = null
                        }
                        goodsSortData = data
                        findViewById<TextView>(R.id.goodsTv).run {
                            text = Utils.isEmptySetValue(goodsSortData?.title)
                        }
                    }
                    2 -> {
                        statusData = statusList[pos1]
                        findViewById<TextView>(R.id.merberTypeTv).run {
                            text = statusData?.title
                        }
                        // Status "1" hides the time row; status "2" shows it so that showTime can
                        // be reached.
                        if (statusData?.id == "1") {
                            findViewById<ConstraintLayout>(R.id.timeCl).visibility = View.GONE
                        } else  findViewById<ConstraintLayout>(R.id.timeCl).visibility = View.VISIBLE
                    }
                    3 -> {
                        // Positions follow periodList order, so pos1 0 gives monthly "3" and pos1
                        // 2 gives daily "1"; daily hides the day row because it has no days to
                        // choose.
                        periodData = periodList[pos1]

                        findViewById<TextView>(R.id.periodTv).run {
                            text = Utils.isEmptySetValue(periodData?.title)
                        }

                        if (periodData?.id != "1") {
                            findViewById<TextView>(R.id.periodValueTv).visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id.periodValueTv).visibility = View.GONE
                        }
                    }
                }

            }
                .setDividerColor(ContextCompat.getColor(mContext, R.color.color_divider_line))
                .setTextColorCenter(Color.BLACK).setContentTextSize(15)
                .build()
        // The picker's rows must match the list the confirm lambda indexes with pos1, so the type
        // chooses both.
        when (type) {
            1 -> pickerView?.setPicker(goodsSortList!!)
            2 -> pickerView?.setPicker(statusList!!)
            3 -> pickerView?.setPicker(periodList!!)
        }

        pickerView?.show()
    }

    /**
     * 提交 设置 更新
     */
    private fun onCommit() {
        val request = HttpRequestUtils.getRequest()
        // Checks run in form order and stop at the first missing item with a toast, so only one
        // problem is shown per tap.
        if (!GoodsUtils.isSelect(merchantList)) {
            ToastUtil.showToast("请选择商户名称")
            return
        }
        if (goodsSortData == null) {
            ToastUtil.showToast("请选择商品分类")
            return
        }
        if (goodsNameData == null) {
            ToastUtil.showToast("请选择商品名称")
            return
        }
        val price = findViewById<AppCompatEditText>(R.id.priceNewEt).text.toString().trim()
        if (price.isEmpty()) {
            ToastUtil.showToast("请输入商品单价")
            return
        }

        val old_price = findViewById<AppCompatEditText>(R.id.allLimitEt).text.toString().trim()
        if (old_price.isEmpty()) {
            ToastUtil.showToast("请输入商品原价")
            return
        }

        if (statusData == null) {
            ToastUtil.showToast("请选择生效状态")
            return
        }

        // A scheduled status needs a start time; the end time is not checked, and immediate status
        // sends whatever start_time and end_time hold.
        if (statusData?.id == "2" && start_time.isEmpty()) {
            ToastUtil.showToast("请选择生效时间")
            return
        }


        // The loading dialog stays up until either callback dismisses it.
        PictureDialogUtils.getInstance().showDialog()
        // Only an edit sends goods_id, so the same call covers creating and updating.
        data?.run {
            request["goods_id"] = Utils.isEmptySetValue(goods_id)
        }
        request["starttime"] = start_time
        request["endtime"] = end_time
        // The merchant name is taken from the label, while omid comes from the merchant list's
        // selected flags.
        request["merchantname"] = findViewById<TextView>(R.id.nameTv).text.toString()
        request["omid"] = Utils.isEmptySetValue(GoodsUtils.getSelectStr(merchantList))
        request["type"] = Utils.isEmptySetValue(goodsSortData?.id)
        request["good_cate_id"] = Utils.isEmptySetValue(goodsNameData?.id)
        request["good_name"] = Utils.isEmptySetValue(goodsNameData?.title)
        request["timetype"] = Utils.isEmptySetValue(statusData?.id)
        request["price"] = Utils.isEmptySetValue(price)
        request["old_price"] = Utils.isEmptySetValue(old_price)
        request["oilgun_no_list"] = Utils.isEmptySetValue(GoodsUtils.getSelectStr(yqList))
        request["sn_list"] = Utils.isEmptySetValue(GoodsUtils.getSelectStr(codeSnList))
        request["activity_period"] = Utils.isEmptySetValue(periodData?.id)
        // activity_period_day is sent only for monthly or weekly periods; daily or no period omits
        // the key.
        if (periodData?.id == "3") {
            request["activity_period_day"] = Utils.isEmptySetValue(GoodsUtils.getSelectStr(monthList))
        }
        if (periodData?.id == "2") {
            request["activity_period_day"] = Utils.isEmptySetValue(GoodsUtils.getSelectStr(weekList))
        }
        KLApi.getInstance().getSerrvice().commitGoods(
            tag,
            token,
            request
        ).enqueue(object : HandleCallBackNew<Any>() {
            /**
             * 成功回调
             *
             */
            override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast("保存成功")
                // RESULT_OK tells the calling screen that the save went through before this one
                // closes.
                setResult(RESULT_OK)
                finish()
            }

            /**
             * 失败回调
             *
             */
            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                // On failure the server's message is shown and the form stays open for another
                // try.
                ToastUtil.showToast(resObject.result.msg)
            }
        })
    }

    /**
     * The range picker is built once and reused, so its bounds and styling are fixed at the first
     * tap.
     */
    private fun showTime() {
        if (pvCustomTime == null) {
            val instance = Calendar.getInstance()
            val startDate = Calendar.getInstance()
            // Indexed assignment on a Calendar calls set(year, month, day), with a zero-based
            // month, to set the lower bound of the selectable range; endDate sets the upper bound
            // in the same way.
            startDate[2010, 1] = 1
            val endDate = Calendar.getInstance()
            endDate[2100, 1] = 1
            pvCustomTime = TimePickerBuilder(mContext,
                { date, endDate, v -> }, { date, endDate, v, bdate ->
                    start_time = (date?.time?.div(1000)).toString()
                    end_time = (endDate?.time?.div(1000)).toString()
                    findViewById<TextView>(R.id.timeTv).text =
                        DateUtils.getTime(date, DateUtils.FORMAT_ONE) + "  至  " +
                            DateUtils.getTime(endDate, DateUtils.FORMAT_ONE)
                })
                .setDate(instance)
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878))
                .setRangDate(startDate, endDate).setContentTextSize(14)
                .setOutSideCancelable(false).setSubmitText("确定")
                .setType(booleanArrayOf(true, true, true, true, true, true))
                .setTitleText("自定义时间段").setIsShowDayChange(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.3f)
                .setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false)
                .setDividerColor(-0x424243)
                .buildS()
        }
        pvCustomTime?.show()
    }

    /**
     * The time picker is dismissed and released with the activity, and the next showTime call
     * would rebuild it.
     */
    override fun onDestroy() {
        super.onDestroy()
        pvCustomTime?.run {
            dismiss()
            pvCustomTime = null
        }
    }

}
