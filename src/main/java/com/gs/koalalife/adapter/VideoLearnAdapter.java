/*
 * Shows a list of learning videos, each row with a cover image and a title, and hides the divider
 * under the last row. The list passed to the constructor is used directly, and addData replaces
 * its contents in place, so the caller's list changes too. A listener set with
 * setItemClickListener receives the tapped view and its position.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.listener.OnItemClickLitener;
import com.gs.koalalife.model.Video;
import com.gs.koalalife.util.GlideUtils;

import java.util.List;

public class VideoLearnAdapter extends RecyclerView.Adapter<VideoLearnAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list object itself; it must be non-null for getItemCount, and mutable because
     * addData clears it.
     */
    private List<Video.DataKL.ListKL> mList;

    public VideoLearnAdapter(Context context, List<Video.DataKL.ListKL> list) {
        mContext = context;
        mList = list;

    }

    @Override
    public VideoLearnAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_learn, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final VideoLearnAdapter.ViewHolder holder, final int position) {
        // A null entry skips the picture, title and divider updates but still gets a click
        // handler.
        final Video.DataKL.ListKL listKL = mList.get(position);
        if (listKL != null) {
            GlideUtils.loadImage(listKL.pic_url, holder.ivVideoLearnPic);
            holder.tvTitle.setText(listKL.remark);
            // Only the last position hides the divider, using INVISIBLE so its space is kept; with
            // 5 items, only position 4 hides it.
            if (position == mList.size()-1){
                holder.ivDivider.setVisibility(View.INVISIBLE);
            } else {
                holder.ivDivider.setVisibility(View.VISIBLE);
            }
        }

        // The listener is read at bind time, so rows bound before setItemClickListener get no
        // handler until they are bound again.
        if (listener != null) {
            holder.rlItemVideoLearn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Null until setItemClickListener is called.
     */
    private OnItemClickLitener listener;

    public void setItemClickListener(OnItemClickLitener itemClickListener) {
        listener = itemClickListener;
    }

    /**
     * Passing the adapter's own list leaves zero rows, because the list is cleared before it is
     * copied.
     */
    public void addData(List<Video.DataKL.ListKL> newDataList) {
        mList.clear();
        mList.addAll(newDataList);
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once, when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlItemVideoLearn;
        public ImageView ivVideoLearnPic, ivPlayIcon, ivDivider;
        public TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            rlItemVideoLearn = (RelativeLayout) view.findViewById(R.id.rl_item_video_learn);
            ivVideoLearnPic = (ImageView) view.findViewById(R.id.iv_video_learn_pic);
            ivPlayIcon = (ImageView) view.findViewById(R.id.iv_video_learn_play_icon);
            tvTitle = (TextView) view.findViewById(R.id.tv_video_learn_title);
            ivDivider = (ImageView) view.findViewById(R.id.img_line);

        }
    }

    private int curPos = -1;
}
