/*
 * Shows the details of one gift, picked by the "gift_id" intent extra, next to a video player.
 * initView reads the id, sets up both lists and the pull-to-refresh layout, requests the gift
 * details and then builds the ExoPlayer. A successful reply fills the cover image, merchant name
 * and claim count, and puts the user list on recyclerview1. Pulling down or up sends the same
 * details request again, and its callback closes both refresh states. Tapping the play icon or the
 * video surface toggles playback and the icon and hides the cover, and onDestroy releases the
 * player.
 */
package com.gs.koalalife.activity2;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.gson.Gson;
import com.gs.koalalife.adapter.SEShareDetailUserAdapter;
import com.gs.koalalife.adapter.SEShareDetailVideoAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.GiftDetailsReq;
import com.gs.koalalife.net.GiftDetailsRes;
import com.gs.koalalife.net.HolderListRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

/**
 * Implements Player.EventListener so that onPlayerStateChanged receives exoPlayer's state changes;
 * initpaly registers this activity as a listener as its last step.
 */
public class SESharedetailsActivity extends BaseActivity implements Player.EventListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.video_pic)
    ImageView video_pic;
    @BindView(cn.quabevo.lmb.R.id.video_playerView)
    PlayerView mPlayView;
    @BindView(cn.quabevo.lmb.R.id.video_play_icon_home)
    ImageView mPlayIv;
    @BindView(cn.quabevo.lmb.R.id.shop_name)
    TextView shopName;
    @BindView(cn.quabevo.lmb.R.id.lqrs)
    TextView lqrs;
    @BindView(cn.quabevo.lmb.R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(cn.quabevo.lmb.R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(cn.quabevo.lmb.R.id.btn)
    Button btn;

    /**
     * Adapter for recyclerview2, created and attached once in initRecyclerView.
     */
    private SEShareDetailVideoAdapter videoAdapter;

    /**
     * Created in initpaly and set back to null in onDestroy after release, which is why stopPlay
     * checks it for null.
     */
    SimpleExoPlayer exoPlayer;

    /**
     * Page counter: reset to 1 on refresh and incremented on load-more.
     */
    private int p = 1;
    private List<HolderListRes.DataKL> data = new ArrayList<>();
    private String gift_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_sesharedetails);
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the extra is absent, and the value goes into the
        // request unchanged.
        gift_id = getIntent().getStringExtra("gift_id");
        // The refresh layout and recyclerview1 are set up before the request is sent, because the
        // callback calls finishRefresh and finishLoadMore and sets an adapter on recyclerview1.
        initRecyclerView();
        getdata();
        initpaly();
    }

    /**
     * Builds a map from GiftDetailsReq holding the gift id, sends it with the base activity's tag
     * and token, and handles the reply in a HandleCallBack.
     */
    private void getdata() {
        GiftDetailsReq giftDetailsReq = new GiftDetailsReq();
        giftDetailsReq.gift_id = gift_id;
        startLoading("");
        KLApi2.getInstance().getSerrvice().giftDetails(getTag(), getToken(), GsonUtil.parseMap(giftDetailsReq)).enqueue(new HandleCallBack<GiftDetailsRes>() {
            @Override
            public void handleResponse(GiftDetailsRes resObject) {
                // Loading and both refresh indicators are stopped before the result code is
                // checked, so they end even when the server reports failure.
                stopLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a success code updates the views; any other code leaves the screen as it
                // was.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    Log.d("fuck", "handleResponse: " + new Gson().toJson(resObject));
                    GlideUtils.loadImage(resObject.data.image, video_pic);
                    shopName.setText(resObject.data.merchantname);
                    // Builds the claim count text from num, e.g. num 12 shows "已有12人领取".
                    lqrs.setText("已有" + resObject.data.num + "人领取");
                    // A new adapter replaces the previous one on each successful reply, so refresh
                    // and load-more redisplay the full list instead of appending to it; a null
                    // list keeps the previous adapter.
                    if (resObject.data.list != null) {
                        SEShareDetailUserAdapter userAdapter = new SEShareDetailUserAdapter(mContext);
                        userAdapter.addData(resObject.data.list);
                        recyclerview1.setAdapter(userAdapter);
                    }
                }
            }

        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerview1.setLayoutManager(linearLayoutManager);
        recyclerview1.setVerticalScrollBarEnabled(false);
        recyclerview1.setHasFixedSize(true);

        recyclerview2.setVerticalScrollBarEnabled(false);
        recyclerview2.setHasFixedSize(true);

        videoAdapter = new SEShareDetailVideoAdapter(mContext);
        recyclerview2.setAdapter(videoAdapter);
        // Both gestures are enabled, with the classic header and footer as indicators.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more and refresh both resend the details request, and the callback ends
                // whichever indicator is active.
                p++;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p = 1;
                getdata();
            }
        });
    }

    /**
     * Builds the player, attaches it to mPlayView and prepares a progressive HTTP source for a
     * fixed video address. prepare only buffers; playback starts once a tap sets playWhenReady to
     * true.
     */
    private void initpaly() {


        // 2. 创建播放器
        exoPlayer = new SimpleExoPlayer.Builder(mContext).build();
        mPlayView.setPlayer(exoPlayer);

        // 3. 产生一个数据源
        Uri uri = Uri.parse("https://media.example/sv/1aca404e-17b6265ffaa/1aca404e-17b6265ffaa.mp4");
        // Every HTTP request for the video sends the literal "user-agent" as its User-Agent
        // header.
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("user-agent");
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        // 4. 播放做备
        exoPlayer.prepare(videoSource);

        // A tap on the video surface does the same as the play icon: it flips the icon's
        // visibility and sets playWhenReady to the opposite of isPlaying, so a paused video plays
        // and a playing one pauses. The cover stays hidden after the first tap.
        mPlayView.getVideoSurfaceView().setOnClickListener(v -> {
            mPlayIv.setVisibility(mPlayIv.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
            exoPlayer.setPlayWhenReady(!exoPlayer.isPlaying());
            video_pic.setVisibility(View.GONE);
        });
        exoPlayer.addListener(this);
    }

    /**
     * Routes the three bound clicks, and the play icon case repeats the surface tap handling.
     */
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.video_play_icon_home, cn.quabevo.lmb.R.id.btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.video_play_icon_home:
                mPlayIv.setVisibility(mPlayIv.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
                exoPlayer.setPlayWhenReady(!exoPlayer.isPlaying());
                video_pic.setVisibility(View.GONE);
                break;
            case cn.quabevo.lmb.R.id.btn:

                break;
        }
    }

    /**
     * The listener is removed before release, and the field is nulled so that stopPlay finds no
     * player afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != exoPlayer) {
            exoPlayer.removeListener(this);
            exoPlayer.release();
            exoPlayer = null;
        }
    }


    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Rewind to the start once playback has ended
        if (playbackState == Player.STATE_ENDED) {
            // playWhenReady is left as it is, so if it is still true the video starts again from
            // the beginning.
            exoPlayer.seekTo(0);
        }
    }

    /**
     * Pauses only while something is playing and shows the play icon so that the next icon tap
     * resumes; the cover image stays hidden.
     */
    public void stopPlay() {
        if (null != exoPlayer && exoPlayer.isPlaying()) {
            mPlayIv.setVisibility(View.VISIBLE);
            exoPlayer.setPlayWhenReady(false);
        }
    }
}
