/*
 * Fetches a list of learning videos from the server and plays the tapped one in an ExoPlayer, with
 * a second player view inside a full-screen dialog. initView builds the list, creates a first
 * player, requests category "1", then wires the scrub bars, an end-of-video loop and the
 * full-screen toggles. A tap or a new response sets videoUrl and calls setupVideo, which releases
 * the current SimpleExoPlayer and has preparePlayer build and prepare a new one. startPlayer,
 * stopPlayer and pauseVideo then change playWhenReady and the control icon. Each new video
 * replaces the player field, so every listener reads the current player when it runs.
 */
package com.gs.koalalife.activity2;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.gs.koalalife.adapter.VideoLearnAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.dialog.FullscreenDialog;
import com.gs.koalalife.listener.OnItemClickLitener;
import com.gs.koalalife.model.Video;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.MyRadioButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class VideoLearnActivity extends BaseActivity {
    public static final String TAG = VideoLearnActivity.class.getSimpleName();
    @BindView(R.id.video_learn_recylerview)
    RecyclerView recyclerView;
    @BindView(R.id.video_learn_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_exo_progress)
    LinearLayout llExoProgress;
    @BindView(R.id.exo_playback_control_view)
    RelativeLayout rlLearnPlayerView;
    @BindView(R.id.video_learn_playerView)
    PlayerView playerView;
    @BindView(R.id.video_learn_play_icon)
    ImageView imgPlay;
    @BindView(R.id.video_learn_thumb)
    ImageView imgVideoThumb;
    @BindView(R.id.tv_video_learn_current_video)
    TextView tvVideoLearnCurrent;
    @BindView(R.id.exo_progress)
    DefaultTimeBar mTimeSeekBar;
    @BindView(R.id.iv_play_control)
    ImageView imgPlayControl;
    @BindView(R.id.iv_screen_control)
    ImageView imgScreenControl;
    @BindView(R.id.line)
    RadioGroup line;


    /**
     * Views inside the full-screen dialog; initView looks them up after it creates the dialog, and
     * they stay null until then.
     */
    private PlayerView playerViewFull;
    private LinearLayout llExoProgressFull;
    private DefaultTimeBar mTimeSeekBarFull;
    private ImageView imgPlayControlFull;
    private ImageView imgScreenControlFull;
    private RelativeLayout rlPlayerControlViewFull;

    /**
     * Rows behind the list; getData points this at each response's list, and taps read from it by
     * adapter position.
     */
    private List<Video.DataKL.ListKL> mList = new ArrayList<>();
    VideoLearnAdapter videoLearnAdapter;
    /**
     * Adapter position of the highlighted row, or -1 before any row is tapped.
     */
    private int curPlayPos = -1;

    private FullscreenDialog fullscreenDialog;
    /**
     * URL of the current video; null until a response or tap supplies one, and startPlayer,
     * stopPlayer and the dialog's play button do nothing while it is null.
     */
    private String videoUrl;

    SimpleExoPlayer simpleExoPlayer;
    private Uri contentUri;
    /**
     * True while the current player has no media source for videoUrl; preparePlayer clears it
     * after prepare and sets it again whenever it builds a new player.
     */
    private boolean playerNeedsPrepare = true;
    private DefaultTrackSelector trackSelector;
    private BandwidthMeter bandwidthMeter;
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    private Boolean isFullScreen = true;
    /**
     * Restarts the video when it ends; kept in a field so each newly built player gets the same
     * listener.
     */
    private Player.EventListener loopListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_video_learn);
    }

    @Override
    protected void initView() {
        // The adapter and a first player must exist before the listeners below attach to them and
        // before the response arrives.
        initRecylerView();
        initVideoPlayer();
        // isf is true only on this first call, so only the first response builds the category
        // buttons.
        getData("1", true);


        mTimeSeekBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                // Jumps to where the drag stopped and resumes playback.
                simpleExoPlayer.seekTo(position);
                simpleExoPlayer.setPlayWhenReady(true);
            }
        });
        loopListener = new Player.EventListener() {


            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // At the end of the video it rewinds to 0 and calls startPlayer;
                // playerNeedsPrepare is false after a prepare, so that call only sets
                // playWhenReady again.
                if (playbackState == Player.STATE_ENDED) {
                    simpleExoPlayer.seekTo(0);
                    startPlayer();
                }
            }

        };
        // initVideoPlayer built the first player before loopListener existed, so that player gets
        // the listener here; preparePlayer adds it to players built later.
        simpleExoPlayer.addListener(loopListener);
        imgScreenControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int fullscreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
                Log.e("video","fullscreen "+fullscreen);
                // The dialog is created further down in initView, so it is set by the time a tap
                // arrives.
                if (fullscreenDialog != null) {
                    llExoProgressFull.setVisibility(View.VISIBLE);
                    // Moves the video output from the inline view to the dialog's view without
                    // preparing the media again, so playback continues from the same position.
                    SimpleExoPlayerView.switchTargetView(simpleExoPlayer, playerView, playerViewFull);
                    GlideUtils.loadImageRes(R.mipmap.btn_cl_play, imgPlayControlFull);
                    simpleExoPlayer.setPlayWhenReady(true);
                    // Runs the dialog control area's click handler, which only shows the progress
                    // row.
                    rlPlayerControlViewFull.performClick();


                    fullscreenDialog.show();
                }
            }
        });

        fullscreenDialog = new FullscreenDialog(this, R.layout.dialog_playview_full);
        rlPlayerControlViewFull = fullscreenDialog.findViewById(R.id.exo_playback_control_view_full);
        playerViewFull = fullscreenDialog.findViewById(R.id.window_video_playerView_fullscreen);
        llExoProgressFull = fullscreenDialog.findViewById(R.id.ll_exo_progress_full);
        // The dialog's time bar shares the inline bar's id, but it is looked up in the dialog's
        // own views.
        mTimeSeekBarFull = fullscreenDialog.findViewById(R.id.exo_progress);
        imgPlayControlFull = fullscreenDialog.findViewById(R.id.iv_play_control_full);
        imgScreenControlFull = fullscreenDialog.findViewById(R.id.iv_screen_control_full);


        rlPlayerControlViewFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llExoProgressFull.setVisibility(View.VISIBLE);
            }
        });
        mTimeSeekBarFull.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {

                simpleExoPlayer.seekTo(position);
                simpleExoPlayer.setPlayWhenReady(true);
            }
        });


        imgPlayControlFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In the dialog, pauses and shows btn_cl_pause while playing, otherwise resumes
                // and shows btn_cl_play.
                if (simpleExoPlayer.isPlaying()) {
                    if (videoUrl != null) {
                        simpleExoPlayer.setPlayWhenReady(false);
                        GlideUtils.loadImageRes(R.mipmap.btn_cl_pause, imgPlayControlFull);
                    }
                } else {
                    if (videoUrl != null) {
                        simpleExoPlayer.setPlayWhenReady(true);
                        GlideUtils.loadImageRes(R.mipmap.btn_cl_play, imgPlayControlFull);
                    }

                }

            }
        });
        imgScreenControlFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int fullscreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
                Log.e("window","fullscreen "+fullscreen);
                llExoProgress.setVisibility(View.VISIBLE);
                // Hands the output back to the inline view before the dialog closes.
                SimpleExoPlayerView.switchTargetView(simpleExoPlayer, playerViewFull, playerView);

                GlideUtils.loadImageRes(R.mipmap.btn_cl_play, imgPlayControl);
                // Playback is turned off first, so the inline handler run by performClick finds
                // the player not playing and calls startPlayer; with a URL loaded, playback
                // continues inline.
                simpleExoPlayer.setPlayWhenReady(false);
                rlLearnPlayerView.performClick();

                fullscreenDialog.close();

            }
        });
    }

    /**
     * description：返回
     */
    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    private void initRecylerView() {


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        videoLearnAdapter = new VideoLearnAdapter(this, mList);
        recyclerView.setAdapter(videoLearnAdapter);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Change animations are turned off so rebound rows are not cross-faded.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        videoLearnAdapter.setItemClickListener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Restores the previously playing row's icon and colour, where that row is still
                // laid out (a new list may be shorter), before highlighting the new row.
                if (curPlayPos > -1 && recyclerView.findViewHolderForAdapterPosition(curPlayPos) != null) {
                    VideoLearnAdapter.ViewHolder holder = ((VideoLearnAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(curPlayPos));
                    holder.ivPlayIcon.setImageResource(R.mipmap.icon_play_stop);
                    holder.tvTitle.setTextColor(getResources().getColor(R.color.black));
                }
                curPlayPos = position;

                // The tapped row is on screen, so its holder is bound; it gets the play icon and a
                // red title.
                VideoLearnAdapter.ViewHolder holder = ((VideoLearnAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(position));
                holder.ivPlayIcon.setImageResource(R.mipmap.icon_play);
                holder.tvTitle.setTextColor(getResources().getColor(R.color.red));

                Video.DataKL.ListKL listKL = mList.get(position);
                // Only a row with a URL switches the video; a row without one still updates the
                // caption.
                if (listKL != null) {
                    if (listKL.video_url != null) {
                        videoUrl = listKL.video_url;
                        // Setting the flag before setupVideo makes the new player load this URL;
                        // setupVideo prepares without auto-play, so playback is started here.
                        playerNeedsPrepare = true;
                        setupVideo();
                        simpleExoPlayer.setPlayWhenReady(true);
                        imgPlay.setVisibility(View.INVISIBLE);
                    }
                    tvVideoLearnCurrent.setText(listKL.remark);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * description：获取网络视频数据
     */
    private void getData(String type, boolean isf) {
        // Posts the access token, category type and user id; a failure only shows a toast.
        OkHttpUtils
                .post()
                .url(Constants.URL.VIDEO_LEARN)
                .addParams("access_token", getToken())
                .addParams("type", type)
                .addParams("uid", KLApplication.getInstance().getUid())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                Video video = FastJsonUtil.parseObject(response, Video.class);
                // Only a parsed response whose code equals Constant.CODE_SUCCESS is used; any
                // other response is ignored without a message.
                if (video != null && video.result.code == Constant.CODE_SUCCESS) {
                    // Each button gets 20 px of left padding, the first one is checked, and a tap
                    // reloads the list with that category's type, passing false so the group is
                    // not filled again.
                    if (isf) {
                        for (int i = 0; i < video.data.category.size(); i++) {
                            MyRadioButton radioButton = new MyRadioButton(mContext);
                            radioButton.setText(video.data.category.get(i).name);
                            radioButton.setPadding(20, 0, 0, 0);
                            line.addView(radioButton);
                            if (i == 0) {
                                radioButton.setChecked(true);
                            }
                            // A per-iteration copy of i that the anonymous listener can capture.
                            int finalI = i;
                            radioButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getData(String.valueOf(video.data.category.get(finalI).type), false);
                                }
                            });
                        }
                    }
                    try {
                        // The field now points at the response's list. The adapter receives the
                        // rows through addData(), and none for an empty list, so taps index mList.
                        mList = video.data.list;
                        if (mList != null && mList.size() > 0) {
                            videoLearnAdapter.addData(mList);
                            videoLearnAdapter.notifyDataSetChanged();
                            // Sets up and starts the first row's video the way a tap on row 0
                            // would, but leaves the row highlight unchanged.
                            Video.DataKL.ListKL listKL = mList.get(0);
                            if (listKL != null) {
                                if (listKL.video_url != null) {
                                    videoUrl = listKL.video_url;
                                    playerNeedsPrepare = true;
                                    setupVideo();
                                    simpleExoPlayer.setPlayWhenReady(true);
                                    imgPlay.setVisibility(View.INVISIBLE);
                                }
                            }
                        } else {
                            // With no rows, the adapter is given an empty list.
                            videoLearnAdapter.addData(new ArrayList<>());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initVideoPlayer() {


        // Builds the first player with no URL, so it gets no media source until videoUrl is set.
        setupVideo();
        // The progress row stays hidden until the control area is tapped.
        llExoProgress.setVisibility(View.INVISIBLE);
        // A tap on the inline control area shows the progress row and toggles playback.
        rlLearnPlayerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llExoProgress.setVisibility(View.VISIBLE);
                if (simpleExoPlayer.isPlaying()) {
                    stopPlayer();
                } else {
                    startPlayer();
                }
            }
        });

    }

    /**
     * releasePlayer always leaves the field null, so preparePlayer always builds a fresh instance.
     * It prepares that instance only when videoUrl is set and leaves playWhenReady false.
     */
    public void setupVideo() {
        releasePlayer();
        if (videoUrl != null) {
            contentUri = Uri.parse(videoUrl);
        }
        if (simpleExoPlayer == null) {
            preparePlayer(false);
        }
    }

    /**
     * 释放播放器。
     */
    public void releasePlayer() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    /**
     * 准备播放器。
     *
     * @param autoPlay 准备就绪后是否立即开始播放
     */
    public void preparePlayer(boolean autoPlay) {
        // A newly built player gets the loop listener and is marked as needing a prepare, so it
        // loads videoUrl whenever one is set.
        if (simpleExoPlayer == null) {
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this);
            simpleExoPlayer = builder.build();
            if (loopListener != null) {
                simpleExoPlayer.addListener(loopListener);
            }
            simpleExoPlayer.seekTo(0);
            playerNeedsPrepare = true;
        }

        // With no URL the player stays unprepared and the flag stays true, so a later call can
        // still load media.
        if (playerNeedsPrepare && videoUrl != null) {
            // 1. 创建ProgressiveMediaSource对象。
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, ".app.DouPinApp"));

            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                    Uri.parse(videoUrl));

            // 2. 调用MediaSource对象的prepare方法设置媒体资源。
            simpleExoPlayer.prepare(videoSource);
            playerNeedsPrepare = false;
        }

        // Attaches the inline view each time so it shows the instance that setupVideo just
        // created.
        playerView.setPlayer(simpleExoPlayer);
        // 3. 设置准备就绪后是否开始播放。
        simpleExoPlayer.setPlayWhenReady(autoPlay);
    }

    /**
     * description：开始播放
     */

    public void startPlayer() {
        // Does nothing until a URL has been chosen.
        if (null != videoUrl) {
            // 设置播放源。
            contentUri = Uri.parse(videoUrl);
            // 准备播放器。
            if (playerNeedsPrepare) {
                // Prepares only when the current player has no source yet; preparePlayer(true)
                // also sets playWhenReady.
                preparePlayer(true);
            }
            if (simpleExoPlayer == null) {
                simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();
            }
            playerView.setPlayer(simpleExoPlayer);
            simpleExoPlayer.setPlayWhenReady(true);
            imgPlay.setVisibility(View.INVISIBLE);
            // The code shows btn_cl_play while playback runs; stopPlayer and pauseVideo switch to
            // btn_cl_pause.
            GlideUtils.loadImageRes(R.mipmap.btn_cl_play, imgPlayControl);

        }
    }

    /**
     * description：停止播放
     */
    public void stopPlayer() {
        if (null != videoUrl) {
            // Pauses without releasing, so the loaded media and position stay for startPlayer.
            simpleExoPlayer.setPlayWhenReady(false);
            imgPlay.setVisibility(View.VISIBLE);
            GlideUtils.loadImageRes(R.mipmap.btn_cl_pause, imgPlayControl);
        }
    }


    /**
     * description：暂停播放
     */
    public void pauseVideo() {

        // Unlike stopPlayer, this runs without checking videoUrl and leaves the large play icon as
        // it is. The player exists because initView built one.
        simpleExoPlayer.setPlayWhenReady(false);
        GlideUtils.loadImageRes(R.mipmap.btn_cl_pause, imgPlayControl);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses whenever the activity leaves the foreground.
        pauseVideo();

    }


}
