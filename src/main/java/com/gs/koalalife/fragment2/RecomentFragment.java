/*
 * Shows a vertically paged feed of recommended videos, loaded from the server one page at a time,
 * and runs a circular reward timer while a video plays. initView builds the RecyclerView and
 * adapter, loads the reward settings and then the first page. Pull-to-refresh and load-more change
 * page and call getData again. The pager layout manager reports page changes through
 * onPageSelected and onPageRelease, which start or pause the selected holder's player and the
 * reward circle. When the circle completes, a random coin amount within the server's min and max
 * range is posted, and the reply either resets the circle for another round or hides it.
 */
package com.gs.koalalife.fragment2;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.alibaba.fastjson.JSONException;
import com.dilusense.customkeyboard.KeyboardNumber;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.gs.koalalife.activity.PointsdetailsActivity;
import com.gs.koalalife.adapter.VideoAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.listener.OnViewPagerListener;
import com.gs.koalalife.mananger.ViewPagerLayoutManager;
import com.gs.koalalife.model.PlatformReward;
import com.gs.koalalife.model.PlatformVideo;
import com.gs.koalalife.model.RecommendVideo;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.CircularProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 *  首页-推荐视频
 */

public class RecomentFragment extends BaseFragment implements OnViewPagerListener {
    VideoAdapter videoAdapter;
    /**
     * Adapter position of the item last started by playVideo; getData uses it to choose where to
     * scroll after new data arrives.
     */
    private int curPlayPos = 0;
    /**
     * Items of every loaded page. It is cleared only when page 1 arrives or when the placeholder
     * item is replaced, and it is handed whole to the adapter each time.
     */
    private List<RecommendVideo.DataBean> videoList = new ArrayList<>();
    /**
     * Shared request map: initCircleTime fills in the token and uid, and getData clears it and
     * refills it for the list request.
     */
    private HashMap<String, String> params = new HashMap<>();

    /**
     * Holder of the video last started by playVideo; pause, resume and release act on it and do
     * nothing while it is null.
     */
    VideoAdapter.VideoViewHolder videoViewHolder;

