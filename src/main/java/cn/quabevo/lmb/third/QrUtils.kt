/*
 * Requests the permission group PermissionUtils.PER_QR through XXPermissions with a
 * PermissionInterceptor attached. It opens the QR scanner only when every permission in the group
 * is granted. The Activity and Fragment entry points behave the same and hand off to JumpUtils
 * with scan type 1.
 */
package cn.quabevo.lmb.third

import android.app.Activity

import androidx.fragment.app.Fragment

import cn.quabevo.lmb.third.permission.PermissionInterceptor

import com.gs.koalalife.http.utils.PermissionUtils
import com.gs.koalalife.util.ToastUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object QrUtils {

    fun scanQr(context: Activity) {
        XXPermissions.with(context).permission(PermissionUtils.PER_QR)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // Treats a partial grant as a failure: it shows a toast and does not open the
                    // scanner.
                    if (!allGranted) {
                        ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予")
                        return
                    }
                    JumpUtils.jumpQr(context, 1)
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // When the user has blocked further prompts, a new request would not show a
                    // dialog, so startPermissionActivity opens the settings page for the denied
                    // permissions instead.
                    if (doNotAskAgain) {
                        ToastUtil.showToast("被永久拒绝授权，请手动授予权限")
                        XXPermissions.startPermissionActivity(context, permissions)
                    } else {
                        ToastUtil.showToast("获取保存权限失败，语音播报将不可用")
                    }
                }
            })
    }

    /**
     * Goes through jumpQrFr so that the scan result returns to this Fragment's onActivityResult on
     * code 99.
     */
    fun scanQrFr(context: Fragment) {
        XXPermissions.with(context).permission(PermissionUtils.PER_QR)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予")
                        return
                    }
                    // Runs only after the partial-grant check above has passed.
                    JumpUtils.jumpQrFr(context, 1)
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        ToastUtil.showToast("被永久拒绝授权，请手动授予权限")
                        XXPermissions.startPermissionActivity(context, permissions)
                    } else {
                        ToastUtil.showToast("获取保存权限失败，语音播报将不可用")
                    }
                }
            })
    }

}
