/*
 * Shows a grid of form images and passes each tap to an OnItemClickLitener set by the owner, along
 * with the tapped position. addData replaces the list and redraws. getDataByPosition lets the
 * listener turn that position back into an item.
 */
package com.gs.koalalife.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.listener.OnItemClickLitener;
import com.gs.koalalife.model.Form;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class FormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    private List<Form.DataBean> mList = new ArrayList<>();
    private OnItemClickLitener listener;
    private Context mContext;
    private Activity mActivity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_form, parent, false);
        FormHolder goodsHolder = new FormHolder(view);
        return goodsHolder;
    }

    public FormAdapter(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
    }

    /**
     * 添加旋转
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        // Spins the view about its centre once every 8 seconds at constant speed, repeating
        // without end.
        RotateAnimation anim = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatCount(Animation.INFINITE); // 无线循环
        anim.setDuration(8000);
        anim.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(anim);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Form.DataBean data = mList.get(position);
        FormHolder goodsHolder = (FormHolder) holder;
        GlideUtils.loadImage(data.pic_url, goodsHolder.ivItemForm);

        // The handler keeps the position from this bind. Because each position has its own view
        // type, the holder is not reused for a different position.
        goodsHolder.rlItemForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

    }

    public void setItemClickListener(OnItemClickLitener ItemClickListener) {
        this.listener = ItemClickListener;
    }

    public void addData(List<Form.DataBean> newDataList) {
        // Clears before adding, so an empty list empties the grid.
        mList.clear();
        mList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public Form.DataBean getDataByPosition(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each holder tied to its own position.
        return position;
    }

    public class FormHolder extends RecyclerView.ViewHolder {
        /**
         * The cell root. It takes the clicks, and FormListAdapter outlines it to mark the
         * selection.
         */
        public RelativeLayout rlItemForm;
        public ImageView ivItemForm;

        public FormHolder(View itemView) {
            super(itemView);
            rlItemForm = itemView.findViewById(R.id.rl_item_form);
            ivItemForm = itemView.findViewById(R.id.iv_item_form);
        }
    }
}
