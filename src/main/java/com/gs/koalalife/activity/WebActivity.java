/*
 * Opens a web address inside an embedded WebView with JavaScript and DOM storage on. initView
 * configures the view and loads the address from the intent; onDestroy hands the view to
 * OtherUtil.destoryWeb.
 */
package com.gs.koalalife.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.util.OtherUtil;

/**
 * In-app web page. The address comes in the "WEBEXTLINK" extra (the works list sends it as
 * "showcase_table"), the header title in "title".
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.wv_ext_link)
    WebView webView;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected CharSequence getHeadTilte() {
        // Returns null when the "title" extra is absent.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        // Links open inside this WebView rather than in another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // JavaScript and DOM storage are switched on before loadUrl, so the first page already has
        // them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        String url = getIntent().getStringExtra("WEBEXTLINK");
        // Example: with "WEBEXTLINK" missing or empty, the value of "showcase_table" is used
        // instead.
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra("showcase_table");
        }
        // Nothing loads without an address.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * The WebView is torn down before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        OtherUtil.destoryWeb(webView);
        super.onDestroy();
    }
}
