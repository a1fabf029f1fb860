/*
 * Shows a paged coupon list for one coupon type and lets the user redeem coupons one at a time or
 * in bulk. initView reads the type from the arguments, builds the header search box and status
 * filter, builds the bottom action bar and starts the first load. getData, getLoadMore and
 * getRequest share page, queriedKeyWords, type and status to build each list request. Redeeming a
 * single coupon goes from the confirm dialog either straight to a redeem request or through a
 * server config check and a device dialog; batch redeeming follows the same config check. The
 * fragment registers with Dispatcher in initView and unregisters in onDestroy, so list-update
 * events reach it only in between.
 */
package cn.quabevo.lmb.module.coupon.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleFragment
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.manager.UserManagerUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.CouponHxModel
import cn.quabevo.lmb.model.CouponModel
import cn.quabevo.lmb.model.InvoiceModel
import cn.quabevo.lmb.module.activityMg.FullDisUtils
import cn.quabevo.lmb.module.activityMg.adapter.AcFullDiscountSelectAdapter
import cn.quabevo.lmb.module.coupon.adapter.CouponAdapter
import cn.quabevo.lmb.module.coupon.dialog.CouponDialog
import cn.quabevo.lmb.module.coupon.dialog.CouponHxBatchDialog
import cn.quabevo.lmb.module.coupon.dialog.CouponHxCarWashDialog
import cn.quabevo.lmb.module.coupon.impl.CouponInter
import cn.quabevo.lmb.third.JumpUtils
import cn.quabevo.lmb.third.msg.Dispatcher
import cn.quabevo.lmb.third.msg.model.MessageUpdateCouponEvent
import cn.quabevo.lmb.widget.pop.CommonPopupWindow
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.utils.DateUtils
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The base class supplies mAdapter, mRecyclerView, mFlHeader, mFlBottom, page and the paging
 * callbacks; this fragment fills in the requests and the redeem flows.
 */
class CouponFragment : SunBaseRecycleFragment<CouponAdapter, CouponModel>() {
    /**
     * Defaults to "1" and is replaced from SUN_EXTRA_ONE in initView. It is copied to the adapter,
     * sent as "type" with every list request, and decides which rows can be redeemed (3 to 7),
     * whether the batch button shows ("3") and which update events trigger a reload.
     */
    var type = "1"// 优惠券类型
    var typeName = ""
    /**
     * Empty until an item in the filter popup is picked; after that it holds that item's id and is
     * sent as "status" with every list request.
     */
    var status = ""
    var filterIv: ImageView? = null
    var agentSearchEt: EditText? = null
    var commitBtn: Button? = null// 批量核销
    var popupWindow: CommonPopupWindow? = null// 状态筛选弹框
    var popAdater: AcFullDiscountSelectAdapter? = null
    /**
     * Replaced in initView before the popup exists; the popup adapter receives this list only
     * once, when the popup is first built.
     */
    var popList = ArrayList<CommonModel>()

    // 核销 二次确定留下弹框
    var couponDialog: CouponDialog? = null

    // 批量核销弹框
    private var couponHxBatchDialog: CouponHxBatchDialog? = null

    // 核销开启商店设备的功能弹框
    var couponHxCarWashDialog: CouponHxCarWashDialog? = null

    // 筛选关键字
    var keyWords = ""
    /**
     * A copy of keyWords taken at the start of each refresh. getRequest sends this copy rather
     * than keyWords, so every load-more page uses the same keyword as its first page.
     */
    private var queriedKeyWords = ""

    var transferBtn: Button? = null// 转增按钮
    /**
     * The bottom bar view, inflated once by initBottom. onDestroy sets it back to null so a later
     * initBottom inflates a new one.
     */
    var header: View? = null// 底部按钮布局
    override fun initView() {
        super.initView()
        // Must stay paired with unRegister in onDestroy, otherwise onMessageEvent can run after
        // the view is gone.
        Dispatcher.getInstance().register(this)
        // type has to be set before the adapter, initBottom and getData run, because all three
        // read it.
        type = Utils.isEmptySetValue(arguments?.getString("SUN_EXTRA_ONE", "1"))
        typeName = Utils.isEmptySetValue(arguments?.getString("SUN_EXTRA_TWO", ""))
        baseLine.visibility = View.GONE
        mAdapter = CouponAdapter()
        mAdapter.type = type
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        popList = FullDisUtils.getCouponStatusList()
        initHeader()
        initBottom()
        getData()
        // Taps on rows that are not in status "1", or on lists whose type is not 3 to 7, are
        // ignored. isFastClick drops repeated taps, so the dialog is not shown twice.
        mAdapter.setCouponInter(object : CouponInter {
            override fun onHx(pos: Int, item: CouponModel) {
                // 待使用状态才能点击
                if (item.coupon_status == "1") {
                    // 需要核销的优惠券点击核销
                    if (type == "3" || type == "4" || type == "5" || type == "6" || type == "7") {
                        if (Utils.isFastClick()) {
                            return
                        }
                        showDialog(item, pos)
                    }
                }
            }
        })
    }

