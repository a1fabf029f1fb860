/*
 * Feeds a RecyclerView one row per short video: each row gets an ExoPlayer plus overlay controls
 * for likes, shares, comments, showcase cards, a cash red packet and a group-buy card. Players are
 * kept in playerMap keyed by adapter position. onBindViewHolder calls setupVideo, which reuses the
 * stored player or has preparePlayer build one that is prepared but paused. onViewRecycled stops,
 * releases and unmaps it. Screen taps toggle startPlayer and stopPlayer, and several navigation
 * taps pause first. Like, share and red-packet actions post with the app's access token and uid,
 * and change the row only when the parsed Result code equals Constant.CODE_SUCCESS.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.gs.koalalife.activity.PersionalCenterActivity;
import com.gs.koalalife.activity.SingleTJActivity;
import com.gs.koalalife.activity.WebActivity;
import com.gs.koalalife.activity.WindowManagerActivity;
import com.gs.koalalife.activity.ShopGoodsDetailActivity;
import com.gs.koalalife.activity2.GroupBuyDetailActivity;
import com.gs.koalalife.activity2.ShopCouponReceiveActivity;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.dialog.GetrichDialog;
import com.gs.koalalife.dialog.ImageDialog;
import com.gs.koalalife.dialog.RedbagDialog;
import com.gs.koalalife.dialog.ShareDialog;
import com.gs.koalalife.dialog.VideoCommentDialog;
import com.gs.koalalife.listener.OnListChangeListener;
import com.gs.koalalife.model.RecommendVideo;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ShareUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.CustomTarget;
import com.gs.koalalife.widget.Rotate3dAnimation;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * Binds one full-screen video per item and keeps one player per adapter position in playerMap, so
 * a player is reused while its position stays bound and released once its holder is recycled.
 */
public class VideoPlayAdapter extends RecyclerView.Adapter<VideoPlayAdapter.VideoViewHolder> {

    /**
     * 数据源
     */
    private List<RecommendVideo.DataBean> mVideoList = new ArrayList<>();

    /**
     * Used to inflate rows, build players, dialogs and data sources, load images and start every
     * activity this adapter opens.
     */
    private Context mContext;
    /**
     * Compared with "ZUOPIN" on every bind, so it must be non-null, or equals throws before the
     * row is finished.
     */
    private String type;
    /**
     * Request parameters for the red-packet claim, shared by all rows; each claim task clears and
     * refills it right before its post.
     */
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    /**
     * 存放VideoPlayer的集合
     */
    private ConcurrentMap<Integer, SimpleExoPlayer> playerMap = new ConcurrentHashMap<>();

    /**
     * Holds at most one media source per position, written by prepareSource; putting a new source
     * under a position replaces the old one.
     */
    private ConcurrentMap<Integer, MediaSource> mediaSourceMap = new ConcurrentHashMap<>();

