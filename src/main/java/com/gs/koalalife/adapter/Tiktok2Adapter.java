/*
 * Feeds a ViewPager of short-video pages, binding each ClockinVideoRes.DataKL item to a reused or
 * newly inflated page view. Pages removed in destroyItem go into mViewPool and are taken back
 * first in instantiateItem, with their ViewHolder kept as the view's tag. A preload task for each
 * video URL is added when its page is created and removed when it is destroyed. Click handlers on
 * each page post follow, like and share actions to the server, and open the comment dialog,
 * group-buy detail or video manager screens. The page view itself is the key object handed to the
 * pager.
 */
package com.gs.koalalife.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.gs.koalalife.activity.WindowManagerActivity;
import com.gs.koalalife.activity2.GroupBuyDetailActivity;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.dialog.ShareDialog;
import com.gs.koalalife.dialog.VideoCommentDialog;
import com.gs.koalalife.listener.OnListChangeListener;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.net.ClockinVideoRes;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ShareUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.CustomTarget;
import com.gs.koalalife.widget.MarqueeView;
import com.gs.koalalife.widget.TikTokView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.videocache.cache.PreloadManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class Tiktok2Adapter extends PagerAdapter {

    /**
     * Backing list; may be null, in which case getCount reports zero pages. setData swaps the
     * reference without copying.
     */
    private List<ClockinVideoRes.DataKL> mVideoBeans;

    /**
     * Detached page views kept for reuse; instantiateItem takes from index 0 and destroyItem
     * appends.
     */
    private List<View> mViewPool = new ArrayList<>();

    private Context contexts;

    /**
     * Cover bitmap for sharing to friends, written asynchronously by videoShare and shared by all
     * pages, so it holds whichever image finished loading last and is null until one does.
     */
    private Bitmap videoMap;

    /**
     * Reused by every follow click: cleared, then refilled before each request.
     */
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();

    public Tiktok2Adapter(List<ClockinVideoRes.DataKL> videoBeans, Context context) {
        mVideoBeans = videoBeans;
        contexts = context;
    }

    public void setData(List<ClockinVideoRes.DataKL> videoBeans) {
        mVideoBeans = videoBeans;
        Log.d("fuck", "setData: " + new Gson().toJson(videoBeans));
        // PagerAdapter's default getItemPosition returns POSITION_UNCHANGED and is not overridden
        // here, so pages already created are not rebuilt by this call.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        View itemView = null;
        // Take the first pooled view if any; its holder is read back from the tag set in the
        // ViewHolder constructor.
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder holder;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            holder = new ViewHolder(itemView);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        // Effectively final copy of holder so the anonymous listeners below can capture it; holder
        // itself is assigned in two branches.
        ViewHolder viewHolder = holder;
        ClockinVideoRes.DataKL item = mVideoBeans.get(position);
        Log.d("fuck", "instantiateItem: " + new Gson().toJson(item));
        // Starts caching this page's video ahead of playback, keyed by position; destroyItem
        // removes the task by URL.
        PreloadManager.getInstance(context).addPreloadTask(item.video_url, position);
        // Records which page this view now shows, since pooled views move between positions.
        holder.mPosition = position;

        Glide.with(contexts).load(item.pic_url).into(holder.mThumb);
        Glide.with(contexts).load(item.user_headimg).into(holder.video_avatar);//头像
        holder.video_item_nickname.setText(item.authName);//用户名
        holder.video_item_title.setText(item.title);//标题
        holder.video_item_source.setContent(item.remark);//内容
        // The product card is filled only when a showcase is present and its type is "8".
        // Otherwise show_line is hidden.
        if (item.showcase != null && item.showcase_type.equals("8")) {
            holder.show_line.setVisibility(View.VISIBLE);
            Glide.with(contexts).load(item.showcase.showcase_pic).into(holder.show_img);//产品图
            holder.show_xx.setText(item.showcase.showcase_name);
            // The close icon only hides the card on this page view; the card shows again the next
            // time the view is bound to an item with a type 8 showcase.
            holder.show_gb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.show_line.setVisibility(View.GONE);
                }
            });
            holder.show_dianm.setText(item.showcase.merchantname);//店名
            holder.show_xj.setText(item.showcase.payamount);
            holder.show_yj.setText("原价"+item.showcase.amount);
            // The buy button and the card itself open the same detail screen with the group id,
            // the author's uid as Share_uid and the video id.
            holder.show_msgm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, GroupBuyDetailActivity.class);
                    intent.putExtra("group_id", item.showcase.group_id);
                    intent.putExtra("Share_uid", item.uid);
                    intent.putExtra("video_id", item.video_id);
                    context.startActivity(intent);
                }
            });
            holder.show_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, GroupBuyDetailActivity.class);
                    intent.putExtra("group_id", item.showcase.group_id);
                    intent.putExtra("Share_uid", item.uid);
                    intent.putExtra("video_id", item.video_id);
                    context.startActivity(intent);
                }
            });

        } else {
            holder.show_line.setVisibility(View.GONE);
        }
        // Only 1 and 2 set the label and colour; any other value leaves whatever a reused view
        // last showed.
        if (item.is_focus == 1) {//已关注
            holder.video_item_guanzhu.setText("已关注");
            holder.video_item_guanzhu.setBackgroundColor(contexts.getResources().getColor(R.color.gray));
        } else if (item.is_focus == 2) {//关注
            holder.video_item_guanzhu.setText("关注");
            holder.video_item_guanzhu.setBackgroundColor(contexts.getResources().getColor(R.color.red));
        }
        holder.video_item_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params.clear();
                params.put("access_token", KLApplication.getInstance().getAccessToken());
                params.put("uid", KLApplication.getInstance().getUid());
                // The button text carries the follow state: the not-followed label sends type 1
                // and switches to followed, anything else sends type 2 and switches back, both
                // before the request is sent.
                if (viewHolder.video_item_guanzhu.getText().equals("关注")) {//点击后已关注
                    params.put("type", "1");
                    viewHolder.video_item_guanzhu.setText("已关注");
                    viewHolder.video_item_guanzhu.setBackgroundColor(contexts.getResources().getColor(R.color.gray));
                } else {//关注
                    params.put("type", "2");
                    viewHolder.video_item_guanzhu.setText("关注");
                    viewHolder.video_item_guanzhu.setBackgroundColor(contexts.getResources().getColor(R.color.red));
                }
                // from_uid is the video author's uid, the user being followed or unfollowed.
                params.put("from_uid", item.uid);

                OkHttpUtils.post()
                        .url("https://api.app.example/api.php/user/focus")
                        .params(params)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any response body is parsed and its message shown, whether the server
                        // reports success or failure.
                        Result res = FastJsonUtil.parseObject(response, Result.class);
                        ToastUtil.showToast(res.getResult().getMsg());
                    }
                });
            }
        });
        if (item.is_like == 1) {
            holder.rl_shoucang.setImageResource(R.mipmap.heart_pink);
            holder.rl_shoucang.setSelected(true);
        } else {//收藏
            holder.rl_shoucang.setImageResource(R.mipmap.heart_white);
            holder.rl_shoucang.setSelected(false);
        }
        holder.rl_shoucang.setOnClickListener(new View.OnClickListener() {
            String type;

            @Override
            public void onClick(View view) {

                // selected carries the liked state: not liked sends type 1 and shows the pink
                // heart, liked sends type 3 and the white heart. The icon changes at once, while
                // selected changes only in onResponse, so the two differ until the reply arrives.
                if (!viewHolder.rl_shoucang.isSelected()) {
                    type = "1";
                    viewHolder.rl_shoucang.setImageResource(R.mipmap.heart_pink);
                } else {
                    type = "3";
                    viewHolder.rl_shoucang.setImageResource(R.mipmap.heart_white);
                }
                OkHttpUtils.post()
                        .url("https://api.app.example/api.php/Video/share_like")
                        .addParams("access_token", KLApplication.getInstance().getAccessToken())
                        .addParams("uid", KLApplication.getInstance().getUid())
                        .addParams("type", type)
                        .addParams("video_id", item.video_id)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Result res = FastJsonUtil.parseObject(response, Result.class);
                        ToastUtil.showToast(res.getResult().getMsg());
                        // Flips selected to match the icon set at click time; this runs on any
                        // response, including a failure message, but not on a network error.
                        if (!viewHolder.rl_shoucang.isSelected()) {
                            viewHolder.rl_shoucang.setSelected(true);
                        } else {
                            viewHolder.rl_shoucang.setSelected(false);
                        }
                    }
                });
            }
        });
        holder.rl_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is built for this video; its callback writes the list size it reports
                // into the comment counter, e.g. a list of 5 comments shows 5.
                VideoCommentDialog videoCommentDialog = new VideoCommentDialog(contexts,item.video_id);
                videoCommentDialog.setCallBack(new OnListChangeListener() {
                    @Override
                    public void onListChanged(int size) {
                        viewHolder.tv_comment_num.setText( String.valueOf(size));
                    }
                });
                videoCommentDialog.show();
            }
        });
        holder.rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing does nothing when the item has no share URL.
                if (item.share_video_url != null) {
                    videoShare(viewHolder, item.video_id, item.share_video_url, item.pic_url, item.remark);
                }
            }
        });
        holder.rl_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when the item has no video id; otherwise the VIDEO_PLAY
                // preference is set to 1 before the manager screen opens with type 2.
                if (item.video_id != null) {
                    SPUtils.putString(Constants.KEY.VIDEO_PLAY, "1");
                    Intent videomanager = new Intent(contexts, WindowManagerActivity.class);
                    videomanager.putExtra(Constants.KEY.VIDEO_ID, item.video_id);
                    videomanager.putExtra("type", "2");
                    contexts.startActivity(videomanager);
                }
            }
        });

        // The view is added to container and returned as the page key, which isViewFromObject
        // compares by identity.
        container.addView(itemView);
        return itemView;
    }
    /**
     * 分享视频
     */
    @SuppressLint("CheckResult")
    private void videoShare(@NonNull ViewHolder holder, String video_id, String share_video_url, String pic_url, String remark) {
        // The cover is fetched alongside the request below and stored in videoMap; with an empty
        // pic_url no load starts and videoMap keeps its earlier value.
        if (!TextUtils.isEmpty(pic_url)) {

            Glide.with(contexts).asBitmap().load(pic_url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    videoMap = resource;
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

            });
        }
        // type 2 on share_like registers the share; the share dialog opens only when the result
        // code equals Constant.CODE_SUCCESS, and nothing is shown otherwise.
        OkHttpUtils.post().url("https://api.app.example/api.php/Video/share_like")
                .addParams("uid", KLApplication.getInstance().getUid())
                .addParams("access_token", KLApplication.getInstance().getAccessToken())
                .addParams("video_id", video_id)
                .addParams("type", "2")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                Result share = FastJsonUtil.parseObject(response, Result.class);
                if (share.getResult().getCode() == Constant.CODE_SUCCESS) {
                    ShareDialog shareDialog = new ShareDialog(contexts) {
                        @Override
                        public void shareFriend() {
                            // Friend sharing sends the video id, remark and the cached videoMap
                            // with 0; moment sharing sends the share URL, cover URL and remark
                            // with 1.
                            ShareUtils.shareWXVideo0(video_id, remark, 0, "group_share", videoMap);
                        }

                        @Override
                        public void shareMoment() {
                            ShareUtils.shareUrl(contexts, 1, share_video_url, pic_url, remark, "");
                        }
                    };
                    shareDialog.show();
                }
            }
        });
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own view, so identity comparison matches a view to the object
        // instantiateItem returned.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page from the pager, cancels its preload task by URL and returns the view to
        // the pool; position must still index mVideoBeans here.
        View itemView = (View) object;
        container.removeView(itemView);
        ClockinVideoRes.DataKL videoBean = mVideoBeans.get(position);
        PreloadManager.getInstance(container.getContext()).removePreloadTask(videoBean.video_url);
        mViewPool.add(itemView);
    }

    /**
     * Caches a page's child views; stored as the item view's tag so pooled views are rebound
     * without searching the hierarchy again.
     */
    public static class ViewHolder {
        public ImageView mThumb;
        public FrameLayout mPlayerContainer;
        public TikTokView mTikTokView;
        public int mPosition;

        public FrameLayout rl_comment;
        public TextView tv_comment_num;
        public FrameLayout rl_share;
        public RelativeLayout rl_manager;
        public RoundedImageView video_avatar;
        public TextView video_item_nickname;
        public TextView video_item_title;
        public MarqueeView video_item_source;
        public LinearLayout show_line;
        public ImageView show_img;
        public TextView show_xx;
        public ImageView show_gb;
        public TextView show_dianm;
        public TextView show_xj;
        public TextView show_yj;
        public Button show_msgm;
        public TextView video_item_guanzhu;
        public ImageView rl_shoucang;

        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            // The thumbnail is looked up inside the TikTokView rather than the whole page.
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);
            rl_comment = itemView.findViewById(R.id.rl_comment);
            tv_comment_num = itemView.findViewById(R.id.tv_comment_num);
            rl_share = itemView.findViewById(R.id.rl_share);
            rl_manager = itemView.findViewById(R.id.rl_manager);
            video_avatar = itemView.findViewById(R.id.video_avatar);
            video_item_nickname = itemView.findViewById(R.id.video_item_nickname);
            video_item_title = itemView.findViewById(R.id.video_item_title);
            video_item_source = itemView.findViewById(R.id.video_item_source);
            show_line = itemView.findViewById(R.id.show_line);
            show_img = itemView.findViewById(R.id.show_img);
            show_xx = itemView.findViewById(R.id.show_xx);
            show_gb = itemView.findViewById(R.id.show_gb);
            show_dianm = itemView.findViewById(R.id.show_dianm);
            show_xj = itemView.findViewById(R.id.show_xj);
            show_yj = itemView.findViewById(R.id.show_yj);
            show_msgm = itemView.findViewById(R.id.show_msgm);
            video_item_guanzhu = itemView.findViewById(R.id.video_item_guanzhu);
            rl_shoucang = itemView.findViewById(R.id.rl_shoucang);
            // The tag lets instantiateItem recover this holder from a pooled view.
            itemView.setTag(this);
        }
    }

}
