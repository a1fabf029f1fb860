/*
 * Runs a fuel-station scan-to-collect screen. It loads goods, pump-gun and operator options from
 * getConsumerCash into one list of CommonModel rows keyed by typePosition (3 goods, 4 gun, 10
 * operator), then drives payment for the amount entered in the host ScanPayNewActivity. When
 * shortList.scan_pay_type is "0", pay() scans the customer's code straight away and payYueMoney
 * submits it with payType 0. Otherwise getConsumerCashYue fills payData and ConsumerScanPayDialog
 * collects the deductions; a zero remainder goes through member verification, and a positive
 * remainder needs a scanned code whose detected type matches the chosen pay way. The scan returns
 * through onActivityResult, so mTrueMoney, mQuantity and datasCommit carry the dialog choice
 * across that round trip.
 */
package cn.quabevo.lmb.module.scanPay.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleFragment
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.AuthModel
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.ConsumerAndCashGoodsModel
import cn.quabevo.lmb.model.ConsumerAndCashModel
import cn.quabevo.lmb.model.IntegralHxInfoModel
import cn.quabevo.lmb.module.coder.adapter.ConsumerAndCashAdapter
import cn.quabevo.lmb.module.coder.dialog.ConsumerCashCodeDialog
import cn.quabevo.lmb.module.coder.dialog.ConsumerScanPayDialog
import cn.quabevo.lmb.module.coder.dialog.IntegralPsdDialog
import cn.quabevo.lmb.module.coder.impl.ConsumerAndCashImpl
import cn.quabevo.lmb.module.scanPay.activity.ScanPayNewActivity
import cn.quabevo.lmb.third.JumpUtils
import cn.quabevo.lmb.utils.GoodsUtils
import cn.quabevo.lmb.utils.JsonUtils
import cn.quabevo.lmb.utils.PaymentTypeCheckerUtils

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.http.utils.PermissionUtils
import com.gs.koalalife.util.LogUtils
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.huawei.hms.ml.scan.HmsScan

/**
 * Must be hosted by ScanPayNewActivity, because initView casts the activity to that type, and the
 * amount (getMoney) and list refresh (getData) are read from the host.
 */
class ScanPayFragment : SunBaseRecycleFragment<ConsumerAndCashAdapter, CommonModel>() {

    /**
     * Member payment info from the arguments (SUN_EXTRA_THREE). Its payUid is added as PayUid to
     * requests, and whether it is null decides which result page jumpResult and the MlbPay branch
     * open.
     */
    var data: IntegralHxInfoModel? = null

    /**
     * Read from SUN_EXTRA_ONE. 1 sends fleetId as fleet_id and 2 sends it as child_card_id in
     * getCommitRequest; updateData refreshes totalIntegral only when it is 0.
     */
    var type: Int? = 0 //1 车队 2 子卡
    var currentPos: Int? = 0
    var fleetId: String? = ""  //车队id
    /**
     * Latest getConsumerCash payload. pay() refuses to run while it is null, and its
     * shortList.scan_pay_type "0" selects direct-scan mode in pay(), initData and
     * onActivityResult.
     */
    var dataInit: ConsumerAndCashModel? = null
    var totalIntegral: String? = "" //总积分

    var remarkEt: EditText? = null
    var selectTeamCl: View? = null
    var teamTv: TextView? = null
    var teamNameTv: TextView? = null
    /**
     * Rows shown by the adapter. setDataForType keeps at most one row per typePosition, and sort()
     * orders them so goods (3) come before gun (4) and operator (10).
     */
    var datas: ArrayList<CommonModel> = ArrayList()
    /**
     * Last amount passed to setCurrentMoney; it is copied into the goods row's currentPrice when
     * setDataNew rebuilds that row.
     */
    var money: String? = "0"
    var integralPsdDialog: IntegralPsdDialog? = null
    var codeDialog: ConsumerCashCodeDialog? = null
    /**
     * Unit of the selected goods, updated from the first goods on load and on each goods choice,
     * and passed to the pay dialog for display.
     */
    var unit: String = "升"
    /**
     * mTrueMoney, mQuantity and datasCommit hold the pay dialog's selection until the scanned code
     * comes back in onActivityResult, which submits them together with that code.
     */
    var mTrueMoney: String = ""
    var mQuantity: String = ""
    var datasCommit: MutableList<ConsumerAndCashGoodsModel>? =
        null

    var mActivity: ScanPayNewActivity? = null

    /**
     * Sent as pay_type. In balance mode it must equal the type PaymentTypeCheckerUtils detects
     * from the scanned code, so the selected way also restricts which code is accepted.
     */
    var payType: Int = 2 // 0-直接扫码付  1-支付宝 2-微信（默认） 3-云闪付

