/*
 * Tears down a WebView: detaches it from its parent, stops loading, turns off JavaScript, clears
 * its content and then destroys it.
 */
package com.gs.koalalife.util;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class OtherUtil {


    /**
     * 销毁Webview
     */

    public static void destoryWeb(WebView mWebV) {
        ViewParent parent = mWebV.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(mWebV);
        }

        //停止网页加载
        mWebV.stopLoading();
        WebSettings webSetting = mWebV.getSettings();
        webSetting.setJavaScriptEnabled(false);
        mWebV.clearHistory();
        mWebV.clearView();
        mWebV.removeAllViews();
        // Called last because a destroyed WebView must not receive further calls.
        mWebV.destroy();
    }
}
