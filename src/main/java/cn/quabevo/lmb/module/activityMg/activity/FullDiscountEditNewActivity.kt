/*
 * Screen for creating or editing one discount activity, which showHideView lays out as kinds 1 and
 * 2, kind 3 or kind 4, built from header fields, a footer form and a list of stages, all posted in
 * one request. initView attaches the footer to the stage adapter, sets click handlers and starts
 * the option-list requests; a non-empty id from the intent loads the saved activity through
 * getDetail, otherwise the form starts blank. Each option list holds CommonModel items whose
 * isSelected flags are the selection state, which GoodsUtils reads back for display and
 * submission. Lists and detail can arrive in any order, so both sides call setDetail, and
 * whichever arrives second marks the saved ids. Changing the kind reloads the kind-dependent lists
 * and clears the stages; onCommit validates everything, sends commitFullDiscount and finishes with
 * RESULT_OK.
 */
package cn.quabevo.lmb.module.activityMg.activity

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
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
import cn.quabevo.lmb.model.FullDiscountChildModel
import cn.quabevo.lmb.model.FullDiscountModel
import cn.quabevo.lmb.module.activityMg.FullDisUtils
import cn.quabevo.lmb.module.activityMg.adapter.AcFullDiscountNewAdapter
import cn.quabevo.lmb.module.activityMg.adapter.AcFullDiscountSelectAdapter
import cn.quabevo.lmb.module.activityMg.adapter.impl.AcFullDisImpl
import cn.quabevo.lmb.module.activityMg.dialog.AcBottomDialog
import cn.quabevo.lmb.module.activityMg.dialog.AcMonthBottomDialog
import cn.quabevo.lmb.utils.GoodsUtils
import cn.quabevo.lmb.utils.JsonUtils
import cn.quabevo.lmb.utils.TextUtils
import cn.quabevo.lmb.widget.pop.CommonPopupWindow
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.LogUtils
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
 * 满减随机减配置
 */
class FullDiscountEditNewActivity : BaseActivity(), AcFullDisImpl {

    /**
     * These view fields stay null until initBottom finds them in the footer layout, so code that
     * touches them has to run after initBottom; onCommit sends disNum1Et as total_cost, disNumEt
     * as day_cost, num1Et as user_join_num and numEt as user_day_num.
     */
    var disNum1Et: EditText? = null
    var disNumEt: EditText? = null
    var num1Et: EditText? = null
    var numEt: EditText? = null
    var payTypeTv: TextView? = null
    var shareOfferTv: TextView? = null
    var directlyTypeTv: TextView? = null
    var storeTypeTv: TextView? = null
    var periodValueTv: TextView? = null
    var periodTv: TextView? = null
    var codeTv: TextView? = null
    var merberTypeTv: TextView? = null
    var goodsNameTv: TextView? = null
    var remarkEt: EditText? = null
    /**
     * showTime builds a new picker on every call; pvCustomTime keeps the last one shown so that
     * onDestroy can dismiss it.
     */
    private var pvCustomTimeOptions: TimePickerBuilder? = null
    var timeTv: TextView? = null
    private var pvCustomTime: TimeSelectPickerView? = null
    var addBtn: Button? = null
    /**
     * Created in setRv; its data is dataActiveList and its footer is the bottom layout from
     * initBottom.
     */
    var mAdapter: AcFullDiscountNewAdapter? = null
    var popAdater: AcFullDiscountSelectAdapter? = null
    /**
     * Built once, on the first showActivityType call, and reused after that.
     */
    var popupWindow: CommonPopupWindow? = null
    /**
     * Activity range as posted: showTime stores epoch seconds as text, so a picked Date of
     * 1700000000123 ms becomes "1700000000", while getDetail copies the server's values unchanged;
     * onCommit refuses to submit while start_time is empty.
     */
    var start_time: String = ""
    var end_time: String = ""
    /**
     * One dialog serves every list type; showAllDialog replaces its title, data, mode and listener
     * on each call.
     */
    var bottomDialog: AcBottomDialog? = null
    /**
     * Shared by the weekly and monthly day pickers; showPeriodDialog swaps its title and list each
     * time.
     */
    var acMonthBottomDialog: AcMonthBottomDialog? = null

    /**
     * 同享优惠
     */
    var shareOfferList = arrayListOf<CommonModel>()

    /**
     * 商品名称
     */
    var shopNameList = arrayListOf<CommonModel>()

    /**
     * 会员类型
     */
    var memTypeList = arrayListOf<CommonModel>()

    /**
     * 收款码
     */
    var codeList = arrayListOf<CommonModel>()

    /**
     * 周期
     */
    var periodList = arrayListOf<CommonModel>()
    /**
     * Chosen period option, null until picked or loaded; id "1" hides the day row, "2" uses
     * weekList and "3" uses monthList, and onCommit sends the id as activity_period.
     */
    var periodData: CommonModel? = null

    /**
     * 月
     */
    var monthList = arrayListOf<CommonModel>()

    /**
     * 周
     */
    var weekList = arrayListOf<CommonModel>()

    /**
     * 是否显示
     */
    var storeShowList = arrayListOf<CommonModel>()
    /**
     * Set by showOptions(2) or by matching is_show in getDetail; onCommit sends its id as is_show,
     * or an empty value when it is null.
     */
    var storeShowData: CommonModel? = null

    /**
     * 储值卡类型
     */
    var storeTypeList = arrayListOf<CommonModel>()
    /**
     * Required only when activeType is 3; set to the first selected storeTypeList item after
     * dialog type 6, or matched from card_type in getDetail.
     */
    var storeTypeData: CommonModel? = null

    /**
     * 直减标准
     */
    var typeZjList = arrayListOf<CommonModel>()
    /**
     * Required only when activeType is 4; set after dialog type 7 or from norm in getDetail, and
     * sent as norm.
     */
    var typeZjData: CommonModel? = null

    /**
     * 活动条件
     */
    var conditionList = arrayListOf<CommonModel>()

    /**
     * 优惠方式
     */
    var disModelList = arrayListOf<CommonModel>()

    /**
     * 支付方式
     */
    var payTypeList = arrayListOf<CommonModel>()

    /**
     * 活动来源
     */
    var activityOriginList = arrayListOf<CommonModel>()

    /**
     * 活动类型
     */
    var popList = arrayListOf<CommonModel>()

    /**
     * 阶段数据
     */
    var dataActiveList = arrayListOf<FullDiscountChildModel>()
    /**
     * Rebuilt on every showOptions call, so the callback always sees the type it was opened for.
     */
    private var pickerView: OptionsPickerView<CommonModel>? = null

