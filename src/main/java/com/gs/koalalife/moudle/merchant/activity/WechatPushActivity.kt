/*
 * Shows a QR code made from a string passed in the launching intent, and lets the user save the
 * on-screen card as a PNG. initView reads the extra, builds a 700x700 black-on-white QR bitmap
 * with HMS Scan Kit and shows it in picIv. Tapping that image calls save, which requests the
 * PER_QR permissions through XXPermissions. Only when every permission is granted does saveImage
 * draw the ivCl layout into a bitmap and write it to the photo directory, with a loading dialog
 * shown around the write.
 */
package com.gs.koalalife.moudle.merchant.activity

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.third.permission.PermissionInterceptor

import com.aliyun.svideo.common.utils.BitmapUtils
import com.gs.koalalife.http.utils.PermissionUtils
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.util.install.FileUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan

import java.io.File

class WechatPushActivity : BaseActivity() {

    /**
     * Set in initView from the "SUN_EXTRA_ONE" extra, and stays null if the intent does not carry
     * it.
     */
    var url: String? = null

    override fun setRootView() {
        setContentView(R.layout.activity_wechat_push)
    }

    override fun initView() {
        url = intent.getStringExtra("SUN_EXTRA_ONE")
        findViewById<TextView>(R.id.titleTv)?.text = "公众号推送授权"
        findViewById<ImageView>(R.id.back)?.setOnClickListener { onBack() }
        findViewById<ImageView>(R.id.picIv)?.setOnClickListener{ save() }
        val imgurl = Utils.isEmptySetValue(url)
        // The QR code is built only when imgurl is non-empty; otherwise picIv keeps whatever its
        // layout gives it.
        if (imgurl.isNotEmpty()) {
            try {
                val options =
                    HmsBuildBitmapOption.Creator().setBitmapMargin(0).setBitmapColor(Color.BLACK)
                        .setBitmapBackgroundColor(Color.WHITE).create()
                // Margin 0 makes the code fill the whole 700x700 bitmap. Any exception from
                // encoding is only printed, so the image is left unchanged.
                val bMap = ScanUtil.buildBitmap(url, HmsScan.QRCODE_SCAN_TYPE, 700, 700, options)
                findViewById<ImageView>(R.id.picIv)?.setImageBitmap(bMap)
            } catch (error: Exception) {
                error.printStackTrace()
            }

        }
    }

    fun onBack() {
        finish()
    }

    fun save() {
        XXPermissions.with(this).permission(*PermissionUtils.PER_QR)
            .interceptor(PermissionInterceptor()).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // On a partial grant the user sees a toast and nothing is saved.
                    if (!allGranted) {
                        ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予")
                        return
                    } else {
                        saveImage(findViewById<ConstraintLayout>(R.id.ivCl), "公众号推送授权")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // If the denial is permanent, the user is sent to the app's system permission
                    // settings; otherwise only a toast is shown.
                    if (doNotAskAgain) {
                        ToastUtil.showToast("被永久拒绝授权，请手动授予读写权限")
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(mContext, permissions)
                    } else {
                        ToastUtil.showToast("获取相机存储权限失败")
                    }
                }
            })
    }

    fun saveImage(view: View?, fileName: String) {
        try {
            PictureDialogUtils.getInstance().showDialog()
            // The millisecond timestamp in the name, as in fileName_<millis>.png, keeps repeated
            // saves from overwriting each other.
            val path =
                FileUtil.saveBitmap(
                    FileUtil.getPhotoPath(mContext) + File.separator + fileName + "_" + System.currentTimeMillis() + ".png",
                    BitmapUtils.copyByCanvas2(view)
                )
            val file = File(path)
            PictureDialogUtils.getInstance().disDialog()
            // Success is judged only by whether a file exists at the returned path, and
            // updatePhoto is then called with that file.
            if (file.exists()) {
                com.gs.koalalife.util.Utils.updatePhoto(mContext,file)
                ToastUtil.showToast("图片保存成功")
            } else {
                ToastUtil.showToast("保存失败")
            }
        } catch (e: Exception) {
            // The dialog is also dismissed here, so it does not stay open when copying or writing
            // the bitmap throws.
            PictureDialogUtils.getInstance().disDialog()
            e.printStackTrace()
            ToastUtil.showToast("保存失败")
        }
    }
}
