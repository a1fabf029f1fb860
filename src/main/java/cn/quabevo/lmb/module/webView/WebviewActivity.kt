/*
 * Sets the layout and reads the header title from the intent. In initView it may hide the header,
 * then sets up the WebView to keep navigation inside itself with scripts and DOM storage on, and
 * loads the address passed in. onDestroy hands the WebView to OtherUtil.destoryWeb before the
 * activity goes.
 */
package cn.quabevo.lmb.module.webView

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity

import com.gs.koalalife.util.OtherUtil

/**
 * In-app web page of the lmb modules, started by JumpUtils.jumpWebView: the title comes in
 * "SUN_EXTRA_ONE", the address in "SUN_EXTRA_TWO", and "SUN_EXTRA_THREE" true hides the title bar
 * for pages that draw their own.
 */
class WebviewActivity : BaseActivity() {

    private var webView: WebView? = null

    override fun setRootView() {
        setContentView(R.layout.webview_activity)
    }

    override fun getHeadTilte(): CharSequence {
        // A missing title gives an empty header.
        return intent.getStringExtra("SUN_EXTRA_ONE") ?: ""
    }

    override fun initView() {
        if (intent.getBooleanExtra("SUN_EXTRA_THREE", false)) {
            findViewById<View>(R.id.header)?.visibility = View.GONE
        }
        // Null when the layout has no webView, and then nothing is set up or loaded.
        webView = findViewById<WebView>(R.id.webView)?.apply {
            // Links open inside this WebView rather than in another app.
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    return true
                }
            }
            // Pages that use scripts and local storage need both of these settings.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            val url = intent.getStringExtra("SUN_EXTRA_TWO")
            // Nothing loads without an address.
            if (!url.isNullOrEmpty()) {
                loadUrl(url)
            }
        }
    }

    override fun onDestroy() {
        // Done before super, so the view is released while the activity still exists.
        webView?.let { OtherUtil.destoryWeb(it) }
        super.onDestroy()
    }
}
