/*
 * Lists levels by name with a tick icon each, for ShopCouponEditActivity, and lets any number of
 * them be ticked. A click flips the item's isselect flag and swaps the icon directly, without
 * redrawing the list. It then reports the position and the new state to the activity through
 * gdselect. addData replaces the list and redraws. The flags live on the items, so any redraw
 * shows their current state.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.ShopCouponEditActivity;
import com.gs.koalalife.listener.OnItemClickLitener;
import com.gs.koalalife.net.MerLevelListRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class GDDJAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    private List<MerLevelListRes.DataKL> mList = new ArrayList<>();
    private OnItemClickLitener listener;
    private Context mContext;
    private ShopCouponEditActivity mActivity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gddj, parent, false);
        FormHolder goodsHolder = new FormHolder(view);
        return goodsHolder;
    }

    public GDDJAdapter(Context mContext, ShopCouponEditActivity mActivity) {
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
        final MerLevelListRes.DataKL data = mList.get(position);
        FormHolder formHolder = (FormHolder) holder;
        formHolder.text.setText(data.name);
        // The icon is set from isselect on every bind, so rebound rows show the stored state and
        // not a leftover icon.
        formHolder.img.setImageResource(data.isselect ? R.mipmap.select_goods : R.mipmap.normal_goods);
        formHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches change the flag, the icon and the activity callback together. This
                // keeps the activity's record of ticked positions in step with the list.
                if (data.isselect){
                    data.isselect=false;
                    formHolder.img.setImageResource(R.mipmap.normal_goods);
                    mActivity.gdselect(position,false);
                }else {
                    data.isselect=true;
                    formHolder.img.setImageResource(R.mipmap.select_goods);
                    mActivity.gdselect(position,true);
                }
            }
        });

    }

    public void setItemClickListener(OnItemClickLitener ItemClickListener) {
        this.listener = ItemClickListener;
    }

    public void addData(List<MerLevelListRes.DataKL> newDataList) {
        // Replaces the items, so ticks stored on the old items go with them.
        mList.clear();
        mList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public MerLevelListRes.DataKL getDataByPosition(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder and its click handler stay with one
        // position.
        return position;
    }

    public class FormHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public ImageView img;
        public FormHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            img = itemView.findViewById(R.id.img);
        }
    }
}
