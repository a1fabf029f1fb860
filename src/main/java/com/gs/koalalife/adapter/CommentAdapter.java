/*
 * Turns a list of video comments into RecyclerView rows. Each row is inflated from the comment
 * item layout, and its four views are found once in the holder. Binding fills them from the
 * comment at that position, loading the avatar through GlideUtils.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.model.VideoComment;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * The comments of a video: avatar, name, time and text. It shows the caller's list itself, so the
 * caller changes the list and then notifies.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {

    private Context mContext;
    /**
     * May be null, and getItemCount then reports 0, so no row is ever bound from it.
     */
    private List<VideoComment.DataKL.Data> mList;

    public CommentAdapter(Context context, List<VideoComment.DataKL.Data> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        VideoComment.DataKL.Data comment = mList.get(position);
        // The avatar is loaded on every bind, so a recycled row shows the new comment's image
        // rather than the previous one's.
        GlideUtils.loadImage(comment.user_headimg, holder.ivAvatar);
        holder.tvName.setText(comment.user_name);
        holder.tvTime.setText(comment.addtime);
        holder.tvComment.setText(comment.comment);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the view lookups at creation so that binding a row does no findViewById.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivAvatar;
        TextView tvName;
        TextView tvTime;
        TextView tvComment;

        CommentHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvComment = itemView.findViewById(R.id.tv_comment);
        }
    }
}
