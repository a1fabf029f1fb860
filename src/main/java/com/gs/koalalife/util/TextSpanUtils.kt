/*
 * Turns a list of strings into one styled text in which every other piece is a colored,
 * non-underlined tappable link, and opens an agreement screen when a link is tapped. showNotice
 * passes its list to addClickablePart along with a click handler. That handler checks the tapped
 * piece against three bracketed titles and calls showProView with 0, 1 or 2. showProView fills a
 * ProtocolActivity.ProtocolData with a title and URL, then starts ProtocolActivity from the
 * activity that AppManager.peekActivity returns.
 */
package com.gs.koalalife.util

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.provider.AppManager

import com.gs.koalalife.activity.ProtocolActivity
import com.gs.koalalife.http.UrlConstant

public class TextSpanUtils {

    companion object {
        /**
         * One shared instance, built on first access under a lock.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TextSpanUtils()
        }
    }


    private fun addClickablePart(
        context: Context,
        isEvent: Boolean,
        pieces: List<String>,
        color: Int,
        clickSpanInterface: ClickSpanInterface
    ): SpannableStringBuilder {
        val ss1 = SpannableString("")
        val ssb = SpannableStringBuilder(ss1)
        // Unless Utils.checkListNotNull accepts pieces, the empty builder comes back with no text.
        if (!Utils.checkListNotNull(pieces)) return ssb
        for (s in pieces) {
            ssb.append(s)
        }
        if (pieces.size > 0) {
            pieces.forEachIndexed { index, name ->
                val startPosition = ssb.indexOf(name) + ss1.length
                // isEvent true makes indexes 0, 2, 4 clickable, and false makes 1, 3, 5 clickable.
                // For example, ["Agree ", "《A》", " and ", "《B》"] with false links only "《A》" and
                // "《B》".
                if (if (isEvent) index % 2 == 0 else index % 2 != 0) {
                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            LogUtils.i("name$name")
                            clickSpanInterface.onClickSpan(widget, name)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // color is a resource id, resolved through the captured context every
                            // time the span is drawn.
                            ds.color = ContextCompat.getColor(context, color)
                            // 去除超链接的下划线
                            ds.isUnderlineText = false
                        }
                    }
                    ssb.setSpan(
                        clickableSpan,
                        startPosition,
                        startPosition + name.length,
                        0
                    )
                }
            }
        }
        return ssb.append("")
    }

    fun showNotice(
        mContext: Context, isEvent: Boolean, strings: List<String>
    ): SpannableStringBuilder = instance.addClickablePart(
        mContext, isEvent, strings, R.color.color_4e7bf5,
        object : ClickSpanInterface{
            override fun onClickSpan(widget: View, name: String) {
                if (TextUtils.isEmpty(name)) {
                    return
                }
                // contains is used, so a piece only needs to include a title. A piece matching
                // none of the three titles does nothing when tapped.
                if (name.contains("《用户协议》")) {
                    showProView(0)
                }else if (name.contains("《隐私政策》")) {
                    showProView(1)
                }else if (name.contains("《特约商户受理银行卡业务服务协议》")){
                    showProView(2)
                }
            }
        }
    )

    fun showProView(type:Int){
        val data = ProtocolActivity.ProtocolData()
        // Any type outside 0–2 leaves data at its defaults, and the activity is still started.
        when(type){
            0 -> {
                //《用户协议》
                data.apply {
                    titleName = "用户协议"
                    webUrlStr = UrlConstant.USER_PROTOCOL
                }
            }
            1 -> {
                data.apply {
                    titleName = "隐私政策"
                    webUrlStr = UrlConstant.PRIVACY_PROTOCOL
                }
            }
            2 -> {
                data.apply {
                    titleName = "特约商户受理银行卡业务服务协议"
                    webUrlStr = UrlConstant.PRIVACY_PROTOCOL1
                }
            }
        }
        val intent = Intent(AppManager.peekActivity(), ProtocolActivity::class.java)
        // The filled data travels to ProtocolActivity under the extra key "protocol_data".
        intent.putExtra("protocol_data", data)
        AppManager.peekActivity()?.startActivity(intent)
    }

    interface ClickSpanInterface {
        public fun onClickSpan(
            widget: View, name: String
        )
    }


}
