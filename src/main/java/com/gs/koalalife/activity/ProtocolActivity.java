/*
 * Opens a web page with JavaScript enabled. The page's URL and header title come from a
 * ProtocolData object passed under PROTOCOL_DATA. The web view is torn down before the activity is
 * destroyed.
 */
package com.gs.koalalife.activity;

import android.webkit.WebView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.util.OtherUtil;

import java.io.Serializable;

/**
 * 协议类
 */
public class ProtocolActivity extends BaseActivity {

    public static final String PROTOCOL_DATA = "protocol_data";

    @BindView(R.id.web)
    WebView mWebV;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_protocol);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return mData.titleName;
    }

    @Override
    protected void initView() {
        mWebV.getSettings().setJavaScriptEnabled(true);
    }

    ProtocolData mData;

    @Override
    protected void initData() {
        // If the extra is absent, mData is null and the next line throws NullPointerException.
        mData = (ProtocolData) getIntent().getSerializableExtra(PROTOCOL_DATA);
        mWebV.loadUrl(mData.webUrlStr);
    }

    @Override
    protected void onDestroy() {
        // The web view is cleaned up before super.onDestroy runs.
        OtherUtil.destoryWeb(mWebV);
        super.onDestroy();
    }

    void destoryWeb() {

    }



    /**
     * Serializable so it can be sent as an Intent extra under PROTOCOL_DATA.
     */
    public static class ProtocolData implements Serializable {
        // header
        public String titleName;
        // wv
        public String webUrlStr;

    }
}