    /**
     * initData only enqueues the request. The pay-way views its callback toggles are created by
     * initBottomFloat a few lines later and are reached through safe calls.
     */
    override fun initView() {
        super.initView()
        // Nullable cast: a host of another type throws here, and a detached fragment leaves
        // mActivity null.
        mActivity = activity as ScanPayNewActivity?
        type = arguments?.getInt("SUN_EXTRA_ONE")
        // arguments?.getInt gives null without arguments and 0 when the key is missing, so type
        // and currentPos can be null or 0.
        currentPos = arguments?.getInt("SUN_EXTRA_TWO")
        data = arguments?.getSerializable("SUN_EXTRA_THREE") as IntegralHxInfoModel?
        money = "0"
        // State is cleared on each initView so a recreated view does not reuse a payment context
        // from an earlier pass.
        payData = null
        dataInit = null
        totalIntegral = ""
        fleetId = ""
        LogUtils.i("type:$type")
        LogUtils.i("hashCde:${this.hashCode()}")
        mAdapter = ConsumerAndCashAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // Load-more is turned off because getLoadMore does nothing; the list is always rebuilt
        // whole by setDataNew.
        mRefreshLayout.setEnableLoadMore(false)

        // Only goods-row choices (adapter type 3) are handled. The chosen goods' price, old price
        // and unit are copied into its row, and the gun row is rebuilt from that goods' gun list
        // with an immediate adapter refresh.
        mAdapter.mConsumerAndCashImpl = object : ConsumerAndCashImpl {
            override fun onSelectChild(pos: Int, posChild: Int, commonModel: CommonModel, type: Int) {
                // This type is the adapter's row kind, not the fragment's type field, which it
                // shadows.
                if (type == 3) {
                    datas[pos].price = commonModel.price
                    datas[pos].priceOld = commonModel.priceOld
                    datas[pos].unit = commonModel.unit
                    unit = commonModel.unit
                    setYq(commonModel, true)
                }

            }

            override fun onChildFocusOut(pos: Int, commonParentsModel: CommonModel, type: Int, isUpdate: Boolean, etType: Int, isEdit: Boolean) {
            }
        }
        initData()
        initBottom()
        initBottomFloat()
    }

    /**
     * Stores the new member info; only when type is 0 does totalIntegral get refreshed from
     * total_balance.
     */
    fun updateData(data: IntegralHxInfoModel?) {
        this.data = data
        if (type == 0) {
            totalIntegral = Utils.isEmptySetValue(this.data?.total_balance)
        }
        initData(true)
    }

