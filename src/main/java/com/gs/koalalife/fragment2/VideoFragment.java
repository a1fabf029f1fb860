/*
 * Hosts three video feeds (nearby, recommended, followed) as child pages of a ViewPager linked to
 * a tab strip, opening on the middle tab. The static curPage records the selected page. Page
 * changes, hiding and showing, visibility hints, pause, resume and destroy all pause or release
 * the children, and then, where the method plays anything, only the child at curPage plays. Each
 * resume also posts the installed version code to the upgrade endpoint and adds an upgrade dialog
 * when the reply carries a download URL. The nested receiver sets isHomePressed on a home or
 * recent-apps close; the next resume then notifies the listener from addCallback and resumes the
 * current child's video.
 */
package com.gs.koalalife.fragment2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;
import cn.quabevo.lmb.provider.AppManager;

import com.androidkun.xtablayout.XTabLayout;
import com.gs.koalalife.activity.ProfitActivity;
import com.gs.koalalife.activity2.IndustryLabelActivity;
import com.gs.koalalife.activity2.SearchModelActivity;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.dialog.UpGradeDialog;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.Version;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.PackageUtils;
import com.gs.koalalife.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class VideoFragment extends BaseFragment {

    /**
     * Index of the selected page: 0 nearby, 1 recommended, 2 followed. It is static, so every
     * instance shares it. It starts at 1 because initView selects that tab before the page
     * listener is attached, so onPageSelected does not record that first choice.
     */
    public static int curPage = 1;
    @BindView(R.id.tab_title)
    XTabLayout tabTitle;

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private NearbyFragment nearbyFragment;//附近
    private RecomentFragment recommendFragment;//推荐
    private FollowFragment followFragment;//关注
    private CommPagerAdapter pagerAdapter;
    private ProfitActivity.OnDataChangeListener mOnDataChangeListener;
    /**
     * Child pages in pager order; their indexes match the tab titles and the values of curPage.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Set by HomeKeyRecevier and cleared by the next onResume once it has acted on it.
     */
    public boolean isHomePressed = false;
    private HomeKeyRecevier mHomeKeyRecevier;
    private boolean mReceiverTag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView() {
        // Each child is created once here and kept in a field, so the lifecycle methods below can
        // pause or play it without going through the adapter.
        nearbyFragment = new NearbyFragment();
        recommendFragment = new RecomentFragment();
        followFragment = new FollowFragment();
        fragments.add(nearbyFragment);
        fragments.add(recommendFragment);
        fragments.add(followFragment);

        tabTitle.addTab(tabTitle.newTab().setText("附近"));
        tabTitle.addTab(tabTitle.newTab().setText("推荐"));
        tabTitle.addTab(tabTitle.newTab().setText("关注"));

        // The adapter gets the same pages and titles in the same order as the tabs added above, so
        // tab index, page index and curPage all agree.
        pagerAdapter = new CommPagerAdapter(
                getChildFragmentManager(), fragments, new String[]{"附近", "推荐", "关注"});
        viewPager.setAdapter(pagerAdapter);
        tabTitle.setupWithViewPager(viewPager);
        // This runs before the page listener below is added, so the starting value 1 of curPage
        // stands for this selection.
        tabTitle.getTabAt(1).select();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // All three children are released first so the feeds left behind stop; then the
                // selected one plays from the item it last showed. Any position other than 0 or 1,
                // that is 2, falls to the follow feed.
                curPage = position;
                nearbyFragment.releaseVideo();
                recommendFragment.releaseVideo();
                followFragment.releaseVideo();
                if (position == 0) {
                    nearbyFragment.playVideo(nearbyFragment.getCurrentPosition());
                } else if (position == 1) {
                    recommendFragment.playVideo(recommendFragment.getCurrentPosition());
                } else {
                    followFragment.playVideo(followFragment.getCurrentPosition());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @OnClick({R.id.img_set, R.id.img_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search://跳转搜索
                mContext.startActivity(new Intent(mContext, SearchModelActivity.class));
                break;
            case R.id.img_set://设置
                mContext.startActivity(new Intent(mContext, IndustryLabelActivity.class));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding pauses all three children; showing again plays only the feed at curPage, from its
        // current item.
        if (hidden) {
            if (followFragment != null) {
                followFragment.pauseVideo();
            }
            if (recommendFragment != null) {
                recommendFragment.pauseVideo();
            }
            if (nearbyFragment != null) {
                nearbyFragment.pauseVideo();
            }


        } else {
            if (curPage == 0) {
                nearbyFragment.playVideo(nearbyFragment.getCurrentPosition());
            } else if (curPage == 1) {
                recommendFragment.playVideo(recommendFragment.getCurrentPosition());
            } else {
                followFragment.playVideo(followFragment.getCurrentPosition());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, every feed is paused and then only the feed at curPage plays, by
        // the same choice as onPageSelected.
        if (isVisibleToUser) {
            if (followFragment != null) {
                followFragment.pauseVideo();
            }
            if (recommendFragment != null) {
                recommendFragment.pauseVideo();
            }
            if (nearbyFragment != null) {
                nearbyFragment.pauseVideo();
            }

            if (curPage == 0) {
                nearbyFragment.playVideo(nearbyFragment.getCurrentPosition());
            } else if (curPage == 1) {
                recommendFragment.playVideo(recommendFragment.getCurrentPosition());
            } else {
                followFragment.playVideo(followFragment.getCurrentPosition());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // All three feeds pause whenever the host pauses; onResume decides whether anything plays
        // again.
        if (followFragment != null) {
            followFragment.pauseVideo();
        }
        if (recommendFragment != null) {
            recommendFragment.pauseVideo();
        }
        if (nearbyFragment != null) {
            nearbyFragment.pauseVideo();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The version check runs on every resume, so the upgrade dialog can appear each time the
        // page comes back while none shows.
        initUpgrade();
        // Every feed is paused first. Playback returns here only after a home or recent-apps
        // press, and then through resumeVideo rather than playVideo.
        if (followFragment != null) {
            followFragment.pauseVideo();
        }
        if (recommendFragment != null) {
            recommendFragment.pauseVideo();
        }
        if (nearbyFragment != null) {
            nearbyFragment.pauseVideo();
        }
        //按过HOME键后回到页面时通知数据变化并恢复当前页的播放
        if (isHomePressed) {
            if (mOnDataChangeListener != null) {
                // The listener is called with null as its data.
                mOnDataChangeListener.onDataChanged(null);
            }

            if(curPage==0){
                if (nearbyFragment != null) {
                    nearbyFragment.resumeVideo();
                }
            }else if(curPage==1){
                if (recommendFragment != null) {
                    recommendFragment.resumeVideo();
                }
            }else{
                if (followFragment != null) {
                    followFragment.resumeVideo();
                }
            }

            // Cleared so that a later resume without a new home press leaves the feeds paused.
            isHomePressed = false;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the last dialog added by initUpgrade before the feeds are paused.
        Utils.dismiss(upgradeDialog);

        if (followFragment != null) {
            followFragment.pauseVideo();
        }
        if (recommendFragment != null) {
            recommendFragment.pauseVideo();
        }
        if (nearbyFragment != null) {
            nearbyFragment.pauseVideo();
        }

    }


    //更新
    UpGradeDialog upgradeDialog;

    /**
     * Keeps one listener, and a second call replaces the first. onResume calls it only after a
     * home or recent-apps press.
     */
    public void addCallback(ProfitActivity.OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }

    void initUpgrade() {
        // Sends the installed version code with os set to 1. A network error is ignored, and an
        // unparsable reply or a non-success code also shows nothing.
        OkHttpUtils.post().url(UrlConstant.BASE_URL1 + "version/upgrade")
                .addParams("version_code", "" + PackageUtils.getVersionCode(AppManager.getContext()))
                .addParams("os", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Version version = FastJsonUtil
                                .parseObject(response, Version.class);
                        if (version == null) {
                            return;
                        }
                        if (version.getResult().getCode() != Constant.CODE_SUCCESS) {

                        } else {
                            // An offer is made only when the reply carries data with a non-empty
                            // down_url.
                            if (version.getData() != null && !TextUtils.isEmpty(version.getData().down_url)) {
                                // A reply after the screen has gone shows nothing, and one while an
                                // offer shows already adds no second one.
                                if (getActivity() == null || getChildFragmentManager().findFragmentByTag("upgrade") != null) return;
                                upgradeDialog = new UpGradeDialog();
                                Bundle bundle = new Bundle();
                                // The whole parsed Version goes to the dialog as a serializable
                                // argument under SUN_EXTRA_ONE.
                                bundle.putSerializable("SUN_EXTRA_ONE", version);
                                upgradeDialog.setArguments(bundle);
                                // Added allowing state loss: a reply while the app is away (its
                                // state saved) shows the dialog when the user comes back.
                                getChildFragmentManager().beginTransaction().add(upgradeDialog, "upgrade").commitAllowingStateLoss();
                            }
                        }
                    }
                });
    }


    //用于监听HOME键按下事件的Receiver
    class HomeKeyRecevier extends BroadcastReceiver {
        /**
         * Key of the broadcast extra that gives the reason the system dialogs were closed.
         */
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_GLOBAL_ACTIONS = "globalactions";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only ACTION_CLOSE_SYSTEM_DIALOGS is handled. A missing reason is ignored, and the
            // reasons homekey and recentapps both set isHomePressed.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    Log.e("home", "action:" + action + ",reason:" + reason);
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        isHomePressed = true;
                    } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                        isHomePressed = true;
                    }
                }
            }
        }
    }
}