    /**
     * These footer rows are switched between VISIBLE and GONE by showCz, showZj and showMjAndSjj,
     * depending on activeType.
     */
    var directlyTypeCl: View? = null
    var printCl: View? = null
    var remarkCl: View? = null
    var storeTypeCl: View? = null
    var goodsNameCl: View? = null
    var shareOfferCl: View? = null
    /**
     * Ticket choice, used only by kind 3: onCommit sends "1" when oneRb is checked and "2"
     * otherwise, and getDetail checks oneRb only for a saved "1".
     */
    var oneRb: RadioButton? = null
    var twoRb: RadioButton? = null
    var segmentedGroup: SegmentedGroup? = null

    /**
     * 是否显示
     */
    var storeShowTv: TextView? = null
    var storeShowCl: View? = null

    /**
     * Saved activity from getDetail; null in create mode and until the response arrives. Its id
     * strings drive setDetail, and getFirst(true) blanks four of them.
     */
    var data: FullDiscountModel? = null
    /**
     * Read from the intent; a non-empty value means edit mode, which locks the type and source
     * pickers and is posted back as id.
     */
    var id: String? = ""
    /**
     * Kind of activity: 1 and 2 share a layout, 3 has the stored-value layout, and 4 adds the
     * direct-reduction row. It is also sent as "type" by most list requests, so it has to be
     * updated before they run.
     */
    var activeType = 1

    //生效时间
    var effectTv: TextView? = null
    var effectCl: View? = null
    /**
     * Effective hours default to the whole day; showTime(2) or use_start_hour and use_end_hour
     * replace them, and they are sent only when activeType is not 3.
     */
    var effectStart = "00:00:00"
    var effectEnd = "23:59:59"

    override fun setRootView() {
        setContentView(R.layout.full_discount_edit_new_activity)
    }

    override fun getHeadTilte(): CharSequence {
        return "满减随机减配置"
    }

    /**
     * Order matters here: setRv must create mAdapter before initBottom attaches the footer through
     * it, and the footer views must exist before the listeners below are set, because each
     * listener is attached with a safe call and would be skipped silently on a null view.
     */
    override fun initView() {
        // A null or empty value here means a new activity is being created.
        id = intent.getStringExtra("SUN_EXTRA_ONE")
        findViewById<TextView>(R.id.activityTypeTv).setText("满减")
        // storeShowList is filled here, not in setPeriodList.
        storeShowList = FullDisUtils.getStoredShowList()
        activeType = 1
        setRv()
        initBottom()
        setPeriodList()
        addBtn?.setOnClickListener {
            addItem()
        }
        timeTv?.setOnClickListener {
            showTime(1)
        }
        effectTv?.setOnClickListener {
            showTime(2)
        }
        findViewById<Button>(R.id.commitBtn)?.setOnClickListener {
            onCommit()
        }
        goodsNameTv?.setOnClickListener {
            showAllDialog(1, -1)
        }
        merberTypeTv?.setOnClickListener {
            showAllDialog(2, -1)
        }
        codeTv?.setOnClickListener {
            showAllDialog(3, -1)
        }
        storeTypeTv?.setOnClickListener {
            showAllDialog(6, -1)
        }
        directlyTypeTv?.setOnClickListener {
            showAllDialog(7, -1)
        }
        shareOfferTv?.setOnClickListener {
            showAllDialog(8, -1)
        }
        payTypeTv?.setOnClickListener {
            showAllDialog(9, -1)
        }
        // The source picker opens only in create mode; an edited activity keeps its saved source.
        findViewById<TextView>(R.id.activityOriginTv)?.setOnClickListener {
            if (id.isNullOrEmpty()) {
                showAllDialog(10, -1)
            }
        }
        periodTv?.setOnClickListener {
            showOptions(1)
        }
        storeShowTv?.setOnClickListener {
            showOptions(2)
        }
        //周期多选
        periodValueTv?.setOnClickListener {
            // A period must be chosen first; id "1" has no day choice, and "2" or "3" becomes 2 or
            // 3 for showPeriodDialog, which opens the weekly or the monthly list.
            if (periodData == null) {
                ToastUtil.showToast("请选择活动周期")
                return@setOnClickListener
            }
            if (periodData?.id == "1") return@setOnClickListener
            periodData?.id?.toInt()
                ?.let { showPeriodDialog(it) }
        }
        findViewById<TextView>(R.id.activityTypeTv).setOnClickListener {
            showActivityType()
        }
        // These requests start before any detail exists, so their callbacks see data as null and
        // only fill the lists. getShopList and getRoleList are not repeated by getFirst, so these
        // are their only automatic loads.
        getShopList(false)
        getRoleList(false)
        getSnList(false)
        getPayTypeList(false)
        getShareOfferList(false)

        // In edit mode the arrows come off the type and source fields because neither can be
        // changed, and getDetail calls getFirst itself. In create mode the default hours are shown
        // as "00:00:00  -  23:59:59".
        if (!id.isNullOrEmpty()) {
            findViewById<TextView>(R.id.activityTypeTv).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            findViewById<TextView>(R.id.activityOriginTv).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            getDetail()
        } else {
            effectTv?.text = effectStart + "  -  " + effectEnd
            getFirst(false)
        }
    }

    /**
     * 重新获取收款码、支付方式、同享优惠、活动来源
     *@param isClean 编辑时是否清空已保存的选中值
     */
    fun getFirst(isClean: Boolean) {
        // With isClean in edit mode, the saved ids for codes, pay types, shared offers and sources
        // are blanked on data, so setDetail won't re-mark ids that belonged to the previous kind;
        // with isClean false they stay and are applied again when the reloaded lists arrive.
        if (!id.isNullOrEmpty()) {
            //数据回显
            data?.let {
                if (isClean) {
                    it.sn_list = ""
                    it.pay_type = ""
                    it.share_sale_list = ""
                    it.activity_source = ""
                }
            }
        }
        // Each list is emptied before its request. If the response fails or is empty the list
        // stays empty, and showAllDialog then fetches it again on the next tap. The requests read
        // activeType, so callers set it first.
        codeList.clear()
        getSnList(false)

        payTypeList.clear()
        getPayTypeList(false)

        shareOfferList.clear()
        getShareOfferList(false)

        findViewById<ConstraintLayout>(R.id.activityOriginCl)?.setVisibility(View.VISIBLE)
        activityOriginList.clear()
        getOriginList(false)
    }

