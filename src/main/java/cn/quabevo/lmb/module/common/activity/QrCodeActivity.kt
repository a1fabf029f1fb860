/*
 * Lets the user read a barcode live from the camera or from a picked gallery image, and hands the
 * first decoded scan back to the caller as a RESULT_OK result before finishing. The camera path
 * uses a scanning view that initViewSave builds, adds over the whole root layout and keeps running
 * by passing each lifecycle callback on to it. The gallery path starts a picker with request code
 * 99 and decodes the returned bitmap in onActivityResult. A flash button switches the light and
 * swaps its icon to match.
 */
package cn.quabevo.lmb.module.common.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.widget.viewFinderView.ViewfinderView
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import java.io.IOException

class QrCodeActivity : BaseActivity() {

    private var remoteView: RemoteView? = null

    /**
     * Index 0 is the flash-on icon and index 1 the flash-off icon, and setFlashOperation picks
     * between them by the light's state.
     */
    val img = intArrayOf(R.drawable.flashlight_on, R.drawable.flashlight_off)

    var type: Int = 0

    override fun setRootView() {
        setContentView(R.layout.activity_qr_code)
    }

    override fun initView() {}

    override fun initViewSave(savedInstanceState: Bundle?) {
        super.initViewSave(savedInstanceState)
        findViewById<AppCompatImageView>(R.id.backIv).setOnClickListener { finish() }

        isShowLoading = false
        // Read from the launch extra under the same key used for the result, defaulting to 0 when
        // the caller sets none.
        type = intent.getIntExtra("SUN_SCAN_RESULT", 0)
        findViewById<ViewfinderView>(R.id.viewfinderView).setViewfinderStyle(1)
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        // The box spans the whole display, from the top-left corner out to width by height, so
        // codes are scanned anywhere on screen.
        val rect = Rect()
        // 扫描框的左边距
        rect.left = 0
        // 扫描框的右边距
        rect.right = width
        // 扫描框的上边距
        rect.top = 0
        // 扫描框的下边距
        rect.bottom = height
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build()
        // 加载onCreate生命周期方法
        remoteView?.onCreate(savedInstanceState)
        // 设置返回数据的回调函数
        remoteView?.setOnResultCallback { result ->
            //判断扫描结果
            if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(result[0].originalValue)) {
                // Only the first scan is returned, and only when the array, its first entry and
                // that entry's text are all present; otherwise the scanner stays open.
                val intent = Intent()
                intent.putExtra("SUN_SCAN_RESULT", result[0])
                intent.putExtra("SUN_SCAN_TYPE", intent.type)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        findViewById<FrameLayout>(R.id.rootFl).addView(remoteView, params)

        // The light starts off, so the button starts with the off icon.
        findViewById<AppCompatImageView>(R.id.flashIv)?.setImageResource(img[1])

        findViewById<AppCompatImageView>(R.id.photoIv)?.setOnClickListener {
            val intentPic = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intentPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(intentPic, 99)
        }

        setFlashOperation()
    }


    private fun setFlashOperation() {
        findViewById<AppCompatImageView>(R.id.flashIv)?.setOnClickListener {
            // A light that is on is switched off and shown as off; in every other case, including
            // a null view, the light is switched and shown as on.
            if (remoteView?.lightStatus == true) {
                remoteView?.switchLight()
                findViewById<AppCompatImageView>(R.id.flashIv)?.setImageResource(img[1])
            } else {
                remoteView?.switchLight()
                findViewById<AppCompatImageView>(R.id.flashIv)?.setImageResource(img[0])
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // 加载onStart生命周期方法
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        // 加载onResume生命周期方法
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        // 加载onPause生命周期方法
        remoteView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 加载onDestroy生命周期方法
        remoteView?.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // 加载onStop生命周期方法
        remoteView?.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 99 is the request code the photo button uses; a cancelled pick leaves the scanner open.
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            var bitmap: Bitmap? = null
            try {
                //获取bitmap
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver, data?.data)
                val options =
                    HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
                val result =
                    ScanUtil.decodeWithBitmap(
                        this, bitmap, options
                    )
                // Same checks as the camera path, so an image with no readable code leaves the
                // activity open; only the scan object is attached here, without the type extra.
                if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(
                        result[0].originalValue
                    )
                ) {
                    val intent = Intent()
                    intent.putExtra("SUN_SCAN_RESULT", result[0])
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
