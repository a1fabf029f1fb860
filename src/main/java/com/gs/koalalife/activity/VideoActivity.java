/*
 * Plays a vertical pager of videos with one shared ExoPlayer and one PlayerView. initView builds
 * the player and the pager, then fills the list either from the intent or from the server;
 * showVideos loads the list, jumps to curPos and schedules startPlay. startPlay moves the
 * PlayerView into the chosen page and prepares that page's URL, so at most one page shows video at
 * a time. The lifecycle methods pause, resume and release that same player.
 */
package com.gs.koalalife.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;


import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.reflect.TypeToken;
import com.gs.koalalife.adapter.Tiktok2Adapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.ClockinVideoRes;
import com.gs.koalalife.net.VideoListReq;
import com.gs.koalalife.net.VideoListRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

/**
 * Full-screen video pager (Tiktok2Adapter); the page in view plays, in a loop, until it is left.
 * With type "2" the videos are the list passed as "data" and the pager starts at "position";
 * without a type it shows the list of Video/videoList from the start.
 */
public class VideoActivity extends BaseActivity {

    ViewPager viewPager;

    /**
     * Shared with Tiktok2Adapter; showVideos refills this same list instance in place.
     */
    private List<ClockinVideoRes.DataKL> videos = new ArrayList<>();
    private Tiktok2Adapter adapter;
    /**
     * Index of the page that is playing or about to play; startPlay updates it only once it has
     * found that page's view.
     */
    private int curPos;
    private SimpleExoPlayer player;
    private PlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_video);
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.video_viewpager);
        player = new SimpleExoPlayer.Builder(this).build();
        // The player holds one source at a time, so repeat-all replays the current video.
        player.setRepeatMode(SimpleExoPlayer.REPEAT_MODE_ALL);
        // Created without a parent; startPlay places it inside whichever page is playing.
        playerView = new PlayerView(this, null);
        playerView.setPlayer(player);
        adapter = new Tiktok2Adapter(videos, this);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                startPlay(position);
            }
        });
        // Defaults to 0 when no position is passed; showVideos resets values past the end.
        curPos = getIntent().getIntExtra("position", 0);
        if ("2".equals(getIntent().getStringExtra("type"))) {
            // Unchecked cast: the "data" extra must be a Serializable list of
            // ClockinVideoRes.DataKL; a missing extra leaves the pager empty.
            List<ClockinVideoRes.DataKL> data = (List<ClockinVideoRes.DataKL>) getIntent().getSerializableExtra("data");
            if (data != null) {
                showVideos(data);
            }
        } else {
            getData();
        }
    }

    /**
     * Video/videoList carries the same keys as ClockinVideoRes.DataKL, so its rows are read into
     * that type.
     */
    private void getData() {
        VideoListReq req = new VideoListReq();
        // Only the first page of Video/videoList is requested.
        req.p = "1";
        KLApi.getInstance().getSerrvice().videolist(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<VideoListRes>() {
            @Override
            public void handleResponse(VideoListRes resObject) {
                if (resObject.result.code != Constant.CODE_SUCCESS) {
                    ToastUtil.showToast(resObject.result.msg);
                    return;
                }
                if (resObject.data != null) {
                    // Writes data to JSON and reads it back as a list of ClockinVideoRes.DataKL.
                    List<ClockinVideoRes.DataKL> data = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resObject.data),
                            new TypeToken<List<ClockinVideoRes.DataKL>>() {
                            }.getType());
                    showVideos(data);
                }
            }
        });
    }

    private void showVideos(List<ClockinVideoRes.DataKL> data) {
        videos.clear();
        videos.addAll(data);
        adapter.setData(videos);
        // Example: position 5 with 3 videos resets curPos to 0; position 2 with 3 videos stays 2.
        if (curPos >= videos.size()) {
            curPos = 0;
        }
        viewPager.setCurrentItem(curPos, false);
        // The pager reports no selection for the page it opens on, so that page is started once
        // it is laid out.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(curPos);
            }
        });
    }

    /**
     * Moves the one player view into the page of the position and plays its video there.
     */
    private void startPlay(int position) {
        // Out-of-range positions, including any position while the list is empty, do nothing.
        if (position < 0 || position >= videos.size()) {
            return;
        }
        // Only pages the pager has already created are children here; if the wanted page is not
        // among them nothing plays and curPos keeps its old value.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View itemView = viewPager.getChildAt(i);
            Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            if (holder == null || holder.mPosition != position) {
                continue;
            }
            curPos = position;
            // A view can have only one parent, so it is detached from the previous page first.
            if (playerView.getParent() != null) {
                ((ViewGroup) playerView.getParent()).removeView(playerView);
            }
            holder.mPlayerContainer.addView(playerView);
            // A new source is built on every page change, and prepare replaces the one that was
            // playing.
            DataSource.Factory factory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getPackageName()));
            MediaSource source = new ProgressiveMediaSource.Factory(factory).createMediaSource(Uri.parse(videos.get(position).video_url));
            player.prepare(source);
            player.setPlayWhenReady(true);
            return;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing keeps the prepared source and its position, so onResume can continue from there.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only once a video has been placed in a page; before the first startPlay there is
        // nothing to play.
        if (player != null && playerView.getParent() != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onDestroy() {
        // A released player cannot be used again; release happens before super.onDestroy.
        player.release();
        super.onDestroy();
    }
}