    /**
     * 核销二次确定弹框
     * */
    fun showDialog(item: CouponModel, pos: Int) {
        // The dialog instance is reused. Its arguments and callback are replaced on every call, so
        // the callback captures the item and position of the latest tap.
        if (couponDialog == null) {
            couponDialog = CouponDialog()
        }
        val bundle = Bundle()
        bundle.putSerializable("SUN_EXTRA_ONE", item)
        couponDialog?.arguments = bundle
        // Chooses the redeem path from the coupon's own type. "3" first asks the server whether a
        // device must be chosen (hxConfig, then hx); any other type goes straight to hxStore with
        // empty device fields.
        couponDialog?.setCouponInterface { id, coupon_no ->
            if (item.type == "3") {// 洗车券要反查关联门店是否开启扫码开启
                hxConfig(item, pos, id, coupon_no)
            } else {
                hxStore(item, pos, id, coupon_no, "", "")
            }
        }
        couponDialog?.show(childFragmentManager, "couponDialog")
    }

    /**
     * 当前门店是否需要开启二维码
     * */
    fun showConfigDialog(item: CouponModel, pos: Int, id: String?, coupon_no: String?, datas: List<CouponHxModel>?) {
        // This dialog instance is shared with showConfigDialogBatch. Each call sets its data and
        // its listener again, so the last flow to open it decides what onSure does.
        if (couponHxCarWashDialog == null) {
            couponHxCarWashDialog = CouponHxCarWashDialog()
        }
        couponHxCarWashDialog?.setData(datas)
        couponHxCarWashDialog?.setRefundInter(object : CouponHxCarWashDialog.RefundInter {
            override fun onSure(model: CommonModel?, status: String) {
                // Passes the chosen status and the selected model's id. hx adds device_id only
                // when status is "1".
                hx(item, pos, id, coupon_no, status, model?.id)
            }
        })
        couponHxCarWashDialog?.show(childFragmentManager, "CouponHxCarWashDialog")
    }

    /**
     * 当前门店是否需要开启二维码
     * */
    fun showConfigDialogBatch(item: InvoiceModel?, isSelf: Boolean, destroy_num: String?, remark: String?, datas: List<CouponHxModel>?) {
        // Same dialog as the single-coupon flow; its listener is replaced here so that confirming
        // runs hxBatch with the batch values.
        if (couponHxCarWashDialog == null) {
            couponHxCarWashDialog = CouponHxCarWashDialog()
        }
        couponHxCarWashDialog?.setData(datas)
        couponHxCarWashDialog?.setRefundInter(object : CouponHxCarWashDialog.RefundInter {
            override fun onSure(model: CommonModel?, status: String) {
                hxBatch(item, isSelf, destroy_num, remark, status, model?.id)
            }
        })
        couponHxCarWashDialog?.show(childFragmentManager, "CouponHxCarWashDialog")
    }