    /**
     * 底部布局
     */
    private fun initBottom() {
        // The footer is inflated with no parent and handed to the adapter; every footer field of
        // this class is assigned here.
        val bottom = View.inflate(mContext, R.layout.full_discount_bottom_layout, null);
        addBtn = bottom.findViewById(R.id.addBtn)
        timeTv = bottom.findViewById(R.id.timeTv)
        goodsNameTv = bottom.findViewById(R.id.goodsNameTv)
        merberTypeTv = bottom.findViewById(R.id.merberTypeTv)
        codeTv = bottom.findViewById(R.id.codeTv)
        directlyTypeTv = bottom.findViewById(R.id.directlyTypeTv)
        shareOfferTv = bottom.findViewById(R.id.shareOfferTv)
        payTypeTv = bottom.findViewById(R.id.payTypeTv)
        periodTv = bottom.findViewById(R.id.periodTv)
        periodValueTv = bottom.findViewById(R.id.periodValueTv)
        storeTypeTv = bottom.findViewById(R.id.storeTypeTv)

        numEt = bottom.findViewById(R.id.numEt)
        num1Et = bottom.findViewById(R.id.num1Et)
        disNumEt = bottom.findViewById(R.id.disNumEt)
        disNum1Et = bottom.findViewById(R.id.disNum1Et)
        remarkEt = bottom.findViewById(R.id.remarkEt)

        storeTypeCl = bottom.findViewById(R.id.storeTypeCl)
        remarkCl = bottom.findViewById(R.id.remarkCl)
        printCl = bottom.findViewById(R.id.printCl)
        directlyTypeCl = bottom.findViewById(R.id.directlyTypeCl)
        goodsNameCl = bottom.findViewById(R.id.goodsNameCl)
        shareOfferCl = bottom.findViewById(R.id.shareOfferCl)
        segmentedGroup = bottom.findViewById(R.id.segmented)
        oneRb = bottom.findViewById(R.id.oneRb)
        twoRb = bottom.findViewById(R.id.twoRb)
        storeShowCl = bottom.findViewById(R.id.storeShowCl)
        storeShowTv = bottom.findViewById(R.id.storeShowTv)
        effectCl = bottom.findViewById(R.id.effectCl)
        effectTv = bottom.findViewById(R.id.effectTv)
        // Safe call: if setRv had not run yet, the footer would not be attached at all.
        mAdapter?.setFooterView(bottom)
    }

    /**
     * 选择活动类型
     */
    private fun showActivityType() {
        // The kind is fixed once an activity exists.
        if (!id.isNullOrEmpty()) {
            return
        }
        if (popupWindow?.isShowing == true) {
            return
        }
        // popList is handed over as the same list object, so the selection flags set by
        // setSingleSelect persist between openings.
        if (popupWindow == null) {
            popupWindow = CommonPopupWindow.Builder(mContext).setView(R.layout.full_discount_pop_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.pop_add).setViewOnclickListener { view, layoutResId ->
                    val rv = view.findViewById<RecyclerView>(R.id.popRecyclerView)
                    popAdater = AcFullDiscountSelectAdapter()
                    rv.adapter = popAdater
                    rv.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                    popAdater?.setNewInstance(popList)
                    popAdater?.setOnItemClickListener { adapter, view, position ->
                        popAdater?.setSingleSelect(position)
                        val model: CommonModel? = popAdater?.data?.get(position)
                        model?.let {
                            findViewById<TextView>(R.id.activityTypeTv).setText(Utils.isEmptySetValue(model.title))
                            // Only a real change resets the form: activeType is updated before
                            // getFirst(true) so the reload requests carry the new kind, then the
                            // stages are cleared because their fields depend on the kind. Tapping
                            // the current kind only re-applies the layout.
                            if (it.type != activeType) {
                                activeType = model.type
                                getFirst(true)
                                dataActiveList.clear()
                                mAdapter?.setList(dataActiveList)
                            }
                            activeType = model.type
                            showHideView()
                        }
                        Utils.dismiss(popupWindow)
                    }
                }.setOutsideTouchable(true).setBackGroundLevel(1.0f).builder()
        }
        popupWindow?.showAsDropDown(findViewById<TextView>(R.id.activityTypeTv))
    }

    /**
     * 显示不同view
     */
    private fun showHideView() {
        // The effective-hours row is set first, then the rows for the kind; a value outside 1 to 4
        // changes only the effective-hours row.
        showEffect()
        when (activeType) {
            1, 2 -> {
                showMjAndSjj()
            }
            3 -> {
                showCz()
            }
            4 -> {
                showZj()
            }
        }
    }

    private fun showEffect(){
        // Every type except 3 shows the effective-hours row.
        if (activeType != 3){
            effectCl?.setVisibility(View.VISIBLE)
            return
        }
        effectCl?.setVisibility(View.GONE)
    }

    /**
     * 储值的布局展示
     */
    private fun showCz() {
        // Stored-value layout: remark, card type, ticket and display rows are shown, while the
        // goods and shared-offer rows are hidden, which matches onCommit skipping the goods check
        // for kind 3.
        remarkCl?.setVisibility(View.VISIBLE)
        storeTypeCl?.setVisibility(View.VISIBLE)
        printCl?.setVisibility(View.VISIBLE)
        storeShowCl?.setVisibility(View.VISIBLE)

        directlyTypeCl?.setVisibility(View.GONE)
        goodsNameCl?.setVisibility(View.GONE)
        shareOfferCl?.setVisibility(View.GONE)
    }

    /**
     * 直减的布局展示
     */
    private fun showZj() {
        // The order matters, because showMjAndSjj hides the direct-reduction row, which is then
        // shown again.
        showMjAndSjj()
        directlyTypeCl?.setVisibility(View.VISIBLE)
    }

    /**
     * 满减、随机减的布局展示
     */
    private fun showMjAndSjj() {
        remarkCl?.setVisibility(View.GONE)
        storeTypeCl?.setVisibility(View.GONE)
        printCl?.setVisibility(View.GONE)
        directlyTypeCl?.setVisibility(View.GONE)
        goodsNameCl?.setVisibility(View.VISIBLE)
        shareOfferCl?.setVisibility(View.VISIBLE)
        storeShowCl?.setVisibility(View.GONE)
    }

    /**
     * type =1 活动周期 2 是否显示
     */
    private fun showOptions(type: Int) {
        // options1 indexes the same list that is passed to setPicker below, so the callback and
        // the picker must use the same branch.
        pickerView = null
        pickerView = OptionsPickerBuilder(mContext) { options1, option2, option3, v ->
            if (type == 1) {
                val model = periodList[options1]
                periodData = model
                periodTv?.setText(Utils.isEmptySetValue(model?.title))
                // Any period other than "1" shows the day row and blanks its text, so the user has
                // to choose days again; the weekList and monthList flags are not touched here.
                if (periodData?.id != "1") {
                    periodValueTv?.setVisibility(View.VISIBLE)
                    periodValueTv?.setText("")
                } else {
                    periodValueTv?.setVisibility(View.GONE)
                }
                showEffect()
            } else if (type == 2) {
                val model = storeShowList[options1]
                storeShowData = model
                storeShowTv?.setText(Utils.isEmptySetValue(model?.title))
            }
        }.setDividerColor(ContextCompat.getColor(mContext, R.color.color_divider_line)) //设置选中线颜色
            .setTextColorCenter(Color.BLACK).setContentTextSize(15).build<CommonModel>()
        if (type == 1) {
            pickerView?.setPicker(periodList)
        } else if (type == 2) {
            pickerView?.setPicker(storeShowList)
        }
        pickerView?.show()
    }

