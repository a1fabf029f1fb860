/*
 * Thin facade that drops null or empty text and otherwise hands speech, setup and teardown to
 * ChineseToSpeechUtils.
 */
package cn.quabevo.lmb.third.getui

import android.text.TextUtils

object SpeakUtils {

    fun speak(word: String?) {
        if (TextUtils.isEmpty(word)) return
        ChineseToSpeechUtils.speak(word)
    }

    fun release() {
        ChineseToSpeechUtils.release()
    }

    fun initTts() {
        ChineseToSpeechUtils.initTTs()
    }
}