    /**
     * Adds the remark field and commitBtn as a list footer. commitBtn starts hidden, so payment is
     * usually started from scanCommitBtn or the pay-way rows in the bottom float.
     */
    private fun initBottom() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.consumer_cash_bottom, null)
        mAdapter.addFooterView(view)
        remarkEt = view.findViewById<EditText>(R.id.remarkEt)
        commitBtn = view.findViewById<Button>(R.id.commitBtn)
        commitBtn?.visibility = View.GONE
        commitBtn?.setOnClickListener {
            // isFastClick drops rapid repeat taps so one tap cannot start two payment flows.
            if (!Utils.isFastClick()) {
                pay()
            }
        }

    }

    /**
     * Checks are ordered so the cheapest come first: a non-positive amount (for example "0.00") is
     * rejected, then a missing dataInit asks for a refresh, and only then does the mode decide
     * between scanning and the balance query.
     */
    fun pay() {
        LogUtils.i("pay")
        LogUtils.i("pay1")
        val money = mActivity?.getMoney()
        if (Utils.getDouble2(Utils.isEmptySetDouble(money)).toDouble() <= 0) {
            ToastUtil.showToast("请输入收款金额")
            return
        }


        if (dataInit == null) {
            ToastUtil.showToast("请刷新界面获取油品相关信息")
            return
        }

        // Direct-scan mode: no deduction dialog. A goods row must exist, and the scanned code is
        // submitted as-is in onActivityResult.
        if (dataInit?.shortList?.scan_pay_type == "0") {
            if (Utils.getDouble2(money).toDouble() <= 0) {
                ToastUtil.showToast("请输入收款金额")
                return
            }
            var typeIndex = getTypeIndex(3)
            if (typeIndex == -1) {
                ToastUtil.showToast("请选择油品")
                return
            }

            // payType 0 is sent as pay_type, and the direct branch of onActivityResult skips the
            // payment-type match, so any code is accepted here.
            payType = 0
            scanQr()
        } else {
            makeOrderYue()
        }
    }

    /**
     * 组装提交支付的请求参数
     */
    private fun getCommitRequest(typeIndex: Int): MutableMap<String, Any?> {
        PictureDialogUtils.getInstance().showDialog()
        val request = HttpRequestUtils.getRequest()
        if (Utils.isEmptySetValue(data?.payUid).length > 0) {
            request.put("PayUid", Utils.isEmptySetValue(data?.payUid))
        }
        request.put("amount", Utils.isEmptySetValue(mActivity?.getMoney()))
        request.put("pay_amount", Utils.isEmptySetValue(mActivity?.getMoney()))
        request.put("quantity", Utils.isEmptySetValue(datas[typeIndex].quantity))
        // goods_id and refuelVal both carry the selected goods ids from the row's option list; the
        // cast holds because setDataNew builds that list as an ArrayList.
        request.put("goods_id", GoodsUtils.getSelectStr(datas[typeIndex].list as ArrayList<CommonModel>))
        request.put("refuelVal", GoodsUtils.getSelectStr(datas[typeIndex].list as ArrayList<CommonModel>))
        if (type == 1) {
            request.put("fleet_id", Utils.isEmptySetValue(fleetId))
        }

        if (type == 2) {
            request.put("child_card_id", Utils.isEmptySetValue(fleetId))
        }
        request.put("remark", Utils.isEmptySetValue(remarkEt?.text.toString().trim()))
        request.put("remarks", Utils.isEmptySetValue(remarkEt?.text.toString().trim()))

        // The gun row is optional: setYq removes it when the goods has no usable guns, so
        // OilGunVal is added only if the row exists.
        var typeIndex1 = getTypeIndex(4)
        if (typeIndex1 != -1) {
            request.put("OilGunVal", Utils.isEmptySetValue(GoodsUtils.getSelectStr(datas[typeIndex1].list as ArrayList<CommonModel>)))
        }

        request.put("pay_type", payType.toString())

        return request
    }

    /**
     * Balance-mode step one: asks the server for deduction and balance details for the entered
     * amount and selected goods, then opens the pay dialog with the result.
     */
    private fun makeOrderYue() {
        var typeIndex = getTypeIndex(3)
        if (typeIndex == -1) {
            ToastUtil.showToast("请选择油品")
            return
        }

        PictureDialogUtils.getInstance().showDialog()
        val request = HttpRequestUtils.getRequest()
        if (Utils.isEmptySetValue(data?.payUid).length > 0) {
            request.put("PayUid", Utils.isEmptySetValue(data?.payUid))
        }
        request.put("amount", Utils.isEmptySetValue(mActivity?.getMoney()))
        // Removes any omid key that the base request may contain, so this query is sent without
        // it.
        request.remove("omid")
        request.put("refuelVal", GoodsUtils.getSelectStr(datas[typeIndex].list as ArrayList<CommonModel>))
        request.put("source", "scan_receive")
        request.put("pay_type", payType.toString())
        /**
         * 获取余额支付信息
         */
        KLApi.getInstance().getSerrvice().getConsumerCashYue(tag, getToken(), request).enqueue(object : HandleCallBackNew<ConsumerAndCashModel?>() {
            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(resObject.result.msg)
            }

            override fun onSuccess(resObject: BaseResponseNew<ConsumerAndCashModel?>?) {
                // payData is stored before showPayDialog because the dialog displays it and
                // payYueMoney later reads lock_price, lock_cost_price and lock_data from it.
                payData = resObject?.data
                showPayDialog()
                PictureDialogUtils.getInstance().disDialog()
            }
        })
    }

    /**
     * Created once and reused. The listener is set again on every show, so the callback always
     * writes into the current fragment fields.
     */
    var consumerScanPayDialog: ConsumerScanPayDialog? = null
    fun showPayDialog() {
        if (consumerScanPayDialog == null) {
            consumerScanPayDialog = ConsumerScanPayDialog(mContext)
        }
        consumerScanPayDialog?.setOnclickItemListener(object : ConsumerScanPayDialog.OnclickItemListener{
            override fun onSelectValue(
                trueMoney: String,
                quantity: String,
                datas: MutableList<ConsumerAndCashGoodsModel>
            ) {
                mTrueMoney = trueMoney
                mQuantity = quantity
                datasCommit = datas

                val realPayMoney = Utils.getDouble2(trueMoney).toDouble()
                // If nothing is left to pay (for example trueMoney "0.00" gives 0.0), the order is
                // submitted without scanning, after the member check (password or SMS code) that
                // getAuthData asks for. Otherwise the customer's code is scanned first.
                if(realPayMoney <= 0) {
                    getAuthData(trueMoney, quantity, datas)
                }else {
                    scanQr()
                }
            }

        })
        consumerScanPayDialog?.setIsSingle(false)
        // The amount is read again from the host so the dialog shows the value at the moment it
        // opens, not the one from when the query was sent.
        money = mActivity?.getMoney()
        // Stores the selected pay way on payData so the dialog receives it with the rest of the
        // data.
        payData?.payType = payType.toString()

        consumerScanPayDialog?.setData(payData, money, dataInit?.price_type, unit)


        consumerScanPayDialog?.show()
    }

    /**
     * Requests the PER_QR permission group and scans only when all of them are granted. A partial
     * grant shows a toast and stops; a permanent denial opens the app's permission settings.
     */
    private fun scanQr() {
        XXPermissions.with(this).permission(PermissionUtils.PER_QR).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                if (!allGranted) {
                    ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予")
                    return
                }
                scan()
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                if (doNotAskAgain) {
                    ToastUtil.showToast("被永久拒绝授权，请手动授予权限")
                    //跳转到应用设置界面
                    XXPermissions.startPermissionActivity(mContext, permissions)
                } else {
                    ToastUtil.showToast("获取保存权限失败，语音播报将不可用")
                }
            }
        })
    }

    /**
     * The loading dialog shown here stays up while the scanner runs and is dismissed by
     * onActivityResult or by the submit callbacks.
     */
    fun scan() {
        PictureDialogUtils.getInstance().showDialog()
        JumpUtils.jumpQr(this, 0)
    }

    /**
     * Asks whether this member must authenticate before a zero-remainder payment. For example,
     * is_auth "1" with auth_type "2" opens the SMS dialog. Any other is_auth, or an auth_type
     * other than "1" or "2", submits directly through payYueMoney with no scanned code.
     */
    fun getAuthData(trueMoney: String, quantity: String, datas: MutableList<ConsumerAndCashGoodsModel>) {
        PictureDialogUtils.getInstance().showDialog()
        val request = HttpRequestUtils.getRequest()
        request.put("PayUid", Utils.isEmptySetValue(data?.payUid))
        KLApi.getInstance().getSerrvice().getConsumerAuthData(tag, getToken(), request).enqueue(object : HandleCallBackNew<AuthModel?>() {
            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(resObject.result.msg)
            }

            override fun onSuccess(resObject: BaseResponseNew<AuthModel?>?) {
                PictureDialogUtils.getInstance().disDialog()
                // This local data shadows the fragment's data field inside the callback.
                var data: AuthModel? = resObject?.data
                // is_auth 1 需要验证；auth_type 1 密码验证 2 验证码验证
                if (data?.is_auth == "1") {
                    if (data?.auth_type == "1") { //密码验证
                        showPsdDialog(trueMoney, quantity, datas)
                    } else if (data?.auth_type == "2") {
                        showCodeDialog(trueMoney, quantity, datas, data)
                    } else {
                        payYueMoney(trueMoney, quantity, datas)
                    }
                } else {
                    payYueMoney(trueMoney, quantity, datas)
                }
            }

        })
    }

    /**
     * Reused password dialog with numeric input. On confirm it shows loading and verifies with
     * authType "1"; the entered text arrives as it.
     */
    fun showPsdDialog(trueMoney: String, quantity: String, datas: MutableList<ConsumerAndCashGoodsModel>) {
        if (integralPsdDialog == null) {
            integralPsdDialog = IntegralPsdDialog()
        }
        integralPsdDialog?.setRefundInter {
            PictureDialogUtils.getInstance().showDialog()
            authVerifyData(trueMoney, quantity, datas, it, "1")
        }

        integralPsdDialog?.setInputType(InputType.TYPE_CLASS_NUMBER)
        integralPsdDialog?.show(childFragmentManager, "integralPsdDialog")
    }

    /**
     * Reused SMS-code dialog. The masked and full mobile numbers are set as fresh arguments on
     * each show, and on confirm only the code is sent for verification; the mobile parameter is
     * not used.
     */
    fun showCodeDialog(
        trueMoney: String,
        quantity: String,
        datas: MutableList<ConsumerAndCashGoodsModel>,
        authModel: AuthModel?
    ) {

        if (codeDialog == null) {
            codeDialog = ConsumerCashCodeDialog()
        }


        var args = Bundle()
        args.putString("SUN_EXTRA_ONE", authModel?.mobile_show)
        args.putString("SUN_EXTRA_TWO", authModel?.mobile)
        codeDialog?.arguments = args

        codeDialog?.setRefundInter(object : ConsumerCashCodeDialog.RefundInter {
            override fun onSure(mobile: String, code: String) {
                PictureDialogUtils.getInstance().showDialog()
                authVerifyData(trueMoney, quantity, datas, code, "2")
            }
        })
        codeDialog?.show(childFragmentManager, "codeDialog")
    }

    /**
     * authType 1-密码  2-验证码
     */
    fun authVerifyData(
        trueMoney: String,
        quantity: String,
        datas: MutableList<ConsumerAndCashGoodsModel>,
        code: String?,
        authType: String
    ) {
        val request = HttpRequestUtils.getRequest()
        request.put("PayUid", Utils.isEmptySetValue(data?.payUid))
        request.put("auth_pwd", Utils.isEmptySetValue(code))
        request.put("auth_type", Utils.isEmptySetValue(authType))
        KLApi.getInstance().getSerrvice().authCashCodeAndPsd(tag, getToken(), request).enqueue(object : HandleCallBackNew<Any?>() {
            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(resObject.result.msg)
                if (authType == "1") {
                    integralPsdDialog?.setPsd("")
                }
            }

            override fun onSuccess(resObject: BaseResponseNew<Any?>?) {
                Utils.dismiss(integralPsdDialog)
                Utils.dismiss(codeDialog)
                payYueMoney(trueMoney, quantity, datas)
            }

        })
    }

    /**
     * Submits without a scanned code; used after verification or when no verification is required.
     */
    internal fun payYueMoney(trueMoney: String, quantity: String, datas: MutableList<ConsumerAndCashGoodsModel>) {
        payYueMoney(trueMoney, quantity, datas, "")
    }

    /**
     * Builds the final order from getCommitRequest plus the dialog's selection, then routes to a
     * result page. The authCode is the scanned payment code, or empty when the remainder is zero.
     */
    private fun payYueMoney(
        trueMoney: String,
        quantity: String,
        datas: MutableList<ConsumerAndCashGoodsModel>,
        authCode: String
    ) {
        // Without a goods row there is nothing to buy, so the submission stops before any request
        // is built.
        var typeIndex = getTypeIndex(3)
        if (typeIndex == -1) {
            ToastUtil.showToast("请选择油品")
            return
        }
        if (authCode.isNotEmpty()) {
            PictureDialogUtils.getInstance().showDialog()
        }
        val request = getCommitRequest(typeIndex)
        // pay_amount becomes the remainder after deductions, while txtMoney keeps the entered
        // total; for example, 200 entered with a 20 coupon gives txtMoney 200 and pay_amount 180.
        request.put("pay_amount", Utils.isEmptySetValue(trueMoney))
        request.put("txtMoney", Utils.isEmptySetValue(mActivity?.getMoney()))
        request.put("PayPriceVal", Utils.isEmptySetValue(trueMoney))
        request.put("quantity", Utils.isEmptySetValue(quantity))
        // 扫码付时为扫到的付款码
        request.put("authcode", Utils.isEmptySetValue(authCode))
        // The operator row (typePosition 10) is optional; operator_number is added only when an
        // operator is actually selected.
        if (getTypeIndex(10) != -1) {
            var selectStr = GoodsUtils.getSelectStr(this.datas[getTypeIndex(10)].list as ArrayList<CommonModel>)
            if (Utils.isEmptySetValue(selectStr).length > 0) {
                request.put("operator_number", Utils.isEmptySetValue(selectStr))
            }
        }
        // Collects the muster list of each checked item; the whole list is sent as JSON in
        // lock_activity_data, and it is "[]" when nothing is checked.
        var lockDataStr: MutableList<List<String>> = mutableListOf()
        var sb = StringBuffer()
        var side_data = ""
        var integral = ""
        var integral_money = ""

        // checkinput 格式：type-金额-券id或typeonly，多项以逗号分隔
        datas.forEach { it1 ->
            if (it1.checked) {
                it1.muster?.let { lockDataStr.add(it) }

                // When a coupon count is given, one entry is written per coupon: type "2", incost
                // "5", count "2" and ids ["a","b"] produce "2-5-a,2-5-b,". Otherwise a single
                // entry "type-incost-typeonly," is written.
                if (Utils.isEmptySetValue(it1.coupon_num_select).length > 0) {
                    val couponIds = it1.coupon_ids

                    (0 until Utils.isEmptySetInt(it1.coupon_num_select).toInt()).forEach { index ->
                        sb.append(Utils.isEmptySetValue(it1.type)).append("-")
                        sb.append(Utils.isEmptySetValue(it1.incost)).append("-")
                        sb.append(Utils.isEmptySetValue(couponIds?.get(index))).append(",")
                    }
                } else {
                    sb.append(Utils.isEmptySetValue(it1.type)).append("-").append(Utils.isEmptySetValue(it1.incost)).append("-")
                        .append(Utils.isEmptySetValue(it1.typeonly)).append(",")
                }
                // side_data comes from the checked type "5" item and integral from the checked
                // type "4" item; if several checked items share a type, the last one wins.
                if (it1.type == "5") {
                    side_data = Utils.isEmptySetValue(it1.side_data)
                }
                if (it1.type == "4") {
                    integral = Utils.isEmptySetValue(it1.integral)
                    integral_money = Utils.isEmptySetValue(it1.incost)
                }
            }
        }
        // These three keys are always sent and stay empty when no matching item is checked.
        request.put("side_data", side_data)
        request.put("integral", integral)
        request.put("integral_money", integral_money)

        // Drops the trailing comma left by the loop; an empty builder stays empty, so checkinput
        // is "" when nothing is checked.
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }
        var couponStrNew = sb.toString()
        request.put("checkinput", couponStrNew)
        request.put("lock_price", Utils.isEmptySetValue(payData?.lock_price))
        request.put("lock_cost_price", Utils.isEmptySetValue(payData?.lock_cost_price))
        var lock_activity = JsonUtils.toJson(lockDataStr)
        request.put("lock_activity_data", lock_activity)
        // lock_data is sent only when payData has a non-empty list, so direct mode, where payData
        // may be null, omits it.
        if (payData?.lock_data != null && payData?.lock_data?.isNotEmpty() == true) {
            var lockData = JsonUtils.toJson(payData?.lock_data)
            request.put("lock_data", "" + lockData)
        }
        var typeIndex1 = getTypeIndex(4)
        if (typeIndex1 != -1) {
            val gunStr = GoodsUtils.getSelectStr(this.datas[typeIndex1].list as ArrayList<CommonModel>)
            request.put("OilGunVal", Utils.isEmptySetValue(gunStr))
        }
        LogUtils.i(request)
        LogUtils.i(JsonUtils.toJson(request))
        KLApi.getInstance().getSerrvice().commitScanPayNew(tag, getToken(), request)
            .enqueue(object : HandleCallBackNew<ConsumerAndCashModel?>() {
                override fun onFail(resObject: BaseResponseNew<*>) {
                    PictureDialogUtils.getInstance().disDialog()
                    ToastUtil.showToast(resObject.result.msg)
                }

                // Closes the pay dialog before navigating. With channel_route "MlbPay" and a
                // status other than "1", the result page opens with the two extra flags; every
                // other success goes to jumpResult.
                override fun onSuccess(resObject: BaseResponseNew<ConsumerAndCashModel?>?) {
                    Utils.dismiss(consumerScanPayDialog)
                    PictureDialogUtils.getInstance().disDialog()
                    // status 1 为交易成功
                    if (resObject?.data?.channel_route == "MlbPay") {
                        if (resObject?.data?.status == "1") {
                            jumpResult(resObject?.data?.orderid)
                        } else {
                            JumpUtils.jumpConsumerAndCashResult(
                                mContext,
                                3,
                                Utils.isEmptySetValue(resObject?.data?.orderid),
                                true,
                                this@ScanPayFragment.data != null
                            )
                        }
                    } else {
                        jumpResult(resObject?.data?.orderid)
                    }
                }
            })

    }

    /**
     * The order id reaches the result page only when member data is present; otherwise an empty id
     * is passed.
     */
    fun jumpResult(orderid: String?) {
        if (data != null) {
            JumpUtils.jumpConsumerAndCashResult(mContext, 3, Utils.isEmptySetValue(orderid))
        } else {
            JumpUtils.jumpConsumerAndCashResult(mContext, 3, "")
        }
    }

    /**
     * Pull-to-refresh is delegated to the host activity, which is expected to reload and call back
     * into this fragment.
     */
    override fun getData() {
        mActivity?.getData(true)
    }

    /**
     * On failure the server result is wrapped in an empty response so setDataNew still rebuilds
     * the rows, leaving a goods row without options.
     */
    fun initData() {
        page = 1
        val request = getRequest()
        KLApi.getInstance().getSerrvice().getConsumerCash(tag, getToken(), request)
            .enqueue(object : HandleCallBackNew<ConsumerAndCashModel?>() {
                override fun onFail(resObject: BaseResponseNew<*>) {
                    PictureDialogUtils.getInstance().disDialog()
                    refreshCompleted()
                    val brn = BaseResponseNew<ConsumerAndCashModel?>().also {
                        it.result = resObject.result
                    }
                    setDataNew(false, true, brn)
                }

                override fun onSuccess(resObject: BaseResponseNew<ConsumerAndCashModel?>?) {
                    PictureDialogUtils.getInstance().disDialog()
                    dataInit = resObject?.data
                    // Direct-scan mode shows a single scanCommitBtn; balance mode shows the
                    // pay-way rows, and tapping one of them both selects the way and starts pay().
                    if (dataInit?.shortList?.scan_pay_type == "0") {
                        morePayLl?.visibility = View.GONE
                        scanCommitBtn?.visibility = View.VISIBLE
                    } else {
                        morePayLl?.visibility = View.VISIBLE
                        scanCommitBtn?.visibility = View.GONE

                    }
                    setDataNew(false, true, resObject)
                }

            })
    }

    override fun getLoadMore() {
    }

    /**
     * Returns the shared base request with no extra fields; getConsumerCash needs nothing more.
     */
    fun getRequest(): MutableMap<String, Any?> {
        val request = HttpRequestUtils.getRequest()

        return request
    }

    /**
     * 根据接口数据组装油品、油枪、操作员选项，默认选中第一个油品
     */
    fun setDataNew(isLoadMore: Boolean, showEmpty: Boolean, data: BaseResponseNew<ConsumerAndCashModel?>?) {
        PictureDialogUtils.getInstance().disDialog()
        // This local data is the payload and shadows the response parameter from here on.
        var data = data?.data

        val model = CommonModel()  //油品
        model.type = 3
        model.typePosition = 3
        model.title = "请选择油品"
        model.currentPrice = money
        model.priceType = data?.price_type
        val goodsList = ArrayList<CommonModel>()
        data?.goodsList?.forEachIndexed { index, it ->
            val goodsModel = CommonModel()
            goodsModel.name = Utils.isEmptySetValue(it.good_name)
            goodsModel.id = Utils.isEmptySetValue(it.goods_id)
            goodsModel.price = Utils.isEmptySetValue(it.price)
            goodsModel.priceOld = Utils.isEmptySetValue(it.old_price)
            goodsModel.priceType = data?.price_type
            goodsModel.unit = it.unit
            val gunList = ArrayList<CommonModel>()

            it.GunList?.forEachIndexed { index2, it2 ->
                if (it2.is_check == "1") {
                    val gunModel = CommonModel()
                    gunModel.id = Utils.isEmptySetValue(it2.gun_no)
                    gunModel.name = Utils.isEmptySetValue(it2.gun_no)
                    if (index2 == 0) {
                        gunModel.isSelected = true
                    }
                    gunList.add(gunModel)
                }

            }
            goodsModel.list = gunList

            // Only the first goods is marked selected, so its price, old price and unit become the
            // row's defaults and the fragment's unit.
            if (index == 0) {
                goodsModel.isSelected = true
                model.price = it.price
                model.priceOld = it.old_price
                model.unit = it.unit
                unit = Utils.isEmptySetValue(it.unit)
            }
            goodsList.add(goodsModel)
        }
        model.list = goodsList
        setDataForType(model, 3)

        if (goodsList.isNotEmpty()) {
            setYq(goodsList[0], false)
        }

        setOptionList(data, false)

        // Rows are appended at the end when they are new, so sorting restores the goods, gun,
        // operator order.
        sort()
        refreshCompleted()
        showCompleted()
        mAdapter.setList(datas)
    }

    /**
     * 根据typePosition排序
     */
    private fun sort() {
        // sortBy is stable; rows sharing a typePosition keep their order.
        if (datas.size > 1) {
            datas.sortBy { it.typePosition }
        }
    }

    /**
     * 设置当前收款金额
     */
    fun setCurrentMoney(money: String) {
        this.money = money
        var typeIndex = getTypeIndex(3)
        if (typeIndex != -1) {
            datas[typeIndex].currentPrice = money
            mAdapter.notifyItemChanged(typeIndex)
        }

        if (Utils.isNotEmpty(money)) {
            commitBtn?.visibility = View.GONE
        } else {
            commitBtn?.visibility = View.GONE

        }
    }


    /**
     * @param data init返回的下拉选项
     */
    fun setYq(data: CommonModel?, isUpdate: Boolean) {
        val model = CommonModel()  //油枪枪号
        model.type = 4
        model.typePosition = 4
        model.title = "请选择油枪"
        model.list = data?.list
        model.isCancelSelect = true

        if (model.list.isNotEmpty()) {
            setDataForType(model, 4)
        } else {
            if (getTypeIndex(4) != -1) {
                datas.removeAt(getTypeIndex(4))
            }
        }
        sort()
        if (isUpdate) {
            mAdapter.setList(datas)
        }

    }

    /**
     * @param data init返回的下拉选项
     */
    fun setOptionList(data: ConsumerAndCashModel?, isUpdate: Boolean) {
        val model = CommonModel()  //操作员
        model.type = 4
        model.typePosition = 10
        model.isCancelSelect = true
        model.title = "请选择操作员"

        val list = ArrayList<CommonModel>()
        data?.OperatorList?.let {
            if (it.size > 0) {

                for (info in it) {
                    val models = CommonModel()
                    models.id = Utils.isEmptySetValue(info.operator_number)
                    models.name = Utils.isEmptySetValue(info.name)
                    // id carries operator_number, which payYueMoney sends through
                    // GoodsUtils.getSelectStr; jobNum goes into value.
                    models.value = Utils.isEmptySetValue(info.jobNum)
                    list.add(models)
                }
            }
        }
        model.list = list

        if (model.list.isNotEmpty()) {
            setDataForType(model, 10)
        } else {
            if (getTypeIndex(10) != -1) {
                datas.removeAt(getTypeIndex(10))
            }
        }
        if (isUpdate) {
            mAdapter.setList(datas)
        }

    }

    /**
     * Upsert keyed on typePosition: it replaces the existing row in place, otherwise appends a new
     * one.
     */
    private fun setDataForType(commonModel: CommonModel, typePosition: Int) {
        val typeIndex = getTypeIndex(typePosition)
        if (typeIndex == -1) {
            this.datas.add(commonModel)
        } else {
            this.datas[typeIndex] = commonModel
        }
    }

    /**
     * Linear search for the first row with this typePosition; -1 when absent. With rows [3, 4,
     * 10], getTypeIndex(10) is 2 and getTypeIndex(5) is -1.
     */
    private fun getTypeIndex(typePosition: Int): Int {
        var index = -1
        if (datas.isNotEmpty()) {
            for (i in datas.indices) {
                if (datas[i].typePosition == typePosition) {
                    index = i
                    break
                }
            }
        }
        return index
    }

    var ysfLl: LinearLayout? = null
    var zfbLl: LinearLayout? = null
    var wxLl: LinearLayout? = null

    var ysfTv: TextView? = null
    var zfbTv: TextView? = null
    var wxTv: TextView? = null

    var scanCommitBtn: Button? = null
    var commitBtn: Button? = null
    var morePayLl: View? = null
    /**
     * Adds the pay-way panel to mFlBottom. The WeChat way is preselected with isPay false, so
     * nothing is paid at startup.
     */
    fun initBottomFloat() {
        val inflate = View.inflate(mContext, R.layout.item_scan_pay_way_layout, null)

        ysfLl = inflate.findViewById(R.id.ysfLl)
        zfbLl = inflate.findViewById(R.id.zfbLl)
        wxLl = inflate.findViewById(R.id.wxLl)

        ysfTv = inflate.findViewById(R.id.ysfTv)
        zfbTv = inflate.findViewById(R.id.zfbTv)
        wxTv = inflate.findViewById(R.id.wxTv)

        scanCommitBtn = inflate.findViewById(R.id.scanCommitBtn)
        morePayLl = inflate.findViewById(R.id.morePayLl)


        scanCommitBtn?.setOnClickListener {
            pay()
        }

        ysfLl?.setOnClickListener {
            setSelectPayWay(3, true)
        }
        zfbLl?.setOnClickListener {
            setSelectPayWay(1, true)
        }
        wxLl?.setOnClickListener {
            setSelectPayWay(2, true)
        }

        setSelectPayWay(2, false)
        mFlBottom.addView(inflate)
    }

    /**
     * Debounced. Highlights the chosen way's row and label and stores it in payType; isPay true
     * then starts pay(). Values other than 1, 2 and 3 change payType without changing any
     * highlight.
     */
    fun setSelectPayWay(payWay: Int, isPay: Boolean) {
        if (Utils.isFastClick()) {
            return
        }
        payType = payWay
        when (payWay) {
            3 -> {
                ysfLl?.isSelected = true
                zfbLl?.isSelected = false
                wxLl?.isSelected = false
                ysfTv?.isSelected = true
                zfbTv?.isSelected = false
                wxTv?.isSelected = false
            }
            1 -> {
                ysfLl?.isSelected = false
                zfbLl?.isSelected = true
                wxLl?.isSelected = false
                ysfTv?.isSelected = false
                zfbTv?.isSelected = true
                wxTv?.isSelected = false
            }
            2 -> {
                ysfLl?.isSelected = false
                zfbLl?.isSelected = false
                wxLl?.isSelected = true
                ysfTv?.isSelected = false
                zfbTv?.isSelected = false
                wxTv?.isSelected = true
            }
        }
        if (isPay) {
            pay()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result only dismisses the loading dialog left up by scan() or the submit
        // path.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                // Request code 98 finishes the host activity.
                98 -> {
                    mActivity?.finish()
                }
                99 -> {
                    // The scanner returns an HmsScan under SUN_SCAN_RESULT, and its originalValue
                    // is the raw payment code.
                    val obj = data?.getParcelableExtra<HmsScan>("SUN_SCAN_RESULT")
                    val originalValue = obj?.originalValue
                    LogUtils.i("扫码结果：$originalValue")

                    // Direct mode submits the entered amount as the payable, with an empty
                    // quantity and no checked items, so checkinput is "" and lock_activity_data is
                    // "[]".
                    if (dataInit?.shortList?.scan_pay_type == "0") {
                        payYueMoney(
                            Utils.isEmptySetValue(mActivity?.getMoney()),
                            "",
                            ArrayList(),
                            Utils.isEmptySetValue(originalValue)
                        )
                    } else {

                        // Balance mode needs at least two leading digits before the type check;
                        // for example "A1..." or "7" is rejected with a rescan prompt.
                        if (Utils.isEmptySetValue(originalValue).length < 2) {
                            PictureDialogUtils.getInstance().disDialog()
                            ToastUtil.showToast("付款码有问题，请重新扫码")
                            return
                        }
                        var barCode = Utils.isEmptySetValue(originalValue).substring(0, 2)
                        if (!Utils.isNumeric(barCode)) {
                            PictureDialogUtils.getInstance().disDialog()
                            ToastUtil.showToast("付款码有问题，请重新扫码")
                            return
                        }

                        // The detected type must equal the selected pay way. For example, with
                        // payType 2 and a code detected as 1, the user is asked for a WeChat code
                        // and nothing is submitted.
                        val paymentType = PaymentTypeCheckerUtils.getPaymentType(originalValue)
                        if (payType != paymentType) {
                            if (payType == 1) {
                                ToastUtil.showToast("请扫描支付宝付款码")
                            } else if (payType == 2) {
                                ToastUtil.showToast("请扫描微信付款码")
                            } else {
                                ToastUtil.showToast("请扫描云闪付付款码")
                            }
                            PictureDialogUtils.getInstance().disDialog()
                            return
                        }
                        // datasCommit is set only by the pay dialog's selection, so this
                        // submission uses the deductions chosen there.
                        if (datasCommit != null) {
                            payYueMoney(mTrueMoney, mQuantity, datasCommit!!, Utils.isEmptySetValue(originalValue))
                        }

                    }
                }
            }
        } else {
            PictureDialogUtils.getInstance().disDialog()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Dismisses the reusable pay dialog and clears the payment state so a later instance does not
     * submit stale order data.
     */
    override fun onDestroy() {
        super.onDestroy()
        Utils.dismiss(consumerScanPayDialog)
        money = ""
        payData = null
        dataInit = null
        totalIntegral = ""
        fleetId = ""
        LogUtils.i("销毁了")
    }

    /**
     * Balance-query result from makeOrderYue, read by showPayDialog and by payYueMoney for the
     * lock fields.
     */
    var payData: ConsumerAndCashModel? = null
    private fun initData(isUpdate: Boolean) {
    }


}
