/*
 * Shows the share screen for one group-buy item. initView reads the reward amount from the intent,
 * shows it, then posts a share request for the group id and current user. On success it builds two
 * or three tabs, depending on whether the response carries data, and links them to a pager fed by
 * the parsed response. A page-change listener then stops video playback whenever the video page is
 * left.
 */
package com.gs.koalalife.activity2;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.androidkun.xtablayout.XTabLayout;
import com.gs.koalalife.adapter.ShareShopAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.fragment2.VideoShareFragment;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.GroupShareRes;
import com.gs.koalalife.util.FastJsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class GroupBuyShareActivity extends BaseActivity {

    /**
     * Intent extra keys; the caller must put both, since initView and requestData read them
     * directly.
     */
    private static final String GROUP_ID = "group_id";
    private static final String SHARE_MONEY = "share_money";

    @BindView(R.id.tab_team_perform)
    XTabLayout tabTitle;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_share_money)
    TextView mShareMoneyTv;

    ShareShopAdapter mAdapter;

    @OnClick(R.id.iv_close)
    void onClickClose() {
        finish();
    }

    /**
     * Request parameters reused across calls; requestData clears the map first so no old keys
     * carry over.
     */
    private HashMap<String, String> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_group_buy_share);
    }

    @Override
    protected void initView() {
        String money = getIntent().getStringExtra(SHARE_MONEY);
        // If the extra is missing, string concatenation puts the text "null" into the message.
        mShareMoneyTv.setText("推荐给朋友 奖励收益"+money+"元");
        requestData();
    }

    private void requestData() {
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("group_id", getIntent().getStringExtra(GROUP_ID));
        // The share type is always sent as "2" for this screen.
        params.put("share_type", "2");

        // Tagging with the context lets requests be cancelled by that tag.
        OkHttpUtils.post().url(Constants.URL.GROUP_SHARE)
                .params(params)
                .tag(mContext).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        GroupShareRes res = FastJsonUtil.parseObject(response, GroupShareRes.class);
                        if (BaseResponse.isSuccess(res)) {
                            // The poster tab is always first, whatever the response data holds.
                            tabTitle.addTab(tabTitle.newTab().setText("产品海报"));
                            // Without data there are two tabs, so the pager keeps two pages. With
                            // data a video tab is inserted at index 1, giving three. In each case
                            // the offscreen limit equals the tab count, so every page stays alive.
                            if(res.data == null) {
                                tabTitle.addTab(tabTitle.newTab().setText("产品图片"));
                                viewPager.setOffscreenPageLimit(2);
                            } else {
                                tabTitle.addTab(tabTitle.newTab().setText("视频分享"));
                                tabTitle.addTab(tabTitle.newTab().setText("产品图片"));
                                viewPager.setOffscreenPageLimit(3);
                            }
                            // The adapter receives the whole response and the group id, so it can
                            // build its pages from the same data that chose the tabs.
                            mAdapter = new ShareShopAdapter(getSupportFragmentManager(), 1, getIntent().getStringExtra(GROUP_ID), res);
                            viewPager.setAdapter(mAdapter);
                            // Runs after setAdapter so the tabs have pages to follow; a tab tap
                            // then moves the pager and a swipe moves the tab.
                            tabTitle.setupWithViewPager(viewPager);
                            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int i, float v, int i1) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Only when the video page exists, at index 1: selecting
                                    // position 0 or 2 calls stopPlay on that page, so playback
                                    // does not continue off screen. The cast relies on index 1
                                    // holding a VideoShareFragment whenever data is non-null.
                                    if (res.data != null) {
                                        if (position != 1) {
                                            ((VideoShareFragment)mAdapter.getItem(1)).stopPlay();
                                        }
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int i) {

                                }
                            });
                        }else {
                            // A non-success response shows the server's error text and builds no
                            // tabs.
                            BaseResponse.showErrorMessage(res, mContext);
                        }
                    }

                });
    }

}
