/*
 * Redeems a coupon from a scanned QR payload made of "key=value&..." pairs. initView checks the
 * payload, parses type, id and coupon_no into fields, and calls getData, which fetches the coupon,
 * stores it in couponModel and fills the views. commit needs that model: type "3" goes through
 * hxConfig, which either redeems at once through hx or first shows a device dialog whose confirm
 * calls hx. Other types go straight to hxStore. Each successful redemption toasts, hands the
 * device dialog to Utils.dismiss and finishes the screen.
 */
package cn.quabevo.lmb.module.coupon.activity

import android.view.View
import cn.quabevo.lmb.R
import cn.quabevo.lmb.app.KLApplication
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.CouponHxModel
import cn.quabevo.lmb.model.CouponModel
import cn.quabevo.lmb.module.coupon.dialog.CouponHxCarWashDialog
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.GlideUtils
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.main.coupon_qr_hx_layout_activity.*

class CouponQrHxActivity : BaseActivity() {
    // Set from the last successful getData; commit refuses to redeem while it is null.
    var couponModel: CouponModel?=null
    var json = ""
    // These three start empty and keep that value when their key never appears as a segment key in
    // the payload.
    var id = ""
    var type = ""
    var coupon_no = ""
    // Created on first use in showConfigDialog and reused after that.
    var couponHxCarWashDialog: CouponHxCarWashDialog?=null

    override fun setRootView() {
        setContentView(R.layout.coupon_qr_hx_layout_activity)
    }

    override fun getHeadTilte(): CharSequence {
        return "扫码核销"
    }