    /**
     * 赋值所有集合
     */
    private fun setPeriodList() {
        // These static option lists must exist before getDetail matches saved ids against them;
        // initView calls this before any request is sent.
        conditionList = FullDisUtils.getConditionList()
        disModelList = FullDisUtils.getDisModelList()
        popList = FullDisUtils.getActivityTypeList()
        storeTypeList = FullDisUtils.getStoredTypeList()
        typeZjList = FullDisUtils.getDirectlyTypeList()
        periodList = FullDisUtils.getPeriodTypeList()
        weekList = FullDisUtils.getWeekList()
        monthList = FullDisUtils.getDayList()
    }

    /**
     * 详情
     */
    private fun getDetail() {
        // On success the saved activity is written into the fields, flags and stages; onFail
        // leaves the form empty.
        val request = HttpRequestUtils.getRequest()
        request.put("id", Utils.isEmptySetValue(id))
        KLApi.getInstance().getSerrvice().getFullDiscountDetail(getTag(), getToken(), request)
            .enqueue(object : HandleCallBackNew<FullDiscountModel>() {
                override fun onSuccess(resObject: BaseResponseNew<FullDiscountModel>?) {
                    // Stored first because getFirst and the setDetail calls below read it.
                    data = resObject?.data
                    data?.let {
                        // Without a saved start hour the default hours are kept, but effectTv
                        // stays blank, since initView writes it only in create mode.
                        if (!TextUtils.isEmpty(it.use_start_hour)) {
                            effectStart = Utils.isEmptySetValue(it.use_start_hour)
                            effectEnd = Utils.isEmptySetValue(it.use_end_hour)
                            effectTv?.setText(effectStart + "  -  " + effectEnd)
                        }

                        // Set before getFirst so the reloads use the saved kind.
                        activeType = Utils.isEmptySetInt(it.type).toInt()
                        //数据回显
                        getFirst(false)
                        //活动类型赋值
                        popList.forEach { pClickItem ->
                            pClickItem.isSelected = pClickItem.type == activeType
                        }
                        // The type label comes from the popList flags just set.
                        findViewById<TextView>(R.id.activityTypeTv).setText(GoodsUtils.getSelectStrAll(popList))

                        // The layout is set before the fields for the kind are filled.
                        showHideView()
                        when (activeType) {
                            3 -> {
                                //储值卡类型
                                storeTypeList.forEach { pClickItem ->
                                    if (pClickItem.id == it.card_type) {
                                        pClickItem.isSelected = true
                                        storeTypeData = pClickItem
                                    }
                                }
                                storeTypeTv?.setText(Utils.isEmptySetValue(storeTypeData?.title))
                                remarkEt?.setText(Utils.isEmptySetValue(it.remark))
                                // Mirrors onCommit: only "1" checks oneRb, and any other value
                                // checks twoRb.
                                if (it.ticket == "1") {
                                    segmentedGroup?.check(R.id.oneRb)
                                } else {
                                    segmentedGroup?.check(R.id.twoRb)
                                }
                            }
                            4 -> {
                                //直减标准
                                typeZjList.forEach { pClickItem ->
                                    if (pClickItem.id == it.norm) {
                                        pClickItem.isSelected = true
                                        typeZjData = pClickItem
                                    }
                                }
                                directlyTypeTv?.setText(Utils.isEmptySetValue(typeZjData?.title))
                            }
                        }
                        //子类赋值
                        it.side?.let { list ->
                            dataActiveList.addAll(list)
                        }

                        // After the saved stages are added, each one is told the current kind.
                        dataActiveList.forEach { itemAc ->
                            itemAc.setTypeActive(activeType)
                        }
                        // dataActiveList is the adapter's data, so a plain refresh is enough.
                        mAdapter?.notifyDataSetChanged()

                        findViewById<AppCompatEditText>(R.id.activityNameEt).setText(
                            Utils.isEmptySetValue(
                                it
                                    .name
                            )
                        )
                        numEt?.setText(Utils.isEmptySetValue(it.user_day_num))
                        num1Et?.setText(Utils.isEmptySetValue(it.user_join_num))
                        disNumEt?.setText(Utils.isEmptySetValue(it.day_cost))
                        disNum1Et?.setText(Utils.isEmptySetValue(it.total_cost))
                        // Raw server values are kept; unless the user picks new times, onCommit
                        // sends them back unchanged.
                        start_time = Utils.isEmptySetValue(it.activity_start_time)
                        end_time = Utils.isEmptySetValue(it.activity_end_time)
                        //是否显示
                        if (Utils.isEmptySetValue(it.is_show).isNotEmpty()) {
                            storeShowList.forEach { pClickItem ->
                                if (pClickItem.id == it.is_show) {
                                    pClickItem.isSelected = true
                                    storeShowData = pClickItem
                                }
                            }
                            storeShowTv?.setText(Utils.isEmptySetValue(storeShowData?.title))
                        }
                        //活动时间类型
                        if (Utils.isEmptySetValue(it.activity_period).isNotEmpty()) {
                            periodList.forEach { pClickItem ->
                                if (pClickItem.id == it.activity_period) {
                                    pClickItem.isSelected = true
                                    periodData = pClickItem
                                }
                            }
                            periodTv?.setText(Utils.isEmptySetValue(periodData?.title))
                            // The day ids are comma separated; for example "1,3,5" with period "2"
                            // marks the weekList items whose ids are "1", "3" and "5".
                            val periodDayList = it.activity_period_day?.split(",")
                            showEffect()
                            if (it.activity_period == "2") {
                                periodValueTv?.setVisibility(View.VISIBLE)
                                weekList.forEach { weekItem ->
                                    periodDayList?.forEach { selectItem ->
                                        if (weekItem.id == selectItem) {
                                            weekItem.isSelected = true
                                        }
                                    }
                                }
                                periodValueTv?.setText(Utils.isEmptySetValue(GoodsUtils.getSelectNameStr(weekList)))
                            }
                            if (it.activity_period == "3") {
                                periodValueTv?.setVisibility(View.VISIBLE)
                                monthList.forEach { monthItem ->
                                    periodDayList?.forEach { selectItem ->
                                        if (monthItem.id == selectItem) {
                                            monthItem.isSelected = true
                                        }
                                    }
                                }
                                periodValueTv?.setText(Utils.isEmptySetValue(GoodsUtils.getSelectNameStr(monthList)))
                            }
                        }
                        // If formatting throws, timeTv stays blank, but start_time and end_time
                        // are already set.
                        try {
                            timeTv?.setText(
                                DateUtils.getTime(
                                    it.activity_start_time,
                                    DateUtils.FORMAT_ALL
                                ) + " 至 " + DateUtils.getTime(it.activity_end_time, DateUtils.FORMAT_ALL)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        //多选
                        setDetail(shopNameList, 1, it.goods_id_list)

                        // These calls cover lists whose responses arrived before the detail; a
                        // list still empty is skipped here and marked later by its own callback.
                        setDetail(memTypeList, 2, it.level_list)

                        setDetail(codeList, 3, it.sn_list)

                        setDetail(payTypeList, 4, it.pay_type)

                        setDetail(shareOfferList, 5, it.share_sale_list)

                        setDetail(activityOriginList, 10, it.activity_source)
                    }
                }

                override fun onFail(resObject: BaseResponseNew<*>?) {
                }
            })
    }

    /**
     * 商品名称
     */
    private fun getShopList(isOnclick: Boolean) {
        //req执行网络请求
        val request = HttpRequestUtils.getRequest()
        // Unlike the other list requests, this one sends no type.
        KLApi.getInstance().getSerrvice().getFullShopList(getTag(), getToken(), request)
            .enqueue(object : HandleCallBackNew<List<FullDiscountModel>?>() {
                override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>?>?) {
                    val lists = resObject?.data as List<FullDiscountModel?>?
                    if (!lists.isNullOrEmpty()) {
                        // The list is cleared only on a non-empty response, so an empty or failed
                        // response keeps the old items.
                        shopNameList.clear()
                        lists.forEach {
                            // The title comes from good_name and the id from goods_id; these ids
                            // are what goods_id_list is matched against and what is sent back.
                            shopNameList.add(CommonModel(it?.good_name, it?.goods_id))
                        }
                        setDetail(shopNameList, 4, data?.goods_id_list)
                        // isOnclick is true only when showAllDialog requested the load, so the
                        // dialog opens once the data is in.
                        if (isOnclick) {
                            showAllDialog(1, -1)
                        }
                    }
                }

                override fun onFail(resObject: BaseResponseNew<*>?) {
                }
            })
    }

    /**
     * 支付方式
     */
    private fun getPayTypeList(isOnclick: Boolean) {
        //req执行网络请求
        val request = HttpRequestUtils.getRequest()
        request.put("type", activeType.toString())
        KLApi.getInstance().getSerrvice().getFullPayTypeList(getTag(), getToken(), request)
            .enqueue(object : HandleCallBackNew<List<FullDiscountModel>?>() {
                override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>?>?) {
                    val lists = resObject?.data as List<FullDiscountModel?>?
                    if (!lists.isNullOrEmpty()) {
                        payTypeList.clear()
                        lists.forEach {
                            // The id is the pay type code, matched against pay_type.
                            payTypeList.add(CommonModel(it?.name, it?.type))
                        }
                        setDetail(payTypeList, 1, data?.pay_type)
                        if (isOnclick) {
                            showAllDialog(9, -1)
                        }
                    }
                }

                override fun onFail(resObject: BaseResponseNew<*>?) {
                }
            })
    }

