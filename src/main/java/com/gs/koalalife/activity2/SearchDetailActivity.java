/*
 * Searches videos by title and shows them two per row, loading pages with a form POST through
 * OkHttpUtils and keeping every page received so far in videoList. initView starts the first
 * request with the title extra. The first reply that reaches onResponse, whether success or server
 * failure, builds the grid and attaches the pull handlers and the search box listener, and each of
 * these calls getData again with an updated page or title. A page 1 reply clears the list before
 * adding to it, while higher pages append. Tapping a video opens VideoPlayActivity with the whole
 * list and the tapped position.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.activity.VideoPlayActivity;
import com.gs.koalalife.adapter.VideoModelAdapter;
import com.gs.koalalife.model.RecommendVideo;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.SearchView;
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

public class SearchDetailActivity extends BaseActivity implements VideoModelAdapter.OnVideoPlayListener {
    public static final String TAG = "SearchDetailActivity";
    @BindView(R.id.recyclerview_search_detail)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout_search_detail)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.detail_search_view)
    SearchView searchView;
    /**
     * Rebuilt from scratch on each getData call, so a title from an earlier search is never sent
     * when the new title is empty.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Holds every page loaded for the current title; the adapter and the player screen both read
     * from this one list.
     */
    private List<RecommendVideo.DataBean> videoList = new ArrayList<>();
    VideoModelAdapter videoAdapter;
    VideoModelAdapter.VideoModelHolder videoModelHolder;

    private String title;
    /**
     * 1-based page number, sent as "p". Load-more raises it before the request, and a network
     * error lowers it again.
     */
    private int page = 1;
    GridLayoutManager layoutManager;

    private int curPlayPos = -1;// 当前播放的位置
    private String selectedTabId = "";
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_search_detail);
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        getData(title);
    }

    private void getData(String title) {
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("p", page + "");
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        startLoading("正在加载视频");
        OkHttpUtils
                .post().url("https://api.example/api.php/Video/videoSearch")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                        stopLoading();
                        // Undoes the load-more step after a network error: a failure at page 3
                        // puts page back to 2, so the next load-more asks for page 3 again. Page 1
                        // is left as it is.
                        if (page > 1) {
                            page--;
                        }
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopLoading();
                        RecommendVideo recommendVideo = FastJsonUtil.parseObject(response, RecommendVideo.class);
                        // A null parse or a non-success code leaves videoList untouched, but the
                        // grid is still built on the first such reply so the pull handlers and the
                        // search box can be used.
                        if (null == recommendVideo || recommendVideo.getResult().getCode() != Constant.CODE_SUCCESS) {
                            if (null != refreshLayout) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            if (videoAdapter == null) {
                                initRecyclerView();
                            }
                            return;
                        }
                        try {
                            List<RecommendVideo.DataBean> data = recommendVideo.getData();
                            // An empty page is only logged; load-more stays enabled.
                            if (null == data || data.size() == 0) {
                                Log.e("nResponse", "finishLoadMoreWithNoMoreData()");
                            }
                            // Page 1 means a fresh search or a pull-to-refresh, so earlier results
                            // are dropped before the new ones go in.
                            if (page == 1)
                                videoList.clear();

                            if (null != refreshLayout) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            if (null != data) {
                                videoList.addAll(data);
                            }
                            if (videoAdapter != null) {
                                // The adapter is given the whole accumulated list, not just the
                                // new page, and is set on the grid again; the grid then jumps to
                                // the last item.
                                videoAdapter.addData(videoList);
                                recyclerView.setAdapter(videoAdapter);
                                recyclerView.scrollToPosition(videoList.size() - 1);
                            } else {
                                initRecyclerView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Runs only from the first response that arrives. Pull-to-refresh, load-more and the search
     * box's listener are not attached until then.
     */
    private void initRecyclerView() {
        // Two columns: counting from 0, item 5 lands in row 2 (5 / 2), right column (5 % 2).
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        videoAdapter = new VideoModelAdapter(this);
        videoAdapter.addData(videoList);
        recyclerView.setAdapter(videoAdapter);
        recyclerView.scrollToPosition(videoList.size() - 1);
        videoAdapter.setOnVideoClickListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before fetching, and onError lowers it again if the request
                // fails.
                page++;
                getData(title);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response clear the old list before it refills.
                page = 1;
                getData(title);
            }
        });
        searchView.setTitle(title);
        searchView.setSearchChangeListener(new SearchView.SearchChangeListener() {
            @Override
            public void onRefreshAutoComplete(String text) {
            }

            @Override
            public void onSearch(String text) {
                // A new search replaces the title used by later refresh and load-more calls and
                // restarts at page 1, which clears the old results.
                title = text;
                page = 1;
                getData(title);
            }

            @Override
            public void onCloseHintView() {
            }
        });

    }

    @OnClick({R.id.video_detail_back_layout})
    public void back() {
        finish();
    }

    @Override
    public void onVideoPlay(int position) {
        // The position indexes videoList, the same list the adapter was filled from.
        RecommendVideo.DataBean bean = videoList.get(position);
        if (null != bean) {
            Intent intent = new Intent(SearchDetailActivity.this, VideoPlayActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("position", position);
            intent.putExtra("VIDEOPLAY", "KEYWORD");
            intent.putExtra("uid", bean.getUid());
            // videoList is created as an ArrayList, which is Serializable, so the cast holds; the
            // player gets every loaded item along with the tapped item's position.
            intent.putExtra("videolist", (Serializable) videoList);
            startActivity(intent);
        }
    }
}
