/*
 * Plays a vertical feed with one video per page, starting from the list and position passed in the
 * Intent. initView reads the extras and builds the RecyclerView with ViewPagerLayoutManager. That
 * manager's page callbacks drive playVideo and releaseVideo through the shared videoViewHolder
 * field. Pull-to-refresh and load-more change page, set isUpRefresh or isDownRefresh and call
 * getData. For search types getData fetches a page and prepends or appends it; for FAVOR and
 * ZUOPIN it reloads the list from the Intent. Every load ends by resetting the adapter, preparing
 * each item's source, scrolling to curPlayPos and reporting that page as selected.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.VideoPlayAdapter;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.listener.OnViewPagerListener;
import com.gs.koalalife.mananger.ViewPagerLayoutManager;
import com.gs.koalalife.model.RecommendVideo;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class VideoPlayActivity extends BaseActivity implements OnViewPagerListener {
    public static final String TAG = "VideoPlayActivity";
    private boolean isDestroy = false;
    @BindView(cn.quabevo.lmb.R.id.video_play_recyclerview)
    RecyclerView recyclerView;
    @BindView(cn.quabevo.lmb.R.id.video_play_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Snaps the list one item at a time and reports page selection, release and init completion
     * back to this activity, which registers itself as the listener.
     */
    ViewPagerLayoutManager pagerLayoutManager;
    private List<RecommendVideo.DataBean> videoList = new ArrayList<>();
    /**
     * Server page that matches the current window of the list. It is derived from the position
     * extra in initView, moves by one per refresh gesture, and restoreRefreshState undoes that
     * step when a load fails.
     */
    private int page = 1;
    VideoPlayAdapter videoAdapter;
    /**
     * Holder of the item last handed to playVideo. pauseVideo and releaseVideo act only on this
     * one, and it is null when no holder was laid out at that position.
     */
    VideoPlayAdapter.VideoViewHolder videoViewHolder;
    /**
     * Taken from the VIDEOPLAY extra and chooses the branch in getData: INDUSTRY and KEYWORD fetch
     * from the server, while FAVOR and ZUOPIN reread the Intent list.
     */
    private String videoplayType = "";
    private String industry_id = "";
    private String title = "";
    /**
     * Index in videoList of the item being played; getData moves it so the right item is selected
     * after the list is rebuilt.
     */
    private int curPlayPos = 0;
    /**
     * Items per server page, used only to turn the start position into a page number.
     */
    private int pageNum = 20;
    private String mUid;

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_video_play);
    }

    /**
     * Set by load-more, so the next successful response is appended after the current list.
     */
    private boolean isDownRefresh = false;
    /**
     * Set by pull-to-refresh, which asks for the previous page, so the response is put in front of
     * the current list.
     */
    private boolean isUpRefresh = false;

    /**
     * Loads one page for the current gesture and rebuilds the list. Search requests carry the
     * token, uid and page, and add industry_id and title only when they are non-empty.
     */
    private void getData() {
        if (videoplayType.equals("INDUSTRY") || videoplayType.equals("KEYWORD")) {
            Map<String, String> requestStr = HttpRequestUtils.getRequestStr();
            requestStr.put("access_token", KLApplication.getInstance().getAccessToken());
            requestStr.put("uid", mUid);
            requestStr.put("p", "" + page);
            if (!TextUtils.isEmpty(industry_id)) {
                requestStr.put("industry_id", industry_id);
            }
            if (!TextUtils.isEmpty(title)) {
                requestStr.put("title", title);
            }
            // The loading indicator is stopped in both callbacks, on error and on every response.
            startLoading("");
            OkHttpUtils.post().url("https://api.example/api.php/Video/videoSearch")
                    .params(requestStr).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            stopLoading();
                            // A failed request undoes the gesture's page step, so the next pull
                            // asks for the same page again.
                            restoreRefreshState();
                            ToastUtil.showToast("网络异常");
                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            stopLoading();
                            final RecommendVideo recommendVideo = FastJsonUtil.parseObject(response,
                                    RecommendVideo.class);
                            // A reply that does not parse or that carries another result code is
                            // handled like a failed request.
                            if (recommendVideo != null && recommendVideo.getResult().getCode() == Constant.CODE_SUCCESS) {
                                try {
                                    List<RecommendVideo.DataBean> data = recommendVideo.getData();
                                    // An empty page is only logged; the list below is still
                                    // rebuilt with nothing added.
                                    if (data == null || data.size() == 0) {
                                        Log.e("nResponse", "finishLoadMoreWithNoMoreData()");
                                    }

                                    if (isUpRefresh) {
                                        isUpRefresh = true;
                                        if (refreshLayout != null) {
                                            refreshLayout.finishRefresh();
                                            refreshLayout.finishLoadMore();
                                        }
                                        if (data != null) {
                                            // Example: with curPlayPos 5 and 20 new items, it
                                            // becomes 25.
                                            curPlayPos += data.size();
                                            // The new page becomes the head of the list: addAll
                                            // puts the old items after it, and the combined list
                                            // replaces videoList.
                                            data.addAll(videoList);
                                            videoList = data;
                                            // Playback stays on the item that was showing, at its
                                            // shifted position.
                                        }
                                    } else if (isDownRefresh) {
                                        isDownRefresh = false;
                                        if (refreshLayout != null) {
                                            refreshLayout.finishRefresh();
                                            refreshLayout.finishLoadMore();
                                        }
                                        if (data != null) {
                                            // Index the first appended item will get. With 20
                                            // items shown and 20 arriving, playback moves to index
                                            // 20; an empty page leaves curPlayPos where it was.
                                            int firstNew = videoList.size();
                                            videoList.addAll(data);
                                            curPlayPos = data.size() > 0 ? firstNew : curPlayPos;
                                        }
                                    } else {
                                        // With neither gesture flag set, the page is appended and
                                        // the last item becomes current.
                                        if (data != null) {
                                            videoList.addAll(data);
                                            curPlayPos = videoList.size() - 1;
                                        }
                                    }
                                    // The adapter receives the whole list and is reattached, and
                                    // every item's source is prepared again, old and new alike.
                                    videoAdapter.addData(videoList);
                                    recyclerView.setAdapter(videoAdapter);

                                    if (videoList.size() > 0) {
                                        for (int i = 0; i < videoList.size(); i++) {
                                            RecommendVideo.DataBean recommendVideo1 = videoList.get(i);
                                            videoAdapter.prepareSource(i, recommendVideo1);
                                        }
                                    }
                                    // playVideo runs through the listener here. If no holder is
                                    // laid out at curPlayPos yet, only the index is recorded, and
                                    // onInitComplete plays it again.
                                    recyclerView.scrollToPosition(curPlayPos);
                                    pagerLayoutManager.mOnViewPagerListener.onPageSelected(curPlayPos, false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                restoreRefreshState();
                            }
                        }
                    });
        } else if (videoplayType.equals("FAVOR")) {
            restoreRefreshState();
            videoList = (List<RecommendVideo.DataBean>) getIntent().getSerializableExtra("videolist");
            Log.e("play", "playlist size " + videoList.size());
            Log.e("play", "cur position " + curPlayPos);
            videoAdapter.addData(videoList);
            recyclerView.setAdapter(videoAdapter);
            recyclerView.scrollToPosition(curPlayPos);
            pagerLayoutManager.mOnViewPagerListener.onPageSelected(curPlayPos, false);
        } else if (videoplayType.equals("ZUOPIN")) {
            restoreRefreshState();
            videoList = (List<RecommendVideo.DataBean>) getIntent().getSerializableExtra("videolist");
            Log.e("play", "playlist size " + videoList.size());
            Log.e("play", "cur position " + curPlayPos);
            videoAdapter.addData(videoList);
            recyclerView.setAdapter(videoAdapter);
            recyclerView.scrollToPosition(curPlayPos);
            pagerLayoutManager.mOnViewPagerListener.onPageSelected(curPlayPos, false);
        }
    }

    /**
     * Reverses the page step of the gesture in progress, since pull-to-refresh subtracted one and
     * load-more added one. For example, load-more from page 3 asks for 4, and on failure page
     * returns to 3. Both flags are then cleared and both spinners stopped.
     */
    private void restoreRefreshState() {
        if (isUpRefresh) {
            page++;
        } else if (isDownRefresh) {
            page--;
        }
        isUpRefresh = false;
        isDownRefresh = false;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Builds the pager from the Intent's list before any request, so the chosen video can be
     * played at once. The adapter also receives the VIDEOPLAY type.
     */
    private void initRecyclerView() {
        pagerLayoutManager = new ViewPagerLayoutManager(getApplicationContext(), ViewPagerLayoutManager.VERTICAL);
        pagerLayoutManager.setOnViewPagerListener(this);
        pagerLayoutManager.setSmoothScrollbarEnabled(true);
        videoAdapter = new VideoPlayAdapter(this, getIntent().getStringExtra("VIDEOPLAY"));
        recyclerView.setLayoutManager(pagerLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Views that scroll off are not kept in the attached cache and go straight to the recycled
        // pool.
        recyclerView.setItemViewCacheSize(0);
        videoAdapter.addData(videoList);
        recyclerView.setAdapter(videoAdapter);
        if (videoList.size() > 0) {
            for (int i = 0; i < videoList.size(); i++) {
                RecommendVideo.DataBean recommendVideo = videoList.get(i);
                videoAdapter.prepareSource(i, recommendVideo);
            }
        }
        recyclerView.scrollToPosition(curPlayPos);
        pagerLayoutManager.mOnViewPagerListener.onPageSelected(curPlayPos, false);

        //刷新控件
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getApplicationContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getApplicationContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page and marks the response to be appended.
                page++;
                isDownRefresh = true;
                isUpRefresh = false;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh asks for the previous page to prepend. From page 1 that would
                // give 0, so page is set back to 1 and the spinner stops without a request.
                page--;
                if (page > 0) {
                    isDownRefresh = false;
                    isUpRefresh = true;
                    getData();
                } else {
                    page = 1;
                    refreshlayout.finishRefresh();
                }
            }
        });
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        curPlayPos = intent.getIntExtra("position", 0);
        // Converts the start position to its server page: with 20 per page, position 45 gives 45 /
        // 20 + 1 = 3.
        page = curPlayPos / pageNum + 1;
        videoList = (List<RecommendVideo.DataBean>) intent.getSerializableExtra("videolist");
        Log.e("videoplay", "videolist: " + videoList);
        Log.e("videoplay", "curPlayPos: " + curPlayPos);
        Log.e("videoplay", "page: " + page);
        // This uid is sent with search requests; playVideo sends the application's own uid
        // instead.
        mUid = intent.getStringExtra("uid");
        try {
            industry_id = intent.getStringExtra("industry_id");
            title = intent.getStringExtra("title");
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoplayType = getIntent().getStringExtra("VIDEOPLAY");
        initRecyclerView();
    }

    /**
     * Called by the layout manager through the listener, and plays curPlayPos, which stays
     * unstarted if playVideo found no holder earlier.
     */
    @Override
    public void onInitComplete() {
        playVideo(curPlayPos);
    }

    public int getCurrentPosition() {
        return curPlayPos;
    }

    /**
     * Makes position current and, if its holder is laid out, starts the player and hides the play
     * icon; positions with no data are ignored. For each valid position it posts a request
     * carrying the video_id, and the reply is not used.
     */
    public void playVideo(final int position) {
        videoViewHolder = (VideoPlayAdapter.VideoViewHolder) recyclerView
                .findViewHolderForLayoutPosition(position);
        RecommendVideo.DataBean bean = videoAdapter.getDataByPosition(position);
        if (bean != null) {
            curPlayPos = position;
            if (videoViewHolder != null) {
                videoViewHolder.simpleExoPlayer.setPlayWhenReady(true);
                videoViewHolder.imgPlay.setVisibility(View.INVISIBLE);
            }
            Map<String, String> requestStr = HttpRequestUtils.getRequestStr();
            requestStr.put("access_token", KLApplication.getInstance().getAccessToken());
            requestStr.put("uid", KLApplication.getInstance().getUid());
            requestStr.put("video_id", bean.getVideo_id());
            OkHttpUtils.post().url("https://api.example/api.php/Video/videoSearch")
                    .params(requestStr).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(final String response, int id) {
                        }
                    });
        }

    }

    /**
     * Each page the pager selects is played.
     */
    @Override
    public void onPageSelected(int position, boolean isBottom) {
        playVideo(position);
    }

    /**
     * The page that is leaving is paused through videoViewHolder, which still holds the last
     * played item, so isNext and position go unused.
     */
    @Override
    public void onPageRelease(boolean isNext, int position) {
        releaseVideo();
    }

    /**
     * Unlike releaseVideo, this also shows the play icon again.
     */
    public void pauseVideo() {
        if (videoViewHolder != null) {
            videoViewHolder.simpleExoPlayer.setPlayWhenReady(false);
            videoViewHolder.imgPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stops playback on the current holder; the player object stays and the play icon stays
     * hidden.
     */
    public void releaseVideo() {
        if (videoViewHolder != null) {
            videoViewHolder.simpleExoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Playback stops when the activity pauses, and onResume does not restart it.
     */
    @Override
    public void onPause() {
        super.onPause();
        releaseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Back stops playback before the default key handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                releaseVideo();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound only after the base class's onCreate has returned.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Closes the player without stopping playback here, which is left to onPause.
     */
    @OnClick(R.id.back)
    public void onClick() {
        this.finish();
    }
}
