/*
 * Shows the outcome of a consumer cash payment, a member top-up or a scan payment, with the title
 * and success text chosen by the type extra. Extras read in initView choose between a finished
 * result and a query mode. In query mode the screen shows a waiting state and, after a delay,
 * calls queryMemberStore for the order. The single button either re-runs that query or, once its
 * text is "返回", closes the screen through finishActivity, which posts update message 4 via
 * Dispatcher. A successful query, or a non-query scan result, can also call sendLuckNum for the
 * order.
 */
package cn.quabevo.lmb.module.coder.activity

import android.view.View

import cn.quabevo.lmb.R
import cn.quabevo.lmb.app.KLApplication
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.MemberStoreCommitModel
import cn.quabevo.lmb.third.msg.Dispatcher

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils

import kotlinx.android.synthetic.main.consumer_cash_result_activity.*

/**
 * 消费收银结果提示
 */
class ConsumerCashResultActivity : BaseActivity() {

    // 1 means consumer cash and 2 means member top-up; any other value is treated as scan
    // collection. initView sets it from SUN_EXTRA_ONE, with 1 as the default.
    var type: Int = 1
    var orderId: String = ""
    var isQuery = false
    var isSendLuckNum = false

    override fun setRootView() {
        setContentView(R.layout.consumer_cash_result_activity)
    }

    override fun getHeadTilte(): CharSequence {
        return when (type) {
            1 -> "消费收银"
            2 -> "会员储值"
            else -> "扫码收款"
        }
    }

    override fun initView() {
        isShowLoading = false
        type = intent.getIntExtra("SUN_EXTRA_ONE", 1)
        orderId = Utils.isEmptySetValue(intent.getStringExtra("SUN_EXTRA_TWO"))
        isSendLuckNum = intent.getBooleanExtra("SUN_EXTRA_FOUR", false)
        isQuery = intent.getBooleanExtra("SUN_EXTRA_THREE", false)
        // The button's own text holds the state: it reads "返回" only after showComplete, so any
        // other label, such as "查询中..." or "重新查询", starts a new query.
        tkBtn.setOnClickListener {
            if (tkBtn.text == "返回") {
                finishActivity()
            } else {
                onReQuery()
            }
        }
        if (isQuery) {
            PictureDialogUtils.getInstance().disDialog()
            // The dialog is dismissed, then shown again 100 ms later. The first query runs 2000 ms
            // after that, and onReQuery shows the dialog once more itself.
            tkBtn.postDelayed({
                PictureDialogUtils.getInstance().showDialog()
            }, 100)
            showQuery()
            tkBtn.postDelayed({
                onReQuery()
            }, 2000)
        } else {
            iconIv.visibility = View.VISIBLE
            when (type) {
                1, 2 -> {
                    payTv.text = "支付成功"
                }
                else -> {
                    payTv.text = "收款成功"
                    // Here only the scan case sends the lucky number, and only when an order id
                    // was passed in.
                    if (orderId.isNotEmpty()) {
                        sendLuckNum(orderId)
                    }
                }
            }
        }
    }

    override fun finishActivity() {
        //通知刷新
        Dispatcher.getInstance().postUpdateMsg(4)
        super.finishActivity()
    }

    private fun sendLuckNum(orderId: String) {
        val request = HttpRequestUtils.getRequestStr()
        request["orderid"] = orderId
        KLApi.getInstance().getSerrvice().sendLuckNum(tag, token, request)
            .enqueue(object : HandleCallBackNew<Any?>() {
                override fun onSuccess(resObject: BaseResponseNew<Any?>?) {
                    PictureDialogUtils.getInstance().disDialog()
                }

                override fun onFail(resObject: BaseResponseNew<*>) {
                    PictureDialogUtils.getInstance().disDialog()
                }
            })
    }

    private fun onReQuery() {
        // Calls that Utils.isFastClick rejects return before any dialog or request is started.
        if (Utils.isFastClick()) {
            return
        }
        PictureDialogUtils.getInstance().showDialog()
        showQuery()
        val request = HttpRequestUtils.getRequest()
        request["orderid"] = Utils.isEmptySetValue(orderId)
        KLApi.getInstance().getSerrvice().queryMemberStore(
            tag,
            KLApplication.getInstance().accessToken,
            request
        )
            .enqueue(object : HandleCallBackNew<MemberStoreCommitModel?>() {
                override fun onSuccess(resObject: BaseResponseNew<MemberStoreCommitModel?>?) {
                    PictureDialogUtils.getInstance().disDialog()
                    // Only data.status "1" counts as success. Any other status, or a null response
                    // or data, goes to onFailQuery with the server message, which turns the button
                    // into "重新查询".
                    if (resObject?.data?.status == "1") {
                        ToastUtil.showToast(Utils.isEmptySetValue(resObject?.result?.msg))
                        showComplete()
                    } else {
                        onFailQuery(resObject?.result?.msg)
                    }
                }

                override fun onFail(resObject: BaseResponseNew<*>) {
                    PictureDialogUtils.getInstance().disDialog()
                    onFailQuery(resObject.result.msg)
                }
            })
    }

    fun showQuery() {
        iconIv.setBackgroundResource(R.drawable.ic_wait)
        payTv.text = "查询中..."
        tkBtn.text = "查询中..."
    }

    fun onFailQuery(msg: String?) {
        ToastUtil.showToast(Utils.isEmptySetValue(msg))
        payTv.text = Utils.isEmptySetValue(msg)
        iconIv.setBackgroundResource(R.drawable.ic_fail)
        tkBtn.text = "重新查询"
    }

    fun showComplete() {
        iconIv.setBackgroundResource(R.drawable.ic_cash_success)
        payTv.text = "收款成功"
        tkBtn.text = "返回"
        // The lucky number is sent only after a successful query, and only when SUN_EXTRA_FOUR was
        // true.
        if (isSendLuckNum) {
            sendLuckNum(orderId)
        }
    }
}
