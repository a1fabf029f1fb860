/*
 * Drives a screen for issuing an invoice to either a member or a team, chosen by the
 * "SUN_EXTRA_ONE" argument. A keyword search in getData loads the entity into invoiceModel and its
 * maximum invoiceable amount. It then chains into getDataInit(false), whose result feeds initData
 * with the default business type and amount. Picking another business type calls changeSelectType,
 * which refetches the amount. commit checks the entered amount against invoice_amount, then
 * commitAll posts a JSON form that also carries any uploaded photos. initView must run first,
 * because it wires every listener, registers with Dispatcher (undone in onDestroy) and starts the
 * first loads.
 */
package cn.quabevo.lmb.module.invoice.fragment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseFragment
import cn.quabevo.lmb.base.dialog.BaseDialog
import cn.quabevo.lmb.base.dialog.ComDialog
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.manager.UserManagerUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.InvoiceModel
import cn.quabevo.lmb.module.activityMg.FullDisUtils
import cn.quabevo.lmb.module.activityMg.dialog.AcBottomDialog
import cn.quabevo.lmb.module.invoice.activity.InvoiceActivity
import cn.quabevo.lmb.third.JumpUtils
import cn.quabevo.lmb.third.UploadManager
import cn.quabevo.lmb.third.msg.Dispatcher
import cn.quabevo.lmb.third.msg.model.MessageUpdateEvent
import cn.quabevo.lmb.third.picture.showPhotoDialog
import cn.quabevo.lmb.utils.AnimationUtil
import cn.quabevo.lmb.utils.GoodsUtils
import cn.quabevo.lmb.utils.JsonUtils
import cn.quabevo.lmb.utils.ext.EdittextTools
import cn.quabevo.lmb.widget.photo.adapter.PhotoAddAdapter
import cn.quabevo.lmb.widget.photo.bean.UploadBean

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.TimePickerView
import com.gs.koalalife.widget.sun.utils.DateUtils
import com.luck.picture.lib.basic.PictureSelector
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.invoice_fragment.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 开票
 */
class InvoiceFragment : BaseFragment() {


    /**
     * Reused by both pickers (business type and saved invoice titles); showSelectType creates it
     * on first use and replaces its data and listener on each call.
     */
    var bottomDialog: AcBottomDialog? = null
    /**
     * Search result from getData; commit refuses to submit while this is null, and its uid and
     * fleet_id go into every later request.
     */
    var invoiceModel: InvoiceModel? = null
    /**
     * Response from changeSelectType after the user picks a different business type; only its
     * invoice_amount is read.
     */
    var invoiceModelChange: InvoiceModel? = null
    /**
     * Per-entity invoice defaults from getDataInit(false), consumed by initData; set to null when
     * that request fails.
     */
    var invoiceModelInit: InvoiceModel? = null
    private var photoAddAdapter: PhotoAddAdapter? = null
    private var pvCustomTimeHour: TimePickerView? = null
    /**
     * Read once in initView from the fragment arguments, and decides for every request whether the
     * member or the team endpoint is called.
     */
    var type = 0 //0  会员  1 团队
    var uploadManager: UploadManager? = null

    var keyWords = ""
    /**
     * Amount for the currently selected business type; shown in typeValueTv and used by commit as
     * the threshold that triggers the confirmation dialog.
     */
    var invoice_amount: String? = ""
    /**
     * Ceiling for the amount field: the invoiceEt watcher resets any larger input to this value.
     */
    var invoice_real_amount: String? = ""
    var invoiceTypeList = ArrayList<CommonModel>()
    var invoiceDutyList = ArrayList<CommonModel>()

    var billType = "0"


    /**
     * Business type returned by the server in initData; typeValueTv opens the type picker only
     * when this is "0".
     */
    var typeValue = ""  //业务
    /**
     * Business type the user picked, or the server default; sent as invoice_type_conf on type
     * changes and on submit.
     */
    var typeValueSelect = ""  //选择


