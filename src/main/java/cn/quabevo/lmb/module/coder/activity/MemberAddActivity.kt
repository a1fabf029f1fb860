/*
 * Registers a member from a phone number, a name and a licence plate, sending them through
 * commitMemberAdd. On success the phone number goes back to the caller as the SUN_EXTRA_ONE extra
 * with RESULT_OK, and the screen closes. On failure the server message is shown and the form stays
 * open for another try.
 */
package cn.quabevo.lmb.module.coder.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.widget.keyboard.carKeyboard.EasyVehicleKeyboard

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils

import kotlinx.android.synthetic.main.member_add_activity.*

/**
 * 会员注册
 */
class MemberAddActivity : BaseActivity() {

    override fun setRootView() {
        setContentView(R.layout.member_add_activity)
    }

    override fun getHeadTilte(): CharSequence {
        return "会员注册"
    }

    override fun initView() {
        isShowLoading = false
        commitBtn.setOnClickListener {
            onCommit()
        }

        val mEasyVehicleKeyboard = EasyVehicleKeyboard()
        mEasyVehicleKeyboard.bind(this, mgNameEt)

    }

    fun onCommit() {
        if (Utils.isFastClick()) {
            return
        }
        val phone = phoneEt.text.toString().trim()
        // Only empty input or input shorter than 11 characters after trimming is rejected. Longer
        // text, or text that is not all digits, passes this check unchanged.
        if (TextUtils.isEmpty(phone) || phone.length < 11) {
            ToastUtil.showToast("请检查手机号是否正确")
            return
        }
        // Name and plate are not checked, so empty values are sent after passing through
        // Utils.isEmptySetValue.
        val name = nameEt.text.toString().trim()
        val mgName = mgNameEt.text.toString().trim()

        PictureDialogUtils.getInstance().showDialog()
        val request = HttpRequestUtils.getRequest()
        request["name"] = Utils.isEmptySetValue(name)
        request["mobile"] = Utils.isEmptySetValue(phone)
        request["license_plate"] = Utils.isEmptySetValue(mgName)
        KLApi.getInstance().getSerrvice().commitMemberAdd(tag, token, request)
            .enqueue(object : HandleCallBackNew<Any?>() {
                override fun onSuccess(resObject: BaseResponseNew<Any?>?) {
                    PictureDialogUtils.getInstance().disDialog()
                    ToastUtil.showToast(Utils.isEmptySetValue(resObject?.result?.msg))
                    val intent = Intent()
                    // The caller receives the trimmed phone as typed, not any value taken from the
                    // response.
                    intent.putExtra("SUN_EXTRA_ONE", phone)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                override fun onFail(resObject: BaseResponseNew<*>) {
                    PictureDialogUtils.getInstance().disDialog()
                    ToastUtil.showToast(resObject.result.msg)
                }
            })
    }
}
