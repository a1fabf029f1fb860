/*
 * Shows a list of recommended videos: each row loads its cover image through GlideUtils and shows
 * the item's user name. addData swaps in a whole new list and redraws every row. Tapping a row
 * stores its position in curPlayPos and passes that position to the OnVideoPlayListener set with
 * setOnVideoClickListener. The listener's owner can map the position back to its item with
 * getDataByPosition.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.model.RecommendVideo;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class VideoModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    private Context mContext;
    private List<RecommendVideo.DataBean> mVideoList = new ArrayList<>();
    private OnVideoPlayListener mOnVideoPlayListener;
    /**
     * Stays -1 until a row is tapped; after that it holds the index last passed to the listener.
     */
    private int curPlayPos = -1;    //当前播放视频的位置Position

    /**
     * Creates a new adapter with an empty list of items.
     */
    public VideoModelAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false applies the layout's own layout
        // params and leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_model_item, viewGroup, false);
        return new VideoModelHolder(view);
    }

    /**
     * 设置头像旋转动画
     *
     * @param iconAvtor
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation anim = new RotateAnimation(0.0f, 359.0f
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(8000L);
        anim.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(anim);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates VideoModelHolder, whatever
        // the view type.
        VideoModelHolder videoModelHolder = (VideoModelHolder) holder;
        RecommendVideo.DataBean dataBean = mVideoList.get(position);
        GlideUtils.loadImage(dataBean.getPic_url(), videoModelHolder.videoImageView);
        videoModelHolder.tvContent.setText(dataBean.getUser_name());
        // The handler captures the bind-time position. That stays correct because the list changes
        // only through addData, which rebinds every row. setOnVideoClickListener must be called
        // before a row can be tapped, because the listener is invoked without a null check.
        videoModelHolder.screenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPlayPos = position;
                mOnVideoPlayListener.onVideoPlay(position);
            }
        });
    }

    public void setOnVideoClickListener(OnVideoPlayListener onVideoPlayListener) {
        mOnVideoPlayListener = onVideoPlayListener;
    }

    public interface OnVideoPlayListener {
        void onVideoPlay(int position);
    }

    /**
     * Replaces rather than appends: the old items are dropped first, so passing an empty list
     * empties the view.
     */
    public void addData(List<RecommendVideo.DataBean> newDataList) {
        mVideoList.clear();
        mVideoList.addAll(newDataList);
        notifyDataSetChanged();
    }

    /**
     * Turns a reported position back into its item; an index outside 0 to size-1 throws from
     * List.get.
     */
    public RecommendVideo.DataBean getDataByPosition(int position) {
        return mVideoList.get(position);
    }

    @Override
    public int getItemCount() {
        return mVideoList.size();
    }

    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same index, even though every type inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holder
     */
    public class VideoModelHolder extends RecyclerView.ViewHolder {
        private boolean playerNeedsPrepare;
        private Uri contentUri;

        public RelativeLayout screenLayout;
        public RoundedImageView videoImageView;
        public TextView tvContent;
        public ImageView ivHead;

        /**
         * The layout ids must resolve to views of the cast types, or the casts throw
         * ClassCastException when the holder is created.
         */
        public VideoModelHolder(View itemView) {
            super(itemView);
            screenLayout = (RelativeLayout) itemView.findViewById(R.id.video_model_rl);
            videoImageView = (RoundedImageView) itemView.findViewById(R.id.video_img);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
        }
    }
}