    override fun initView() {
        refreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })
        refreshLayout.setEnableLoadMore(false) //设置支持上拉加载更多

        // Any value other than 0 switches the screen to team mode, which changes the hint and
        // relabels the title and tax-number captions.
        type = arguments?.getInt("SUN_EXTRA_ONE", 0) ?: 0
        if (type == 0) {
            agentSearchEt?.hint = "输入会员手机号、卡号"
        } else {
            agentSearchEt?.hint = "输入团队编号、团队名称"
            invoiceTitleTv.text = "公司抬头"
            dutyTv.text = "公司税号"
        }

        // Writes the label prefixes before any data arrives, so the summary rows never show stale
        // or blank captions.
        clearAllData()
        recordTv.setOnClickListener {
            JumpUtils.jumpInvoiceRecord(this@InvoiceFragment, type)
        }
        uploadManager = UploadManager()
        photoAddAdapter = photoAddView.getPhotoAdapter()

        photoAddView.setNestedScrolling(false)
        // Only the trailing "add" cell opens the photo chooser, and getResiduePhotoNum limits how
        // many more pictures can be picked; taps on existing photos do nothing here.
        photoAddAdapter?.setOnItemClickListener { _, _, position ->
            val photo = photoAddAdapter?.getItem(position)
            if (photo?.isLast == true) {
                showPhotoDialog(this@InvoiceFragment, 0, photoAddView.getResiduePhotoNum())
            }
        }

        // Toggles the optional billing section and rotates the arrow to match, so the arrow angle
        // and label always follow billLl's visibility.
        expendLl.setOnClickListener {
            if (billLl.visibility == View.VISIBLE) {
                billLl.visibility = View.GONE
                AnimationUtil.rotate(arrowIv, 0)
                expendTv.text = "完善信息"
            } else {
                billLl.visibility = View.VISIBLE
                expendTv.text = "收起"
                AnimationUtil.rotate(arrowIv, 180)
            }
        }

        agentSearchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Keeps keyWords in step with every edit, so getData, upData and getInvoiceList always
            // use the current text even when the search is not submitted.
            override fun afterTextChanged(s: Editable) {
                keyWords = s.toString()
            }
        })
        // Only the keyboard search action is consumed; returning false for other actions lets the
        // system handle them.
        agentSearchEt?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyBoard(agentSearchEt)
                keyWords = v.text.toString()
                if (TextUtils.isEmpty(keyWords)) {
                    keyWords = ""
                }
                // Unlike the search button, this path shows no loading dialog before the request,
                // though getData's callbacks still dismiss one.
                getData()
                true
            } else {
                false
            }
        }


        searchBtn?.setOnClickListener {
            // The loading dialog is dismissed inside getData's success and failure callbacks.
            PictureDialogUtils.getInstance().showDialog()
            getData()
        }
        typeValueTv.setOnClickListener {
            // The guard matches the arrow drawable that initData sets: only a server type of "0"
            // lets the user change the business type.
            if (typeValue == "0") {
                showSelectType(1)
            }
        }

        commitBtn.setOnClickListener {
            if (!Utils.isFastClick()) {
                commit()
            }
        }

        timeValueTv.setOnClickListener {
            showHour()
        }

        EdittextTools.setFilters(invoiceEt, 2)
        // This list is loaded locally, while the title/tax list below comes from the server;
        // getInvoiceList(true) fills it silently with no dialog opened.
        invoiceTypeList = FullDisUtils.getInvoiceTypes()
        getInvoiceList(true)
        // The two invoice-kind toggles act as an optional single choice: tapping one flips it and
        // clears the other, so at most one is selected and both may be off. The second one starts
        // selected.
        typeTwoRb.isSelected = true
        typeOneRb.setOnClickListener {
            typeOneRb.isSelected = !typeOneRb.isSelected
            typeTwoRb.isSelected = false
        }

        typeTwoRb.setOnClickListener {
            typeTwoRb.isSelected = !typeTwoRb.isSelected
            typeOneRb.isSelected = false
        }

        selectInvoiceTv.setOnClickListener {
            showSelectType(2)
        }


        invoiceEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clamps the entered amount to invoice_real_amount. Example: with a ceiling of
            // "100.00", typing "150" replaces the text with "100.00" and moves the cursor to the
            // end. The setText call fires this watcher again, but the new value is not larger, so
            // it stops after one pass.
            override fun afterTextChanged(s: Editable?) {
                if (invoiceEt.text.toString().isNotEmpty()) {
                    val start = Utils.getDouble2(invoiceEt.text.toString().trim()).toDouble()
                    val end = Utils.getDouble2(invoice_real_amount).toDouble()
                    if (start > end) {
                        invoiceEt.setText(invoice_real_amount)
                        if (invoice_real_amount != null) {
                            invoiceEt.setSelection(invoice_real_amount?.length ?: 0)
                        }
                    }
                }
            }
        })

        // Subscribes onMessageEvent; the matching unRegister is in onDestroy.
        Dispatcher.getInstance().register(this)
        // Defaults the invoice date to today in the same format the date picker writes, so
        // invoice_time always has one format.
        timeValueTv.text = DateUtils.getTime(Date(), DateUtils.FORMAT_ONE)
        upData()
    }


    /**
     * Called by pull-to-refresh and by onMessageEvent.
     */
    fun refresh() {
        upData()
    }

    /**
     * Always reloads the overall total; it repeats the entity search only when a keyword is
     * present, so a refresh before any search does not send an empty search.
     */
    fun upData() {
        getDataInit(true)
        if (keyWords.isNotEmpty()) {
            getData()
        }
    }

    /**
     * selectType 1 opens the business-type picker and 2 the saved title/tax-number picker. For 2
     * with an empty list, it fetches the list first, and getInvoiceList reopens this method only
     * if entries came back, so an empty response cannot loop.
     */
    private fun showSelectType(selectType: Int) {
        if (selectType == 2 && invoiceDutyList.isEmpty()) {
            PictureDialogUtils.getInstance().showDialog()
            getInvoiceList(false)
            return
        }
        if (bottomDialog == null) {
            bottomDialog = AcBottomDialog(mContext)
        }
        when (selectType) {
            1 -> {
                bottomDialog?.setTitle("选择业务类型")
                bottomDialog?.setData(invoiceTypeList)
                bottomDialog?.setIsSingle(true)
            }

            2 -> {
                bottomDialog?.setTitle("选择发票信息")
                bottomDialog?.setData(invoiceDutyList)
                bottomDialog?.setIsSingle(true)
            }
        }

        // The listener is replaced on every call, so the selectType captured here always matches
        // the data currently in the dialog.
        bottomDialog?.setOnclickItemListener(object : AcBottomDialog.OnclickItemListener {
            override fun onSelectValue(list: List<CommonModel>?, selectString: String?) {
                // An empty selection just closes the dialog and changes nothing.
                if (list == null || list.isEmpty()) {
                    Utils.dismiss(bottomDialog)
                } else {
                    when (selectType) {
                        1 -> {
                            // For a type change the dialog stays open until changeSelectType
                            // succeeds; on failure only a toast is shown and the dialog remains.
                            typeValueSelect = Utils.isEmptySetValue(list[0]?.id)
                            changeSelectType()
                        }

                        2 -> {
                            // Fills the title and tax-number fields from the chosen entry's title
                            // and id, then closes the picker.
                            invoiceTitleEt.setText(list[0]?.title)
                            dutyEt.setText(list[0]?.id)
                            Utils.dismiss(bottomDialog)
                        }
                    }
                }
            }
        })
        bottomDialog?.show()
    }

    /**
     * Asks the server for the invoiceable amount of typeValueSelect for the current entity. Both
     * branches send the same request, differing only in endpoint, and on success update
     * invoice_amount, typeValueTv, the type label and close the picker.
     */
    fun changeSelectType() {
        PictureDialogUtils.getInstance().showDialog()
        // uid and fleet_id come from invoiceModel, so this expects a prior successful search.
        val request: MutableMap<String, Any> = HttpRequestUtils.getRequest()
        request["uid"] = Utils.isEmptySetValue(invoiceModel?.uid)
        request["type"] = "1"
        request["fleet_id"] = Utils.isEmptySetValue(invoiceModel?.fleet_id)
        request["invoice_type_conf"] = typeValueSelect
        request["omid"] = Utils.isEmptySetValue(UserManagerUtils.getOmid())

        if (type == 0) {
            KLApi.getInstance().getSerrvice().getInvoiceUserDataStatus(
                tag, token,
                request
            )
                .enqueue(object : HandleCallBackNew<InvoiceModel>() {
                    override fun onSuccess(resObject: BaseResponseNew<InvoiceModel?>?) {
                        PictureDialogUtils.getInstance().disDialog()
                        invoiceModelChange = resObject?.data
                        invoice_amount = invoiceModelChange?.invoice_amount
                        typeValueTv.text = Utils.isEmptySetValue(invoice_amount)
                        setTypeValue()
                        Utils.dismiss(bottomDialog)
                    }

                    override fun onFail(resObject: BaseResponseNew<*>?) {
                        val msg = resObject?.result?.msg
                        ToastUtil.showToast(msg)
                        PictureDialogUtils.getInstance().disDialog()


                    }
                })
        } else {
            KLApi.getInstance().getSerrvice().getInvoiceTeamDataStatus(
                tag, token,
                request
            )
                .enqueue(object : HandleCallBackNew<InvoiceModel>() {
                    override fun onSuccess(resObject: BaseResponseNew<InvoiceModel?>?) {
                        PictureDialogUtils.getInstance().disDialog()
                        invoiceModelChange = resObject?.data
                        invoice_amount = invoiceModelChange?.invoice_amount
                        typeValueTv.text = Utils.isEmptySetValue(invoice_amount)
                        setTypeValue()
                        Utils.dismiss(bottomDialog)
                    }

                    override fun onFail(resObject: BaseResponseNew<*>?) {
                        val msg = resObject?.result?.msg
                        ToastUtil.showToast(msg)
                        PictureDialogUtils.getInstance().disDialog()

                    }
                })
        }
    }

    /**
     * Loads saved invoice titles and tax numbers matching keyWords into invoiceDutyList, clearing
     * it first so repeated loads do not duplicate entries. isOnclick true is the silent preload;
     * false dismisses the loading dialog and opens the picker when results exist.
     */
    private fun getInvoiceList(isOnclick: Boolean) {
        val request: MutableMap<String, Any> = HttpRequestUtils.getRequest()
        request["param"] = Utils.isEmptySetValue(keyWords)
        request["omid"] = Utils.isEmptySetValue(UserManagerUtils.getOmid())
        KLApi.getInstance().getSerrvice().getInvoiceList(tag, token, request)
            .enqueue(object : HandleCallBackNew<InvoiceModel>() {
                override fun onSuccess(resObject: BaseResponseNew<InvoiceModel?>?) {
                    invoiceDutyList.clear()
                    resObject?.data?.list?.forEach {
                        invoiceDutyList.add(
                            CommonModel(
                                Utils.isEmptySetValue(it.invoice_title),
                                Utils.isEmptySetValue(it.duty_paragraph)
                            )
                        )
                    }
                    if (!isOnclick) {
                        PictureDialogUtils.getInstance().disDialog()
                        if (invoiceDutyList.isNotEmpty()) {
                            showSelectType(2)
                        }
                    }
                }

                override fun onFail(resObject: BaseResponseNew<*>?) {
                    PictureDialogUtils.getInstance().disDialog()
                }
            })
    }

    /**
     * Searches by keyWords and fills the four summary rows, using phone and name for members and
     * number and name for teams. On success it chains getDataInit(false), which needs the fresh
     * invoiceModel for its uid or fleet_id. On failure it clears the labels.
     */
    fun getData() {
        val request: MutableMap<String, Any> = HttpRequestUtils.getRequest()
        request["param"] = Utils.isEmptySetValue(keyWords)
        request["omid"] = Utils.isEmptySetValue(UserManagerUtils.getOmid())

        if (type == 0) {
            KLApi.getInstance().getSerrvice().getInvoiceUserData(tag, token, request)
                .enqueue(object : HandleCallBackNew<InvoiceModel>() {
                    override fun onSuccess(resObject: BaseResponseNew<InvoiceModel?>?) {
                        invoiceModel = resObject?.data
                        PictureDialogUtils.getInstance().disDialog()
                        setColor(phoneTv, "手  机  号:", invoiceModel?.mobile)
                        setColor(memberNameTv, "会员姓名:", invoiceModel?.name)
                        setColor(
                            hasAllMoneyTv,
                            "已开总额:",
                            invoiceModel?.invoice_use_amount
                        )
                        // Stored before display because the invoiceEt watcher uses this value as
                        // the input ceiling.
                        invoice_real_amount = invoiceModel?.invoice_real_amount
                        setColor(waitAllMoneyTv, "待开总额:", invoice_real_amount)

                        // Runs only after invoiceModel is set, so the uid sent by getDataInit is
                        // the one just found.
                        getDataInit(false)
                    }

                    override fun onFail(resObject: BaseResponseNew<*>?) {
                        val msg = resObject?.result?.msg
                        ToastUtil.showToast(msg)
                        PictureDialogUtils.getInstance().disDialog()
                        // Failure resets the labels and drops the previous invoiceModel.
                        invoiceModel = null
                        clearAllData()
                    }
                })
        } else {
            KLApi.getInstance().getSerrvice().getInvoiceTeamData(tag, token, request)
                .enqueue(object : HandleCallBackNew<InvoiceModel>() {
                    override fun onSuccess(resObject: BaseResponseNew<InvoiceModel?>?) {
                        invoiceModel = resObject?.data
                        PictureDialogUtils.getInstance().disDialog()
                        setColor(phoneTv, "团队编号:", invoiceModel?.team_number)
                        setColor(memberNameTv, "团队名称:", invoiceModel?.team_name)
                        setColor(
                            hasAllMoneyTv,
                            "已开总额:",
                            invoiceModel?.invoice_use_amount
                        )
                        // Team searches store the ceiling the same way as member searches.
                        invoice_real_amount =
                            invoiceModel?.invoice_real_amount
                        setColor(waitAllMoneyTv, "待开总额:", invoice_real_amount)

                        getDataInit(false)
                    }

                    override fun onFail(resObject: BaseResponseNew<*>?) {
                        val msg = resObject?.result?.msg
                        ToastUtil.showToast(msg)
                        PictureDialogUtils.getInstance().disDialog()
                        invoiceModel = null
                        clearAllData()

                    }
                })
        }
    }

    /**
     * Renders "title + value" as two-tone text: the title at 13dp in color_212121 and the value at
     * 14dp in color_main, with dp converted to pixels for the current context.
     */
    fun setColor(textView: TextView, title: String, value: String?) {
        textView.text = cn.quabevo.lmb.utils.TextUtils.setTwoColors(
            Utils.isEmptySetValue(title), ScreenUtil.dip2px(context, 13f),
            ContextCompat.getColor(mContext, R.color.color_212121),
            Utils.isEmptySetValue(value), ScreenUtil.dip2px(context, 14f),
            ContextCompat.getColor(mContext, R.color.color_main)
        )
    }


    /**
     * isSh true fetches only the overall issued total for allMoneyTv. False sends the entity id
     * and passes the result to initData. Both outcomes end the pull-to-refresh animation, so a
     * refresh never hangs after this request.
     */
    fun getDataInit(isSh: Boolean) {
        val request: MutableMap<String, Any> = HttpRequestUtils.getRequest()
        request["omid"] = Utils.isEmptySetValue(UserManagerUtils.getOmid())
        request["type"] = "1"


        if (type == 0) {

            // Members send uid only for the per-entity request, so the summary call carries no
            // member id.
            if (!isSh) {
                request["uid"] = Utils.isEmptySetValue(invoiceModel?.uid)
            }

            KLApi.getInstance().getSerrvice().getInvoiceUserDataInit(tag, token, request)
                .enqueue(object : HandleCallBackNew<InvoiceModel>() {
                    override fun onSuccess(resObject: BaseResponseNew<InvoiceModel?>?) {
                        refreshLayout?.finishRefresh()
                        PictureDialogUtils.getInstance().disDialog()
                        if (!isSh) {
                            invoiceModelInit = resObject?.data
                            initData()
                        } else {
                            allMoneyTv?.text =
                                "已开总金额:${Utils.isEmptySetValue(resObject?.data?.invoice_date?.invoice_total_amount)}"
                        }
                    }

                    override fun onFail(resObject: BaseResponseNew<*>?) {
                        refreshLayout?.finishRefresh()
                        val msg = resObject?.result?.msg
                        ToastUtil.showToast(msg)
                        PictureDialogUtils.getInstance().disDialog()
                        if (!isSh) {
                            // Clears the defaults so that no data from an earlier entity is
                            // applied later.
                            invoiceModelInit = null
                        }
                    }
                })
        } else {
            // Team requests send fleet_id in both modes; before any search invoiceModel is null,
            // so the value comes from Utils.isEmptySetValue(null).
            request["fleet_id"] = Utils.isEmptySetValue(invoiceModel?.fleet_id)
            KLApi.getInstance().getSerrvice().getInvoiceTeamDataInit(tag, token, request)
                .enqueue(object : HandleCallBackNew<InvoiceModel>() {
                    override fun onSuccess(resObject: BaseResponseNew<InvoiceModel?>?) {
                        refreshLayout?.finishRefresh()
                        PictureDialogUtils.getInstance().disDialog()
                        if (!isSh) {
                            invoiceModelInit = resObject?.data
                            initData()
                        } else {
                            allMoneyTv?.text =
                                "已开总金额:${Utils.isEmptySetValue(resObject?.data?.invoice_date?.invoice_total_amount)}"
                        }
                    }

                    override fun onFail(resObject: BaseResponseNew<*>?) {
                        refreshLayout?.finishRefresh()
                        val msg = resObject?.result?.msg
                        ToastUtil.showToast(msg)
                        PictureDialogUtils.getInstance().disDialog()
                        if (!isSh) {
                            invoiceModelInit = null
                        }
                    }
                })
        }
    }


    /**
     * Applies the server defaults for the found entity: the business type, whether it may be
     * changed, and the amount for that type. If invoice_date is missing, every previous value
     * stays as it was.
     */
    fun initData() {
        val invoiceDate = invoiceModelInit?.invoice_date
        if (invoiceDate != null) {

            // "0" shows a right arrow on typeValueTv to signal that it can be tapped; any other
            // value removes the drawables, matching the click guard in initView.
            typeValue = Utils.isEmptySetValue(invoiceDate?.invoice_type_conf)//类型
            if (typeValue == "0") {
                typeValueTv?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.mipmap.arrow_right, 0
                )
            } else {
                typeValueTv?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
                )
            }

            // Each load resets the user's selection to the server default, dropping any earlier
            // pick.
            typeValueSelect = typeValue


            GoodsUtils.setSelectStr(typeValueSelect, invoiceTypeList)
            setTypeValue()
            invoice_amount = invoiceDate?.invoice_amount
            typeValueTv.text = Utils.isEmptySetValue(invoice_amount)
        }
    }

    /**
     * Maps typeValueSelect to the type label: "0" all, "1" consumption, "2" stored value. Any
     * other value, including empty, leaves only the prefix.
     */
    fun setTypeValue() {
        if (typeValueSelect == "0") {
            typeTv.text = "业务类型:全部"
        } else if (typeValueSelect == "1") {
            typeTv.text = "业务类型:消费"
        } else if (typeValueSelect == "2") {
            typeTv.text = "业务类型:储值"
        } else {
            typeTv.text = "业务类型:"
        }
    }

    /**
     * Restores the label prefixes for the current mode without any values; used at start and after
     * a failed search.
     */
    private fun clearAllData() {
        if (type == 0) {
            phoneTv.text = "手  机  号:"
            hasAllMoneyTv.text = "已开总额:"
            memberNameTv.text = "会员姓名:"
            waitAllMoneyTv.text = "待开总额:"
        } else {
            phoneTv.text = "团队编号:"
            hasAllMoneyTv.text = "已开总额:"
            memberNameTv.text = "团队名称:"
            waitAllMoneyTv.text = "代开总额:"
        }

    }

    /**
     * Builds a new date-only picker on each call, and its confirm button writes the chosen date
     * into timeValueTv in FORMAT_ONE.
     */
    private fun showHour() {
        val nowDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Sets year, month and day of the lower bound. Calendar months count from zero, so the
        // month argument 1 is the second month.
        startDate[2015, 1] = 1
        val endDate = Calendar.getInstance()
        // Resets the end bound to today's date, which keeps the current moment as the upper limit
        // so future dates cannot be chosen.
        endDate[endDate[Calendar.YEAR], endDate[Calendar.MONTH]] = endDate[Calendar.DAY_OF_MONTH]
        pvCustomTimeHour = TimePickerBuilder(
            mContext
        ) { date, v ->
            timeValueTv.text = DateUtils.getTime(date, DateUtils.FORMAT_ONE)
        }
            .isDialog(true)
            .setDate(nowDate)
            .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
            .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878))
            .setRangDate(startDate, endDate)
            .setContentTextSize(14) //滚轮文字大小
            .setOutSideCancelable(false)
            .setSubmitText("确定")
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setTitleText("选择开票时间")
            .setIsShowDayChange(false)
            .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
            .setLineSpacingMultiplier(2.3f) //设置两横线间距倍数
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false) //是否只显示中间选中项的Label文字，false则每项item全部都带有label。
            .setDividerColor(-0x424243) //设置分割线的颜色
            .build()

        pvCustomTimeHour?.show()
    }


    /**
     * Checks the steps in order: there must be a search result, then a non-empty amount. An amount
     * above invoice_amount needs confirmation in a dialog. Example: with invoice_amount "80.00",
     * entering "100" opens the dialog, the right button submits and the left one cancels; entering
     * "50" submits at once.
     */
    private fun commit() {
        if (invoiceModel == null) {
            if (type == 0) {
                ToastUtil.showToast("请搜索会员信息")
            } else {
                ToastUtil.showToast("请搜索团队信息")
            }
        } else {

            val number = invoiceEt.text.toString().trim()
            if (number.isEmpty()) {
                ToastUtil.showToast("请输入开票金额")
            } else {


                val start = Utils.getDouble2(number).toDouble()
                // The threshold is the amount for the selected business type, while the input
                // field is capped by invoice_real_amount, so the two values can differ.
                val end = Utils.getDouble2(invoice_amount).toDouble()
                if (start > end) {

                    val dialog = ComDialog.Builder(mContext).setStatus(ComDialog.DIALOG_STYTLE_TWO).setTitle("温馨提示")
                        .setContent("开票金额大于实际订单金额，是否继续？").build()

                    dialog.setOnclickListener(object : BaseDialog.OnclickListener {
                        override fun leftListener() {
                            Utils.dismiss(dialog)
                        }

                        override fun rightListener() {
                            Utils.dismiss(dialog)
                            commitAll()
                        }
                    })
                    dialog.show()
                } else {
                    commitAll()
                }
            }
        }
    }

    /**
     * Collects every form field into a map and posts it as a JSON body to the member or team save
     * endpoint. The amount is read again from invoiceEt rather than taken from commit.
     */
    private fun commitAll() {
        val number = invoiceEt.text.toString().trim()
        PictureDialogUtils.getInstance().showDialog()
        val request: MutableMap<String, Any> = HttpRequestUtils.getRequest()
        request["omid"] = Utils.isEmptySetValue(UserManagerUtils.getOmid())
        request["uid"] = Utils.isEmptySetValue(invoiceModel?.uid)
        request["type"] = "1"
        request["fleet_id"] = Utils.isEmptySetValue(invoiceModel?.fleet_id)
        request["amount"] = Utils.isEmptySetValue(number)
        request["invoice_type_conf"] = Utils.isEmptySetValue(typeValueSelect)//业务类型
        // The oneRb choice is sent as "1" when checked and "0" otherwise.
        var isRelated = "0"
        if (oneRb.isChecked) {
            isRelated = "1"
        }

        request["is_related"] = isRelated
        request["invoice_title"] = Utils.isEmptySetValue(invoiceTitleEt.text.toString().trim())
        request["duty_paragraph"] = Utils.isEmptySetValue(dutyEt.text.toString().trim())
        request["invoice_no"] = Utils.isEmptySetValue(invoiceNumEt.text.toString().trim())
        request["invoice_time"] = Utils.isEmptySetValue(timeValueTv.text.toString().trim())

        // Maps the toggles to invoice_type: typeOneRb sends "2", typeTwoRb "1", and neither "0".
        // The click handlers keep both from being selected together.
        if (typeOneRb.isSelected) {
            request["invoice_type"] = "2"
        }

        if (typeTwoRb.isSelected) {
            request["invoice_type"] = "1"
        }

        if (!typeOneRb.isSelected && !typeTwoRb.isSelected) {
            request["invoice_type"] = "0"
        }

        val imgsList = photoAddView.getPhotos()
        // pic_list is left out entirely when no photos were uploaded.
        if (imgsList.isNotEmpty()) {
            request["pic_list"] = imgsList
        }

        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JsonUtils.toJson(request)
        )

        if (type == 0) {
            KLApi.getInstance().getSerrvice().saveUserInvoice(tag, token, body)
                .enqueue(object : HandleCallBackNew<InvoiceModel>() {
                    override fun onSuccess(resObject: BaseResponseNew<InvoiceModel?>?) {
                        PictureDialogUtils.getInstance().disDialog()
                        val status = resObject?.data?.status
                        // Member saves close the host activity only when the response status is
                        // "1", and always show the response's data message. This cast requires the
                        // host to be an InvoiceActivity.
                        if (status == "1") {
                            (mContext as InvoiceActivity).finish()
                        }
                        ToastUtil.showToast(resObject?.data?.msg)
                    }

                    override fun onFail(resObject: BaseResponseNew<*>?) {
                        val msg = resObject?.result?.msg
                        ToastUtil.showToast(msg)
                        PictureDialogUtils.getInstance().disDialog()
                    }
                })
        } else {
            KLApi.getInstance().getSerrvice().saveTeamInvoice(tag, token, body)
                .enqueue(object : HandleCallBackNew<InvoiceModel>() {
                    // Team saves show the result message and close the host activity on any
                    // success callback, without checking a status field.
                    override fun onSuccess(resObject: BaseResponseNew<InvoiceModel?>?) {
                        PictureDialogUtils.getInstance().disDialog()
                        val msg = resObject?.result?.msg
                        ToastUtil.showToast(msg)
                        (mContext as InvoiceActivity).finish()

                    }

                    override fun onFail(resObject: BaseResponseNew<*>?) {
                        val msg = resObject?.result?.msg
                        ToastUtil.showToast(msg)
                        PictureDialogUtils.getInstance().disDialog()

                    }
                })
        }
    }


    /**
     * 提交图片
     */
    private fun upload(pathList: List<String>) {
        // Compresses and uploads the picked files. Each success callback adds the returned photo
        // to photoAddView, which is what later fills pic_list on submit.
        PictureDialogUtils.getInstance().showDialog(mContext as InvoiceActivity)
        uploadManager?.onCompressAndUpload(
            pathList,
            object : UploadManager.UploadCallBack {
                override fun onUploadSuccess(result: UploadBean) {
                    photoAddView.addPhoto(result)
                    PictureDialogUtils.getInstance().disDialog()
                }

                override fun onUploadFailed(msg: String?) {
                    PictureDialogUtils.getInstance().disDialog()
                    ToastUtil.showToast(msg)
                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188: gallery selection, 909: camera capture
        if (resultCode == Activity.RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            // Collects the real file path of every selected item and uploads them together; an
            // empty selection starts no upload.
            val selectList = PictureSelector.obtainSelectorList(data)
            val imgurlPath: MutableList<String> = ArrayList()
            if (selectList.isNotEmpty()) {
                for (media in selectList) {
                    imgurlPath.add(media.realPath)
                }
                upload(imgurlPath)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(updateEvent: MessageUpdateEvent?) {
        // Refreshes only for events of type 9, delivered on the main thread, and ignores all other
        // event types.
        if (updateEvent != null && updateEvent.type == 9) {
            refresh()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initView, so events are not delivered after the fragment
        // is destroyed.
        Dispatcher.getInstance().unRegister(this)
    }

    override fun getLayoutId(): Int = R.layout.invoice_fragment
}