    /**
     * 核销之前查当前门店是否开启二维码扫码开启
     * */
    private fun hxConfig(item: CouponModel, pos: Int, id: String?, coupon_no: String?) {
        // When is_show is "1", the loading dialog is closed before the device dialog opens.
        // Otherwise it is left open, because hx shows it again and closes it when its request
        // finishes.
        PictureDialogUtils.getInstance().showDialog()
        val request = HttpRequestUtils.getRequest()
        KLApi.getInstance().getSerrvice().couponHxConfig(getTag(), getToken(), request).enqueue(object : HandleCallBackNew<CouponHxModel>() {
            override fun onSuccess(resObject: BaseResponseNew<CouponHxModel>?) {
                // The nullable String equals returns false for a missing response, data or
                // is_show, so those cases go straight to hx without a device choice.
                if (resObject?.data?.is_show.equals("1")) {
                    PictureDialogUtils.getInstance().disDialog()
                    val datas = resObject?.data?.device_list
                    showConfigDialog(item, pos, id, coupon_no, datas)
                } else {
                    hx(item, pos, id, coupon_no, "", "")
                }
            }

            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(resObject.result.msg)
            }
        })
    }

    /**
     * 非洗车券的核销
     * */
    private fun hxStore(item: CouponModel, pos: Int, id: String?, coupon_no: String?,
                        status: String?, model: String?) {
        PictureDialogUtils.getInstance().showDialog()
        val request = HttpRequestUtils.getRequest()
        request["id"] = Utils.isEmptySetValue(id)
        request["coupon_no"] = Utils.isEmptySetValue(coupon_no)
        // device_status is sent only when status is not empty, and device_id only when status is
        // "1". For example, status "1" with model "12" sends both; status "0" sends only
        // device_status; "" sends neither.
        if (!status.isNullOrEmpty()) {
            request["device_status"] = Utils.isEmptySetValue(status)
            if (status == "1") {
                request["device_id"] = Utils.isEmptySetValue(model)
            }
        }
        // Identical to hx except that it calls couponHxNew instead of couponHx.
        KLApi.getInstance().getSerrvice().couponHxNew(getTag(), getToken(), request).enqueue(object : HandleCallBackNew<Any>() {
            override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                PictureDialogUtils.getInstance().disDialog()
                val msg = resObject?.result?.msg
                ToastUtil.showToast(msg)
                Utils.dismiss(couponDialog)
                Utils.dismiss(couponHxCarWashDialog)
                // Updates the row in place instead of reloading the list. The item is set to "2",
                // "已使用" and the current time, then written back at pos, so pos must still point to
                // this item when the response arrives.
                item.coupon_status = "2"
                item.coupon_status_desc = "已使用"
                item.use_time = DateUtils.getTime(Date(), DateUtils.FORMAT_ONE)
                mAdapter?.data?.set(pos, item)
                mAdapter.notifyItemChanged(pos)
            }

            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(resObject.result.msg)
            }
        })
    }

    /**
     * Redeems a coupon after the device config check, through couponHx; the request fields and row
     * update match hxStore.
     */
    private fun hx(item: CouponModel, pos: Int, id: String?, coupon_no: String?, status: String?, model: String?) {
        PictureDialogUtils.getInstance().showDialog()
        val request = HttpRequestUtils.getRequest()
        request["id"] = Utils.isEmptySetValue(id)
        request["coupon_no"] = Utils.isEmptySetValue(coupon_no)
        if (!status.isNullOrEmpty()) {
            request["device_status"] = Utils.isEmptySetValue(status)
            if (status == "1") {
                request["device_id"] = Utils.isEmptySetValue(model)
            }
        }
        KLApi.getInstance().getSerrvice().couponHx(getTag(), getToken(), request).enqueue(object : HandleCallBackNew<Any>() {
            override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                PictureDialogUtils.getInstance().disDialog()
                val msg = resObject?.result?.msg
                ToastUtil.showToast(msg)
                Utils.dismiss(couponDialog)
                Utils.dismiss(couponHxCarWashDialog)
                item.coupon_status = "2"
                item.coupon_status_desc = "已使用"
                item.use_time = DateUtils.getTime(Date(), DateUtils.FORMAT_ONE)
                mAdapter?.data?.set(pos, item)
                mAdapter.notifyItemChanged(pos)
            }

            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(resObject.result.msg)
            }
        })
    }

    /**
     * Redeems in bulk for either a payer or a fleet. isSelf sends user_type "1" with PayUid from
     * item.uid; otherwise it sends user_type "2" with fleet_id. Device fields follow the same rule
     * as hx.
     */
    fun hxBatch(item: InvoiceModel?, isSelf: Boolean, destroy_num: String?,
                remark: String?, status: String?, model: String?) {
        PictureDialogUtils.getInstance().showDialog()
        val request = HttpRequestUtils.getRequest()
        request["user_type"] = if(isSelf) "1" else "2"
        if (isSelf) {
            request["PayUid"] = Utils.isEmptySetValue(item?.uid)
        } else {
            request["fleet_id"] = Utils.isEmptySetValue(item?.fleet_id)
        }
        if (!status.isNullOrEmpty()) {
            request["device_status"] = Utils.isEmptySetValue(status)
            if (status == "1") {
                request["device_id"] = Utils.isEmptySetValue(model)
            }
        }
        request["destroy_num"] = Utils.isEmptySetValue(destroy_num)
        request["remark"] = Utils.isEmptySetValue(remark)
        KLApi.getInstance().getSerrvice().couponHxBatch(getTag(), getToken(), request).enqueue(object : HandleCallBackNew<Any>() {
            override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                PictureDialogUtils.getInstance().disDialog()
                val msg = resObject?.result?.msg
                ToastUtil.showToast(msg)
                Utils.dismiss(couponHxBatchDialog)
                Utils.dismiss(couponHxCarWashDialog)
                // Many coupons can change at once, so the whole list is reloaded from page 1
                // instead of patching rows.
                getData()
            }

            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(resObject.result.msg)
            }
        })
    }

    private fun initHeader() {
        // This local header is the search header added to mFlHeader; it is separate from the
        // header field, which holds the bottom bar.
        val header = LayoutInflater.from(mContext).inflate(R.layout.coupon_list_header_layout, null)
        mFlHeader.addView(header)
        filterIv = header.findViewById(R.id.filterIv)
        agentSearchEt = header.findViewById(R.id.capchaInputCode)
        agentSearchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // keyWords follows every edit, but the list only reloads on the search action.
            // Unsubmitted text is still sent by a later refresh. Load-more keeps the keyword of the
            // last refresh.
            override fun afterTextChanged(s: Editable) {
                keyWords = s.toString()
            }
        })
        // Only the search action reloads: it hides the keyboard, copies the text into keyWords and
        // calls getData. Returning true consumes the action; any other action returns false and is
        // left to the default handling.
        agentSearchEt?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyBoard(header)
                keyWords = v.text.toString()
                if (TextUtils.isEmpty(keyWords)) {
                    keyWords = ""
                }
                getData()
                return@setOnEditorActionListener true
            }
            false
        }
        filterIv?.setOnClickListener {
            // 选择状态
            showActivityType()
        }
    }

    /**
     * Sets page to 1 before building the request so getRequest sends p=1. On success page becomes
     * 2, so the next getLoadMore asks for page 2. The loading dialog is closed here because the
     * filter popup shows it before calling getData.
     */
    override fun getData() {
        page = 1
        queriedKeyWords = keyWords
        KLApi.getInstance().getSerrvice().getCouponList(getTag(), getToken(), getRequest()).enqueue(object : HandleCallBackNew<List<CouponModel>>() {
            override fun onSuccess(resObject: BaseResponseNew<List<CouponModel>>?) {
                PictureDialogUtils.getInstance().disDialog()
                setData(false, true, resObject)
                page = 2
            }

            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                // On failure the refresh indicator is stopped and the server message is shown as
                // the empty-list text.
                refreshCompleted()
                showNoData(resObject.result.msg)
            }
        })
    }

    /**
     * Sends the current page and increments it only on success, so a failed page is asked for
     * again with the same p. For example, after a refresh page is 2; a successful load makes it 3.
     */
    override fun getLoadMore() {
        KLApi.getInstance().getSerrvice().getCouponList(getTag(), getToken(), getRequest()).enqueue(object : HandleCallBackNew<List<CouponModel>>() {
            override fun onSuccess(resObject: BaseResponseNew<List<CouponModel>>?) {
                setData(true, false, resObject)
                page++
            }

            override fun onFail(resObject: BaseResponseNew<*>) {
                loadMoreError()
            }
        })
    }

    fun getRequest(): MutableMap<String, Any> {
        val request = HttpRequestUtils.getRequest()
        // The keyword of the last refresh, type and the filter status are all sent with every list
        // request, both refresh and load-more.
        request["keyword"] = Utils.isEmptySetValue(queriedKeyWords)
        request["type"] = Utils.isEmptySetValue(type)
        request["status"] = Utils.isEmptySetValue(status)
        // page is read at call time, so getData must set it before calling this.
        request["p"] = page
        return request
    }

    /**
     * The bar is inflated only once, but its visibility and listeners are set on every call. The
     * batch button shows only for type "3"; the transfer button shows when the user's
     * is_can_transfer_coupon is "1".
     */
    private fun initBottom() {
        if (header == null) {
            header = LayoutInflater.from(mContext).inflate(R.layout.operator_bottom_layout, null)
            transferBtn = header?.findViewById(R.id.transferBtn)
            commitBtn = header?.findViewById(R.id.commitBtn)
        }
        if (type == "3") {
            commitBtn?.visibility = View.VISIBLE
        } else {
            commitBtn?.visibility = View.GONE
        }
        commitBtn?.setText("批量核销")
        commitBtn?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            showBatchHx()
        }
        val userBaseModel = UserManagerUtils.getUserBaseModel()
        // 当前运营可以转增卡券，普通不可以
        if (userBaseModel?.is_can_transfer_coupon.equals("1")) {// 转增
            transferBtn?.visibility = View.VISIBLE
        } else {
            transferBtn?.visibility = View.GONE
        }
        transferBtn?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            // Opens the transfer screen with this fragment's type and typeName.
            JumpUtils.jumpTransCoupon(this, type, typeName)
        }
        // The same two conditions as above decide whether the bar is attached at all. The
        // childCount check keeps it from being added twice, and the bar is removed when neither
        // button applies.
        if (type == "3" || UserManagerUtils.getUserBaseModel()?.is_can_transfer_coupon.equals("1")) {
            if (mFlBottom.childCount <= 0) {
                mFlBottom.addView(header)
            }
        } else {
            if (mFlBottom.childCount > 0) {
                mFlBottom.removeAllViews()
            }
        }
    }

    /**
     * 批量核销
     * */
    fun showBatchHx() {
        // When the dialog is confirmed, this runs the same config check as hxConfig: if is_show is
        // "1" the device dialog collects a status, otherwise hxBatch runs at once. Cancel does
        // nothing.
        if (couponHxBatchDialog == null) {
            couponHxBatchDialog = CouponHxBatchDialog()
        }
        couponHxBatchDialog?.setRefundInter(object : CouponHxBatchDialog.RefundInter {
            override fun onSure(item: InvoiceModel, isSelf: Boolean, num: String, remark: String) {
                PictureDialogUtils.getInstance().showDialog()
                val request = HttpRequestUtils.getRequest()
                KLApi.getInstance().getSerrvice().couponHxConfig(getTag(), getToken(), request).enqueue(object : HandleCallBackNew<CouponHxModel>() {
                    override fun onSuccess(resObject: BaseResponseNew<CouponHxModel>?) {
                        if (resObject?.data?.is_show.equals("1")) {
                            PictureDialogUtils.getInstance().disDialog()
                            val datas = resObject?.data?.device_list
                            showConfigDialogBatch(item, isSelf, num, remark, datas)
                        } else {
                            // Empty status and model mean hxBatch sends no device fields.
                            hxBatch(item, isSelf, num, remark, "", "")
                        }
                    }

                    override fun onFail(resObject: BaseResponseNew<*>) {
                        PictureDialogUtils.getInstance().disDialog()
                        ToastUtil.showToast(resObject.result.msg)
                    }
                })
            }

            override fun onCancel() {

            }
        })
        couponHxBatchDialog?.show(childFragmentManager, "couponHxBatchDialog")
    }

    /**
     * 显示筛选状态菜单
     * */
    private fun showActivityType() {
        // A second tap while the popup is open is ignored. The popup and its adapter are built
        // only once, so popList is read only on that first build.
        if (popupWindow != null && popupWindow!!.isShowing) {
            return
        }
        if (popupWindow == null) {
            popupWindow = CommonPopupWindow.Builder(mContext)
                    .setView(R.layout.full_discount_pop_layout)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.pop_add)
                    .setViewOnclickListener { view, layoutResId ->
                        val popRecyclerView = view.findViewById<RecyclerView>(R.id.popRecyclerView)
                        popAdater = AcFullDiscountSelectAdapter()
                        popRecyclerView.adapter = popAdater
                        popRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                        popAdater?.setNewInstance(popList)
                        // A tap marks one item as selected, stores its id in status, shows the
                        // loading dialog and reloads from page 1. The popup closes on every tap,
                        // even when the clicked model is null.
                        popAdater?.setOnItemClickListener { _, _, position ->
                            popAdater?.setSingleSelect(position)
                            val model = popAdater?.data?.get(position)
                            if (model != null) {
                                status = model.id
                                PictureDialogUtils.getInstance().showDialog()
                                getData()
                            }
                            Utils.dismiss(popupWindow)
                        }
                    }
                    .setOutsideTouchable(true)
                    .setBackGroundLevel(1f)
                    .builder()
        }
        popupWindow?.showAsDropDown(filterIv)
    }

    //更新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageUpdateCouponEvent?) {
        // Only events for this fragment's coupon type cause a reload; a null event never matches
        // because its type is read as null.
        if (event?.type == type) {
            getData()
        }
    }

    /**
     * Closes every popup and dialog this fragment may have open, stops receiving events, and drops
     * the bottom bar view so a later initBottom rebuilds it.
     */
    override fun onDestroy() {
        super.onDestroy()
        Utils.dismiss(popupWindow)
        Utils.dismiss(couponDialog)
        Utils.dismiss(couponHxBatchDialog)
        Utils.dismiss(couponHxCarWashDialog)
        Dispatcher.getInstance().unRegister(this)
        header = null
    }
}
