/*
 * Shows a group's shareable video with its caption and offers sharing it to a WX friend or to
 * moments. newInstance hands out one shared fragment and drops its cached response when the group
 * id changes. initView then either requests the share data or redraws from the cached
 * GroupShareRes. The response drives initViewData, which builds a fresh ExoPlayer for the video
 * URL and loads the cover image through Glide. The loaded bitmap goes to the friend share, and the
 * share buttons are made visible only once it arrives, while onDestroy releases the player and
 * clears the shared instance.
 */
package com.gs.koalalife.fragment2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.GroupShareRes;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ShareUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.WXUtil;
import com.gs.koalalife.widget.CustomTarget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

public class VideoShareFragment extends BaseFragment implements Player.EventListener {
    @BindView(R.id.video_playerView) PlayerView mPlayView;
    @BindView(R.id.text_content) TextView mTextContent;
    @BindView(R.id.share_wx_friend) TextView mShareFriendTv;
    @BindView(R.id.share_wx_moment) TextView mShareWxTv;
    @BindView(R.id.video_play_icon_home) ImageView mPlayIv;
    /**
     * Request body for requestData, cleared and refilled on every call.
     */
    private HashMap<String, String> params = new HashMap<>();
    String group_id;
    /**
     * Cover bitmap from Glide; it stays null until onResourceReady runs, and the friend share
     * passes it to shareWXVideo.
     */
    Bitmap videoMap;
    SimpleExoPlayer exoPlayer;

    /**
     * Last successful share response; null means initView must request it again.
     */
    GroupShareRes mRes;
    String text;
    /**
     * One instance returned by every newInstance call; onDestroy sets it to null so the next call
     * builds a new one.
     */
    private static VideoShareFragment fra = new VideoShareFragment();
    /**
     * Every caller gets the same fragment, with its title and group id overwritten by the latest
     * call (the group id is kept in the arguments too). The values are read only when initView or
     * requestData runs.
     */
    public static VideoShareFragment newInstance(String title, String group_id) {
        synchronized(VideoShareFragment.class) {
            if (fra == null) {
                fra = new VideoShareFragment();
            }
        }
        // Example: a cached response for group "7" is dropped when the next call asks for "8", but
        // kept when it asks for "7" again, so initView can redraw without a request.
        if (!TextUtils.equals(fra.group_id, group_id)) {
            fra.mRes=null;
        }
        fra.text=title;
        fra.group_id=group_id;
        Bundle args = new Bundle();
        args.putString("group_id", group_id);
        fra.setArguments(args);
        return fra;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_share;
    }

    @OnClick({R.id.share_wx_friend,R.id.share_wx_moment})
    void onClickHandle(View v){
        if(v.getId()==R.id.share_wx_friend){
            ShareUtils.shareWXVideo(mRes.data.video_id,mRes.data.group_name,0,"group_share",mRes.data.group_id,videoMap);
        }else {
            ShareUtils.shareUrl(mContext,1,mRes.data.videoUrl,mRes.data.videoImg,"","");
        }
    }


    @Override
    protected void initView() {
        // The group id is read back from the arguments, so a fragment that the system recreates
        // asks for its own group.
        group_id = getArguments().getString("group_id");
        if(mRes==null){
            requestData();
        }else {
            initViewData();
        }
    }

    private void requestData() {
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("group_id", group_id);
        params.put("share_type", "2");
        OkHttpUtils.post().url(Constants.URL.GROUP_SHARE).params(params)
                .tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                ToastUtil.showToast("\u83b7\u53d6\u89c6\u9891\u5206\u4eab\u5931\u8d25");
            }

            @Override
            public void onResponse(final String response, int id) {
                GroupShareRes res=FastJsonUtil.parseObject(response,GroupShareRes.class);
                // Only a successful response is cached, so after an error mRes stays null and the
                // next initView requests again.
                if(BaseResponse.isSuccess(res)){
                    mRes=res;
                    initViewData();
                }else {
                    BaseResponse.showErrorMessage(res,mContext);
                }
            }
        });
    }


    void initViewData(){
        // The response can arrive after the view is gone, so this returns early when there is no
        // view or no data.
        if(mRes.data==null||getView()==null) return;
        // The root view is made visible only when there is a caption or a video URL to show.
        if(!TextUtils.isEmpty(mRes.data.group_name)||!TextUtils.isEmpty(mRes.data.videoUrl))getView().setVisibility(View.VISIBLE);
        mTextContent.setText(mRes.data.group_name);
        if(!TextUtils.isEmpty(mRes.data.videoUrl)){
            // Each call builds a new player, so the previous one is detached and released first.
            if(exoPlayer!=null){
                exoPlayer.removeListener(this);
                exoPlayer.release();
            }
            exoPlayer = new SimpleExoPlayer.Builder(mContext).build();
            mPlayView.setPlayer(exoPlayer);

            Uri uri = Uri.parse(mRes.data.videoUrl);
            // The URL is played as a single progressive file over HTTP with a fixed user agent
            // string.
            DefaultHttpDataSourceFactory factory = new DefaultHttpDataSourceFactory("user-agent");
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory)
                    .createMediaSource(uri);
            exoPlayer.prepare(mediaSource);
            mPlayView.getVideoSurfaceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the video toggles the play icon and flips between playing and
                    // paused; isPlaying is false while buffering, so a tap then requests play.
                    mPlayIv.setVisibility(mPlayIv.getVisibility()==View.INVISIBLE?View.VISIBLE:View.INVISIBLE);
                    exoPlayer.setPlayWhenReady(!exoPlayer.isPlaying());
                }
            });
            exoPlayer.addListener(this);
        }
        if(!TextUtils.isEmpty(mRes.data.videoImg)){
            Glide.with(this)
                    .asBitmap()
                    .load(mRes.data.videoImg).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(Drawable placeholder) {

                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    videoMap =resource;
                    // The bitmap is stored even when the view is gone, but the buttons are touched
                    // only while a view exists.
                    if(getView()==null) return;
                    // Both share buttons are shown only when WX is installed and there is a video
                    // URL.
                    if(WXUtil.isInstallWx()&&!TextUtils.isEmpty(mRes.data.videoUrl)){
                        mShareWxTv.setVisibility(View.VISIBLE);
                        mShareFriendTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fra=null;
        if(exoPlayer!=null){
            exoPlayer.removeListener(this);
            exoPlayer.release();
            exoPlayer=null;
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // When playback ends the player rewinds to position 0, so the next play starts from the
        // beginning.
        if (playbackState == Player.STATE_ENDED) {
            exoPlayer.seekTo(0);
        }

    }

    /**
     * Pauses only a video that is playing, and shows the play icon again so it matches the paused
     * state.
     */
    public void stopPlay() {
        if(exoPlayer!=null&&exoPlayer.isPlaying()){
            mPlayIv.setVisibility(View.VISIBLE);
            exoPlayer.setPlayWhenReady(false);
        }
    }
}
