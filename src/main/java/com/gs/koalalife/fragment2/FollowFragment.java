/*
 * Shows a vertical, one-item-per-screen feed of videos fetched page by page with a POST request,
 * and plays the item the pager layout manager reports as selected. initView builds the recycler
 * and sends the first request. Pull-to-refresh resets page to 1 and load-more increments it, and
 * both go through getData. The response is merged into videoList, the list the adapter is given,
 * and every item is prepared again. curPlayPos and videoViewHolder remember the item last started,
 * so pauseVideo, resumeVideo and releaseVideo act on that holder, and a reload can scroll back to
 * it.
 */
package com.gs.koalalife.fragment2;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.alibaba.fastjson.JSONException;
import com.dilusense.customkeyboard.KeyboardNumber;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.gs.koalalife.adapter.VideoAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.listener.OnViewPagerListener;
import com.gs.koalalife.mananger.ViewPagerLayoutManager;
import com.gs.koalalife.model.RecommendVideo;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class FollowFragment extends BaseFragment implements OnViewPagerListener {
    /**
     * Index of the last item playVideo accepted; it is 0 at first and after setPage, and it picks
     * the scroll target after each load.
     */
    private int curPlayPos = 0;
    ViewPagerLayoutManager pagerLayoutManager;
    @BindView(R.id.recyclerview_fl)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout_fl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fastscroll_fl)
    FastScroller fastScroller;
    VideoAdapter videoAdapter;
    /**
     * Holder of the item last started; it stays null until a laid-out holder is found, and
     * releaseVideo does not clear it.
     */
    VideoAdapter.VideoViewHolder videoViewHolder;
    /**
     * Created in initRecycler and passed to the adapter; it is hidden on every page change and
     * release.
     */
    private KeyboardNumber keyboardNumberRandom;
    /**
     * Shared with the adapter through addData; a page-1 response replaces it and a later page
     * appends to it.
     */
    private List<RecommendVideo.DataBean> videoList = new ArrayList();

    /**
     * Reused for every request and cleared first, so no key from an earlier call is sent again.
     */
    private HashMap<String, String> params = new HashMap();
    /**
     * One-based page number sent as "p"; a failed request rolls it back by one, but it never goes
     * below 1.
     */
    private int page = 1;
    /**
     * True while videoList holds only the blank placeholder item, so the next real data replaces
     * it instead of following it.
     */
    private boolean isVideoEmpty = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow;
    }

    public void setLabelEnabled(boolean isEnabled) {
    }

    @Override
    protected void initView() {
        // The adapter and layout manager exist before the request goes out, so the response takes
        // the adapter branch instead of rebuilding the recycler.
        initRecycler();
        getData();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page; onError undoes the increment if the request fails.
                FollowFragment.this.page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the response clear videoList before adding, so a refresh replaces
                // the feed.
                FollowFragment.this.page = 1;
                getData();
            }
        });
    }

    public void getData() {
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("p", "" + page);
        params.put("type", "3");
        // Coordinates come from stored preferences and are sent as empty strings if none were ever
        // saved.
        params.put("longitude", SPUtils.getString("longitude", ""));
        params.put("latitude", SPUtils.getString("latitude", ""));

        // Both callbacks call stopLoading first, so the loading indicator ends whatever the
        // outcome.
        startLoading("");
        OkHttpUtils.post()
                .url(Constants.URL.RECOMMEMD_VIDEOLIST)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopLoading();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Rolling back means the next load-more asks for the same page again; for
                        // example, a failed request for page 3 leaves page at 2.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopLoading();
                        Log.e("VideoAdapter", "response data: "+response);
                        RecommendVideo bean = FastJsonUtil.parseObject(response, RecommendVideo.class);
                        // An unparseable body, or any result code other than success, returns
                        // without touching the list or finishing the refresh and load-more
                        // indicators.
                        if (bean == null) return;
                        if (bean.getResult().getCode() == Constant.CODE_SUCCESS) {
                            try {
                                List<RecommendVideo.DataBean> data = bean.getData();
                                // An empty page ends both indicators, marks the footer as having
                                // no more data and leaves the list and page number unchanged.
                                if (data == null || data.size() == 0) {
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    return;
                                }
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
                                if (videoList.isEmpty()) {
                                    RecommendVideo.DataBean dataBean = new RecommendVideo.DataBean();
                                    videoList.add(dataBean);
                                    isVideoEmpty = true;
                                }
                                if (videoAdapter != null) {
                                    // The full list is handed to the adapter again and the adapter
                                    // is set again on the RecyclerView, so all rows bind from
                                    // scratch.
                                    videoAdapter.addData(videoList);
                                    recyclerView.setAdapter(videoAdapter);
                                    if (videoList.size() > 0 ) {
                                        // Every index is prepared, not only the new ones; if pages
                                        // 1 and 2 held 10 items each, this runs 20 times.
                                        for (int i = 0; i < videoList.size(); i++) {
                                            RecommendVideo.DataBean video = videoList.get(i);
                                            videoAdapter.prepareSource(i, video);
                                        }
                                    }
                                    // After a load-more the feed moves one past the current item;
                                    // for example, if item 9 of 10 was playing and page 2 arrives,
                                    // it scrolls to 10 and plays it. A refresh returns to the same
                                    // index.
                                    if (data != null && data.size() > 0 && page > 1) {
                                        recyclerView.scrollToPosition(curPlayPos + 1);
                                        recyclerView.setHasFixedSize(true);
                                        // The listener field holds this fragment (set in
                                        // initRecycler), so this calls onPageSelected here
                                        // directly to start playback without waiting for a scroll
                                        // event.
                                        pagerLayoutManager.mOnViewPagerListener.onPageSelected(curPlayPos + 1, false);
                                    } else {
                                        recyclerView.scrollToPosition(curPlayPos);
                                        recyclerView.setHasFixedSize(true);
                                        pagerLayoutManager.mOnViewPagerListener.onPageSelected(curPlayPos, false);
                                    }
                                } else {
                                    // With no adapter yet, the recycler is built and binds
                                    // videoList as it now stands.
                                    initRecycler();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void initRecycler() {
        // Each call replaces the keyboard, layout manager and adapter, so earlier instances are
        // dropped.
        keyboardNumberRandom = new KeyboardNumber(getActivity(), false, true);
        pagerLayoutManager = new ViewPagerLayoutManager(mContext, RecyclerView.VERTICAL);
        // Page selection and release come back to this fragment, which starts and pauses playback.
        pagerLayoutManager.setOnViewPagerListener(this);
        pagerLayoutManager.setSmoothScrollbarEnabled(true);
        videoAdapter = new VideoAdapter(mContext, keyboardNumberRandom);
        // No detached item views are kept for quick reattachment.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setLayoutManager(pagerLayoutManager);
        videoAdapter.addData(videoList);
        recyclerView.setAdapter(videoAdapter);
        recyclerView.setHasFixedSize(true);
    }

    public void playVideo(final int position) {
        if (videoAdapter != null) {
            // The holder is null if that position is not laid out yet; the video is still checked
            // and curPlayPos is updated, but nothing starts.
            videoViewHolder = (VideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            RecommendVideo.DataBean video = videoAdapter.getDataByPosition(position);
            // The blank placeholder has no video id, so it never becomes the current item or
            // plays.
            if (video == null || video.getVideo_id()==null) return;
            curPlayPos = position;
            if (videoViewHolder != null) {
                videoViewHolder.simpleExoPlayer.setPlayWhenReady(true);
                videoViewHolder.imgPlay.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onInitComplete() {

    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        // position must be a valid index into videoList.
        if (videoList.get(position) != null) {
            playVideo(position);
        }
        keyboardNumberRandom.hideKeyboard();
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
        // Pauses the holder last started, whatever position is reported.
        releaseVideo();
    }

    public void pauseVideo() {
        if (videoViewHolder != null) {
            videoViewHolder.simpleExoPlayer.setPlayWhenReady(false);
        }
    }

    public void resumeVideo() {
        if (videoViewHolder != null) {
            videoViewHolder.simpleExoPlayer.setPlayWhenReady(true);
            videoViewHolder.imgPlay.setVisibility(View.GONE);
        }
    }

    /**
     * videoViewHolder is kept, so a later resumeVideo restarts the same item.
     */
    public void releaseVideo() {
        keyboardNumberRandom.hideKeyboard();
        if (videoViewHolder != null){
            videoViewHolder.simpleExoPlayer.setPlayWhenReady(false);
        }

    }

    /**
     * Index of the last item played; it is 0 before any playback and after setPage.
     */
    public int getCurrentPosition() {
        return curPlayPos;
    }

    /**
     * Sets the page the next getData asks for and moves the feed back to the top; for example,
     * setPage(1) followed by getData scrolls to index 0.
     */
    public void setPage(int page) {
        this.page = page;
        curPlayPos = 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoViewHolder != null){
        }
    }


}
