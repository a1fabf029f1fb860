/*
 * Shows statistics for one video: total and daily counts, a share count and an analysis page in a
 * WebView. initView stores the id from the VIDEO_DETAIL extra in the static videoId, wires
 * tv_fangwen to open SingleDataActivity with that id, and calls getData. getData posts the same
 * video_id and page request that SingleDataActivity uses. On a success code it hands the data to
 * updateUI, which fills the counts, configures the WebView and loads the analysis URL when one is
 * present.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.MyZpList;
import com.gs.koalalife.model.SingleVideo;
import com.gs.koalalife.util.FastJsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class SingleTJActivity extends BaseActivity {

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_share)
    TextView tvShareNuam;
    @BindView(R.id.wv_ext_link)
    WebView webView;

    private Intent intent;
    private long preTime;
    /**
     * No code here changes it, so it is sent as page 1 every time.
     */
    private int pageIndex = 1;
    /**
     * Static, so it outlives this activity instance; each launch overwrites it, and the click
     * handler reads it at click time.
     */
    public static String videoId;
    private List<MyZpList.DataBean> Datas = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {

        setContentView(R.layout.activity_single_tjactivity);
    }

    @Override
    protected void initView() {

        intent = getIntent();
        videoId = intent.getStringExtra(Constants.KEY.VIDEO_DETAIL);
        findViewById(R.id.tv_fangwen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Overwrites the field holding the launching intent; only initView read from that
                // intent, and it already has.
                intent = new Intent(SingleTJActivity.this,SingleDataActivity.class);
                // The extra is added only for a non-null id; otherwise SingleDataActivity reads
                // null for "video".
                if(videoId != null){
                    intent.putExtra("video",videoId);
                }
                startActivity(intent);
            }
        });

        Log.e("init", String.valueOf(videoId));
        getData();

    }

    private void getData() {
        startLoading("");
        Map<String, String> map = HttpRequestUtils.getRequestStr();
        map.put("video_id", videoId);
        map.put("p", pageIndex + "");
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://api.shop.example/api.php/Video/videoView");
        postFormBuilder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, final Exception e, final int id) {
                stopLoading();
            }

            @Override
            public void onResponse(final String response, int id) {
                Log.e(",", response);
                stopLoading();
                SingleVideo myZpList = null;
                myZpList = FastJsonUtil.parseObject(response, SingleVideo.class);
                if (myZpList != null) {
                    if (Constant.CODE_SUCCESS == myZpList.getResult().getCode()) {
                        try {
                            SingleVideo.DataBean dataBean = myZpList.getData();
                            if (dataBean != null) {
                                updateUI(dataBean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    private void updateUI(SingleVideo.DataBean dataBean) {
        tvTotal.setText(dataBean.getVideoNum() + "");
        tvToday.setText(dataBean.getVideoDayNum() + "");
        tvShareNuam.setText(dataBean.getShareNum());
        // Links opened in the page are loaded by calling loadUrl and returning true, so navigation
        // stays in this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // An empty or missing analysis URL leaves the WebView unloaded while the counts are still
        // shown.
        if (!TextUtils.isEmpty(dataBean.getAnalysis())) {
            webView.loadUrl(dataBean.getAnalysis());
        }
    }
}