    override fun initView() {
        isShowLoading = false
        json = Utils.isEmptySetValue(intent.getStringExtra("SUN_EXTRA_ONE"))
        // The key test is a plain substring check, so "typeX=3&idx=1&coupon_no=9" passes while
        // leaving type and id empty. A payload starting with "http" is rejected even if it holds
        // all three words.
        if (json.isNotEmpty() && !json.startsWith("http") && json.contains("type") && json.contains("id") && json.contains("coupon_no")) { //二维码核销
            // Splits "type=3&id=12&coupon_no=A1" into pairs, giving type "3", id "12" and
            // coupon_no "A1". A repeated key keeps its last value. Text after a second "=" is
            // dropped, so "id=a=b" yields "a".
            json.split("&").forEach {
                it.split("=").apply {
                    // A key segment with no "=" has no element 1 and reads as "".
                    when (get(0)) {
                        "type" -> {
                            type = getOrElse(1) { "" }
                        }

                        "id" -> {
                            id = getOrElse(1) { "" }
                        }

                        "coupon_no" -> {
                            coupon_no = getOrElse(1) { "" }
                        }
                    }
                }
            }
            // Load-more is switched off; pulling down only reruns getData with the same parsed
            // values.
            refreshLayout.apply {
                setEnableLoadMore(false)
                setRefreshHeader(ClassicsHeader(mContext))
                setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        getData()
                    }

                    override fun onLoadMore(refreshLayout: RefreshLayout) {

                    }
                })
            }
            saveBtn.setOnClickListener {
                commit()
            }
            // First load; until it succeeds, saveBtn only shows the "load first" toast.
            getData()
        } else {
            // A rejected payload sends no request and closes the screen.
            ToastUtil.showToast("二维码有问题，请重新扫描")
            finish()
        }
    }

    // Sends the parsed values to the detail endpoint. Both callbacks hide the loading dialog and
    // end the refresh animation, so a pull-to-refresh stops spinning whether the call succeeds or
    // fails.
    fun getData() {
        PictureDialogUtils.getInstance().showDialog()
        val map = HttpRequestUtils.getRequest()
        map.put("id", Utils.isEmptySetValue(id))
        map.put("type", Utils.isEmptySetValue(type))
        map.put("coupon_no", Utils.isEmptySetValue(coupon_no))
        KLApi.getInstance().serrvice.getCouponQrHxDetail(
            tag,
            KLApplication.getInstance().accessToken,
            map
        ).enqueue(object :
            HandleCallBackNew<CouponModel>() {
            override fun onFail(resObject: BaseResponseNew<*>?) {
                ToastUtil.showToast(resObject?.result?.msg)
                PictureDialogUtils.getInstance().disDialog()
                refreshLayout.finishRefresh()
            }

            override fun onSuccess(resObject: BaseResponseNew<CouponModel>?) {
                PictureDialogUtils.getInstance().disDialog()
                // Replaced on every success, even with null data, which sends commit back to its
                // "load first" toast.
                couponModel = resObject?.data
                GlideUtils.loadImageCorner(mContext, couponModel?.images, iconIv, 0)
                // Only user_type "1" shows the name, phone and card rows; any other value,
                // including null, shows the team rows instead.
                if (couponModel?.user_type == "1") { //个人
                    findViewById<ConstraintLayout>(R.id.nameCl).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.phoneCl).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.cardNumCl).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.teamNameCl).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.teamNumCl).visibility = View.GONE
                } else {
                    findViewById<ConstraintLayout>(R.id.nameCl).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.phoneCl).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.cardNumCl).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.teamNameCl).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.teamNumCl).visibility = View.VISIBLE
                }
                // Every text row is filled, including rows hidden by the branch above.
                couponNameValueTv.text = Utils.isEmptySetValue(couponModel?.coupon_name)
                couponNumValueTv.text = Utils.isEmptySetValue(couponModel?.coupon_no)
                timeValueTv.text = Utils.isEmptySetValue(couponModel?.end_time)
                nameValueTv.text = Utils.isEmptySetValue(couponModel?.name)
                phoneValueTv.text = Utils.isEmptySetValue(couponModel?.mobile)
                cardNumValueTv.text = Utils.isEmptySetValue(couponModel?.card_number)
                teamNameValueTv.text = Utils.isEmptySetValue(couponModel?.team_name)
                teamNumValueTv.text = Utils.isEmptySetValue(couponModel?.team_number)
                refreshLayout.finishRefresh()
            }
        })
    }

    fun commit(){
        // Drops taps that Utils.isFastClick reports as too close together, so one tap sends one
        // request.
        if (Utils.isFastClick()) {
            return
        }
        if (null==couponModel){
            ToastUtil.showToast("请先获取优惠券信息")
            return
        }
        // Only type "3" asks for the device configuration; every other type, empty included, is
        // redeemed through hxStore with empty device values.
        if (type=="3"){
            // The position passed along is always 0 from this screen.
            hxConfig(couponModel!!,0,id,coupon_no)
        }else{
            hxStore(couponModel!!,0,id,coupon_no,"","")
        }
    }

    // Each call replaces the dialog's device list and its confirm callback, so the latest item and
    // ids are used. On confirm, hx gets the chosen status and the picked model's id as device_id.
    fun showConfigDialog(
        item: CouponModel,
        pos: Int,
        id: String?,
        couponNo: String?,
        datas: List<CouponHxModel>?
    ) {
        if (couponHxCarWashDialog == null) {
            couponHxCarWashDialog = CouponHxCarWashDialog()
        }
        couponHxCarWashDialog?.setData(datas)
        couponHxCarWashDialog?.setRefundInter(object : CouponHxCarWashDialog.RefundInter {
            override fun onSure(commonModel: CommonModel?, device_status: String) {
                hx(item, pos, id, couponNo, device_status, commonModel?.id)
            }
        })
        couponHxCarWashDialog?.show(supportFragmentManager,"CouponHxCarWashDialog")
    }

    /**
     * 核销配置
     */
    private fun hxConfig(item: CouponModel, pos: Int, id: String, couponNo: String) {
        // The loader stays up when the response skips the dialog, because hx shows it again and
        // hides it on its own result.
        PictureDialogUtils.getInstance().showDialog()
        val `object` = HttpRequestUtils.getRequest()
        `object`.put("use_qrcode", "1")
        KLApi.getInstance().serrvice.couponHxConfig(
            tag,
            getToken(),
            `object`
        ).enqueue(object : HandleCallBackNew<CouponHxModel>() {
            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(resObject.result.msg)
            }

            override fun onSuccess(resObject: BaseResponseNew<CouponHxModel>?) {
                // When is_show is "1", the loader is hidden and the user picks from device_list.
                // Any other value, including a null response, redeems at once with empty device
                // values, which hx leaves out of the request.
                if (resObject?.data?.is_show == "1") {
                    PictureDialogUtils.getInstance().disDialog()
                    showConfigDialog(item, pos, id, couponNo, resObject?.data?.device_list)
                } else {
                    hx(item, pos, id, couponNo, "", "")
                }
            }
        })
    }

    // Builds the same request as hx but posts it to couponHxNew. Called from commit with empty
    // device values, so neither device key is sent.
    private fun hxStore(
        item: CouponModel,
        pos: Int,
        id: String,
        couponNo: String,
        device_status: String?,
        device_id: String?
    ) {
        PictureDialogUtils.getInstance().showDialog()
        val `object` = HttpRequestUtils.getRequest()
        `object`.put("id", Utils.isEmptySetValue(id))
        `object`.put("coupon_no", Utils.isEmptySetValue(couponNo))
        // The remark is trimmed, so a remark of only spaces is sent as an empty string.
        `object`.put("remark", Utils.isEmptySetValue(remarkEt.text.toString().trim())) // 核销备注
        `object`.put("use_qrcode", "1")
        // device_status is sent only when it is non-empty, and device_id only when the status is
        // "1". For example, status "0" sends no device_id.
        if (!device_status.isNullOrEmpty()) {
            `object`.put("device_status", Utils.isEmptySetValue(device_status)) // 设备状态
            if (device_status == "1") {
                `object`.put(
                    "device_id",
                    Utils.isEmptySetValue(device_id)
                ) // 设备id
            }
        }
        KLApi.getInstance().serrvice.couponHxNew(tag, getToken(), `object`)
            .enqueue(object : HandleCallBackNew<Any>() {

                override fun onFail(resObject: BaseResponseNew<*>) {
                    PictureDialogUtils.getInstance().disDialog()
                    ToastUtil.showToast(resObject.result.msg)
                }

                override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                    PictureDialogUtils.getInstance().disDialog()
                    ToastUtil.showToast(resObject?.result?.msg)
                    // Finishes only on success; after a failure the screen stays open for another
                    // try.
                    Utils.dismiss(couponHxCarWashDialog)
                    finish()
                }
            })
    }

    /**
     * 调用核销接口
     */
    private fun hx(
        item: CouponModel,
        pos: Int,
        id: String?,
        couponNo: String?,
        device_status: String?,
        device_id: String?
    ) {
        // Redemption for type "3", reached either directly from hxConfig or from the device
        // dialog's confirm.
        PictureDialogUtils.getInstance().showDialog()
        val `object` = HttpRequestUtils.getRequest()
        `object`.put("id", Utils.isEmptySetValue(id))
        `object`.put("use_qrcode", "1")
        `object`.put("coupon_no", Utils.isEmptySetValue(couponNo))
        `object`.put("remark", Utils.isEmptySetValue(remarkEt.text.toString().trim())) // 核销备注
        // Same device rule as hxStore: status "1" with id "7" sends both keys, while an empty
        // status sends neither.
        if (!device_status.isNullOrEmpty()) {
            `object`.put("device_status", Utils.isEmptySetValue(device_status)) // 设备状态
            if (device_status == "1") {
                `object`.put(
                    "device_id",
                    Utils.isEmptySetValue(device_id)
                ) // 设备id
            }
        }
        KLApi.getInstance().serrvice.couponHx(tag, getToken(), `object`)
            .enqueue(object : HandleCallBackNew<Any>() {
                override fun onFail(resObject: BaseResponseNew<*>) {
                    PictureDialogUtils.getInstance().disDialog()
                    ToastUtil.showToast(resObject.result.msg)
                }

                override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                    PictureDialogUtils.getInstance().disDialog()
                    ToastUtil.showToast(resObject?.result?.msg)
                    Utils.dismiss(couponHxCarWashDialog)
                    // Closing the screen here also triggers onDestroy, which passes the dialog to
                    // Utils.dismiss again.
                    finish()
                }
            })
    }

    // Runs on every teardown, so exits that skip the success paths, such as back navigation or a
    // rejected payload, also hand the dialog to Utils.dismiss.
    override fun onDestroy() {
        super.onDestroy()
        Utils.dismiss(couponHxCarWashDialog)
    }
}