    @BindView(R.id.recyclerview_recommend)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fastscroll)
    FastScroller fastScroller;

    private KeyboardNumber keyboardNumberRandom;

    @BindView(R.id.rl_watchvideo)
    RelativeLayout rlWatchVideo;
    @BindView(R.id.tuoyuan_watchvideo)
    CircularProgressView tuoyuanWatchVideo;
    @BindView(R.id.tv_getdoubi)
    TextView tvGetDoubi;

    /**
     * Last progress reported by the circle's listener. Zero makes startRedbagProgress begin a new
     * round; any other value resumes from here.
     */
    private int mProgress = 0;
    private boolean hasCircleView = true; //是否显示看视频拖圆
    /**
     * Reward settings from initCircleTime; while this is null, playVideo hides the circle instead
     * of starting it.
     */
    private PlatformReward.DataBean rewardDataBean;
    /**
     * The coin range and circle time come first from initCircleTime and are replaced after each
     * paid round. With both bounds at 0 the random amount is 0, so no reward is posted.
     */
    private int min_coin = 0;
    private int max_coin = 0;
    private int circle_time = 0;
    private int shake_coin = 0; //随机任务获得的斗币

    /**
     * One-based page number sent as "p"; load-more raises it before the request, and a failed
     * request lowers it again.
     */
    private int page = 1;

    /**
     * True while videoList holds only the blank placeholder item, so the next real data clears it
     * first.
     */
    private boolean isVideoEmpty = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recoment;
    }

    @Override
    protected void initView() {
        // The adapter must exist before initCircleTime's reply arrives, because that reply applies
        // its settings only when videoAdapter is not null.
        initRecycler();
        initCircleTime();
        getData();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setFooterHeight(0);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

        tuoyuanWatchVideo.setProgress(mProgress);

        if (!hasCircleView){
            rlWatchVideo.setVisibility(View.GONE);
        }else{

            rlWatchVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(mContext, PointsdetailsActivity.class));
                }
            });

            tuoyuanWatchVideo.setProgressListener(new CircularProgressView.OnProgressListener() {
                @Override
                public void onRefreshProgress(int progress, long refreshTime) {

                }

                @Override
                public void onRefreshProgress(int progress) {
                    mProgress = progress;
                }

                @Override
                public void onCompleted() {

                    Random random = new Random();
                    // nextInt(max - min + 1) yields 0 to max - min, so adding min gives an amount
                    // in [min_coin, max_coin]. For min 5 and max 10 this is nextInt(6) + 5, a
                    // value from 5 to 10.
                    shake_coin = random.nextInt(max_coin - min_coin + 1) + min_coin;
                    Log.e("VideoAdapter", "shake_coin:" + shake_coin);
                    Log.e("VideoAdapter", "circle_time:" + circle_time);
                    if (shake_coin > 0) {
                        OkHttpUtils.post().url(Constants.URL.PLATFORMWATCHVIDEO)
                                .addParams("access_token", getToken())
                                .addParams("uid", KLApplication.getInstance().getUid())
                                .addParams("shake_coin", String.valueOf(shake_coin))
                                .build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtil.showToast("网络异常");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.e("platformwatchvideo", "watch video: " + response);
                                PlatformVideo platformVideo = FastJsonUtil.parseObject(response, PlatformVideo.class);
                                if (null != platformVideo && platformVideo.getResult().getCode() == Constant.CODE_SUCCESS) {

                                    try {
                                        tvGetDoubi.setVisibility(View.VISIBLE);
                                        tvGetDoubi.setText("+" + shake_coin);
                                        PlatformVideo.DataBean data = platformVideo.getData();
                                        if (null != data) {
                                            // Andcontinue 2 ends the rewards: the circle is hidden
                                            // and set to its end state. Any other value loads the
                                            // next round's range and clears mProgress, so the next
                                            // playVideo starts a fresh circle.
                                            if (data.Andcontinue == 2) {
                                                rlWatchVideo.setVisibility(View.GONE);
                                                tuoyuanWatchVideo.setEndStatus(true);
                                            } else {
                                                circle_time = data.circle_time;
                                                min_coin = data.min_coin;
                                                max_coin = data.max_coin;
                                                mProgress = 0;
                                            }
                                        }

                                        // The "+N" label is hidden 3000 ms later; the null check
                                        // covers the field being cleared by unbind in the
                                        // meantime.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (null != tvGetDoubi) {
                                                    tvGetDoubi.setVisibility(View.GONE);
                                                }
                                            }
                                        }, 3000);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        });
                    }

                }
            });

        }

    }

    /**
     * Fetches the reward settings at start. Andcontinue 1 shows the circle; any other value hides
     * it and marks it ended. A failure only shows a toast and leaves rewardDataBean null, so no
     * circle runs.
     */
    private void initCircleTime() {
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());

        OkHttpUtils.post().url(Constants.URL.PLATFORMREWARD).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                PlatformReward platformReward = FastJsonUtil.parseObject(response, PlatformReward.class);
                if (null != platformReward && platformReward.getResult().getCode() == Constant.CODE_SUCCESS) {
                    try {
                        rewardDataBean = platformReward.getData();
                        if (null != rewardDataBean && videoAdapter != null) {
                            circle_time = rewardDataBean.circle_time;
                            min_coin = rewardDataBean.min_coin;
                            max_coin = rewardDataBean.max_coin;
                            if (rewardDataBean.Andcontinue == 1) {
                                rlWatchVideo.setVisibility(View.VISIBLE);
                            } else {
                                rlWatchVideo.setVisibility(View.GONE);
                                tuoyuanWatchVideo.setEndStatus(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Requests the recommended list for the current page (type "2", with the location stored in
     * SPUtils, empty when unset) and merges it into videoList. On success it finishes the refresh
     * or load-more, rebinds the adapter, prepares every item's source and selects the playing
     * position again.
     */
    public void getData() {
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("p", page + "");
        params.put("type", "2"); //推荐视频类型
        params.put("longitude", SPUtils.getString("longitude", ""));
        params.put("latitude", SPUtils.getString("latitude", ""));
        Log.d("fuck", "getData: p=" + page);
        startLoading("");
        OkHttpUtils.post().url(Constants.URL.RECOMMEMD_VIDEOLIST).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopLoading();
                // Rolls back the load-more increment so the same page is asked for next. For
                // example, if page 3 fails, page goes back to 2 and the next load-more requests 3
                // again.
                if (page > 1) {
                    page--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                ToastUtil.showToast("网络异常");

            }

            @Override
            public void onResponse(String response, int id) {
                stopLoading();
                RecommendVideo recommendVideo = FastJsonUtil.parseObject(response, RecommendVideo.class);
                if (null != recommendVideo && recommendVideo.getResult().getCode() == Constant.CODE_SUCCESS) {
                    try {
                        List<RecommendVideo.DataBean> data = recommendVideo.getData();
                        // An empty page marks load-more as having no more data, and the current
                        // list is left untouched.
                        if (data == null || data.size() == 0) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            }
                            return;
                        }
                        // Page 1 means a refresh, so earlier pages are dropped before the new
                        // items are added.
                        if (page == 1) {
                            videoList.clear();
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }

                        if (data != null) {
                            if (isVideoEmpty) {
                                videoList.clear();
                                isVideoEmpty = false;
                            }
                            videoList.addAll(data);
                        }

                        // When nothing is in the list, a blank DataBean is kept as the only item
                        // so the pager has a page to show.
                        if (videoList.isEmpty()) {
                            RecommendVideo.DataBean mockDataBean = new RecommendVideo.DataBean();
                            videoList.add(mockDataBean);
                            isVideoEmpty = true;
                        }

                        if (videoAdapter != null) {
                            // The whole list is passed again and the adapter is reattached.
                            // prepareSource then runs for every position, not only the new ones.
                            videoAdapter.addData(videoList);
                            recyclerView.setAdapter(videoAdapter);

                            if (videoList.size() > 0) {
                                RecommendVideo.DataBean homeVideoDataBean;
                                for (int i = 0; i < videoList.size(); i++) {
                                    homeVideoDataBean = videoList.get(i);
                                    videoAdapter.prepareSource(i, homeVideoDataBean);
                                }
                            }

                            // After a load-more the feed moves one item past the one playing; for
                            // example, playing index 9 moves to 10. Otherwise curPlayPos is
                            // selected again.
                            if (data != null && data.size() > 0 && page > 1) {
                                recyclerView.scrollToPosition(curPlayPos + 1);
                                recyclerView.setHasFixedSize(true);
                                // onPageSelected is called directly so the chosen item starts
                                // playing right after the data changes.
                                pagerLayoutManager.mOnViewPagerListener.onPageSelected(curPlayPos + 1, false);
                            } else {
                                recyclerView.scrollToPosition(curPlayPos);
                                recyclerView.setHasFixedSize(true);
                                pagerLayoutManager.mOnViewPagerListener.onPageSelected(curPlayPos, false);
                            }
                        } else {
                            // Builds a fresh recycler setup from videoList when no adapter exists.
                            initRecycler();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    ViewPagerLayoutManager pagerLayoutManager;

    /**
     * Creates the number keyboard, a vertical pager layout manager with this fragment as its
     * listener, and the adapter that shares the keyboard. It then attaches them and the fast
     * scroller. A view cache size of 0 keeps off-screen items out of the view cache.
     */
    private void initRecycler() {
        keyboardNumberRandom = new KeyboardNumber(getActivity(), false, true);
        pagerLayoutManager = new ViewPagerLayoutManager(mContext, OrientationHelper.VERTICAL);
        pagerLayoutManager.setOnViewPagerListener(this);
        pagerLayoutManager.setSmoothScrollbarEnabled(true);
        videoAdapter = new VideoAdapter(mContext, this, keyboardNumberRandom);
        recyclerView.setLayoutManager(pagerLayoutManager);
        recyclerView.setItemViewCacheSize(0);
        videoAdapter.addData(videoList);
        recyclerView.setAdapter(videoAdapter);
        fastScroller.setRecyclerView(recyclerView);
    }


    /**
     * Plays the first item once the layout manager reports that it is ready.
     */
    @Override
    public void onInitComplete() {
        playVideo(0);
    }

    public int getCurrentPosition() {
        return curPlayPos;
    }

    /**
     * Starts only items whose data has a video id. Playback and the circle also need a laid-out
     * holder at that position; without one, only curPlayPos changes.
     */
    public void playVideo(int position) {
        videoViewHolder = (VideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        RecommendVideo.DataBean homeVideoDataBean = videoAdapter.getDataByPosition(position);
        if (null != homeVideoDataBean && homeVideoDataBean.getVideo_id() != null) {
            curPlayPos = position;
            if (videoViewHolder != null) {
                videoViewHolder.simpleExoPlayer.setPlayWhenReady(true);
                videoViewHolder.imgPlay.setVisibility(View.INVISIBLE);

                //刷新活动的奖励圈
                if (rewardDataBean != null) {
                    // The circle's duration is circle_time multiplied by 1000, with 100 as full
                    // progress; for example, 15 gives 15000.
                    startRedbagProgress(100, circle_time * 1000);
                } else {
                    tuoyuanWatchVideo.setVisibility(View.GONE);
                }
            }
        }
    }

    public void startRedbagProgress(int totalProgress, int duration) {
        tuoyuanWatchVideo.setEndStatus(false);
        // mProgress is 0 at first and after a paid round, which starts a new run from 0 to
        // totalProgress. A partial value left from an earlier video resumes instead, so one round
        // can span several videos.
        if (mProgress == 0) {
            mProgress = 0;
            tuoyuanWatchVideo.setProgress(0);
            tuoyuanWatchVideo.setProgress(totalProgress, duration);
        } else {
            resumeRedbagProgress();
        }
    }

    /**
     * This method and the other circle controls below do nothing when hasCircleView is false.
     */
    public void pauseRedbagProgress() {
        if (hasCircleView) {
            tuoyuanWatchVideo.pauseProgress();
        }

    }

    public void resumeRedbagProgress() {
        if (hasCircleView) {
            tuoyuanWatchVideo.resumeProgress(mProgress);
        }

    }

    public void stopRedbagProgress() {
        if (hasCircleView) {
            tuoyuanWatchVideo.stopProgress();
        }

    }

    public void endRedbagProgress() {
        if (hasCircleView) {
            tuoyuanWatchVideo.setEndStatus(true);
            pauseRedbagProgress();
        }

    }


    /**
     * Also hides the number keyboard shared with the adapter.
     */
    @Override
    public void onPageSelected(int position, boolean isNext) {
        playVideo(position);
        keyboardNumberRandom.hideKeyboard();

    }

    /**
     * The circle is paused only if some video was started. releaseVideo then stops the player of
     * videoViewHolder, the holder last set by playVideo.
     */
    @Override
    public void onPageRelease(boolean isNext, int position) {

        if (videoViewHolder != null) {
            pauseRedbagProgress();
        }
        releaseVideo();
    }

    /**
     * Resets paging and the playing position. For example, setPage(1) followed by getData reloads
     * from the first page and selects item 0.
     */
    public void setPage(int page) {
        this.page = page;
        this.curPlayPos = 0;
    }


    /**
     * Shows the play icon over the paused video; resumeVideo hides it again with GONE, while
     * playVideo uses INVISIBLE.
     */
    public void pauseVideo() {
        if (videoViewHolder != null) {
            videoViewHolder.simpleExoPlayer.setPlayWhenReady(false);
            videoViewHolder.imgPlay.setVisibility(View.VISIBLE);
        }
    }


    public void resumeVideo() {
        if (videoViewHolder != null) {
            videoViewHolder.simpleExoPlayer.setPlayWhenReady(true);
            videoViewHolder.imgPlay.setVisibility(View.GONE);
        }
    }

    public void releaseVideo() {
        keyboardNumberRandom.hideKeyboard();
        if (videoViewHolder != null) {
            videoViewHolder.simpleExoPlayer.setPlayWhenReady(false);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
