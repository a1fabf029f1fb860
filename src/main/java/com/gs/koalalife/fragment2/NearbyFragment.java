/*
 * Shows a vertically paging feed of nearby videos that loads page by page from the server and
 * plays the item that is in view. initView calls initRecycler to create the ViewPagerLayoutManager
 * (with this fragment as its page listener) and the VideoAdapter. It then loads page 1 and sets up
 * pull-to-refresh and load-more, which change page before calling getData. Each response is merged
 * into videoList, handed back to the adapter, prepared item by item, and followed by a page
 * selection. When the layout manager reports a selected page, playVideo starts that holder's
 * player, and a released page pauses it. videoList, page, curPlayPos and videoViewHolder are
 * shared between the network callback and the paging callbacks.
 */
package com.gs.koalalife.fragment2;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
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

public class NearbyFragment extends BaseFragment implements OnViewPagerListener {
    /**
     * A number keyboard created in initRecycler and handed to the adapter; it is hidden on every
     * page selection and release.
     */
    private KeyboardNumber keyboardNumberRandom;
    @BindView(R.id.fastscroll_nb)
    FastScroller fastScroller;
    @BindView(R.id.recyclerview_nb)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout_nb)
    SmartRefreshLayout refreshLayout;
    /**
     * The last position that playVideo actually started. After a load, this is used to pick which
     * item to scroll to and select.
     */
    private int curPlayPos = 0;
    /**
     * Accumulates the items of every loaded page; it is cleared only when page 1 is loaded.
     */
    private List<RecommendVideo.DataBean> videoList = new ArrayList<>();
    /**
     * One map reused for every request and cleared at the start of getData, so no key from an
     * earlier request remains.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Incremented before a load-more request and decremented again if that request fails.
     */
    private int page = 1;//分页页码

    /**
     * Set when videoList holds a single blank DataBean instead of real items, so that the next
     * non-empty load removes that entry first.
     */
    private boolean isVideoEmpty = false;


    ViewPagerLayoutManager pagerLayoutManager;
    VideoAdapter videoAdapter;
    /**
     * The holder passed to the last successful playVideo call. The pause, resume and release
     * methods act on it, and it stays null if no holder was found.
     */
    VideoAdapter.VideoViewHolder videoViewHolder;
    @Override
    protected void initView() {

        initRecycler();
        // getData comes after initRecycler because its response handler uses videoAdapter and
        // pagerLayoutManager.
        getData();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; for example, going from 2 to 3 requests
                // "3", and onError sets it back to 2.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response handler clear videoList, so a refresh replaces
                // the feed instead of appending to it.
                page = 1;
                getData();
            }
        });
    }

    public void getData() {
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        // The page goes out as a string; for example, page 3 is sent as "p" = "3".
        params.put("p", "" + page);
        params.put("type", "1");
        // The coordinates are read from SPUtils and default to empty strings when none have been
        // stored.
        params.put("longitude", SPUtils.getString("longitude", ""));
        params.put("latitude", SPUtils.getString("latitude", ""));
        // Paired with the stopLoading call at the top of both onError and onResponse.
        startLoading("");
        OkHttpUtils
                .post()
                .url(Constants.URL.RECOMMEMD_VIDEOLIST)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopLoading();
                        // Page 1 is never decremented, so a failed refresh leaves page at 1.
                        if (page > 1) {
                            page--;
                        }
                        // The null check is needed because unbinding sets refreshLayout to null,
                        // and the callback can arrive after the view is gone.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopLoading();
                        Log.e("VideoAdapter", "response data: " + response);
                        RecommendVideo recommendVideo = FastJsonUtil.parseObject(response, RecommendVideo.class);
                        if (recommendVideo != null){
                            // Only a success code goes on to update the list; any other code
                            // leaves videoList as it was.
                            if (recommendVideo.getResult().getCode() == Constant.CODE_SUCCESS) {
                                try
                                {
                                    List<RecommendVideo.DataBean> list = recommendVideo.getData();

                                    // An empty page ends the refresh and marks load-more as having
                                    // no more data, leaving videoList untouched.
                                    if (list == null || list.size() == 0) {
                                        if (refreshLayout != null) {
                                            refreshLayout.finishRefresh();
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                        return;
                                    }
                                    // Page 1 replaces the feed; later pages append to it.
                                    if (page == 1) {
                                        videoList.clear();
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMore();
                                    }

                                    if (list !=null){
                                        // The blank placeholder entry is removed before real items
                                        // are added, so it never sits in front of them.
                                        if (isVideoEmpty){
                                            videoList.clear();
                                            isVideoEmpty = false;
                                        }
                                        videoList.addAll(list);
                                    }
                                    if (videoList.isEmpty()){
                                        videoList.add(new RecommendVideo.DataBean());
                                        isVideoEmpty = true;
                                    }

                                    if (videoAdapter != null){
                                        // The whole accumulated list is handed to the adapter
                                        // again and the adapter is reattached. Then every position
                                        // is prepared; for example, after two pages of 10 items,
                                        // positions 0 through 19 are all prepared, including the
                                        // first page again.
                                        videoAdapter.addData(videoList);
                                        recyclerView.setAdapter(videoAdapter);
                                        if (videoList.size() > 0) {
                                            for (int position = 0; position < videoList.size(); position++) {
                                                RecommendVideo.DataBean video = videoList.get(position);
                                                videoAdapter.prepareSource(position, video);
                                            }
                                        }
                                        // Because list is non-empty at this point, the branch
                                        // depends only on page. After a load-more, the feed
                                        // advances to curPlayPos + 1; for example, stopping at
                                        // index 9 and loading page 2 moves to index 10.
                                        if (list !=null && list.size() >0 && page > 1){
                                            recyclerView.scrollToPosition(curPlayPos + 1);
                                            recyclerView.setHasFixedSize(true);
                                            // The listener is called directly instead of waiting
                                            // for a scroll event, so playback starts as soon as
                                            // the data is in.
                                            pagerLayoutManager.mOnViewPagerListener.onPageSelected(curPlayPos + 1,false);

                                        }else {
                                            // After page 1 loads, curPlayPos is re-selected, which
                                            // is 0 unless something has played before.
                                            recyclerView.scrollToPosition(curPlayPos);
                                            recyclerView.setHasFixedSize(true);
                                            pagerLayoutManager.mOnViewPagerListener.onPageSelected(curPlayPos,false);
                                        }
                                    }else {
                                        // With no adapter yet, initRecycler creates one and hands
                                        // it the current videoList.
                                        initRecycler();
                                    }
                                }catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                });

    }

    private void initRecycler() {
        // Each call creates a new keyboard, layout manager and adapter, and registers this
        // fragment as the layout manager's page listener.
        keyboardNumberRandom = new KeyboardNumber(getActivity(), false, true);
        pagerLayoutManager = new ViewPagerLayoutManager(mContext, OrientationHelper.VERTICAL);
        pagerLayoutManager.setOnViewPagerListener(this);

        pagerLayoutManager.setSmoothScrollbarEnabled(true);
        videoAdapter = new VideoAdapter(mContext, keyboardNumberRandom);
        // An item view cache size of 0 keeps no detached item views in the cache, so holders that
        // scroll off are recycled instead.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setLayoutManager(pagerLayoutManager);
        videoAdapter.addData(videoList);
        recyclerView.setAdapter(videoAdapter);
        recyclerView.setHasFixedSize(true);
    }
    public void playVideo(int position) {
        if (videoAdapter == null) {
            return;
        }
        // The lookup by layout position returns null when that item is not laid out, in which case
        // no player is touched.
        videoViewHolder = (VideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);

        RecommendVideo.DataBean video = videoAdapter.getDataByPosition(position);



        // Entries with no data or no video id are skipped, and both curPlayPos and the player stay
        // unchanged.
        if (video == null || video.getVideo_id() == null) {
            return;
        }

        // curPlayPos is updated only after the data check passes, so it always points at an item
        // that has a video id.
        curPlayPos = position;
        if (videoViewHolder != null) {

            // setPlayWhenReady(true) starts playback as soon as the player is ready, and the play
            // icon is hidden while playing.
            videoViewHolder.simpleExoPlayer.setPlayWhenReady(true);
            videoViewHolder.imgPlay.setVisibility(View.INVISIBLE);
        }
    }



    @Override
    public void onInitComplete() {

    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        // Playback is delegated to playVideo, and the keyboard is hidden on every page change.
        if (videoList.get(position) != null) {
            playVideo(position);
        }
        keyboardNumberRandom.hideKeyboard();
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
        // Direction and position are ignored: the pause always applies to whichever holder last
        // played.
        releaseVideo();

    }

    public void pauseVideo() {

        if (videoViewHolder != null) {

            // setPlayWhenReady(false) pauses the player without releasing it, so resumeVideo can
            // continue from the same point.
            videoViewHolder.simpleExoPlayer.setPlayWhenReady(false);
        }
    }

    public void resumeVideo() {
        if (videoViewHolder != null) {
            videoViewHolder.simpleExoPlayer.setPlayWhenReady(true);
            // Unlike playVideo, which makes the icon INVISIBLE, this sets it to GONE, which also
            // frees its layout space.
            videoViewHolder.imgPlay.setVisibility(View.GONE);
        }
    }

    public void releaseVideo() {
        keyboardNumberRandom.hideKeyboard();
        if (videoViewHolder != null) {
            videoViewHolder.simpleExoPlayer.setPlayWhenReady(false);
        }

    }

    public int getCurrentPosition() {
        return curPlayPos;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    /**
     * Resets the play position to 0 without starting a request; the next getData call uses the new
     * page value.
     */
    public void setPage(int page){
        this.page = page;
        curPlayPos =0;
    }

    public void setLabelEnabled(boolean labelEnabled){

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(videoViewHolder!=null&&getUserVisibleHint()){
        }
    }

}
