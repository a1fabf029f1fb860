/*
 * Plays one video fetched by id and offers actions on it. initView passes the "video" intent extra
 * to getVideo, which posts it with the user's token and uid. A success reply stores the detail in
 * data, builds an ExoPlayer for its video_url and fills the author and title views. It starts
 * playback at once or, if the screen is no longer resumed, at the next onResume. Pause, resume and
 * end-of-video handling share the player and the playOnResume flag, and onDestroy releases the
 * player. The click handler ignores taps until data is set.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.gson.Gson;
import com.gs.koalalife.activity.WindowManagerActivity;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.dialog.ShareDialog;
import com.gs.koalalife.dialog.VideoCommentDialog;
import com.gs.koalalife.listener.OnListChangeListener;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.model.VideoDetail;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ShareUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.CustomTarget;
import com.gs.koalalife.widget.MarqueeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * The activity is added to the player as its event listener, so onPlayerStateChanged sees when
 * playback ends.
 */
public class GetVideoIdPlayActivity extends BaseActivity implements Player.EventListener {


    @BindView(com.aliyun.svideo.editor.R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.img_share)
    ImageView imgShare;
    @BindView(cn.quabevo.lmb.R.id.video_playerView)
    PlayerView mPlayView;
    @BindView(cn.quabevo.lmb.R.id.video_item_nickname)
    TextView videoItemNickname;
    @BindView(cn.quabevo.lmb.R.id.video_avatar)
    RoundedImageView videoAvatar;
    @BindView(cn.quabevo.lmb.R.id.video_item_source)
    MarqueeView videoItemSource;
    @BindView(cn.quabevo.lmb.R.id.tv_domy_video)
    TextView tvDomyVideo;
    @BindView(cn.quabevo.lmb.R.id.rl_manager)
    RelativeLayout rlManager;
    @BindView(cn.quabevo.lmb.R.id.tv_share_gcount)
    TextView tvShareGcount;
    @BindView(cn.quabevo.lmb.R.id.rl_share)
    FrameLayout rlShare;
    @BindView(cn.quabevo.lmb.R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(cn.quabevo.lmb.R.id.rl_comment)
    FrameLayout rlComment;
    @BindView(cn.quabevo.lmb.R.id.video_play_icon_home)
    ImageView mPlayIv;
    @BindView(cn.quabevo.lmb.R.id.video_item_title)
    TextView videoItemTitle;

    /**
     * Built only in the detail callback, for a success reply with a non-empty URL; otherwise it
     * stays null, which stopPlay, onPause and onDestroy check for.
     */
    private SimpleExoPlayer exoPlayer;
    private String videoUrl;
    private VideoDetail.DataKL data;
    /**
     * Cover bitmap passed to the friend share; Glide fills it asynchronously in videoShare, and it
     * is null until a load completes.
     */
    private Bitmap videoMap;
    /**
     * Set when the screen is left while the video is still loading to play, so it plays on when the
     * screen comes back.
     */
    private boolean playOnResume;
    /**
     * Reused for each detail request and cleared first; ConcurrentHashMap throws
     * NullPointerException on a null value, so token, uid and video id must all be non-null.
     */
    ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_get_video_id_play);
    }

    @Override
    protected void initView() {
        String video = getIntent().getStringExtra("video");
        getVideo(video);
    }

    private void getVideo(String video_id) {
        // The loading indicator is stopped in both callbacks, on a failure as well as on a reply.
        startLoading("");
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("video_id", video_id);
        OkHttpUtils
                .post().url(Constants.URL.VIDEOCASE_DETALS)
                .params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only hides the indicator: no player is built and data
                        // stays null, so the controls ignore taps.
                        stopLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopLoading();
                        // A reply after the screen has gone builds no player.
                        if (isDestroyed()) {
                            return;
                        }
                        VideoDetail detail = FastJsonUtil.parseObject(response, VideoDetail.class);
                        Log.d("fuck", "onResponse: " + new Gson().toJson(detail));
                        // Only a non-null detail with a success code goes on; any other code shows
                        // the server's message as a toast.
                        if (detail != null) {
                            if (detail.result.code == Constant.CODE_SUCCESS) {
                                data = detail.data;
                                videoUrl = detail.data.video_url;
                                if (!TextUtils.isEmpty(videoUrl)) {
                                    // A new player is built for each success reply and attached to
                                    // the view before its source is prepared.
                                    exoPlayer = new SimpleExoPlayer.Builder(mContext).build();
                                    mPlayView.setPlayer(exoPlayer);
                                    Uri uri = Uri.parse(videoUrl);
                                    // Reads the URL over HTTP as a progressive stream, sending the
                                    // literal "user-agent" as the agent string.
                                    DefaultHttpDataSourceFactory factory = new DefaultHttpDataSourceFactory("user-agent");
                                    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(uri);
                                    exoPlayer.prepare(mediaSource);
                                    // A tap on the video flips the play icon and the play state:
                                    // while playing, the tap pauses and shows a hidden icon; while
                                    // paused, it resumes and hides a shown icon.
                                    mPlayView.getVideoSurfaceView().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mPlayIv.setVisibility(mPlayIv.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                                            exoPlayer.setPlayWhenReady(!exoPlayer.isPlaying());
                                        }
                                    });
                                    exoPlayer.addListener(GetVideoIdPlayActivity.this);
                                    // Playback starts as soon as the source is prepared, or
                                    // when the screen comes back if it has been left meanwhile.
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                                        exoPlayer.setPlayWhenReady(true);
                                    } else {
                                        playOnResume = true;
                                    }

                                    // Author and title are filled only when there is a video URL;
                                    // a reply without one leaves these views as laid out.
                                    Glide.with(mContext).load(detail.data.user_headimg).into(videoAvatar);
                                    videoItemNickname.setText(detail.data.user_name);
                                    videoItemTitle.setText(detail.data.title);
                                    videoItemSource.setContent(detail.data.remark);
                                }
                            } else {
                                ToastUtil.showToast(detail.result.msg);
                            }
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before release, and the field is nulled so later null checks see
        // no player.
        if (exoPlayer != null) {
            exoPlayer.removeListener(this);
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses the video and shows the play icon. Returning does not resume
        // it; a video still loading is held too and goes on when the screen comes back.
        stopPlay();
        if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
            exoPlayer.setPlayWhenReady(false);
            playOnResume = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before use, so only one resume restarts playback.
        if (playOnResume) {
            playOnResume = false;
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // At the end the player seeks back to 0; with playWhenReady still true it starts again, so
        // the video loops.
        if (playbackState == Player.STATE_ENDED) {
            exoPlayer.seekTo(0);
        }
    }

    /**
     * Pauses only a video that is actually playing and shows the play icon; a video still
     * buffering is left for onPause to hold.
     */
    public void stopPlay() {
        if (exoPlayer != null && exoPlayer.isPlaying()) {
            mPlayIv.setVisibility(View.VISIBLE);
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @OnClick({com.aliyun.svideo.editor.R.id.back, cn.quabevo.lmb.R.id.rl_manager, cn.quabevo.lmb.R.id.rl_comment, cn.quabevo.lmb.R.id.rl_share})
    public void onClick(View view) {
        // Until a code 10000 detail response has stored data there is no video to act on.
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case cn.quabevo.lmb.R.id.rl_manager:
                // Opens WindowManagerActivity with the video id and type "2", after storing "1"
                // under the VIDEO_PLAY key.
                if (data.video_id != null) {

                    SPUtils.putString(Constants.KEY.VIDEO_PLAY, "1");
                    Intent intent = new Intent(mContext, WindowManagerActivity.class);
                    intent.putExtra(Constants.KEY.VIDEO_ID, data.video_id);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }
                break;
            case cn.quabevo.lmb.R.id.rl_comment:
                VideoCommentDialog videoCommentDialog = new VideoCommentDialog(mContext, this.data.video_id);
                // The dialog reports its list size when the list changes, and that number becomes
                // the shown comment count.
                videoCommentDialog.setCallBack(new OnListChangeListener() {
                    @Override
                    public void onListChanged(int size) {
                        tvCommentNum.setText(String.valueOf(size));
                    }
                });
                videoCommentDialog.show();
                break;
            case cn.quabevo.lmb.R.id.rl_share:
                // Sharing needs a share URL; without one the tap does nothing.
                if (data.share_video_url != null) {
                    videoShare(data.video_id, data.share_video_url, data.pic_url, data.remark);
                }
                break;

        }

    }

    private void videoShare(final String video_id, final String share_video_url, final String pic_url, final String remark) {

        // The cover is fetched alongside the share request and apart from it; shareFriend passes
        // whatever videoMap holds when the user taps, which may be null.
        if (!TextUtils.isEmpty(pic_url)) {
            Glide.with(mContext).asBitmap().load(pic_url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    videoMap = resource;
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });

        }
        // Posts to share_like with type "2" first; the share dialog opens only if this reply has a
        // success code, and a network failure shows a toast instead.
        OkHttpUtils.post().url("https://api.example/api.php/Video/share_like")
                .addParams("uid", KLApplication.getInstance().getUid())
                .addParams("access_token", KLApplication.getInstance().getAccessToken())
                .addParams("video_id", video_id)
                .addParams("type", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Result result = FastJsonUtil.parseObject(response, Result.class);
                        if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                            ShareDialog dialog = new ShareDialog(mContext) {
                                @Override
                                public void shareFriend() {
                                    // 分享给好友
                                    ShareUtils.shareWXVideo0(video_id, remark, 0, "group_share", videoMap);
                                }

                                @Override
                                public void shareMoment() {
//                                            朋友圈
                                    ShareUtils.shareUrl(mContext, 1, share_video_url, pic_url, remark, "");
                                }
                            };
                            dialog.show();
                        }
                    }
                });
    }
}
