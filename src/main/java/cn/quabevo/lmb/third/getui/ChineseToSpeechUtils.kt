/*
 * Wraps the platform TextToSpeech engine as a lazily created singleton for Mandarin announcements.
 * speak creates the engine on first use. Binding finishes asynchronously, so words whose speak
 * call fails before the init callback are held in pending. They are replayed once the Chinese
 * locale is accepted. release tears everything down, and the next speak starts the whole cycle
 * again.
 */
package cn.quabevo.lmb.third.getui

import android.speech.tts.TextToSpeech

import cn.quabevo.lmb.app.KLApplication
import cn.quabevo.lmb.utils.TextUtils

import com.gs.koalalife.util.LogUtils

import java.util.Locale

object ChineseToSpeechUtils {

    var engine: TextToSpeech? = null

    /**
     * Set only after the init callback accepts Locale.CHINA; while it is false, words whose speak
     * call fails are queued instead of dropped.
     */
    private var ready = false
    private val pending = mutableListOf<String>()

    fun initTTs() {  //实例化自带语音对象
        if (engine == null) {
            engine = TextToSpeech(KLApplication.getInstance().context
            ) { status ->
                if (status == TextToSpeech.SUCCESS) {
                    // Only missing data or an unsupported language counts as failure; any other
                    // setLanguage result marks the engine ready and flushes pending in order.
                    val result = engine?.setLanguage(Locale.CHINA)
                    if (!(result == TextToSpeech.LANG_MISSING_DATA
                                    || result == TextToSpeech.LANG_NOT_SUPPORTED)) {
                        LogUtils.i("支持朗读功能")
                        ready = true
                        pending.forEach { engine?.speak(it, TextToSpeech.QUEUE_ADD, null, null) }
                        pending.clear()
                    } else {
                        LogUtils.e("不支持朗读功能")
                        release()
                    }
                } else {
                    LogUtils.e("tts初始化失败,状态:" + status)
                    release()
                }
            }
        }
    }


    fun speak(word: String?) {
        LogUtils.i("语音播报内容:$word")
        initTTs()
        if (!TextUtils.isEmpty(word)) {
            // Before the engine is bound, speak fails; the word then waits for the init callback.
            if (engine?.speak(word, TextToSpeech.QUEUE_ADD, null, null) != TextToSpeech.SUCCESS && !ready) {
                word?.let { pending.add(it) }
            }
        }
    }

    fun release() {
        engine?.stop()
        engine?.shutdown()
        engine = null
        ready = false
        pending.clear()
    }
}
