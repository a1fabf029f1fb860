/*
 * Shows the videos for one industry label in a two-column grid with pull-to-refresh and load-more.
 * getData posts the label, the page number, the stored location and the user details to the search
 * endpoint. A reply for page 1 replaces videoList, a reply for a later page is appended, and the
 * adapter is handed the list again. Load-more raises page before asking, and a failed or refused
 * request lowers it again. Tapping a video opens the player with the label, the tapped index and
 * the whole list.
 */
package com.gs.koalalife.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.activity.VideoPlayActivity;
import com.gs.koalalife.adapter.VideoModelAdapter;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class VideoSearchFragment extends BaseFragment implements VideoModelAdapter.OnVideoPlayListener {


    @BindView(R.id.refreshLayout_video_search)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerview_video_search)
    RecyclerView recyclerView;

    GridLayoutManager layoutManager;
    VideoModelAdapter videoAdapter;
    VideoModelAdapter.VideoModelHolder videoModelHolder;
    private int curPlayPos = -1;
    /**
     * All videos loaded so far, across every page; the adapter is given it and tap positions index
     * into it.
     */
    private List<RecommendVideo.DataBean> videoList = new ArrayList<>();
    private String mLabel_id;
    /**
     * Reused by each request and cleared first, so no value from the previous call is left behind.
     */
    private HashMap<String, String> params = new HashMap<>();
    protected int mCurPos = -1;
    protected int mLastPos = -1;
    /**
     * One-based page number, sent as p; a refresh sets it back to 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_search;
    }

    public VideoSearchFragment() {
    }

    /**
     * The label id is sent as industry_id and passed on to the player. It is kept in the
     * arguments too, so a fragment that the system recreates reads it back in initView.
     */
    public VideoSearchFragment(String label_id) {
        this.mLabel_id = label_id;
        Bundle args = new Bundle();
        args.putString("label_id", label_id);
        setArguments(args);
    }

    @Override
    protected void initView() {
        // Read back from the arguments that the label constructor writes.
        mLabel_id = getArguments().getString("label_id");
        initRecyclerView();

        // Loads page 1 as soon as the view is built.
        getData();


    }

    /**
     * Each request sends the current page. Both callbacks below end the refresh and load-more
     * indicators, so neither keeps spinning.
     */
    private void getData() {
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("p", page + "");
        params.put("industry_id", mLabel_id);
        params.put("longitude", SPUtils.getString("longitude"));
        params.put("latitude", SPUtils.getString("latitude"));

        OkHttpUtils.post().url("https://app-server.example/api.php/Video/videoSearch").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the increment from onLoadMore. If loading page 3 fails, page returns to 2
                // and the next load-more asks for 3 again; page 1 is left as it is.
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
                // The page's view went before the reply; initView asks again when it comes back.
                if (refreshLayout == null) {
                    return;
                }

                RecommendVideo recommendVideo = FastJsonUtil.parseObject(response, RecommendVideo.class);
                // A null parse or a non-success code goes to the else branch below.
                if (recommendVideo != null && recommendVideo.getResult().getCode() == Constant.CODE_SUCCESS) {
                    try {
                        List<RecommendVideo.DataBean> videos = recommendVideo.getData();
                        // An empty page is only logged; the load-more footer stays enabled.
                        if (videos == null || videos.size() == 0) {

                            Log.e("nResponse", "finishLoadMoreWithNoMoreData()");
                        }
                        // On page 1 the old list is cleared, so a refresh replaces the results
                        // instead of appending to them.
                        if (page == 1) {
                            videoList.clear();
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (videos != null) {
                            videoList.addAll(videos);
                        }
                        // The adapter is given the whole accumulated list again and reattached,
                        // and the grid is then scrolled to the last item.
                        if (videoAdapter != null) {
                            videoAdapter.addData(videoList);
                            recyclerView.setAdapter(videoAdapter);
                            recyclerView.scrollToPosition(videoList.size() - 1);
                        } else {
                            initRecyclerView();

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // A refused page is asked for again, as after a network failure.
                    if (page > 1) {
                        page--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Sets up a two-column grid, gives the adapter the current list, and wires up taps and the
     * refresh and load-more listener. getData also calls it when no adapter exists.
     */
    private void initRecyclerView() {
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        videoAdapter = new VideoModelAdapter(getContext());
        videoAdapter.addData(videoList);
        recyclerView.setAdapter(videoAdapter);
        recyclerView.scrollToPosition(videoList.size() - 1);
        // Taps come back to onVideoPlay with the index of the tapped item.
        videoAdapter.setOnVideoClickListener(this);


        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        //下拉刷新重新加载第一页，上拉加载下一页
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is incremented before the request; a network failure or a refusal restores it.
                page++;
                getData();


            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts again from page 1, which also makes the reply clear videoList.
                page = 1;
                getData();


            }
        });
    }


    @Override
    public void onVideoPlay(int position) {
        // position is taken as an index into videoList.
        RecommendVideo.DataBean dataBean = videoList.get(position);
        if (dataBean != null) {
            Intent intent = new Intent(getContext(), VideoPlayActivity.class);
            intent.putExtra("industry_id", mLabel_id);
            intent.putExtra("position", position);
            intent.putExtra("VIDEOPLAY", "INDUSTRY");
            intent.putExtra("uid", dataBean.getUid());
            // The player receives the label, the tapped index, the video owner's uid and the full
            // loaded list, which is an ArrayList and so serializable.
            intent.putExtra("videolist", (Serializable) videoList);
            startActivity(intent);
        }

    }
}
