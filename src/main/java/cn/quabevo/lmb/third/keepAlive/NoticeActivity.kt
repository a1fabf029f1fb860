/*
 * Settings screen for message notifications and voice announcements. initView wires the controls
 * and fills the environment options. onResume refreshes the displayed state from the system each
 * time the screen returns, because battery and service settings can change elsewhere. Picking an
 * environment leads through an optional custom-URL dialog to a confirmation dialog. Confirming
 * saves the choice with SPUtils and then kills the process, so the choice takes effect on the next
 * launch.
 */
package cn.quabevo.lmb.third.keepAlive

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.base.dialog.BaseDialog
import cn.quabevo.lmb.base.dialog.ComDialog
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.module.webView.WebviewActivity
import cn.quabevo.lmb.third.ThirdUrl
import cn.quabevo.lmb.third.getui.SpeakUtils
import cn.quabevo.lmb.third.keepAlive.dialog.ConstumUrlDialog
import cn.quabevo.lmb.third.keepAlive.service.AppNoticeService
import cn.quabevo.lmb.third.keepAlive.service.ForegroundService
import cn.quabevo.lmb.third.keepAlive.service.OpenNotificationsUtils
import cn.quabevo.lmb.third.keepAlive.service.ServiceHelper

import com.gs.koalalife.util.SPUtils
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView

class NoticeActivity : BaseActivity() {

    /**
     * Environment options shown by the picker; each id string, "0" to "3", is what gets saved, and
     * "3" means a custom URL.
     */
    var versionList = ArrayList<CommonModel>()
    var pickerView: OptionsPickerView<CommonModel>? = null
    /**
     * Created once and reused; onDestroy and the confirmation's left button dismiss it.
     */
    var constumUrlDialog: ConstumUrlDialog? = null

    override fun setRootView() {
        setContentView(R.layout.sun_notice_activity)
    }

    override fun getHeadTilte(): CharSequence {
        return "消息通知设置"
    }

    override fun initView() {
        // Both branches start ForegroundService; turning the switch off first sets
        // ServiceHelper.cancelNotice. Because onResume assigns isChecked, this listener also fires
        // whenever the running state differs from the switch's current state.
        findViewById<SwitchCompat>(R.id.noticeSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                KeepAliveUtils.startForegroundService(this)
            } else {
                ServiceHelper.cancelNotice = true
                KeepAliveUtils.startForegroundService(this)
            }
        }
        findViewById<ConstraintLayout>(R.id.betLl).setOnClickListener {
            KeepAliveUtils.requestIgnoreBatteryOptimizations(this)
        }
        findViewById<AppCompatTextView>(R.id.questTv).setOnClickListener {
            val intent = Intent(mContext, WebviewActivity::class.java)
            intent.putExtra("SUN_EXTRA_TWO", ThirdUrl.URL_QUESTION_AUDIO)
            intent.putExtra("SUN_EXTRA_ONE", "常见机型问题汇总")
            mContext.startActivity(intent)
        }
        findViewById<AppCompatTextView>(R.id.speakTv).setOnClickListener {
            // Tests speech output; if the engine is still binding, the phrase waits in the pending
            // list of ChineseToSpeechUtils.
            SpeakUtils.initTts()
            SpeakUtils.speak("播报测试")
        }
        findViewById<ConstraintLayout>(R.id.versionCl).setOnClickListener {
            showOptions()
        }
        versionList.add(CommonModel("开发版", "0"))
        versionList.add(CommonModel("预发布版", "1"))
        versionList.add(CommonModel("线上版", "2"))
        versionList.add(CommonModel("自定义URL", "3"))
    }

    override fun onResume() {
        super.onResume()
        findViewById<ConstraintLayout>(R.id.versionCl).visibility = View.GONE
        setVersion()
        // The label shows whether the system currently exempts the app from battery optimization,
        // rechecked on each resume because the user changes this in system settings.
        if (KeepAliveUtils.isIgnoringBatteryOptimizations(this)) {
            findViewById<AppCompatTextView>(R.id.setTv).text = "已设置"
        } else {
            findViewById<AppCompatTextView>(R.id.setTv).text = "去设置"
        }
        findViewById<SwitchCompat>(R.id.noticeSwitch).isChecked =
                KeepAliveUtils.isServiceRunning(this, ForegroundService::class.java.name)
    }

    private fun showOptions() {
        // A new picker is built on each call. options1 indexes versionList, so entry 3 asks for a
        // URL first, while the others go straight to confirmation with an empty URL.
        pickerView = OptionsPickerBuilder(mContext) { options1, _, _, _ ->
            val model = versionList[options1]
            if (model.id == "3") {
                setRequestUrl(model.title, model.id)
            } else {
                setUrlConfirm(model.title, model.id, "")
            }
        }
                .setDividerColor(ContextCompat.getColor(mContext, R.color.color_divider_line))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(15)
                .build()
        pickerView?.setPicker(versionList)
        pickerView?.show()
    }

    private fun setRequestUrl(title: String, id: String) {
        if (constumUrlDialog == null) {
            constumUrlDialog = ConstumUrlDialog()
        }
        // The callback is replaced on each call so that it captures the latest title and id.
        constumUrlDialog?.setRefundInter(object : ConstumUrlDialog.RefundInter {
            override fun onSure(content: String?) {
                val testUrl = Utils.isEmptySetValue(content)
                setUrlConfirm(title, id, testUrl)
            }
        })
        constumUrlDialog?.show(supportFragmentManager, "constumUrlDialog")
    }

    /**
     * Only the right button saves: it stores id under SP_VERSION_ENVIRONMENT and content under
     * SP_CUSTOM_URL, then restarts. The left button closes both dialogs without saving.
     */
    private fun setUrlConfirm(title: String, id: String, content: String) {
        val dialog = ComDialog.Builder(mContext)
                .setStatus(ComDialog.DIALOG_STYTLE_TWO)
                .setTitle("温馨提示")
                .setContent("是否切换至" + title + "环境？切换后需杀死应用后重新打开才可生效。注意：打印和语音播报统一采用开发版的。").build()
        dialog.setOnclickListener(object : BaseDialog.OnclickListener {
            override fun leftListener() {
                Utils.dismiss(dialog)
                Utils.dismiss(constumUrlDialog)
            }

            override fun rightListener() {
                Utils.dismiss(dialog)
                SPUtils.putString("SP_VERSION_ENVIRONMENT", id)
                SPUtils.putString("SP_CUSTOM_URL", content)
                setVersion()
                setRestart()
            }
        })
    }

    /**
     * Kills this process one second after the toast so the saved environment is read fresh on the
     * next launch; posting on a view runs the delayed kill on the main thread.
     */
    fun setRestart() {
        Toast.makeText(this, "1s后关闭App，重启生效,重启之后请重新杀死进程重新进入", Toast.LENGTH_SHORT).show()
        findViewById<AppCompatTextView>(R.id.versionValueTv).postDelayed({
            android.os.Process.killProcess(android.os.Process.myPid())
        }, 1000)
    }

    fun setVersion() {
        findViewById<AppCompatTextView>(R.id.versionValueTv).text = "线上版"
    }

    /**
     * On return from the app notification settings screen, AppNoticeService is started, using
     * startForegroundService only from Android P.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OpenNotificationsUtils.OPEN_APP_NOTIFICATION) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                this.startForegroundService(Intent(this, AppNoticeService::class.java))
            } else {
                this.startService(Intent(this, AppNoticeService::class.java))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Utils.dismiss(constumUrlDialog)
    }
}
