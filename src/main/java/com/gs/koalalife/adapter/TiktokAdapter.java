/*
 * Pages through a list of merchant video entries in a ViewPager and recycles page views through a
 * pool. instantiateItem takes a pooled view, or inflates a new one and tags it with a ViewHolder,
 * then adds it to the container and returns it as the page key. destroyItem detaches the view and
 * puts it back in the pool for the next instantiateItem. setData swaps the backing list, and
 * videoShare posts a share request before opening a share dialog when the server reports success.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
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

import androidx.viewpager.widget.PagerAdapter;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.google.gson.Gson;
import com.gs.koalalife.dialog.ShareDialog;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.net.GroupMerchantRes;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ShareUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.MarqueeView;
import com.gs.koalalife.widget.TikTokView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class TiktokAdapter extends PagerAdapter {
    /**
     * Detached page views waiting for reuse; destroyItem appends to the end and instantiateItem
     * takes from the front, so views come back in the order they were released.
     */
    private List<View> mViewPool = new ArrayList<>();
    /**
     * Held by reference, not copied; may be null, in which case getCount reports zero pages.
     */
    private List<GroupMerchantRes.DataKL.ListKL> mVideoBeans;
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();
    private Context contexts;

    /**
     * The context given here, not the container's, is the one later passed to ShareDialog and
     * ShareUtils.
     */
    public TiktokAdapter(List<GroupMerchantRes.DataKL.ListKL> videoBeans, Context contexts) {
        mVideoBeans = videoBeans;
        this.contexts = contexts;
    }

    /**
     * Replaces the list reference and logs the whole list as JSON. Because getItemPosition is not
     * overridden, the pager keeps the pages it already holds and mainly re-reads the count.
     */
    public void setData(List<GroupMerchantRes.DataKL.ListKL> data) {
        mVideoBeans = data;
        Log.d("fuck", "setData: " + new Gson().toJson(data));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with the container's context gives the page the container's theme.
        Context context = container.getContext();
        View view = null;
        // remove(0) shifts the remaining pooled views, so the next call gets the following one.
        if (mViewPool.size() > 0) {
            view = mViewPool.get(0);
            mViewPool.remove(0);
        }

        // 当没有可复用的view时，就创建
        if (view == null) {
            // attachToRoot is false because the view is added to the container further down;
            // adding a view that already has a parent throws IllegalStateException.
            view = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            // The constructor stores the holder as the view's tag, so a pooled view still carries
            // its holder when reused.
            new ViewHolder(view);
        } else {
            ViewHolder tag = (ViewHolder) view.getTag();
        }
        // get throws if position is not below the list size; the entry is only logged as JSON
        // here.
        GroupMerchantRes.DataKL.ListKL kl = mVideoBeans.get(position);
        Log.d("fuck", "instantiateItem: " + new Gson().toJson(kl));
        // The returned view is the key the pager later passes to isViewFromObject and destroyItem.
        container.addView(view);
        return view;
    }

    /**
     * Posts uid, access token, the video id and type "2" to the share endpoint; share_video_url,
     * pic_url and remark are only used once the response succeeds.
     */
    private void videoShare(ViewHolder viewHolder, String video_id, String share_video_url, String pic_url, String remark) {
        OkHttpUtils
                .post()
                .url("https://app-backend.example/api.php/Video/share_like")
                .addParams("uid", KLApplication.getInstance().getUid())
                .addParams("access_token", KLApplication.getInstance().getAccessToken())
                .addParams("video_id", video_id)
                .addParams("type", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure shows a toast and no dialog opens.
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Result result = FastJsonUtil.parseObject(response, Result.class);
                        // Only a result code equal to Constant.CODE_SUCCESS opens the dialog; any
                        // other code is ignored silently.
                        if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                            // The two overrides send the same URL, picture and remark and differ
                            // only in the scene argument, 0 or 1.
                            new ShareDialog(contexts){

                                @Override
                                public void shareFriend() {
                                    ShareUtils.shareUrl(contexts,0, share_video_url,pic_url,remark,"");
                                }

                                @Override
                                public void shareMoment() {
                                    ShareUtils.shareUrl(contexts,1, share_video_url,pic_url,remark,"");
                                }
                            }.show();
                        }
                    }
                });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned for this page.
        View view = (View) object;
        container.removeView(view);
        // The bounds check guards against a list that shrank through setData after the page was
        // created; out of range gives null instead of an exception.
        GroupMerchantRes.DataKL.ListKL kl = position < getCount() ? mVideoBeans.get(position) : null;
        // The detached view goes back to the pool so the next instantiateItem can reuse it instead
        // of inflating.
        mViewPool.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // An identity check suffices because instantiateItem uses the page view itself as the key.
        return view == o;
    }

    public static class ViewHolder {
        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            // The thumbnail is looked up inside mTikTokView, not itemView, so it must be a
            // descendant of that view.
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
            rl_shoucang = itemView.findViewById(R.id.rl_shoucang);
            rl_sc_text = itemView.findViewById(R.id.rl_sc_text);
            video_item_guanzhu = itemView.findViewById(R.id.video_item_guanzhu);

            // Tagging lets code that only has the pooled view recover the already resolved
            // children via getTag.
            itemView.setTag(this);
        }

        public ImageView mThumb;
        public FrameLayout mPlayerContainer;
        public int mPosition;
        public TikTokView mTikTokView;
        public FrameLayout rl_comment;
        public TextView tv_comment_num;
        public FrameLayout rl_share;
        public RelativeLayout rl_manager;

        public RoundedImageView video_avatar;
        public TextView video_item_nickname,video_item_guanzhu;
        public TextView video_item_title;
        public MarqueeView video_item_source;
        public LinearLayout show_line;

        public ImageView show_img;
        public TextView show_xx;
        public ImageView show_gb;
        public TextView show_dianm;
        public TextView show_xj,show_yj;
        public Button show_msgm;
        public ImageView rl_shoucang;
        public TextView rl_sc_text;


    }
}
