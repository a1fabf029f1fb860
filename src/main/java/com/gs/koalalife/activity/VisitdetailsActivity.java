/*
 * Shows today's, total and share counts passed in as Intent extras, and loads the page named by
 * the analysis extra in a WebView. The tv_fangwen text opens VisitListActivity, and back closes
 * the screen.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;

public class VisitdetailsActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.header)
    Toolbar header;
    @BindView(cn.quabevo.lmb.R.id.tv_today)
    TextView tvToday;
    @BindView(cn.quabevo.lmb.R.id.tv_total)
    TextView tvTotal;
    @BindView(cn.quabevo.lmb.R.id.tv_share)
    TextView tvShare;
    @BindView(cn.quabevo.lmb.R.id.tv)
    TextView tv;
    @BindView(cn.quabevo.lmb.R.id.tv_fangwen)
    TextView tvFangwen;
    @BindView(cn.quabevo.lmb.R.id.wv_ext_link)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_visitdetails);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A missing extra gives null, which TextView shows as empty text.
        tvTotal.setText(intent.getStringExtra("AccTotalNum"));
        tvToday.setText(intent.getStringExtra("AccDayNum"));
        tvShare.setText(intent.getStringExtra("ShareNum"));
        String url = intent.getStringExtra("analysis");
        // Loading the link and returning true keeps every navigation inside this WebView instead
        // of passing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        //设置支持Js
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        // A null or empty analysis extra leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.tv_fangwen})
    public void onClick(View view) {
        // One handler serves both bound views, which are told apart by their id.
        switch (view.getId()) {
            case R.id.back:
                VisitdetailsActivity.this.finish();
                break;
            case cn.quabevo.lmb.R.id.tv_fangwen:
                startActivity(new Intent(mContext, VisitListActivity.class));
                break;
        }
    }
}
