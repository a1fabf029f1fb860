/*
 * A dialog that cannot be cancelled and asks for a verification code sent to a phone number passed
 * in its arguments. Tapping the TimerTextView asks the server to send a code, and the countdown
 * starts only once the send succeeds. Confirm trims the entered text and passes phoneHide and the
 * code to the RefundInter the host has set. Cancel stops any running countdown before dismissing.
 */
package cn.quabevo.lmb.module.coder.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import cn.quabevo.lmb.R
import cn.quabevo.lmb.app.KLApplication
import cn.quabevo.lmb.base.SunBaseDialogFragment
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.widget.TimerTextView

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils

class ConsumerCashCodeDialog : SunBaseDialogFragment() {
    interface RefundInter {
        fun onSure(mobile: String, code: String)
    }

    /**
     * phoneHide is only shown in the prompt and passed to onSure; phone is only sent to the server
     * as the mobile field in getCode.
     */
    var phoneHide: String = ""
    var phone: String = ""


    override fun getLayoutId(): Int {
        return R.layout.dialog_turn_code
    }

    var mRefundInter: RefundInter? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Returning true for the back key consumes it, so together with setCancelable(false) only
        // the buttons can close the dialog.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        arguments?.let {
            phoneHide = it.getString("SUN_EXTRA_ONE", "")
            phone = it.getString("SUN_EXTRA_TWO", "")
            view.findViewById<TextView>(R.id.phoneTv)
                .text = "将给${phoneHide}发送验证码，验证后即可收款。"
        }


        view.findViewById<TimerTextView>(R.id.loginGetCodeTv)
            .setTimerInterface(object : TimerTextView.TimerInterface {
                // Called on each tick with the seconds left; at zero the text switches to the
                // retry label.
                override fun updateText(second: Int) {
                    if (null != requireView().findViewById<TimerTextView>(R.id.loginGetCodeTv)) {
                        requireView().findViewById<TimerTextView>(R.id.loginGetCodeTv).text = "$second 秒"
                        if (second <= 0) {
                            requireView().findViewById<TimerTextView>(R.id.loginGetCodeTv).text =
                                "重新获取"
                        }
                    }
                }

                override fun stopTimer() {
                }

            })


        view.findViewById<EditText>(R.id.codeEt).postDelayed({
            view.findViewById<EditText>(R.id.codeEt).setText("")

        }, 200)

        view.findViewById<TimerTextView>(R.id.loginGetCodeTv).setOnClickListener {
            getCode()
        }
        view.findViewById<Button>(R.id.upgradeSureBtn).setOnClickListener {
            onSuer()
        }
        view.findViewById<Button>(R.id.upgradeCancleBtn).setOnClickListener {
            dismiss()
        }
    }

    fun getCode() {
        if (Utils.isFastClick()) {
            return
        }
        // A countdown still running blocks a new request, as does a rapid repeat tap.
        if (requireView().findViewById<TimerTextView>(R.id.loginGetCodeTv).isRuning) {
            return
        }
        // The loading dialog is closed in both callbacks below.
        PictureDialogUtils.getInstance().showDialog()
        val map = HttpRequestUtils.getRequest()
        map["mobile"] = Utils.isEmptySetValue(phone)
        KLApi.getInstance().serrvice
            .sendConsumerCashCode(tag, KLApplication.getInstance().accessToken, map)
            .enqueue(object : HandleCallBackNew<Any>() {
                // The countdown is not started here, so the user can request again right away.
                override fun onFail(resObject: BaseResponseNew<*>?) {
                    PictureDialogUtils.getInstance().disDialog()
                    resObject?.apply {
                        ToastUtil.showToast(result.msg)
                    }
                }

                override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                    PictureDialogUtils.getInstance().disDialog()
                    requireView().findViewById<TimerTextView>(R.id.loginGetCodeTv).startTime()
                    ToastUtil.showToast("验证码发送成功,请注意查收")
                }

            })
    }

    /**
     * @des 去除两端空格后校验验证码并回调
     */
    fun onSuer() {
        // The trim removes spaces and control characters at both ends, so "  1234 " becomes
        // "1234". Only emptiness is checked, not length or format.
        val str = requireView().findViewById<EditText>(R.id.codeEt).text.toString()
        var strTrim: String
        strTrim = str.trim { it <= ' ' }

        if (Utils.isNotEmpty(strTrim)) {
            // The dialog does not dismiss itself after the callback; the host decides when to
            // close it.
            mRefundInter?.onSure(phoneHide, strTrim)
        } else {
            ToastUtil.showToast("验证码有误,请检查")
        }


    }


    fun setRefundInter(refundInter: RefundInter?) {
        mRefundInter = refundInter
    }


    override fun dismiss() {
        // Stops a running countdown so it does not keep ticking after the dialog closes.
        if (requireView().findViewById<TimerTextView>(R.id.loginGetCodeTv).isRuning) {
            requireView().findViewById<TimerTextView>(R.id.loginGetCodeTv).stopTime()

        }
        super.dismiss()
    }
}