    /**
     * stringExtra becomes type; the list stays empty, so getItemCount is 0, until addData supplies
     * videos.
     */
    public VideoPlayAdapter(Context context, String stringExtra) {
        mContext = context;
        type = stringExtra;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the root's XML layout params while
        // leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_play_item, parent, false);
        return new VideoViewHolder(view);
    }
    //头像旋转效果
    private void setRotateAnim(final RoundedImageView iconAvtor) {
        // Both pivots are 0.5 of the view's own size, so the avatar spins about its center instead
        // of its top-left corner.
        RotateAnimation anim = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF
                , 0.5f);
        // -1 repeats forever (Animation.INFINITE); one turn every 8000 ms is 359/8 ≈ 45 degrees a
        // second.
        anim.setRepeatCount(-1);
        anim.setDuration(8000);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the speed constant, so there is no slow-down and speed-up at
        // each loop seam.
        anim.setInterpolator(lin);
        iconAvtor.startAnimation(anim);
    }

    /**
     * Builds a progressive source from bean's video URL and files it under position in
     * mediaSourceMap, replacing any earlier entry for that position.
     */
    public void prepareSource(int position, RecommendVideo.DataBean bean) {
        if (mediaSourceMap.containsKey(position)) {
            mediaSourceMap.remove(position);
        }
        // The user-agent string is built by ExoPlayer's Util from this fixed name and the app's
        // version info, and is sent on each HTTP request for the video.
        DataSource.Factory defaultDataSourceFactory = new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, ".app.DouPinApp"));
        MediaSource videoSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(bean.getVideo_url()));
        mediaSourceMap.put(position, videoSource);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, final int position) {
        // Listeners below are set afresh on each bind and capture this dataBean and position, so
        // taps act on the item bound here.
        final RecommendVideo.DataBean dataBean = mVideoList.get(position);
        // Must run first: setupVideo looks up this position's player with getAdapterPosition,
        // which is valid while the row is being bound.
        holder.setupVideo(dataBean);
        holder.marqueeTextView.setText(dataBean.getTitle());
        // Load and spin happen only for a non-null URL; with null the avatar keeps whatever image
        // and animation it already had.
        String imgUrl = mVideoList.get(position).getUser_headimg();
        if (imgUrl != null) {
            GlideUtils.loadImage(imgUrl, holder.videoAvatatar);
            setRotateAnim(holder.videoAvatatar);
        }
        // Own-work mode: only when the list type is "ZUOPIN" and the video's uid equals the
        // signed-in uid are the view count and edit row shown. getUid must be non-null here, since
        // equals is called on it.
        if ((type.equals("ZUOPIN") && dataBean.getUid().equals(KLApplication.getInstance().getUid()))) {
            holder.line.setVisibility(View.VISIBLE);
            // For view_num 120 the label reads 浏览：120; tapping it opens SingleTJActivity with the
            // video id.
            holder.liulan.setText("浏览：" + dataBean.view_num);
            holder.liulan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SingleTJActivity.class);
                    intent.putExtra(Constants.KEY.VIDEO_DETAIL, dataBean.getVideo_id());
                    mContext.startActivity(intent);
                }
            });
            holder.bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the same screen as the rlManger tap with the same id and type "2",
                    // differing only by IS_VIDEO_EDIT set to true.
                    Intent intent = new Intent(mContext, WindowManagerActivity.class);
                    intent.putExtra(Constants.KEY.VIDEO_ID, dataBean.getVideo_id());
                    intent.putExtra("type", "2");
                    intent.putExtra(Constants.KEY.IS_VIDEO_EDIT, true);

                    mContext.startActivity(intent);
                }
            });

        }

        holder.videoAvatatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses through stopPlayer before opening the profile, so playback does not
                // continue behind it; a null uid makes the tap do nothing.
                if (dataBean.getUid() != null) {
                    holder.stopPlayer();
                    Intent intent = new Intent(mContext, PersionalCenterActivity.class);
                    intent.putExtra("isFavor", 3);
                    intent.putExtra("uid", dataBean.getUid());
                    mContext.startActivity(intent);
                }
            }
        });

        String nick = dataBean.getUser_name();
        if (nick != null) {
            // Nicknames over 9 characters are cut to 9 plus "...", so "abcdefghijk" shows as "@
            // abcdefghi...". Html.fromHtml parses the text, so tags or entities in a name are
            // rendered, not shown literally.
            if (nick.length() > 9) {
                holder.tvNick.setText(Html.fromHtml("@ " + nick.substring(0, 9) + "..."));
            } else {
                holder.tvNick.setText(Html.fromHtml("@ " + nick));
            }
        }
        // Both branches show the count as plain text; a count of 0 gives "0" either way.
        if (dataBean.getLike_num() != 0) {
            holder.tvPraise.setText(dataBean.getLike_num() + "");
        } else {
            holder.tvPraise.setText("0");
        }
        holder.tvShareGcount.setText(String.valueOf(dataBean.getShare_num()));
        holder.tvCommentNum.setText(String.valueOf(dataBean.getComment_num()));
        //判断喜欢是否选中
        if (dataBean.getIs_like() == 1) {
            // The selected flag, not the image, is what the like tap reads to choose between like
            // and unlike.
            holder.imgFavor.setImageResource(R.mipmap.heart_pink);
            holder.imgFavor.setSelected(true);
        } else {
            holder.imgFavor.setImageResource(R.mipmap.heart_white);
        }
        holder.imgFavor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Does nothing without a video id. The icon flips before the request; the selected
                // flag and the count change only after a success response.
                if (dataBean.getVideo_id() != null) {
                    String type = "";

                    if (!holder.imgFavor.isSelected()) {
                        holder.imgFavor.setImageResource(R.mipmap.heart_pink);
                        // On the share_like endpoint, type "1" requests a like and "3" an unlike;
                        // videoShare sends "2" there for a share.
                        type="1";
                    } else {
                        holder.imgFavor.setImageResource(R.mipmap.heart_white);
                        type="3";
                    }


                    // Asynchronous post; the callbacks run later, so the holder may be showing a
                    // different state by the time they arrive.
                    OkHttpUtils
                            .post()
                            .url("https://api.example/api.php/Video/share_like")
                            .addParams("access_token", KLApplication.getInstance().getAccessToken())
                            .addParams("uid", KLApplication.getInstance().getUid())
                            .addParams("type", type)
                            .addParams("video_id", dataBean.getVideo_id())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtil.showToast("网络异常");

                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    // A null parse result, or a code other than CODE_SUCCESS,
                                    // leaves the flag and count untouched.
                                    Result result = FastJsonUtil.parseObject(response, Result.class);
                                    if (result != null) {
                                        if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                                            if (!holder.imgFavor.isSelected()) {
                                                holder.imgFavor.setSelected(true);
                                                // The count is derived from the bound like_num,
                                                // which this handler does not change: for an unliked
                                                // video with 5 likes, liking shows 6 and unliking
                                                // again shows 5.
                                                holder.tvPraise.setText((dataBean.getLike_num() + 1) + "");
                                            } else {
                                                holder.imgFavor.setSelected(false);
                                                holder.tvPraise.setText(dataBean.getLike_num() + "");
                                            }
                                        }
                                    }
                                }
                            });

                }
            }
        });

        holder.ImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("1","分享");
                // Share runs only when a share URL exists; the cover URL and remark are passed on
                // to the share dialog.
                if (dataBean.getShare_video_url() != null) {
                    videoShare(holder, dataBean.getShare_num(), dataBean.getVideo_id(), dataBean.getShare_video_url(), dataBean.getPic_url(), dataBean.getRemark());
                }
            }
        });

        holder.rlManger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.getVideo_id() != null) {
                    holder.stopPlayer();
                    // Stores "1" under VIDEO_PLAY in shared preferences before opening
                    // WindowManagerActivity, and pauses first so audio stops behind it.
                    SPUtils.putString(Constants.KEY.VIDEO_PLAY, "1");

                    Intent intent = new Intent(mContext, WindowManagerActivity.class);
                    intent.putExtra(Constants.KEY.VIDEO_ID, dataBean.getVideo_id());
                    intent.putExtra("type", "2");
                    mContext.startActivity(intent);
                }
            }
        });

        //橱窗信息
        if (dataBean.showcase != null) {
            //橱窗类型，1-普通链接 2-传统店铺(TEXT_BTN) 3-微文章(IMGTXT) 4-微表单(FORMLITE) 5-优惠券(COUPLITE) 6-发钱(CASHLITE) 7-商品(GMALLITE)
            if (dataBean.showcase.showcase_type == 1) {
                // Showcase types 1, 2, 4, 5, 6 and 7 fill the shared rlAds card and differ in
                // title string and action image; type 3 fills rlImgTxt. Types 1 to 5 also hide the
                // marquee title and nickname so they do not overlap the card.
                holder.rlAds.setVisibility(View.VISIBLE);
                holder.tvPromoteTitle.setText(mContext.getResources().getString(R.string.public_link));
                GlideUtils.loadImage(dataBean.showcase.showcase_pic,holder.imgPromoteIcon);
                holder.tvGoodsTitle.setText(dataBean.showcase.showcase_name);
                holder.tvGoodsBrief.setText(dataBean.showcase.showcase_content);
                //隐藏跑马灯和用户昵称
                holder.marqueeTextView.setVisibility(View.INVISIBLE);
                holder.tvNick.setVisibility(View.INVISIBLE);
            } else if (dataBean.showcase.showcase_type == 2) {
                holder.rlAds.setVisibility(View.VISIBLE);
                holder.tvPromoteTitle.setText(mContext.getResources().getString(R.string.public_shop));
                // Action image per type: click_view for 2, 4 and 6, click_free_get for 5, btn_buy
                // for 7; type 1 loads none.
                GlideUtils.loadImageRes(R.mipmap.click_view,holder.imgClickAction);
                GlideUtils.loadImage(dataBean.showcase.showcase_pic,holder.imgPromoteIcon);
                holder.tvGoodsTitle.setText(dataBean.showcase.showcase_name);
                holder.tvGoodsBrief.setText(dataBean.showcase.showcase_content);
                //隐藏跑马灯和用户昵称
                holder.marqueeTextView.setVisibility(View.INVISIBLE);
                holder.tvNick.setVisibility(View.INVISIBLE);
            } else if (dataBean.showcase.showcase_type == 3) {
                holder.rlImgTxt.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(dataBean.showcase.showcase_pic,holder.imgTextThumb);
                holder.tvImgTitle.setText(dataBean.showcase.showcase_name);
                holder.tvImgBrief.setText(dataBean.showcase.showcase_content);
                //隐藏跑马灯和用户昵称
                holder.marqueeTextView.setVisibility(View.INVISIBLE);
                holder.tvNick.setVisibility(View.INVISIBLE);
            } else if (dataBean.showcase.showcase_type == 4) {
                holder.rlAds.setVisibility(View.VISIBLE);
                holder.tvPromoteTitle.setText(mContext.getResources().getString(R.string.public_form));
                GlideUtils.loadImageRes(R.mipmap.click_view,holder.imgClickAction);
                GlideUtils.loadImage(dataBean.showcase.showcase_pic,holder.imgPromoteIcon);
                holder.tvGoodsTitle.setText(dataBean.showcase.showcase_name);
                holder.tvGoodsBrief.setText(dataBean.showcase.showcase_content);
                //隐藏跑马灯和用户昵称
                holder.marqueeTextView.setVisibility(View.INVISIBLE);
                holder.tvNick.setVisibility(View.INVISIBLE);
            } else if (dataBean.showcase.showcase_type == 5) {
                holder.rlAds.setVisibility(View.VISIBLE);
                holder.tvPromoteTitle.setText(mContext.getResources().getString(R.string.public_coupon));
                GlideUtils.loadImageRes(R.mipmap.click_free_get,holder.imgClickAction);
                GlideUtils.loadImage(dataBean.showcase.showcase_pic,holder.imgPromoteIcon);
                holder.tvGoodsTitle.setText(dataBean.showcase.showcase_name);
                holder.tvGoodsBrief.setText(dataBean.showcase.showcase_content);
                //隐藏跑马灯和用户昵称
                holder.marqueeTextView.setVisibility(View.INVISIBLE);
                holder.tvNick.setVisibility(View.INVISIBLE);
            } else if (dataBean.showcase.showcase_type == 6) {
                holder.rlAds.setVisibility(View.VISIBLE);
                holder.tvPromoteTitle.setText(mContext.getResources().getString(R.string.public_money));
                GlideUtils.loadImageRes(R.mipmap.click_view,holder.imgClickAction);
                GlideUtils.loadImage(dataBean.showcase.showcase_pic,holder.imgPromoteIcon);
                // Types 6 and 7 cut name and content to 9 characters plus "..." and leave marquee
                // and nickname visible. Both fields must be non-null here, since length() is
                // called on them.
                if (dataBean.showcase.showcase_name.length() > 9) {
                    holder.tvGoodsTitle.setText(dataBean.showcase.showcase_name.substring(0, 9) + "...");
                } else {
                    holder.tvGoodsTitle.setText(dataBean.showcase.showcase_name);
                }
                if (dataBean.showcase.showcase_content.length() > 9) {
                    holder.tvGoodsBrief.setText(dataBean.showcase.showcase_content.substring(0, 9) + "...");
                } else {
                    holder.tvGoodsBrief.setText(dataBean.showcase.showcase_content);
                }
            } else if (dataBean.showcase.showcase_type == 7) {
                holder.rlAds.setVisibility(View.VISIBLE);
                holder.tvPromoteTitle.setText(mContext.getResources().getString(R.string.public_goods));
                GlideUtils.loadImageRes(R.mipmap.btn_buy,holder.imgClickAction);
                GlideUtils.loadImage(dataBean.showcase.showcase_pic,holder.imgPromoteIcon);
                if (dataBean.showcase.showcase_name.length() > 9) {
                    holder.tvGoodsTitle.setText(dataBean.showcase.showcase_name.substring(0, 9) + "...");
                } else {
                    holder.tvGoodsTitle.setText(dataBean.showcase.showcase_name);
                }
                if (dataBean.showcase.showcase_content.length() > 9) {
                    holder.tvGoodsBrief.setText(dataBean.showcase.showcase_content.substring(0, 9) + "...");
                } else {
                    holder.tvGoodsBrief.setText(dataBean.showcase.showcase_content);
                }
            } else {
                // Any other type, including 8 (filled further down), hides both cards.
                holder.rlAds.setVisibility(View.GONE);
                holder.rlImgTxt.setVisibility(View.GONE);
            }
            // The red-packet badge depends only on is_coin, so it can show alongside any showcase
            // type.
            if (dataBean.showcase.is_coin == 1) {
                //现金红包
                holder.llCashRedbag.setVisibility(View.VISIBLE);
            } else {
                holder.llCashRedbag.setVisibility(View.GONE);
            }
        } else {
            // Without a showcase both cards are hidden, while llCashRedbag keeps whatever
            // visibility the layout or an earlier bind left.
            holder.rlAds.setVisibility(View.GONE);
            holder.rlImgTxt.setVisibility(View.GONE);
        }

        //点击橱窗
        holder.rlAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击橱窗时先暂停视频播放
                Log.d("fuck", "onClick: 点击了");
                // Pauses first, then routes by type: 5 opens coupon claim with cou_id, 7 the goods
                // page with goods id and owner uid, and any other type a WebActivity on
                // showcase_url.
                holder.stopPlayer();
                if (dataBean.showcase != null) {
                    if (dataBean.showcase.showcase_type == 5) {
                        //领取优惠券
                        Intent shopcoupon = new Intent(mContext, ShopCouponReceiveActivity.class);
                        shopcoupon.putExtra("cou_id", dataBean.showcase.cou_id);
                        mContext.startActivity(shopcoupon);
                    } else if (dataBean.showcase.showcase_type == 7) {
                        //商城商品，跳向购买页
                        Intent intent = new Intent(mContext, ShopGoodsDetailActivity.class);
                        intent.putExtra(Constants.KEY.GOODS_ID, dataBean.showcase.goods_id);
                        intent.putExtra("user_id", dataBean.getUid());
                        intent.putExtra("type", "1");
                        mContext.startActivity(intent);
                    } else {
                        //其余类型在网页中打开橱窗链接
                        String url = dataBean.showcase.showcase_url;
                        // TextUtils.isEmpty already covers null, so a null or "" URL returns
                        // without opening anything, leaving the video paused.
                        if (url == null || TextUtils.isEmpty(url)) {
                            return;
                        }
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("WEBEXTLINK", url);
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        //点击红包
        holder.llCashRedbag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guarded by the in-memory is_redbag_received flag, which turns true only after a
                // successful claim, so a claimed packet cannot be reopened from this item.
                if (!dataBean.is_redbag_received) {
                    if (dataBean.showcase != null) {
                        GetrichDialog getrichDialog = new GetrichDialog(mContext);
                        getrichDialog.setAvatar(dataBean.user_headimg);
                        getrichDialog.setUsername(dataBean.user_name);
                        getrichDialog.show();
                        //点击开启：翻转动画后领取红包
                        getrichDialog.ivOpen.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The pivot is half the button's current size, e.g. 120×120 px
                                // gives 60, 60; the flip animation runs for 500 ms.
                                float centerX = getrichDialog.ivOpen.getWidth() / 2.0f;
                                float centerY = getrichDialog.ivOpen.getHeight() / 2.0f;
                                Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(0, 180, centerX, centerY, 0, Rotate3dAnimation.ROTATE_Y_AXIS, true);
                                rotate3dAnimation.setDuration(500);
                                getrichDialog.ivOpen.startAnimation(rotate3dAnimation);
                                //延时关闭弹窗并请求领取
                                Timer timer = new Timer();
                                // The claim runs 1300 ms after the tap, 800 ms after the 500 ms
                                // flip ends. TimerTask.run executes on the Timer's own background
                                // thread, not the UI thread.
                                TimerTask task = new TimerTask() {
                                    @Override
                                    public void run() {
                                        getrichDialog.close();
                                        // params is shared by all rows, so it is cleared before
                                        // refilling to drop keys left from an earlier claim.
                                        params.clear();
                                        params.put("access_token", KLApplication.getInstance().getAccessToken());
                                        params.put("uid", KLApplication.getInstance().getUid());
                                        params.put("video_id", dataBean.getVideo_id());
                                        OkHttpUtils.post()
                                                .url("https://api.example/api.php/RedManage/watchvideo")
                                                .params(params)
                                                .build()
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onError(Call call, Exception e, int id) {
                                                        ToastUtil.showToast("网络异常");
                                                    }

                                                    @Override
                                                    public void onResponse(String response, int id) {

                                                        Result result = FastJsonUtil.parseObject(response, Result.class);
                                                        if (result != null) {
                                                            if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                                                                // Marking the bean and writing it back at position
                                                                // keeps the received flag across rebinds of this
                                                                // row.
                                                                dataBean.is_redbag_received = true;
                                                                mVideoList.set(position, dataBean);
                                                                holder.llCashRedbag.setVisibility(View.GONE);

                                                                //红包金额弹窗
                                                                int coinTotal = dataBean.showcase.showcase_coin_total;
                                                                // The amount dialog shows showcase_coin_total and
                                                                // the showcase URL; the URL also decides whether a
                                                                // web page follows.
                                                                String url = dataBean.showcase.showcase_url;
                                                                RedbagDialog redbagDialog = new RedbagDialog(mContext);
                                                                redbagDialog.setUrl(url);
                                                                redbagDialog.setRedbagAmount(coinTotal);
                                                                redbagDialog.show();
                                                                //延时跳转网页
                                                                if (url != null && !url.isEmpty()) {
                                                                    // With a non-empty URL, the web page opens 2000 ms
                                                                    // after the amount dialog appears; the URL is read
                                                                    // again from the bean when the task fires.
                                                                    Timer timer = new Timer();
                                                                    TimerTask task = new TimerTask() {
                                                                        @Override
                                                                        public void run() {
                                                                            String url = dataBean.showcase.showcase_url;

                                                                            Intent intent = new Intent(mContext, WebActivity.class);
                                                                            intent.putExtra("WEBEXTLINK", url);
                                                                            mContext.startActivity(intent);
                                                                        }
                                                                    };
                                                                    timer.schedule(task,2000);
                                                                }
                                                            } else {
                                                                // A parsed reply with a non-success code shows a
                                                                // failure toast; the badge stays visible and the
                                                                // flag stays false, so the user can try again.
                                                                ToastUtil.showToast("抖视频生活：红包领取失败");
                                                            }
                                                        }
                                                    }
                                                });
                                    }
                                };
                                timer.schedule(task,1300);
                            }
                        });
                    }

                }
            }
        });

        //点击图文
        holder.rlImgTxt.setOnClickListener(new View.OnClickListener() {
            // rlImgTxt is only made visible for showcase type 3, so a tap here has a showcase to
            // read; playback pauses before the dialog opens.
            @Override
            public void onClick(View view) {
                //点击橱窗时先暂停视频播放
                holder.stopPlayer();
                //弹出图文窗口
                ImageDialog dialog = ImageDialog.createDialog(mContext,dataBean.showcase.showcase_name,dataBean.showcase.showcase_pic,dataBean.showcase.showcase_content,dataBean.showcase.showcase_url);
                dialog.show();
            }
        });

        //关闭商品橱窗
        holder.rlCloseGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing a card hides it and restores the marquee title and nickname that types 1
                // to 5 hid.
                holder.rlAds.setVisibility(View.GONE);
                holder.marqueeTextView.setVisibility(View.VISIBLE);
                holder.tvNick.setVisibility(View.VISIBLE);
            }
        });

        //关闭图文橱窗
        holder.rlCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.rlImgTxt.setVisibility(View.GONE);
                holder.marqueeTextView.setVisibility(View.VISIBLE);
                holder.tvNick.setVisibility(View.VISIBLE);
            }
        });

        //评论按钮点击
        holder.flComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog reports the new comment total; the handler writes it to the counter
                // and to the stored bean, so rebinds show the same number.
                VideoCommentDialog commentDialog = new VideoCommentDialog(mContext, dataBean.getVideo_id());
                commentDialog.setCallBack(new OnListChangeListener() {
                    @Override
                    public void onListChanged(int dataNums) {
                        holder.tvCommentNum.setText(String.valueOf(dataNums));
                        dataBean.comment_num = dataNums;
                        mVideoList.set(position, dataBean);
                    }
                });
                commentDialog.show();
            }
        });

        //点击切换播放/暂停
        holder.screenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles by the player's live state; isPlaying is false while buffering, so a tap
                // during buffering calls startPlayer.
                if(holder.simpleExoPlayer.isPlaying()){
                    holder.stopPlayer();
                }else{
                    holder.startPlayer();
                }
            }
        });

        //视频适配监听
        holder.playerView.setAspectRatioListener(new AspectRatioFrameLayout.AspectRatioListener() {
            @Override
            public void onAspectRatioUpdated(float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch) {
                // natural ratio is width/height. A 9:16 portrait clip (0.5625) is under 0.7 and
                // fills the screen, cropping edges; a 16:9 clip (1.78) fits with bars.
                if(naturalAspectRatio < 0.7){
                    holder.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                }else{
                    holder.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                }
            }
        });

        if(dataBean.showcase != null){
            // Type 8 is a group-buy card: rlManger and show_line become visible and are filled
            // with merchant, current price and original price.
            if(dataBean.showcase.showcase_type == 8){

                holder.rlManger.setVisibility(View.VISIBLE);
                holder.show_line.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(dataBean.showcase.showcase_pic).into(holder.show_img);
                holder.show_xx.setText(dataBean.showcase.showcase_name);
                // The close icon hides only show_line; rlManger stays visible.
                holder.show_gb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.show_line.setVisibility(View.GONE);
                    }
                });
                holder.show_dianm.setText(dataBean.showcase.merchantname);
                holder.show_xj.setText(dataBean.showcase.payamount);
                // An amount of "29.9" shows as 原价29.9, i.e. the original price beside the
                // payamount.
                holder.show_yj.setText("原价"+dataBean.showcase.amount);
                holder.show_msgm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GroupBuyDetailActivity.class);
                        intent.putExtra("group_id", dataBean.showcase.group_id);
                        intent.putExtra("Share_uid", dataBean.uid);
                        intent.putExtra("video_id", dataBean.video_id);
                        mContext.startActivity(intent);
                    }
                });
                // Tapping anywhere on the card opens the same GroupBuyDetailActivity, with the
                // same three extras, as the buy button.
                holder.show_line.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GroupBuyDetailActivity.class);
                        intent.putExtra("group_id", dataBean.showcase.group_id);
                        intent.putExtra("Share_uid", dataBean.uid);
                        intent.putExtra("video_id", dataBean.video_id);
                        mContext.startActivity(intent);
                    }
                });
            }
        }


    }
    /**
     * Last cover bitmap loaded by videoShare, shared by all rows; it stays null until a first load
     * finishes, and shareFriend reads it at tap time.
     */
    private Bitmap videoMap;
    //视频分享
    public void videoShare(VideoViewHolder holder,final int share_num, final String video_id, final String share_video_url, String pic_url, final String share_remark) {
        // The cover load and the share post start together; the bitmap may arrive before or after
        // the dialog opens.
        if (!TextUtils.isEmpty(pic_url)) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(pic_url)
                    .into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Kept for the friend share, which takes a bitmap rather than the
                            // cover URL.
                            videoMap = resource;
                        }
                    });
        }
        Log.e("fenx","fenxiang");
        // type "2" on share_like; the share dialog opens only after a success response, so a
        // failed post shows a toast and no dialog.
        OkHttpUtils
                .post()
                .url("https://api.example/api.php/Video/share_like")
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
                        if (result != null && result.getResult().getCode() == Constant.CODE_SUCCESS) {
                            ShareDialog shareDialog = new ShareDialog(mContext) {
                                @Override
                                public void shareFriend() {
                                    // shareFriend passes video_id, remark and the cached bitmap;
                                    // shareMoment passes share_video_url and pic_url instead.
                                    ShareUtils.shareWXVideo0(video_id, share_remark, 0, "group_share", videoMap);
                                }

                                @Override
                                public void shareMoment() {
                                    ShareUtils.shareUrl(mContext, 1, share_video_url, pic_url, share_remark, "");
                                }
                            };
                            shareDialog.show();
                        }
                    }
                });
    }


    /**
     * Replaces rather than appends: the list is cleared first, and notifyDataSetChanged rebinds
     * every visible row.
     */
    public void addData(List<RecommendVideo.DataBean> newDataList) {
        mVideoList.clear();
        mVideoList.addAll(newDataList);
        this.notifyDataSetChanged();
    }

    /**
     * Returns null only for an empty list; an out-of-range position on a non-empty list throws
     * IndexOutOfBoundsException.
     */
    public RecommendVideo.DataBean getDataByPosition(int position) {
        if (mVideoList.isEmpty()) return null;
        return mVideoList.get(position);
    }

    @Override
    public int getItemCount() {
        return mVideoList.size();
    }

    @Override
    public void onViewRecycled(@NonNull VideoViewHolder holder) {
        super.onViewRecycled(holder);

        // 回收已经滑出屏幕的视频，释放所占有的资源
        int position = holder.getAdapterPosition();
        // A holder being recycled can already have lost its position (NO_POSITION, -1); then the
        // player it holds itself is released instead of a map entry.
        SimpleExoPlayer videoPlayer = position != RecyclerView.NO_POSITION ? playerMap.get(position) : holder.simpleExoPlayer;
        if (videoPlayer != null) {
            videoPlayer.stop(true);
            videoPlayer.release();
            // values().remove drops the mapping holding this player under whatever key it has, so
            // the next bind of that position finds none and builds a fresh player.
            playerMap.values().remove(videoPlayer);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means RecyclerView never hands a holder from one position to
        // another, which keeps holder state matched to the position keys in playerMap.
        return position;
    }

    /**
     * Holds view references for one row plus its player state; setupVideo, preparePlayer,
     * startPlayer and stopPlayer share simpleExoPlayer and playerNeedsPrepare.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout screenLayout;
        private RelativeLayout rlAds;
        public PlayerView playerView;
        private TextView marqueeTextView;
        private RoundedImageView videoAvatatar;
        private TextView tvNick;
        public ImageView imgPlay;
        public ImageView imgFavor;
        private TextView tvPraise;
        public ImageView ImgShare;
        public ImageView imgPromoteIcon;
        private TextView tvShareGcount;
        private TextView tvCommentNum;
        private LinearLayout llCashRedbag;
        public ImageView imgCloseGoods;
        private RelativeLayout rlImgTxt;
        private RelativeLayout rlCloseImage;
        private RelativeLayout rlCloseGoods;
        private TextView tvPromoteTitle;
        public ImageView imgClickAction;
        private TextView tvImgTitle;
        public ImageView imgTextThumb;
        private TextView tvImgBrief;
        private TextView tvGoodsTitle;
        private TextView tvGoodsBrief;
        private FrameLayout flComment;
        private TextView tvDomyVideo;
        private RelativeLayout rlManger;
        private LinearLayout line;
        private TextView liulan;
        private TextView bianji;
        private LinearLayout show_line;
        public ImageView show_img;
        private TextView show_xx;
        public ImageView show_gb;
        private TextView show_dianm;
        private TextView show_xj;
        private TextView show_yj;
        public Button show_msgm;


        /**
         * Looks up every view once per holder; the ids come from video_play_item, and an id
         * missing there leaves its field null.
         */
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);

            rlAds = itemView.findViewById(R.id.rl_ads);
            screenLayout = itemView.findViewById(R.id.video_rl);
            playerView = itemView.findViewById(R.id.video_playerView);

            marqueeTextView = itemView.findViewById(R.id.video_title);
            videoAvatatar = itemView.findViewById(R.id.video_avatar);
            tvNick = itemView.findViewById(R.id.video_nickname);
            imgPlay = itemView.findViewById(R.id.video_play_icon);
            imgFavor = itemView.findViewById(R.id.img_favor);
            tvPraise = itemView.findViewById(R.id.tv_zangount);
            ImgShare = itemView.findViewById(R.id.img_share);
            imgPromoteIcon = itemView.findViewById(R.id.img_promote_icon);
            tvShareGcount = itemView.findViewById(R.id.tv_share_gcount);
            tvCommentNum = itemView.findViewById(R.id.tv_comment_num);
            llCashRedbag = itemView.findViewById(R.id.ll_cash_redbag);
            imgCloseGoods = itemView.findViewById(R.id.img_close_goods);
            rlImgTxt = itemView.findViewById(R.id.rl_imgtxt);
            rlCloseImage = itemView.findViewById(R.id.rl_close_image);
            rlCloseGoods = itemView.findViewById(R.id.rl_close_goods);
            tvPromoteTitle = itemView.findViewById(R.id.tv_rec_goods);
            imgClickAction = itemView.findViewById(R.id.img_click_buy);
            tvImgTitle = itemView.findViewById(R.id.tv_imgtxt_title);
            imgTextThumb = itemView.findViewById(R.id.img_imgtxt_thumb);
            tvImgBrief = itemView.findViewById(R.id.tv_imgtxt_brief);
            tvGoodsTitle = itemView.findViewById(R.id.tv_goods_title);
            tvGoodsBrief = itemView.findViewById(R.id.tv_goods_brief);
            flComment = itemView.findViewById(R.id.rl_comment);
            tvDomyVideo = itemView.findViewById(R.id.tv_domy_video);
            rlManger = itemView.findViewById(R.id.rl_manager);
            line = itemView.findViewById(R.id.line);
            liulan = itemView.findViewById(R.id.liulan);
            bianji = itemView.findViewById(R.id.bianji);
            show_line = itemView.findViewById(R.id.show_line);
            show_img = itemView.findViewById(R.id.show_img);
            show_xx = itemView.findViewById(R.id.show_xx);
            show_gb = itemView.findViewById(R.id.show_gb);
            show_dianm = itemView.findViewById(R.id.show_dianm);
            show_xj = itemView.findViewById(R.id.show_xj);
            show_yj = itemView.findViewById(R.id.show_yj);
            show_msgm = itemView.findViewById(R.id.show_msgm);
        }

        /**
         * Runs on every bind. It drops the holder's current player unless it is the one stored for
         * this position, then takes the stored one, or builds one that is prepared but paused.
         */
        public void setupVideo(RecommendVideo.DataBean data) {

                // First bind of position 3: the map has no player and the field is null, so
                // nothing is released, and preparePlayer(false) builds, maps and prepares a paused
                // player.
                SimpleExoPlayer storedPlayer = playerMap.get(getAdapterPosition());
                if (storedPlayer != simpleExoPlayer) {
                    releasePlayer();
                }
                simpleExoPlayer = storedPlayer;
                contentUri = Uri.parse(data.getVideo_url());
                if(simpleExoPlayer==null){
                    preparePlayer(false);
                }


        }

        //播放控制
        public SimpleExoPlayer simpleExoPlayer;
        private Uri contentUri;
        /**
         * True from the moment preparePlayer creates a player until it gives that player a source;
         * startPlayer reads it to finish a pending preparation.
         */
        private boolean playerNeedsPrepare;   //是否需要设置播放源
        /**
         * Frees the held player and clears the field so later calls build a new one; playerMap is
         * left unchanged.
         */
        public void releasePlayer() {

            if (simpleExoPlayer != null) {
                simpleExoPlayer.release();
                simpleExoPlayer = null;
            }
        }

        /**
         * Creates and maps a player only when none is held, gives it a source from the current
         * list item at most once, attaches it to playerView, then sets playWhenReady: false leaves
         * it buffered and paused, true starts as soon as it is ready.
         */
        public void preparePlayer(boolean isStartPlay) {
            if (simpleExoPlayer == null) {

                simpleExoPlayer = new SimpleExoPlayer.Builder(mContext).build();
                // Keyed by getAdapterPosition, so it must run while the holder is bound; an
                // unbound holder would file the player under -1.
                playerMap.put(getAdapterPosition(), simpleExoPlayer);
                simpleExoPlayer.seekTo(0);
                playerNeedsPrepare = true;

            }

            if (playerNeedsPrepare) {  //为true准备状态则设置播放源
                RecommendVideo.DataBean bean = mVideoList.get(getAdapterPosition());
                DataSource.Factory defaultDataSourceFactory = new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, ".app.DouPinApp"));
                MediaSource videoSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(bean.getVideo_url()));
                // prepare starts loading the single progressive source; REPEAT_MODE_ALL then loops
                // that one video.
                simpleExoPlayer.prepare(videoSource);
                simpleExoPlayer.setRepeatMode(SimpleExoPlayer.REPEAT_MODE_ALL);

                playerNeedsPrepare = false;
            }
            playerView.setPlayer(simpleExoPlayer);//视频资源与播放器关联
            //设置为准备状态
            simpleExoPlayer.setPlayWhenReady(isStartPlay);
        }

        /**
         * Finishes a pending preparation with autoplay, then ensures a player exists, attaches it
         * and starts it; the fallback player built below has no source.
         */
        public void startPlayer(){
            if(playerNeedsPrepare){
                preparePlayer(true);
            }
            if (simpleExoPlayer == null) {

                simpleExoPlayer = new SimpleExoPlayer.Builder(mContext).build();
                playerMap.put(getAdapterPosition(), simpleExoPlayer);
            }
            playerView.setPlayer(simpleExoPlayer);//视频资源与播放器关联
            //设置为准备状态
            simpleExoPlayer.setPlayWhenReady(true);
            // Hides the play icon that stopPlayer shows, so the icon is visible only while paused
            // through these methods.
            imgPlay.setVisibility(View.INVISIBLE);
        }

        /**
         * Needs a non-null player; setPlayWhenReady(false) pauses but keeps the position and
         * buffer, so startPlayer resumes where it stopped.
         */
        public void stopPlayer(){
            simpleExoPlayer.setPlayWhenReady(false);//暂停播放
            //显示播放图标
            imgPlay.setVisibility(View.VISIBLE);
        }



    }

}
