/*
 * Binds a list of recommended-video records to RecyclerView rows. Each row pairs an ExoPlayer with
 * an avatar, a store panel, side feature buttons, promotion cards, like, comment, share and follow
 * actions, and a red-packet claim. Players are created on demand and cached in playerMap by
 * adapter position. Media sources built ahead of time by prepareSource wait in mediaSourceMap, and
 * onViewRecycled stops and releases a row's player. onBindViewHolder calls the holder's setupVideo
 * before anything else, so a player exists before listeners are attached to it. One numeric
 * keyboard and the payAmount, merchantname and omid fields are shared by all rows, and an optional
 * RecomentFragment is told when playback pauses, resumes or ends.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.dilusense.customkeyboard.BaseKeyboard;
import com.dilusense.customkeyboard.KeyboardNumber;
import com.dilusense.customkeyboard.KeyboardUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.gs.koalalife.activity.PersionalCenterActivity;
import com.gs.koalalife.activity.ShopDetailActivity;
import com.gs.koalalife.activity.VideoMarketingActivity;
import com.gs.koalalife.activity.WebActivity;
import com.gs.koalalife.activity.ShopGoodsDetailActivity;
import com.gs.koalalife.activity2.FrameActivity;
import com.gs.koalalife.activity2.GroupBuyDetailActivity;
import com.gs.koalalife.activity2.Grouppurchasepackagectivity;
import com.gs.koalalife.activity2.PaymentActivity;
import com.gs.koalalife.activity2.SelectvideoActivity;
import com.gs.koalalife.activity2.ShareholderActivity;
import com.gs.koalalife.activity2.ShopCouponReceiveActivity;
import com.gs.koalalife.activity2.StoreinformationActivity;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.dialog.GetrichDialog;
import com.gs.koalalife.dialog.ImageDialog;
import com.gs.koalalife.dialog.RedbagDialog;
import com.gs.koalalife.dialog.ShareDialog;
import com.gs.koalalife.dialog.VideoCommentDialog;
import com.gs.koalalife.fragment2.RecomentFragment;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.listener.OnListChangeListener;
import com.gs.koalalife.model.RecommendVideo;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.net.CaseSaveRes;
import com.gs.koalalife.net.CaseindexSaveReq;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ShareUtils;
import com.gs.koalalife.util.SystemUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.CustomTarget;
import com.gs.koalalife.widget.Rotate3dAnimation;
import com.gs.koalalife.widget.ShareLike;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;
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
 * Adapter whose rows are RecommendVideo.DataBean items. The list index equals the adapter
 * position, and that position is also the key of both player caches and of the view type.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    public static final int ANIMATOR_DURATION = 1000;
    /**
     * One keyboard instance handed in by the owner and shared by every row's cashier field.
     * viewgone and the cashier toggle hide it, and each bind replaces its OK handler.
     */
    private KeyboardNumber keyboardNumberRandom;
    /**
     * Request form map shared by the red-packet claim and the follow request. The claim clears it
     * before putting its three keys; the follow request puts its four keys without clearing it
     * first.
     */
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    /**
     * Replaced as a whole by addData. preparePlayer also reads it by adapter position to find the
     * video URL, so it must stay in step with what the RecyclerView shows.
     */
    private List<RecommendVideo.DataBean> mVideoList = new ArrayList<>();
    private Context mContext;
    /**
     * Holds the dialog opened by the most recent red-packet tap. The open-button listener and the
     * delayed claim task read this field when they run, not when they are created.
     */
    private GetrichDialog getrichDialog;

    /**
     * Players keyed by adapter position. preparePlayer and startPlayer add entries, setupVideo
     * reads them, and onViewRecycled releases a player and removes its entry.
     */
    private ConcurrentMap<Integer, SimpleExoPlayer> playerMap = new ConcurrentHashMap<>();
    /**
     * Media sources built by prepareSource, keyed by position. preparePlayer uses an entry when
     * one exists; otherwise it builds a source of its own and does not store it.
     */
    private ConcurrentMap<Integer, MediaSource> mediaSourceMap = new ConcurrentHashMap<>();
    /**
     * Null when the two-argument constructor is used. Every call on it is guarded, so the
     * red-packet progress callbacks are simply skipped in that case.
     */
    private RecomentFragment mRecommentFragment;

    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs the
     * adapter. All the 3000 ms auto-hide runnables are posted through it.
     */
    private Handler handler = new Handler();

    /**
     * Constructor without a fragment, so playback events are not forwarded to any red-packet
     * progress.
     */
    public VideoAdapter(Context context, KeyboardNumber keyboardNumberRandom) {
        mContext = context;
        this.keyboardNumberRandom = keyboardNumberRandom;
        playerMap.clear();
        mediaSourceMap.clear();
    }

    /**
     * Constructor used when the adapter feeds a RecomentFragment, which then gets pause, resume
     * and end callbacks from the players.
     */
    public VideoAdapter(Context context, RecomentFragment fragment, KeyboardNumber keyboardNumberRandom) {
        mContext = context;
        this.keyboardNumberRandom = keyboardNumberRandom;
        mRecommentFragment = fragment;
        playerMap.clear();
        mediaSourceMap.clear();
    }

    /**
     * Inflates a fresh row without attaching it to the parent. Because getItemViewType returns the
     * position, every position has its own view type, and a recycled holder is only reused for the
     * same position.
     */
    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_list_item, parent, false);
        return new VideoViewHolder(view);
    }

    /**
     * Spins the avatar about its centre from 0 to 359 degrees and repeats without end. With 8000
     * ms per turn and a linear interpolator, it moves at a steady 45 degrees per second.
     */
    private void setRotateAnim(final RoundedImageView iconView) {
        RotateAnimation regionRotateAnim = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        regionRotateAnim.setRepeatCount(Animation.INFINITE);
        regionRotateAnim.setDuration(8 * 1000);
        regionRotateAnim.setInterpolator(new LinearInterpolator());
        //View startAnim
        iconView.startAnimation(regionRotateAnim);
    }

    /**
     * Same endless centre spin, but the caller gives the time for one turn in milliseconds; for
     * example, 4000 gives 90 degrees per second.
     */
    private void setRotateAnim(final View iconView, int time) {
        RotateAnimation regionRotateAnim = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        regionRotateAnim.setRepeatCount(Animation.INFINITE);
        regionRotateAnim.setDuration(time);
        regionRotateAnim.setInterpolator(new LinearInterpolator());
        //View startAnim
        iconView.startAnimation(regionRotateAnim);
    }

    /**
     * Builds a progressive media source for the row's video URL ahead of playback and stores it
     * under the position. Any old entry is removed first, so a later call with a null or empty URL
     * leaves no entry. Example: position 3 with a URL stores {3: source}; calling again for
     * position 3 with an empty URL removes that entry, and preparePlayer then builds a source on
     * its own.
     */
    public void prepareSource(int position, RecommendVideo.DataBean dataBean) {
        if (mediaSourceMap.containsKey(position)) {
            mediaSourceMap.remove(position);
        }

        // The data source factory sends a user-agent string built by ExoPlayer's Util.getUserAgent
        // from the context and the given name.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext,
                Util.getUserAgent(mContext, ".app.DouPinApp"));
        MediaSource mediaSource;
        if (dataBean.getVideo_url() != null && !dataBean.getVideo_url().isEmpty()) {
            mediaSource = new ProgressiveMediaSource
                    .Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(dataBean.getVideo_url()));
            mediaSourceMap.put(position, mediaSource);
        }
    }

    /**
     * payAmount, merchantname and omid are adapter-wide. Any row's amount field writes them on
     * each edit, and the keyboard's OK handler sends them to PaymentActivity. They start null, so
     * pressing OK before any edit sends null extras.
     */
    private String payAmount;
    private String merchantname;
    private String omid;
    /**
     * Binds one row: the player, the avatar and nickname, the store panel, six feature buttons
     * with their hints, counters and like state, the promotion cards, the red packet, follow,
     * comments, tap-to-pause, looping, and the group-buy card. Every listener captures this row's
     * dataBean and holder.
     */
    @Override
    public void onBindViewHolder(@NonNull final VideoViewHolder holder, final int position) {
        // List.get throws IndexOutOfBoundsException if the position is outside the list, so the
        // data must already be set through addData.
        final RecommendVideo.DataBean dataBean = mVideoList.get(position);
        // setupVideo must run first, because the screen tap listener and the addListener call
        // further down dereference holder.simpleExoPlayer.
        holder.setupVideo(dataBean);

        // Avatar and nickname: the store's when present, otherwise the uploader's
        if (dataBean.merstore != null) {
            GlideUtils.loadImage(dataBean.merstore.headimgurl, holder.videoAvatatar);
            setRotateAnim(holder.videoAvatatar);
            // This local variable shadows the adapter field of the same name, so the payment field
            // is not changed here.
            String merchantname = dataBean.merstore.merchantname;
            if (merchantname != null) {
                // Names longer than 9 characters are cut to their first 9 characters plus "...".
                // For example, a 12-character name shows 9 characters followed by the dots.
                // Html.fromHtml turns any markup or entities in the name into styled text.
                if (merchantname.length() > 9) {
                    holder.tvNick.setText(Html.fromHtml(merchantname.substring(0, 9) + "..."));
                } else {
                    holder.tvNick.setText(Html.fromHtml(merchantname));
                }
            }
        } else {
            String headimg = mVideoList.get(position).getUser_headimg();
            // No avatar is loaded and nothing spins when the uploader has a null or empty head
            // image.
            if (headimg != null && !headimg.equals("")) {
                GlideUtils.loadImage(headimg, holder.videoAvatatar);
                setRotateAnim(holder.videoAvatatar);
            }
            String nickname = dataBean.getUser_name();
            if (nickname != null) {
                if (nickname.length() > 9) {
                    holder.tvNick.setText(Html.fromHtml(nickname.substring(0, 9) + "..."));
                } else {
                    holder.tvNick.setText(Html.fromHtml(nickname));
                }
            }
        }

        // Tapping the avatar toggles the store panel
        holder.videoAvatatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only rows that have a store toggle the panel. For rows without a store, the tap
                // does nothing.
                if (dataBean.merstore != null) {
                    if (holder.rela_shop.getVisibility()==View.VISIBLE){
                        holder.rela_shop.setVisibility(View.GONE);
                    }else {
                        holder.rela_shop.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        // Reads merstore.omid, so this row must have a store; the avatar tap only shows this panel
        // when merstore exists.
        holder.rela_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, StoreinformationActivity.class);
                intent.putExtra("omid",dataBean.merstore.omid);
                mContext.startActivity(intent);
            }
        });
        // Opens FrameActivity with type "yxj", which selects what that screen shows; no row data
        // is passed.
        holder.video_yxj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, FrameActivity.class);
                intent.putExtra("type","yxj");
                mContext.startActivity(intent);

            }
        });
        // The info line joins label, price and a fixed caption followed by the opening time,
        // separated by "|". For example, label "A", price "20" and open time "9:00" give "A|20|"
        // plus the caption and "9:00".
        if (dataBean.merstore!=null){
            holder.video_shop_name.setText(dataBean.merstore.merchantname);
            holder.video_shop_xx.setText(dataBean.merstore.label+"|"+dataBean.merstore.price+"|\u8425\u4e1a\u65f6\u95f4\uff1a"+dataBean.merstore.openTime);
            holder.video_shop_dh.setText(dataBean.merstore.distance);
        }

        // Open the map to the store
        holder.video_shop_dh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtil.openmap(mContext,dataBean.merstore.merchantname,dataBean.merstore.latitude,dataBean.merstore.longitude);
            }
        });
        // equals is called on is_holder, so it must not be null. A value of "2" hides the
        // shareholder button; other values leave its visibility as it is.
        if (dataBean.is_holder.equals("2")){
            holder.video_cwgd.setVisibility(View.GONE);
        }
        // Without a store, the store-info button is hidden; with a store, it keeps its current
        // visibility.
        if (dataBean.merstore==null){
            holder.video_zy.setVisibility(View.GONE);
        }
        // Opens the shareholder screen for the store's omid, and only when the row has a store.
        holder.video_cwgd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.merstore != null) {
                    Intent intent=new Intent(mContext, ShareholderActivity.class);
                    intent.putExtra("omid",dataBean.merstore.omid);
                    mContext.startActivity(intent);
                }

            }
        });
        // Same target and extra as the store panel tap, guarded against rows with no store.
        holder.video_zy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.merstore != null) {
                    Intent intent=new Intent(mContext, StoreinformationActivity.class);
                    intent.putExtra("omid",dataBean.merstore.omid);
                    mContext.startActivity(intent);
                }

            }
        });
        // Each side button shows its hint text for 3 seconds when the feature is enabled
        holder.video_td.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Only acts when is_talent is "1". A tap while the hint is showing hides it.
                 // Otherwise viewgone first clears the other hints and the cashier field, so at
                 // most one hint is on screen. Posted hides are never removed, so each fires 3000
                 // ms after its own show: shown at 0 s, tapped off at 1 s and shown again at 2 s,
                 // the hint is hidden by the first post at 3 s.
                 if (dataBean.is_talent.equals("1")){
                     if (holder.video_td_text.getVisibility()==View.VISIBLE){
                         holder.video_td_text.setVisibility(View.GONE);
                     }else {
                         viewgone(holder);
                         holder.video_td_text.setVisibility(View.VISIBLE);
                         handler.postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                 holder.video_td_text.setVisibility(View.GONE);
                             }
                         },3000);
                     }
                 }
            }
        });
        // Tapping the hint itself opens FrameActivity with type "td".
        holder.video_td_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, FrameActivity.class);
                intent.putExtra("type","td");
                mContext.startActivity(intent);
            }
        });
        holder.video_yhj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same show, toggle and auto-hide pattern as the button above, gated on is_coupons
                // being "1".
                if (dataBean.is_coupons.equals("1")){
                    if (holder.video_yhj_text.getVisibility()==View.VISIBLE){
                        holder.video_yhj_text.setVisibility(View.GONE);
                    }else {
                        viewgone(holder);
                        holder.video_yhj_text.setVisibility(View.VISIBLE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.video_yhj_text.setVisibility(View.GONE);
                            }
                        },3000);

                    }
                }
            }
        });
        // Opens the store info screen, so it needs merstore to be present.
        holder.video_yhj_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, StoreinformationActivity.class);
                intent.putExtra("omid",dataBean.merstore.omid);
                mContext.startActivity(intent);

            }
        });
        holder.video_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern, gated on is_spread being "1".
                if (dataBean.is_spread.equals("1")){
                    if (holder.video_tg_text.getVisibility()==View.VISIBLE){
                        holder.video_tg_text.setVisibility(View.GONE);
                    }else {
                        viewgone(holder);
                        holder.video_tg_text.setVisibility(View.VISIBLE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.video_tg_text.setVisibility(View.GONE);
                            }
                        },3000);

                    }
                }
            }
        });
        // Opens the group-purchase package screen for this store's omid; merstore must be present.
        holder.video_tg_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, Grouppurchasepackagectivity.class);
                intent.putExtra("omid",dataBean.merstore.omid);
                mContext.startActivity(intent);
            }
        });
        holder.video_wd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern, gated on is_shop being "1".
                if (dataBean.is_shop.equals("1")){
                    if (holder.video_wd_text.getVisibility()==View.VISIBLE){
                        holder.video_wd_text.setVisibility(View.GONE);
                    }else {
                        viewgone(holder);
                        holder.video_wd_text.setVisibility(View.VISIBLE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.video_wd_text.setVisibility(View.GONE);
                            }
                        },3000);
                    }
                }
            }
        });
        // Opens the shop detail screen using the uploader's uid rather than the store omid.
        holder.video_wd_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, ShopDetailActivity.class);
                intent.putExtra("uid",dataBean.uid);
                mContext.startActivity(intent);
            }
        });
        holder.video_wm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern, gated on is_food being "1".
                if (dataBean.is_food.equals("1")){
                    if (holder.video_wm_text.getVisibility()==View.VISIBLE){
                        holder.video_wm_text.setVisibility(View.GONE);
                    }else {
                        viewgone(holder);
                        holder.video_wm_text.setVisibility(View.VISIBLE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.video_wm_text.setVisibility(View.GONE);
                            }
                        },3000);
                    }
                }
            }
        });
        // Passes the store omid and name to ShareUtils.WM; merstore must be present.
        holder.video_wm_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.WM(dataBean.merstore.omid, dataBean.merstore.merchantname);
            }
        });
        // Cashier: shows the amount field and scrolls the panel up for the keyboard
        holder.video_sy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts when is_cashier is "1". Closing hides the field, resets the scroll and
                // hides the keyboard. Opening goes through viewgone, which also hides the
                // keyboard. scrollTo takes pixels, so the 280 offset covers a different physical
                // distance on screens of different density.
                if (dataBean.is_cashier.equals("1")){
                    if (holder.video_sy_edt.getVisibility()==View.VISIBLE){
                        holder.video_sy_edt.setVisibility(View.GONE);
                        holder.line.scrollTo(0, 0);
                        keyboardNumberRandom.hideKeyboard();
                    }else {
                        viewgone(holder);
                        holder.video_sy_edt.setVisibility(View.VISIBLE);
                        holder.line.scrollTo(0, 280);
                    }
                }
                }
        });
        // addTextChangedListener adds a watcher rather than replacing one, so every bind of this
        // holder adds another. All of them write the same shared fields from this row.
        holder.video_sy_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Takes the full text of the field after each edit. It may be an empty string when
                // the field is cleared.
                payAmount = holder.video_sy_edt.getText().toString();
                // For a row without a store, merchantname and omid keep whatever an earlier row
                // wrote, while payAmount takes this row's text.
                if (dataBean.merstore!=null){
                    merchantname = dataBean.merstore.merchantname;
                    omid = dataBean.merstore.omid;
                }

            }
        });
        KeyboardUtils.bindEditTextEvent(keyboardNumberRandom,holder.video_sy_edt);
        // The keyboard is one instance shared by every row and keeps a single OK handler, so each
        // bind replaces the handler set by the previous bind. The handler reads the adapter-wide
        // payAmount, merchantname and omid, which hold whatever value any row's amount field last wrote.
        keyboardNumberRandom.setOnOkClick(new BaseKeyboard.OnOkClick() {
            @Override
            public void onOkClick() {
                // Sends the shared name, omid and raw amount text as the "name", "omid" and "pay"
                // extras. The amount is not parsed or checked here.
                Intent intent=new Intent(mContext, PaymentActivity.class);
                intent.putExtra("name",merchantname);
                intent.putExtra("omid",omid);
                intent.putExtra("pay",payAmount);
                mContext.startActivity(intent);
            }
        });

        holder.tvNick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses this row's video before leaving, so it does not keep playing behind the
                // profile screen. isFavor 3 is passed along with the uploader's uid.
                if (dataBean.getUid() != null) {
                    holder.stopPlayer();
                    Intent intent = new Intent(mContext, PersionalCenterActivity.class);
                    intent.putExtra("isFavor", 3);
                    intent.putExtra("uid", dataBean.getUid());
                    mContext.startActivity(intent);
                }
            }
        });

        if (dataBean.merstore != null) {
            holder.tvItemTitle.setVisibility(View.VISIBLE);
            // equals is called on is_open, so it must not be null. "1" selects the first fixed
            // label and every other value the second.
            if (dataBean.merstore.is_open.equals("1")) {
                holder.tvItemTitle.setText("\u8425\u4e1a\u4e2d");
            } else {
                holder.tvItemTitle.setText("\u6b47\u4e1a\u4e2d");
            }
        } else {
            holder.tvItemTitle.setVisibility(View.GONE);
        }

        // Counts come from the item as it was bound; the like, comment and share handlers update
        // these texts later from server replies or dialog callbacks.
        holder.tvCommentNum.setText(String.valueOf(dataBean.getComment_num()));
        holder.tvPraise.setText(String.valueOf(dataBean.getLike_num()));
        holder.tvShareNum.setText(String.valueOf(dataBean.getShare_num()));
        // The selected state is what the like tap reads to choose between liking and unliking.
        // Both branches set it here.
        if (dataBean.getIs_like() == 1) {
            holder.imgFavor.setImageResource(R.mipmap.heart_pink);
            holder.imgFavor.setSelected(true);
        } else {
            holder.imgFavor.setImageResource(R.mipmap.heart_white);
            holder.imgFavor.setSelected(false);
        }
        holder.imgFavor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is made when the video has no id.
                if (dataBean.getVideo_id() != null) {
                    // "1" likes, "3" removes the like
                    String type = "1";
                    // The selected state at tap time chooses the request type. Two taps before the
                    // first reply arrives would both read the same state.
                    if (!holder.imgFavor.isSelected())
                    {
                        type = "1";
                    } else {
                        type = "3";
                    }
                    // Posts the token, the uid, the type and the video id as form fields. The
                    // heart and the count change only in the success branch of the reply, so a
                    // failed call leaves the row as it was.
                    OkHttpUtils.post()
                            .url("https://api.example/api.php/Video/share_like")
                            .addParams("access_token", KLApplication.getInstance().getAccessToken())
                            .addParams("uid", KLApplication.getInstance().getUid())
                            .addParams("type", type)
                            .addParams("video_id", dataBean.getVideo_id())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtil.showToast("\u7f51\u7edc\u5f02\u5e38");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    // Any reply that parses shows the server message, whether it
                                    // succeeded or not; getResult() is assumed non-null once the
                                    // reply has parsed.
                                    ShareLike shareLike = FastJsonUtil.parseObject(response, ShareLike.class);
                                    if (shareLike != null) {
                                        ToastUtil.showToast(shareLike.getResult().getMsg());
                                    }
                                    if (shareLike != null && shareLike.getResult().getCode() == Constant.CODE_SUCCESS) {
                                        try {
                                            // Flips the state the tap read. The count shown is the
                                            // num returned by the server, not a local plus or
                                            // minus one; for example, num 15 shows "15".
                                            if (!holder.imgFavor.isSelected()) {
                                                holder.imgFavor.setSelected(true);
                                                holder.imgFavor.setImageResource(R.mipmap.heart_pink);
                                                if (shareLike.getData() != null) {
                                                    holder.tvPraise.setText(shareLike.getData().getNum() + "");
                                                }
                                            } else {
                                                holder.imgFavor.setSelected(false);
                                                holder.imgFavor.setImageResource(R.mipmap.heart_white);
                                                if (shareLike.getData() != null) {
                                                    holder.tvPraise.setText(shareLike.getData().getNum() + "");
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });

                }
            }
        });

        holder.flShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("1", "\u5206\u4eab");
                // Sharing is only offered when the item has a share URL. The share count, id, URL,
                // cover and remark are passed on to videoShare.
                if (dataBean.getShare_video_url() != null) {
                    videoShare(holder,dataBean.getShare_num(),dataBean.getVideo_id(),dataBean.getShare_video_url(),dataBean.getPic_url(),dataBean.getRemark());
                }

            }
        });

        holder.rlManger.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // Requires a showcase id. It is wrapped in CaseindexSaveReq, turned into a form
                // map by GsonUtil.parseMap, and sent with the access token. The first argument is
                // null.
                if (dataBean.showcase_id != null) {
                    Log.d("fuck", "onClick: " + dataBean.showcase_id);
                    CaseindexSaveReq req = new CaseindexSaveReq();
                    req.showcase_id = dataBean.showcase_id;
                    KLApi2.getInstance().getSerrvice()
                            .caseindexSave(null,
                                    KLApplication.getInstance().getAccessToken(),
                                    GsonUtil.parseMap(req))
                            .enqueue(new HandleCallBack<CaseSaveRes>() {
                                @Override
                                public void handleResponse(CaseSaveRes resObject) {
                                    // On success with data, a two-choice dialog opens. mContext is
                                    // cast to FragmentActivity, so this adapter must be created
                                    // with such a context or the cast throws ClassCastException.
                                    if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                                        Log.d("fuck", "onClick: " + resObject.data.case_id);
                                        new CircleDialog.Builder((FragmentActivity) mContext)
                                                .setText("\u8bf7\u9009\u62e9\u89c6\u9891\u6216\u62cd\u6444\u89c6\u9891\u63a8\u5e7f\u6b64\u5546\u54c1")
                                                .setPositive("\u62cd\u6444", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Both choices store the case id as text, for
                                                        // example 42 becomes "42", along with the showcase
                                                        // and merchant names in SPUtils, so the next screen
                                                        // can read them. dataBean.showcase must be non-null
                                                        // here.
                                                        SPUtils.putString(Constants.KEY.SHOW_CASE_ID, String.valueOf(resObject.data.case_id));
                                                        SPUtils.putString(Constants.KEY.SHOWCASE_NAME, dataBean.showcase.showcase_name);
                                                        SPUtils.putString(Constants.KEY.CASE_NAME, dataBean.showcase.merchantname);
                                                        mContext.startActivity(new Intent(mContext, VideoMarketingActivity.class));
                                                    }
                                                })
                                                .setNegative("\u9009\u62e9\u89c6\u9891", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        SPUtils.putString(Constants.KEY.SHOW_CASE_ID, String.valueOf(resObject.data.case_id));
                                                        SPUtils.putString(Constants.KEY.SHOWCASE_NAME, dataBean.showcase.showcase_name);
                                                        SPUtils.putString(Constants.KEY.CASE_NAME, dataBean.showcase.merchantname);
                                                        // The video-selection path also passes case_id as an
                                                        // extra, while the shooting path relies only on the
                                                        // stored values.
                                                        Intent intent = new Intent(mContext, SelectvideoActivity.class);
                                                        intent.putExtra("case_id", resObject.data.case_id);
                                                        mContext.startActivity(intent);
                                                    }
                                                })
                                                .show();
                                    } else {
                                        // Any other reply, including success with no data, shows
                                        // the server's message.
                                        ToastUtil.showToast(resObject.result.msg);
                                    }
                                }

                            });
                }
            }
        });

        holder.playerView.setAspectRatioListener(new AspectRatioFrameLayout.AspectRatioListener() {
            @Override
            public void onAspectRatioUpdated(float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch) {
                // naturalAspectRatio is width over height. A 720x1280 video gives 0.5625, below
                // 0.7, so it is stretched to fill the view ignoring its ratio. A 1280x720 video
                // gives 1.78 and is fitted inside the view with bars.
                if (naturalAspectRatio < 0.7) {
                    holder.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                } else {
                    holder.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                }
            }
        });
        Log.e("VideoAdapter", "showcase id: " + dataBean.showcase_id);
        // Promotion card, laid out by showcase type
        if (dataBean.showcase != null) {
            // Types 1, 2, 4, 5, 6 and 7 use the rlAds card and differ only in title string and
            // action image; type 1 sets no action image. Type 3 uses the image-text card. Every
            // other type, including 8, hides both cards here; type 8 is laid out by the group-buy
            // block further down.
            if (dataBean.showcase.showcase_type == 1) {
                holder.rlAds.setVisibility(View.VISIBLE);
                holder.tvPromoteTitle.setText(mContext.getResources().getString(R.string.public_link));
                GlideUtils.loadImage(dataBean.showcase.showcase_pic, holder.imgPromoteIcon);
                // length() is called on showcase_name and showcase_content, so both must be
                // non-null. Text longer than 9 characters is cut to 9 plus "..." without Html
                // parsing, unlike the nickname.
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
            } else if (dataBean.showcase.showcase_type == 2) {
                holder.rlAds.setVisibility(View.VISIBLE);
                holder.tvPromoteTitle.setText(mContext.getResources().getString(R.string.public_shop));
                GlideUtils.loadImageRes(R.mipmap.click_view, holder.imgClickAction);
                GlideUtils.loadImage(dataBean.showcase.showcase_pic, holder.imgPromoteIcon);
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
            } else if (dataBean.showcase.showcase_type == 3) {
                // The image-text card shows the full name and content with no truncation.
                holder.rlImgTxt.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(dataBean.showcase.showcase_pic, holder.imgTextThumb);
                GlideUtils.loadImageRes(R.mipmap.click_view, holder.imgClickView);
                holder.tvImgTitle.setText(dataBean.showcase.showcase_name);
                holder.tvImgBrief.setText(dataBean.showcase.showcase_content);
            } else if (dataBean.showcase.showcase_type == 4) {
                holder.rlAds.setVisibility(View.VISIBLE);
                holder.tvPromoteTitle.setText(mContext.getResources().getString(R.string.public_form));
                GlideUtils.loadImageRes(R.mipmap.click_view, holder.imgClickAction);
                GlideUtils.loadImage(dataBean.showcase.showcase_pic, holder.imgPromoteIcon);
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
            } else if (dataBean.showcase.showcase_type == 5) {
                holder.rlAds.setVisibility(View.VISIBLE);
                holder.tvPromoteTitle.setText(mContext.getResources().getString(R.string.public_coupon));
                GlideUtils.loadImageRes(R.mipmap.click_free_get, holder.imgClickAction);
                GlideUtils.loadImage(dataBean.showcase.showcase_pic, holder.imgPromoteIcon);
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
            } else if (dataBean.showcase.showcase_type == 6) {
                holder.rlAds.setVisibility(View.VISIBLE);
                holder.tvPromoteTitle.setText(mContext.getResources().getString(R.string.public_money));
                GlideUtils.loadImageRes(R.mipmap.click_view, holder.imgClickAction);
                GlideUtils.loadImage(dataBean.showcase.showcase_pic, holder.imgPromoteIcon);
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
                GlideUtils.loadImageRes(R.mipmap.btn_buy, holder.imgClickAction);
                GlideUtils.loadImage(dataBean.showcase.showcase_pic, holder.imgPromoteIcon);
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
                holder.rlAds.setVisibility(View.GONE);
                holder.rlImgTxt.setVisibility(View.GONE);
            }

            // Show the red packet only for coin showcases not yet claimed
            if (dataBean.showcase.is_coin == 1) {

                // When is_coin is 1 and the packet has already been received, the button's
                // visibility is not touched here, so it keeps its layout or previous state.
                if (!dataBean.is_redbag_received) {
                    holder.llCashRedbag.setVisibility(View.VISIBLE);
                }
            } else {
                holder.llCashRedbag.setVisibility(View.GONE);
            }

        } else {
            // Without a showcase, both cards are hidden, while the red-packet button keeps its
            // current visibility.
            holder.rlAds.setVisibility(View.GONE);
            holder.rlImgTxt.setVisibility(View.GONE);
        }

        holder.rlAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video is paused before any branch, even when no screen ends up opening.
                holder.stopPlayer();
                if (dataBean.showcase != null) {
                    // Type 5 opens coupon receiving with cou_id. Type 7 opens goods detail with
                    // the goods id, the uploader uid and type "1". Any other type opens the
                    // showcase URL in WebActivity, and only when that URL is non-empty.
                    if (dataBean.showcase.showcase_type == 5) {
                        Intent intent = new Intent(mContext, ShopCouponReceiveActivity.class);
                        intent.putExtra("cou_id", dataBean.showcase.cou_id);
                        mContext.startActivity(intent);
                    } else if (dataBean.showcase.showcase_type == 7) {
                        Intent intent = new Intent(mContext, ShopGoodsDetailActivity.class);
                        intent.putExtra(Constants.KEY.GOODS_ID, dataBean.showcase.goods_id);
                        intent.putExtra("user_id", dataBean.getUid());
                        intent.putExtra("type", "1");
                        mContext.startActivity(intent);
                    } else {
                        String url = dataBean.showcase.showcase_url;
                        if (url != null && !TextUtils.isEmpty(url)) {
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("WEBEXTLINK", url);
                            mContext.startActivity(intent);
                        }
                    }
                }
            }
        });

        holder.llCashRedbag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap on an unclaimed packet builds a new GetrichDialog and stores it in the
                // shared field, replacing the previous reference.
                if (!dataBean.is_redbag_received && dataBean.showcase != null) {
                    getrichDialog = new GetrichDialog(mContext);
                    getrichDialog.setAvatar(dataBean.user_headimg);
                    getrichDialog.setUsername(dataBean.user_name);
                    getrichDialog.show();
                    getrichDialog.ivOpen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Flip the open button, then claim the red packet once the animation has played
                            float centerX = getrichDialog.ivOpen.getWidth() / 2.0f;
                            float centerY = getrichDialog.ivOpen.getHeight() / 2.0f;
                            // The flip pivots about the button's centre; a 120x120 px button gives
                            // centre (60, 60). It turns 180 degrees about the Y axis over 500 ms.
                            Rotate3dAnimation flipAnimation = new Rotate3dAnimation(0, 180, centerX, centerY, 0, Rotate3dAnimation.ROTATE_Y_AXIS, true);
                            flipAnimation.setDuration(500);
                            getrichDialog.ivOpen.startAnimation(flipAnimation);
                            // java.util.Timer runs its task on its own background thread. With a
                            // 1300 ms delay, the claim starts 800 ms after the 500 ms flip has
                            // finished.
                            Timer timer = new Timer();
                            TimerTask claimRedbagTask = new TimerTask() {
                                @Override
                                public void run() {
                                    // Closes whichever dialog the shared field holds when the task
                                    // runs, then rebuilds the shared form map from empty with the
                                    // token, uid and video id.
                                    getrichDialog.close();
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
                                                    ToastUtil.showToast("\u7f51\u7edc\u5f02\u5e38");
                                                }

                                                @Override
                                                public void onResponse(String response, int id) {
                                                    Result result = FastJsonUtil.parseObject(response, Result.class);
                                                    if (result != null) {
                                                        // On success, the item is marked as received and
                                                        // written back into the list, so a later bind will
                                                        // not show the button again. The amount shown is
                                                        // showcase_coin_total.
                                                        if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                                                            dataBean.is_redbag_received = true;
                                                            mVideoList.set(position, dataBean);
                                                            holder.llCashRedbag.setVisibility(View.GONE);

                                                            int showcase_coin_total = dataBean.showcase.showcase_coin_total;
                                                            String url = dataBean.showcase.showcase_url;
                                                            RedbagDialog redbagDialog = new RedbagDialog(mContext);
                                                            redbagDialog.setUrl(url);
                                                            redbagDialog.setRedbagAmount(showcase_coin_total);
                                                            redbagDialog.show();


                                                            // Open the showcase link 2 seconds later
                                                            if (url != null && !url.isEmpty()) {
                                                                Timer timer = new Timer();
                                                                timer.schedule(new TimerTask() {
                                                                    @Override
                                                                    public void run() {
                                                                        String url = dataBean.showcase.showcase_url;

                                                                        Intent intent = new Intent(mContext, WebActivity.class);
                                                                        intent.putExtra("WEBEXTLINK", url);
                                                                        mContext.startActivity(intent);
                                                                    }
                                                                }, 2000);
                                                            }

                                                        } else {
                                                            // A reply that parses but carries a non-success code
                                                            // shows a fixed failure toast. A reply that does not
                                                            // parse shows nothing.
                                                            ToastUtil.showToast("\u7ea2\u5305\u9886\u53d6\u5931\u8d25");
                                                        }
                                                    }
                                                }
                                            });
                                }
                            };
                            // Starts the 1300 ms countdown that runs the claim task above.
                            timer.schedule(claimRedbagTask, 1300);
                        }
                    });
                }

            }
        });

        // Follow button only for other users who are not followed yet
        if (dataBean.getUid() != null) {
            // The uploader is compared with the signed-in uid, so users never see a follow button
            // on their own videos. When uid is null, the button's visibility is left unchanged.
            if (!dataBean.getUid().equals(KLApplication.getInstance().getUid())) {
                if (dataBean.getIs_focus() != 1) {
                    holder.tvFollow.setVisibility(View.VISIBLE);
                } else {
                    holder.tvFollow.setVisibility(View.GONE);
                }

            } else {
                holder.tvFollow.setVisibility(View.GONE);
            }

        }

        holder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the token, the signed-in uid, type "1" and the followed user's uid into the
                // shared map, then posts it.
                if (dataBean.getUid() != null) {
                    params.put("access_token", KLApplication.getInstance().getAccessToken());
                    params.put("uid", KLApplication.getInstance().getUid());
                    params.put("type", "1");
                    params.put("from_uid", dataBean.getUid());
                    OkHttpUtils.post()
                            .url("https://api.example/api.php/user/focus")
                            .params(params)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtil.showToast("\u7f51\u7edc\u5f02\u5e38");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Result result = FastJsonUtil.parseObject(response, Result.class);
                                    // An unparsable reply returns without any toast.
                                    if (result == null) {
                                        return;
                                    }
                                    ToastUtil.showToast(result.getResult().getMsg());
                                    // On success, the item's is_focus is set to 1, so a later bind
                                    // of this row keeps the follow button hidden.
                                    if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                                        holder.tvFollow.setVisibility(View.GONE);
                                        dataBean.setIs_focus(1);
                                    }
                                }
                            });
                }

            }
        });

        holder.rlImgTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses playback, then shows the showcase name, picture, content and URL in an
                // ImageDialog; dataBean.showcase must be present.
                holder.stopPlayer();
                ImageDialog.createDialog(mContext,
                        dataBean.showcase.showcase_name,
                        dataBean.showcase.showcase_pic,
                        dataBean.showcase.showcase_content,
                        dataBean.showcase.showcase_url).show();
            }
        });

        holder.rlCloseGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only views change here and dataBean stays as it was, so the next bind of this
                // row shows the card again when its type asks for it.
                holder.rlAds.setVisibility(View.GONE);
                holder.llCashRedbag.setVisibility(View.GONE);
                holder.tvItemTitle.setVisibility(View.VISIBLE);
                holder.tvNick.setVisibility(View.VISIBLE);
            }
        });

        holder.rlCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as closing the goods card, for the image-text card.
                holder.rlImgTxt.setVisibility(View.GONE);
                holder.llCashRedbag.setVisibility(View.GONE);
                holder.tvItemTitle.setVisibility(View.VISIBLE);
                holder.tvNick.setVisibility(View.VISIBLE);
            }
        });

        holder.flComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog reports the new comment list size. The count text and the item's
                // comment_num are both updated, so a later bind shows the same number.
                VideoCommentDialog dialog = new VideoCommentDialog(mContext, dataBean.getVideo_id());
                dialog.setCallBack(new OnListChangeListener() {
                    @Override
                    public void onListChanged(int size) {
                        holder.tvCommentNum.setText(String.valueOf(size));
                        dataBean.comment_num = size;
                        mVideoList.set(position, dataBean);
                    }
                });
                dialog.show();
            }
        });

        holder.screenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the video area pauses a playing video and starts a paused one.
                if (holder.simpleExoPlayer.isPlaying()) {
                    holder.stopPlayer();
                } else {
                    holder.startPlayer();
                }
            }
        });

        // Loop the video when it ends
        holder.simpleExoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // On STATE_ENDED, the prepare flag is set so that preparePlayer prepares the media
                // source again, which starts it from the beginning with playWhenReady true. The
                // fragment, if any, is also told that the red-packet progress has ended.
                // addListener adds rather than replaces, so each bind of this holder adds another
                // listener to the same player.
                if (playbackState == Player.STATE_ENDED) {
                    holder.playerNeedsPrepare = true;
                    holder.preparePlayer(true);
                    if (mRecommentFragment != null)
                        mRecommentFragment.endRedbagProgress();
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
            }
        });

        // Group-buy card
        if (dataBean.showcase!=null){
            // Type 8 shows the manager button, the group-buy strip and its toggle button. The
            // strip is visible at bind time, and a runnable posted at bind hides it 3000 ms later
            // if it is still showing.
            if (dataBean.showcase.showcase_type == 8) {
                holder.rlManger.setVisibility(View.VISIBLE);
                holder.show_line.setVisibility(View.VISIBLE);
                holder.video_tuan.setVisibility(View.VISIBLE);
                holder.video_tuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.show_line.getVisibility()==View.VISIBLE){
                            holder.show_line.setVisibility(View.GONE);
                        }else {
                            holder.show_line.setVisibility(View.VISIBLE);
                        }
                    }
                });
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (holder.show_line.getVisibility() == View.VISIBLE) {
                            holder.show_line.setVisibility(View.GONE);
                        }
                    }
                },3000);
                // Loads the picture with Glide directly, not through GlideUtils. The price text is
                // payamount, and the original-price text is a fixed prefix plus amount.
                Glide.with(mContext).load(dataBean.showcase.showcase_pic).into(holder.show_img);
                holder.show_xx.setText(dataBean.showcase.showcase_name);
                holder.show_gb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.show_line.setVisibility(View.GONE);
                    }
                });
                holder.show_dianm.setText(dataBean.showcase.merchantname);
                holder.show_xj.setText(dataBean.showcase.payamount);
                holder.show_yj.setText("\u539f\u4ef7"+dataBean.showcase.amount);
                holder.show_msgm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both the buy button and the strip itself open group-buy detail with
                        // group_id, the uploader uid as Share_uid, and the video id.
                        Intent intent=new Intent(mContext, GroupBuyDetailActivity.class);
                        intent.putExtra("group_id",dataBean.showcase.group_id);
                        intent.putExtra("Share_uid",dataBean.uid);
                        intent.putExtra("video_id",dataBean.video_id);
                        mContext.startActivity(intent);
                    }
                });holder.show_line.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext, GroupBuyDetailActivity.class);
                        intent.putExtra("group_id",dataBean.showcase.group_id);
                        intent.putExtra("Share_uid",dataBean.uid);
                        intent.putExtra("video_id",dataBean.video_id);
                        mContext.startActivity(intent);
                    }
                });
            }
        }

    }

    /**
     * Hides the keyboard, all five hints and the cashier field, and scrolls the side column back
     * to 0. The feature buttons call this before showing their own view, so at most one of these
     * views is open at a time.
     */
    private void viewgone(VideoViewHolder holder) {
        keyboardNumberRandom.hideKeyboard();
        holder.video_td_text.setVisibility(View.GONE);
        holder.video_yhj_text.setVisibility(View.GONE);
        holder.video_tg_text.setVisibility(View.GONE);
        holder.video_wd_text.setVisibility(View.GONE);
        holder.video_wm_text.setVisibility(View.GONE);
        holder.video_sy_edt.setVisibility(View.GONE);
        holder.line.scrollTo(0, 0);
    }

    /**
     * The cover bitmap for sharing to friends, shared by all rows. Glide fills it asynchronously,
     * so at share time it can still hold an earlier row's image or be null.
     */
    private Bitmap videoMap;

    /**
     * Starts the cover download and the share request at the same time. Only a success reply opens
     * ShareDialog: shareFriend sends the video id, remark and the loaded bitmap through
     * shareWXVideo0, and shareMoment shares the URL, the cover URL and the remark with type 1.
     */
    public void videoShare(final VideoViewHolder holder, final int share_num, final String video_id,final String share_video_url, final String pic_url,final String remark) {

        // With an empty or null cover URL, no image is requested and videoMap keeps its previous
        // value.
        if (!TextUtils.isEmpty(pic_url)) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(pic_url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            videoMap = resource;

                        }
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
        Log.e("fenx","fenxiang");
        // Uses the same endpoint as the like button with type "2".
        OkHttpUtils.post()
                .url("https://api.example/api.php/Video/share_like")
                .addParams("uid", KLApplication.getInstance().getUid())
                .addParams("access_token", KLApplication.getInstance().getAccessToken())
                .addParams("video_id", video_id)
                .addParams("type", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("\u7f51\u7edc\u5f02\u5e38");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("init",response);
                        Result result = FastJsonUtil.parseObject(response, Result.class);
                        // A reply that does not parse, or carries a non-success code, ends
                        // silently without a dialog.
                        if (result == null) {
                            return;
                        }
                        if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                            ShareDialog shareDialog = new ShareDialog(mContext) {
                                @Override
                                public void shareFriend() {
                                    ShareUtils.shareWXVideo0(video_id,remark,0,"group_share",videoMap);
                                }

                                @Override
                                public void shareMoment() {
                                    ShareUtils.shareUrl(mContext,1,share_video_url,pic_url,remark,"");
                                }
                            };
                            shareDialog.show();
                        }
                    }
                });
    }

    /**
     * Clears the list before adding, so callers pass the full list rather than a page.
     * notifyDataSetChanged rebinds every row, and playerMap and mediaSourceMap are left as they
     * are.
     */
    public void addData(List<RecommendVideo.DataBean> dataBeans) {
        mVideoList.clear();
        mVideoList.addAll(dataBeans);
        notifyDataSetChanged();
    }

    /**
     * Returns null only for an empty list. Any other out-of-range position still throws; for
     * example, size 3 and position 5 throw IndexOutOfBoundsException.
     */
    public RecommendVideo.DataBean getDataByPosition(int position) {
        if (mVideoList.isEmpty()) {
            return null;
        }
        return mVideoList.get(position);
    }

    @Override
    public int getItemCount() {
        return mVideoList.size();
    }

    @Override
    public void onViewRecycled(@NonNull VideoViewHolder holder) {
        super.onViewRecycled(holder);
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) after a data change, in
        // which case nothing is found here. Otherwise stop(true) resets the player before it is
        // released, and removing the entry makes setupVideo build a new player next time.
        SimpleExoPlayer simpleExoPlayer = playerMap.get(holder.getAdapterPosition());
        if (simpleExoPlayer != null) {
            simpleExoPlayer.stop(true);
            simpleExoPlayer.release();
            playerMap.remove(holder.getAdapterPosition());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns each position as its own type, so 20 rows give 20 view types. No holder is
        // shared between different rows, at the cost of inflating a layout for every position.
        return position;
    }

    /**
     * Holds one row's views, its player and the prepare flag. The player helpers read the row data
     * through getAdapterPosition, so they only work while the holder is bound.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public PlayerView playerView;
        public ImageView imgVideoThumb;
        public RelativeLayout screenLayout;
        private TextView tvItemTitle;
        private RoundedImageView videoAvatatar;
        private TextView tvNick;
        private FrameLayout rlPlayerControlView;
        public ImageView imgPlay;
        public ImageView imgFavor;
        private TextView tvPraise;
        public ImageView ImgShare;
        public ImageView imgPromoteIcon;
        private TextView tvShareGcount;
        private LinearLayout llCashRedbag;
        public ImageView imgCloseGoods;
        private RelativeLayout rlImgTxt;
        private RelativeLayout rlCloseImage;
        private RelativeLayout rlCloseGoods;
        private RelativeLayout rlAds;
        private TextView tvPromoteTitle;
        public ImageView imgClickAction;
        public ImageView imgClickView;
        private TextView tvImgTitle;
        public ImageView imgTextThumb;
        private TextView tvImgBrief;
        private TextView tvGoodsTitle;
        private TextView tvGoodsBrief;
        private FrameLayout flComment;
        private TextView tvFollow;
        private RelativeLayout rlManger;
        private FrameLayout flShare;
        private TextView tvCommentNum;
        private TextView tvShareNum;
        public SimpleExoPlayer simpleExoPlayer;
        private Uri contentUri;
        /**
         * True once a new player has been built or playback has ended, and cleared after a media
         * source is prepared. It stays true when the item has a null video URL.
         */
        private boolean playerNeedsPrepare = false;
        private LinearLayout llExoProgress;

        private LinearLayout line;
        private LinearLayout show_line;
        public ImageView show_img;
        private TextView show_xx;
        public ImageView show_gb;
        private TextView show_dianm;
        private TextView show_xj;
        private TextView show_yj;
        public Button show_msgm;

        public ImageView video_td;
        private TextView video_td_text;
        public ImageView video_yhj;
        private TextView video_yhj_text;
        public ImageView video_tg;
        private TextView video_tg_text;
        public ImageView video_wd;
        private TextView video_wd_text;
        public ImageView video_wm;
        private TextView video_wm_text;
        public ImageView video_sy;
        private EditText video_sy_edt;
        public RelativeLayout rela_shop;
        private TextView video_shop_name;
        private TextView video_shop_xx;
        private TextView video_shop_dh;
        public ImageView video_yxj;
        public ImageView video_tuan;
        public ImageView video_cwgd;
        public ImageView video_zy;


        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up every child view once. tvShareGcount and tvShareNum both use
            // R.id.tv_share_gcount, so both fields refer to the same view.
            rlAds = itemView.findViewById(R.id.rl_ads);
            line = itemView.findViewById(R.id.line);
            screenLayout = itemView.findViewById(R.id.video_rl);
            playerView = itemView.findViewById(R.id.video_playerView);
            tvItemTitle = itemView.findViewById(R.id.video_item_title);
            videoAvatatar = itemView.findViewById(R.id.video_avatar);
            tvNick = itemView.findViewById(R.id.video_item_nickname);
            imgPlay = itemView.findViewById(R.id.video_play_icon_home);
            imgFavor = itemView.findViewById(R.id.img_favor);
            tvPraise = itemView.findViewById(R.id.tv_zangount);
            ImgShare = itemView.findViewById(R.id.img_share);
            imgPromoteIcon = itemView.findViewById(R.id.img_promote_icon);
            tvShareGcount = itemView.findViewById(R.id.tv_share_gcount);
            llCashRedbag = itemView.findViewById(R.id.ll_cash_redbag);
            imgCloseGoods = itemView.findViewById(R.id.img_close_goods);
            rlImgTxt = itemView.findViewById(R.id.rl_imgtxt);
            rlCloseImage = itemView.findViewById(R.id.rl_close_image);
            rlCloseGoods = itemView.findViewById(R.id.rl_close_goods);
            tvPromoteTitle = itemView.findViewById(R.id.tv_rec_goods);
            imgClickAction = itemView.findViewById(R.id.img_click_buy);
            imgClickView = itemView.findViewById(R.id.img_click_view);
            tvImgTitle = itemView.findViewById(R.id.tv_imgtxt_title);
            imgTextThumb = itemView.findViewById(R.id.img_imgtxt_thumb);
            tvImgBrief = itemView.findViewById(R.id.tv_imgtxt_brief);
            tvGoodsTitle = itemView.findViewById(R.id.tv_goods_title);
            tvGoodsBrief = itemView.findViewById(R.id.tv_goods_brief);
            flComment = itemView.findViewById(R.id.rl_comment);
            tvFollow = itemView.findViewById(R.id.tv_home_follow);
            rlManger = itemView.findViewById(R.id.rl_manager);
            flShare = itemView.findViewById(R.id.rl_share);
            tvCommentNum = itemView.findViewById(R.id.tv_comment_num);
            tvShareNum = itemView.findViewById(R.id.tv_share_gcount);
            show_line=itemView.findViewById(R.id.show_line);
            show_img=itemView.findViewById(R.id.show_img);
            show_xx=itemView.findViewById(R.id.show_xx);
            show_gb=itemView.findViewById(R.id.show_gb);
            show_dianm=itemView.findViewById(R.id.show_dianm);
            show_xj=itemView.findViewById(R.id.show_xj);
            show_yj=itemView.findViewById(R.id.show_yj);
            show_msgm=itemView.findViewById(R.id.show_msgm);
            video_td=itemView.findViewById(R.id.video_td);
            video_td_text=itemView.findViewById(R.id.video_td_text);
            video_yhj=itemView.findViewById(R.id.video_yhj);
            video_yhj_text=itemView.findViewById(R.id.video_yhj_text);
            video_tg=itemView.findViewById(R.id.video_tg);
            video_tg_text=itemView.findViewById(R.id.video_tg_text);
            video_wd=itemView.findViewById(R.id.video_wd);
            video_wd_text=itemView.findViewById(R.id.video_wd_text);
            video_wm=itemView.findViewById(R.id.video_wm);
            video_wm_text=itemView.findViewById(R.id.video_wm_text);
            video_sy=itemView.findViewById(R.id.video_sy);
            video_sy_edt=itemView.findViewById(R.id.video_sy_edt);
            rela_shop=itemView.findViewById(R.id.rela_shop);
            video_shop_name=itemView.findViewById(R.id.video_shop_name);
            video_shop_xx=itemView.findViewById(R.id.video_shop_xx);
            video_shop_dh=itemView.findViewById(R.id.video_shop_dh);
            video_yxj=itemView.findViewById(R.id.video_yxj);
            video_tuan=itemView.findViewById(R.id.video_tuan);
            video_cwgd=itemView.findViewById(R.id.video_cwgd);
            video_zy=itemView.findViewById(R.id.video_zy);


            rlPlayerControlView = itemView.findViewById(R.id.exo_playback_control_view_main);
            llExoProgress = itemView.findViewById(R.id.ll_exo_progress);
            // Shows the progress bar, then toggles play and pause. This uses the player that
            // setupVideo assigned during the first bind.
            rlPlayerControlView.setOnClickListener(new View.OnClickListener() {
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
         * Binds this holder to a player. It first releases any other player the holder still references,
         * then takes the one cached for this position, and builds a new one only on a cache miss.
         * A player is always assigned afterwards, which stopPlayer and the click handlers depend
         * on.
         */
        public void setupVideo(RecommendVideo.DataBean dataBean) {
            if (simpleExoPlayer != playerMap.get(getAdapterPosition())) {
                releasePlayer();
            }

            // Reuse the player cached for this position, or create one
            simpleExoPlayer = playerMap.get(getAdapterPosition());
            if (simpleExoPlayer == null) {
                preparePlayer(false);
            }
        }

        public void releasePlayer() {
            // Releases and forgets this holder's player; any playerMap entry for it is left in
            // place, since only onViewRecycled removes entries.
            if (simpleExoPlayer != null) {
                simpleExoPlayer.release();
                simpleExoPlayer = null;
            }
        }

        // Creates the player if needed and caches it in playerMap; uses the prepared media source when present
        public void preparePlayer(boolean playWhenReady) {
            // A new player is stored under this holder's position and rewound to 0 before it is
            // prepared. The flag forces the preparation below.
            if (simpleExoPlayer == null) {
                simpleExoPlayer = new SimpleExoPlayer.Builder(mContext).build();
                playerMap.put(getAdapterPosition(), simpleExoPlayer);
                simpleExoPlayer.seekTo(0);
                playerNeedsPrepare = true;
            }
            if (playerNeedsPrepare) {
                // Prefers the source that prepareSource built ahead of time. Otherwise it builds
                // one from the URL and does not store it. When the URL is null, nothing is
                // prepared, the player is still attached, and the flag stays set.
                RecommendVideo.DataBean dataBean = mVideoList.get(getAdapterPosition());
                String video_url;
                MediaSource mediaSource;
                if (dataBean.getVideo_url() != null) {
                    mediaSource = mediaSourceMap.get(getAdapterPosition());
                    if (mediaSource == null) {
                        video_url = dataBean.getVideo_url();
                        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext,
                                Util.getUserAgent(mContext, ".app.DouPinApp"));
                        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(video_url));
                    }
                    simpleExoPlayer.prepare(mediaSource);
                    playerNeedsPrepare = false;
                }
            }
            // Attaches the player to the view and applies the requested play state on every call,
            // whether or not a preparation happened.
            playerView.setPlayer(simpleExoPlayer);
            simpleExoPlayer.setPlayWhenReady(playWhenReady);
            llExoProgress.setVisibility(View.VISIBLE);
        }

        public void startPlayer() {
            // Builds and stores a player if the holder has none. Preparation only happens when the
            // flag is set; otherwise the existing prepared state is simply resumed.
            if (simpleExoPlayer == null) {
                simpleExoPlayer = new SimpleExoPlayer.Builder(mContext).build();
                playerMap.put(getAdapterPosition(), simpleExoPlayer);
            }
            if (playerNeedsPrepare) {
                preparePlayer(true);
            }
            playerView.setPlayer(simpleExoPlayer);
            simpleExoPlayer.setPlayWhenReady(true);
            // Hides the play icon and lets the fragment, if any, resume its red-packet progress.
            imgPlay.setVisibility(View.INVISIBLE);
            if (mRecommentFragment != null)
                mRecommentFragment.resumeRedbagProgress();
        }

        public void stopPlayer() {
            // Pausing through setPlayWhenReady(false) keeps the position, so startPlayer resumes
            // from the same point. The player must be non-null, which setupVideo ensures for a
            // bound holder.
            simpleExoPlayer.setPlayWhenReady(false);
            imgPlay.setVisibility(View.VISIBLE);
            if (mRecommentFragment != null)
                mRecommentFragment.pauseRedbagProgress();
        }


    }
}