    /**
     * 活动来源
     */
    private fun getOriginList(isOnclick: Boolean) {
        //req执行网络请求
        val request = HttpRequestUtils.getRequest()
        request.put("type", activeType.toString())
        KLApi.getInstance().getSerrvice().getActivityOriginList(getTag(), getToken(), request)
            .enqueue(object : HandleCallBackNew<List<FullDiscountModel>?>() {
                override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>?>?) {
                    val lists = resObject?.data as List<FullDiscountModel?>?
                    if (!lists.isNullOrEmpty()) {
                        activityOriginList.clear()
                        lists.forEach {
                            // The id is value, matched against activity_source.
                            activityOriginList.add(CommonModel(it?.name, it?.value))
                        }
                        setDetail(activityOriginList, 10, data?.activity_source)

                        if (isOnclick) {
                            showAllDialog(10, -1)
                        }
                    }
                }

                override fun onFail(resObject: BaseResponseNew<*>?) {
                }
            })
    }

    /**
     * 会员类型
     */
    private fun getRoleList(isOnclick: Boolean) {
        //req执行网络请求
        val request = HttpRequestUtils.getRequest()
        request.put("type", activeType.toString())
        KLApi.getInstance().getSerrvice().getFullRoleTypeList(getTag(), getToken(), request)
            .enqueue(object : HandleCallBackNew<List<FullDiscountModel>?>() {
                override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>?>?) {
                    val lists = resObject?.data as List<FullDiscountModel?>?
                    if (!lists.isNullOrEmpty()) {
                        memTypeList.clear()
                        lists.forEach {
                            // The id is level, matched against level_list.
                            memTypeList.add(CommonModel(it?.level_name, it?.level))
                        }
                        setDetail(memTypeList, 2, data?.level_list)

                        if (isOnclick) {
                            showAllDialog(2, -1)
                        }
                    }
                }

                override fun onFail(resObject: BaseResponseNew<*>?) {
                }
            })
    }

    /**
     * 收款码
     */
    private fun getSnList(isOnclick: Boolean) {
        //req执行网络请求
        val request = HttpRequestUtils.getRequest()
        request.put("type", activeType.toString())
        KLApi.getInstance().getSerrvice().getFullSnCodeList(getTag(), getToken(), request)
            .enqueue(object : HandleCallBackNew<List<FullDiscountModel>?>() {
                override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>?>?) {
                    val lists = resObject?.data as List<FullDiscountModel?>?
                    if (!lists.isNullOrEmpty()) {
                        codeList.clear()
                        lists.forEach {
                            // The id is sn, matched against sn_list.
                            codeList.add(CommonModel(it?.sn_name, it?.sn))
                        }

                        setDetail(codeList, 3, data?.sn_list)
                        if (isOnclick) {
                            showAllDialog(3, -1)
                        }
                    }
                }

                override fun onFail(resObject: BaseResponseNew<*>?) {
                }
            })
    }

    /**
     * 同享优惠
     */
    private fun getShareOfferList(isOnclick: Boolean) {
        val request = HttpRequestUtils.getRequest()
        request.put("type", activeType.toString())
        KLApi.getInstance().getSerrvice().getFullSalesList(getTag(), getToken(), request).enqueue(
            object : HandleCallBackNew<List<FullDiscountModel>?>() {
                override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>?>?) {
                    val lists = resObject?.data as List<FullDiscountModel?>?
                    if (!lists.isNullOrEmpty()) {
                        shareOfferList.clear()
                        lists.forEach {
                            // The id is type, matched against share_sale_list.
                            shareOfferList.add(CommonModel(it?.name, it?.type))
                        }
                        setDetail(shareOfferList, 5, data?.share_sale_list)
                        if (isOnclick) {
                            showAllDialog(8, -1)
                        }
                    }
                }

                override fun onFail(resObject: BaseResponseNew<*>?) {
                }
            }
        )
    }

    /**
     * type 2 按周选择 3 按月选择
     */
    private fun showPeriodDialog(type: Int) {
        // onCommit reads the chosen days from the weekList or monthList flags, not from the text
        // this listener writes.
        if (acMonthBottomDialog == null) {
            acMonthBottomDialog = AcMonthBottomDialog(mContext)
        }
        when (type) {
            2 -> {
                acMonthBottomDialog?.setTitle("按周选择")
                acMonthBottomDialog?.setData(weekList)
            }

            3 -> {
                acMonthBottomDialog?.setTitle("按月选择")
                acMonthBottomDialog?.setData(monthList)
            }
        }
        acMonthBottomDialog?.setOnclickItemListener(object : AcMonthBottomDialog.OnclickItemListener {
            override fun onSelectValue(list: List<CommonModel>?, selectString: String?) {
                periodValueTv?.setText(Utils.isEmptySetValue(selectString))
                Utils.dismiss(acMonthBottomDialog)
            }
        })
        acMonthBottomDialog?.show()
    }

    /**
     * 编辑时按已保存的id回显选中状态，并刷新各选择项的显示
     */
    private fun setDetail(list: ArrayList<CommonModel>?, type: Int, str: String?) {
        // Returns early only in create mode with a non-null empty id.
        if (id?.isEmpty() == true) {
            return
        }

        // An empty list is skipped; its own load will call this again later.
        if (list.isNullOrEmpty()) {
            return
        }

        // Saved ids are applied only once: not when some item is already selected, which protects
        // the user's own picks, and not before the detail or with no saved ids.
        if (!GoodsUtils.isSelect(list) && data != null && !str.isNullOrEmpty()) {
            setSelectToList(str, list)
        }
        // All six summary texts are rebuilt from the current flags after 300 ms, not only this
        // list's text, so the last scheduled run shows every list.
        goodsNameTv?.postDelayed({
            goodsNameTv?.setText(GoodsUtils.getSelectStrAll(shopNameList))
            merberTypeTv?.setText(GoodsUtils.getSelectStrAll(memTypeList))
            codeTv?.setText(GoodsUtils.getSelectStrAll(codeList))
            payTypeTv?.setText(GoodsUtils.getSelectStrAll(payTypeList))
            shareOfferTv?.setText(GoodsUtils.getSelectStrAll(shareOfferList))
            findViewById<TextView>(R.id.activityOriginTv)?.setText(GoodsUtils.getSelectStrAll(activityOriginList))
        }, 300L)
    }

    private fun setSelectToList(str: String?, list: ArrayList<CommonModel>) {
        // For example "3,7" marks the items with id "3" and "7"; ids not in the list are ignored,
        // and items already selected stay selected.
        val idList = str?.split(",")
        list.forEach { pClickItem ->
            idList?.forEach {
                if (pClickItem.id == it) {
                    pClickItem.isSelected = true
                }
            }
        }
    }

    private fun onCommit() {
        // isFastClick stops a double tap from sending twice.
        if (!Utils.isFastClick()) {
            if (dataActiveList.size <= 0) {
                ToastUtil.showToast("请添加阶段数")
                return
            }
            // checkListMj has already shown its own message.
            if (checkListMj() != -1) {
                return
            }
            if (activeType == 3 && storeTypeData == null) {
                ToastUtil.showToast("请选择储值卡类型")
                return
            }
            val isSelectActivity = GoodsUtils.isSelect(activityOriginList)
            if (!isSelectActivity) {
                ToastUtil.showToast("请选择活动来源")
                return
            }

            if (activeType == 4 && typeZjData == null) {
                ToastUtil.showToast("请选择直减标准")
                return
            }
            val isSelectPay = GoodsUtils.isSelect(payTypeList)
            if (!isSelectPay) {
                ToastUtil.showToast("请选择支付方式")
                return
            }

            if (activeType != 3 && !GoodsUtils.isSelect(shopNameList)) {
                ToastUtil.showToast("请选择商品名称")
                return
            }

            val isSelectMember = GoodsUtils.isSelect(memTypeList)
            if (!isSelectMember) {
                ToastUtil.showToast("请选择会员类型")
                return
            }

            val isSelectCode = GoodsUtils.isSelect(codeList)
            if (!isSelectCode) {
                ToastUtil.showToast("请选择收款码")
                return
            }

            val request = HttpRequestUtils.getRequest()
            if (!TextUtils.isEmpty(id)) {
                request.put("id", Utils.isEmptySetValue(id))
            }
            // Read before the period checks but only used after all of them pass.
            val dayCount = numEt?.getText().toString().trim()

            // A weekly or monthly period needs at least one day selected in its list.
            if (periodData?.id == "3") {
                val dayList = GoodsUtils.isSelect(monthList)
                if (!dayList) {
                    ToastUtil.showToast("请选择活动周期-每月")
                    return
                }
            }

            if (periodData?.id == "2") {
                val dayList = GoodsUtils.isSelect(weekList)
                if (!dayList) {
                    ToastUtil.showToast("请选择活动周期-每周")
                    return
                }
            }
            if (start_time.isEmpty()) {
                ToastUtil.showToast("请选择活动时间")
                return
            }
            // The loading dialog is shown only after every check has passed, so an early return
            // leaves none open; both callbacks dismiss it.
            PictureDialogUtils.getInstance().showDialog()
            request.put("type", activeType.toString())
            request.put("user_day_num", Utils.isEmptySetValue(dayCount))
            request.put("user_join_num", Utils.isEmptySetValue(num1Et?.getText().toString().trim()))
            request.put("day_cost", Utils.isEmptySetValue(disNumEt?.getText().toString().trim()))
            request.put("total_cost", Utils.isEmptySetValue(disNum1Et?.getText().toString().trim()))

            when (activeType) {
                3 -> {
                    request.put("card_type", Utils.isEmptySetValue(storeTypeData?.id))
                    request.put("remark", Utils.isEmptySetValue(remarkEt?.getText().toString().trim()))
                    if (oneRb?.isChecked == true) {
                        request.put("ticket", "1")
                    } else {
                        request.put("ticket", "2")
                    }
                }
                4 -> {
                    request.put("norm", Utils.isEmptySetValue(typeZjData?.id))
                }
            }
            // Kind 3 hides the effective-hours row, so no hours are sent for it.
            if (activeType != 3) {
                request.put("use_start_hour", Utils.isEmptySetValue(effectStart))
                request.put("use_end_hour", Utils.isEmptySetValue(effectEnd))
            }

            request.put("activity_source", GoodsUtils.getSelectStr(activityOriginList))
            request.put("name", Utils.isEmptySetValue(findViewById<AppCompatEditText>(R.id.activityNameEt).getText().toString().trim()))
            request.put("goods_id_list", GoodsUtils.getSelectStr(shopNameList))
            request.put("level_list", GoodsUtils.getSelectStr(memTypeList))
            request.put("sn_list", GoodsUtils.getSelectStr(codeList))
            request.put("pay_type", GoodsUtils.getSelectStr(payTypeList))
            request.put("share_sale_list", GoodsUtils.getSelectStr(shareOfferList))

            // Stages are sent as one JSON string under side.
            request.put("side", JsonUtils.toJson(dataActiveList))

            request.put("activity_start_time", Utils.isEmptySetValue(start_time))
            request.put("activity_end_time", Utils.isEmptySetValue(end_time))
            request.put("activity_period", Utils.isEmptySetValue(periodData?.id))
            request.put("is_show", Utils.isEmptySetValue(storeShowData?.id))
            // activity_period_day is sent only for periods "3" and "2"; period "1" sends none.
            if (periodData?.id == "3") {
                request.put("activity_period_day", Utils.isEmptySetValue(GoodsUtils.getSelectStr(monthList)))
            }

            if (periodData?.id == "2") {
                request.put("activity_period_day", Utils.isEmptySetValue(GoodsUtils.getSelectStr(weekList)))
            }

            KLApi.getInstance().getSerrvice().commitFullDiscount(getTag(), getToken(), request)
                .enqueue(object : HandleCallBackNew<Any>() {

                    override fun onFail(resObject: BaseResponseNew<*>) {
                        PictureDialogUtils.getInstance().disDialog()
                        ToastUtil.showToast(resObject.result.msg)
                    }

                    // RESULT_OK tells the calling screen that the activity was saved.
                    override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                        PictureDialogUtils.getInstance().disDialog()
                        ToastUtil.showToast(Utils.isEmptySetValue(resObject?.result?.msg))
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })
        }
    }

    /**
     * 阶段数方法
     */
    private fun setRv() {
        // The adapter gets this activity as its AcFullDisImpl, so onDel and onSelect are called
        // back from the stage rows.
        mAdapter = AcFullDiscountNewAdapter()
        mAdapter?.setAcFullDisImpl(this)
        val rv = findViewById<RecyclerView>(R.id.recyclerView)
        rv.adapter = mAdapter
        rv.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // addItem appends to this field, and onDel reads its size after the adapter's removeAt, so
        // both expect the field and the adapter's data to be one list.
        mAdapter?.setNewInstance(dataActiveList)
    }

    /**
     * 添加item
     */
    private fun addItem() {
        LogUtils.i("添加前数据：" + JsonUtils.toJson(dataActiveList))
        // A new stage starts with the current kind.
        dataActiveList.add(FullDiscountChildModel(activeType))
        mAdapter?.notifyDataSetChanged()
        LogUtils.i("添加后数据：" + JsonUtils.toJson(dataActiveList))
        // Caps stages at 50: the add button is hidden once the 50th is added, and onDel shows it
        // again.
        if (dataActiveList.size >= 50) {
            addBtn?.setVisibility(View.GONE)
        }
    }

    /**
     * 显示时间选择器 type-1 起止时间 2 一天的时分秒
     */
    private fun showTime(type: Int) {
        // The picker opens at the current time, within a fixed range.
        val selectedDate = Calendar.getInstance() //系统当前时间
        val startDate = Calendar.getInstance()
        val booleanList: BooleanArray
        // Type 1 shows year, month, day, hour, minute and second columns; type 2 shows only hour,
        // minute and second.
        if (type == 1) {
            booleanList = booleanArrayOf(true, true, true, true, true, true)//需要哪个设置哪个为true
        } else {
            booleanList = booleanArrayOf(false, false, false, true, true, true)//需要哪个设置哪个为true
        }
        startDate.set(2010, 1, 1) //设置开始时间
        val endDate = Calendar.getInstance()
        endDate.set(2099, 1, 1)//设置最后时间
        //时间选择器
        pvCustomTimeOptions =
            TimePickerBuilder(mContext, { _, _, _ -> }, { date, date2, v1, v2 ->
                if (type == 1) {
                    // Milliseconds are divided by 1000, so both values are epoch seconds in text.
                    start_time = date?.let { it.time / 1000 }.toString()
                    end_time = date2?.let { it.time / 1000 }.toString()
                    timeTv?.setText(DateUtils.getTime(date, DateUtils.FORMAT_ALL) + "  至  " + DateUtils.getTime(date2, DateUtils.FORMAT_ALL))
                } else {
                    // Only the time of day is kept for the effective hours.
                    effectStart = DateUtils.getTime(date, DateUtils.FORMAT_FIVE)
                    effectEnd = DateUtils.getTime(date2, DateUtils.FORMAT_FIVE)
                    effectTv?.setText(effectStart + "  -  " + effectEnd)
                }
            }).setDate(selectedDate)
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878)) //取消按钮文字颜色
                .setRangDate(startDate, endDate)
                .setContentTextSize(14)
                .setOutSideCancelable(false)
                .setSubmitText("确定")
                .setType(booleanList)
                .setTitleText("自定义时间段")
                .setIsShowDayChange(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.3f)
                .setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false).setDividerColor(0xFFBDBDBD.toInt())
        pvCustomTime = pvCustomTimeOptions?.buildS()
        pvCustomTime?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The picker is dismissed and dropped, as are the popup and the bottom dialog, so none of
        // them is left showing after the screen is gone.
        if (pvCustomTime != null) {
            pvCustomTime?.dismiss()
            pvCustomTime = null
        }
        Utils.dismiss(popupWindow)
        Utils.dismiss(bottomDialog)
    }

    /**
     * 删除子item
     */
    override fun onDel(pos: Int) {
        // Removed through the adapter so the row disappears.
        mAdapter?.removeAt(pos)
        LogUtils.i("集合长度：" + dataActiveList.size)
        // Below the cap of 50 the add button is shown again.
        if (dataActiveList.size < 50) {
            addBtn?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Forwards a request from a stage row; pos is that stage's index, which only types 4 and 5
     * use.
     */
    override fun onSelect(pos: Int, type: Int) {
        showAllDialog(type, pos)
    }

    /**
     * 选择，pos 为阶段下标，非阶段项传 -1
     */
    fun showAllDialog(type: Int, pos: Int) {
        // Created once and reused.
        if (bottomDialog == null) {
            bottomDialog = AcBottomDialog(mContext)
        }
        // An empty list is loaded first with isOnclick set to true, and its callback calls this
        // method again; if the response is empty, no dialog appears.
        if (type == 1 && shopNameList.isEmpty()) {
            getShopList(true)
            return
        }

        if (type == 2 && memTypeList.isEmpty()) {
            getRoleList(true)
            return
        }

        if (type == 3 && codeList.isEmpty()) {
            getSnList(true)
            return
        }

        if (type == 8 && shareOfferList.isEmpty()) {
            getShareOfferList(true)
            return
        }

        if (type == 9 && payTypeList.isEmpty()) {
            getPayTypeList(true)
            return
        }
        if (type == 10 && activityOriginList.isEmpty()) {
            getOriginList(true)
            return
        }
        when (type) {
            1 -> {
                bottomDialog?.setTitle("商品名称")
                bottomDialog?.setData(shopNameList)
                // Goods, member types, codes, shared offers and pay types allow several choices;
                // stage fields, card type, direct-reduction norm and source allow one.
                bottomDialog?.setIsSingle(false)
            }
            2 -> {
                bottomDialog?.setTitle("选择会员类型")
                bottomDialog?.setData(memTypeList)
                bottomDialog?.setIsSingle(false)
            }
            3 -> {
                bottomDialog?.setTitle("选择收款码")
                bottomDialog?.setData(codeList)
                bottomDialog?.setIsSingle(false)
            }
            4 -> {
                bottomDialog?.setTitle("选择条件")
                bottomDialog?.setData(conditionList)
                bottomDialog?.setIsSingle(true)
            }
            5 -> {
                bottomDialog?.setTitle("选择优惠方式")
                bottomDialog?.setData(disModelList)
                bottomDialog?.setIsSingle(true)
            }
            6 -> {
                bottomDialog?.setTitle("选择储值类型")
                bottomDialog?.setIsSingle(true)
                bottomDialog?.setData(storeTypeList)
            }
            7 -> {
                bottomDialog?.setTitle("选择直降标准")
                bottomDialog?.setIsSingle(true)
                bottomDialog?.setData(typeZjList)
            }
            8 -> {
                bottomDialog?.setTitle("选择同享优惠")
                bottomDialog?.setIsSingle(false)
                bottomDialog?.setData(shareOfferList)
            }
            9 -> {
                bottomDialog?.setTitle("选择支付方式")
                bottomDialog?.setIsSingle(false)
                bottomDialog?.setData(payTypeList)
            }
            10 -> {
                bottomDialog?.setTitle("选择活动来源")
                bottomDialog?.setIsSingle(true)
                bottomDialog?.setData(activityOriginList)
            }
        }

        // The listener is replaced on every call so it captures this call's type and pos.
        bottomDialog?.setOnclickItemListener(object : AcBottomDialog.OnclickItemListener {
            override fun onSelectValue(list: List<CommonModel>?, selectString: String?) {
                val selectText = Utils.isEmptySetValue(selectString)
                when (type) {
                    1 -> goodsNameTv?.setText(selectText)
                    2 -> merberTypeTv?.setText(selectText)
                    3 -> codeTv?.setText(selectText)
                    // 阶段内的条件、优惠方式，写入对应阶段并刷新
                    4, 5 -> ShowAllDialogClickListener(type, this@FullDiscountEditNewActivity, pos).onSelectValue(list, selectString)
                    6 -> {
                        // The card type is taken from the first flagged item after the dialog
                        // closes, and onCommit checks it for kind 3.
                        storeTypeData = storeTypeList.firstOrNull { it.isSelected }
                        storeTypeTv?.setText(selectText)
                    }
                    7 -> {
                        typeZjData = typeZjList.firstOrNull { it.isSelected }
                        directlyTypeTv?.setText(selectText)
                    }
                    8 -> shareOfferTv?.setText(selectText)
                    9 -> payTypeTv?.setText(selectText)
                    10 -> findViewById<TextView>(R.id.activityOriginTv)?.setText(selectText)
                }
                // The dialog is closed after any choice.
                Utils.dismiss(bottomDialog)
            }
        })
        bottomDialog?.show()
    }

    /**
     * 校验阶段数据，返回第一个未填完整的阶段下标，全部通过返回 -1
     */
    private fun checkListMj(): Int {
        // Checks stages in order and returns at the first gap, after its message. A field getter
        // returning null skips its check; only an empty string stops. For example, kind 1 with
        // index 1 missing start money names stage 2 and returns 1.
        dataActiveList.forEachIndexed { index, item ->

            item.getCondition()?.let {
                // Kinds 1, 2 and 4 need condition, start money and discount mode on every stage.
                if (activeType != 3 && it.isEmpty()) {
                    ToastUtil.showToast("请选择阶段" + (index + 1) + "条件")
                    return index
                }
            }

            item.getStart_money()?.let {
                if (activeType != 3 && it.isEmpty()) {
                    ToastUtil.showToast("请输入阶段" + (index + 1) + "起始金额")
                    return index
                }
            }

            item.getType()?.let {
                if (activeType != 3 && it.isEmpty()) {
                    ToastUtil.showToast("请选择阶段" + (index + 1) + "优惠方式")
                    return index
                }
            }

            // Kinds 1 and 4 need one discount value, and kind 2 needs both a start and an end
            // value, as in the two checks below.
            if (activeType == 1 || activeType == 4) {
                item.getStart_benefits()?.let {
                    if (it.isEmpty()) {
                        ToastUtil.showToast("请输入阶段" + (index + 1) + "优惠值")
                        return index
                    }
                }
            }

            if (activeType == 2) {
                item.getStart_benefits()?.let {
                    if (it.isEmpty()) {
                        ToastUtil.showToast("请输入阶段" + (index + 1) + "优惠值起始金额")
                        return index
                    }
                }
            }

            if (activeType == 2) {
                item.getEnd_benefits()?.let {
                    if (it.isEmpty()) {
                        ToastUtil.showToast("请输入阶段" + (index + 1) + "优惠值结束金额")
                        return index
                    }
                }
            }

            // Kind 3 checks only the stored amount in start money and the gift amount in start
            // benefits.
            if (activeType == 3) {
                item.getStart_money()?.let {
                    if (it.isEmpty()) {
                        ToastUtil.showToast("请输入阶段" + (index + 1) + "储值金额")
                        return index
                    }
                }
            }

            if (activeType == 3) {
                item.getStart_benefits()?.let {
                    if (it.isEmpty()) {
                        ToastUtil.showToast("请输入阶段" + (index + 1) + "赠送金额")
                        return index
                    }
                }
            }
        }
        return -1
    }
}
