/*
 * Feeds a RecyclerView with EquitiesKL benefit entries, one item_paylist row each, showing
 * interests, title, content and remark. addData replaces the whole list and refreshes the view.
 * onCreateViewHolder inflates a GoodsHolder that caches the four TextViews, and onBindViewHolder
 * copies the entry's fields into them.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.PaylistRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class PaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private  Context mContext;
    /**
     * Starts empty and changes only through addData, so getItemCount is zero until the first call.
     */
    private List<PaylistRes.DataKL.ListKL.EquitiesKL> mGoodsList = new ArrayList<>();
    public PaylistAdapter(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Looks up the four TextViews once per inflated row, so binding does not repeat findViewById.
     */
    public class GoodsHolder extends RecyclerView.ViewHolder {
        public TextView gd_qy;
        public TextView gd_xx1;
        public TextView gd_xx2;
        public TextView gd_xx3;

        public GoodsHolder(View itemView) {
            super(itemView);
            gd_qy = itemView.findViewById(R.id.gd_qy);
            gd_xx1 = itemView.findViewById(R.id.gd_xx1);
            gd_xx2 = itemView.findViewById(R.id.gd_xx2);
            gd_xx3 = itemView.findViewById(R.id.gd_xx3);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView while leaving attachment to it.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_paylist, parent, false);
        return new GoodsHolder(v);
    }
    /**
     * Spins the given image endlessly around its centre: 0 to 359 degrees with both pivots at half
     * the view's size, one turn per 8000 ms. The linear interpolator keeps the speed constant
     * instead of easing at each repeat.
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnim = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnim.setDuration(8000);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnim.setInterpolator(lir);
        iconAvtor.startAnimation(rotateAnim);
    }
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaylistRes.DataKL.ListKL.EquitiesKL equitiesKL = mGoodsList.get(position);
        // The cast holds because onCreateViewHolder only returns GoodsHolder.
        GoodsHolder goodsHolder= (GoodsHolder) holder;
        goodsHolder.gd_qy.setText(equitiesKL.interests);
        goodsHolder.gd_xx1.setText(equitiesKL.title);
        goodsHolder.gd_xx2.setText(equitiesKL.content);
        goodsHolder.gd_xx3.setText(equitiesKL.remark);
    }
    public void addData(List<PaylistRes.DataKL.ListKL.EquitiesKL> newDataList) {
        // Clearing before adding makes this a replace, not an append; passing two entries after
        // five leaves two.
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public  PaylistRes.DataKL.ListKL.EquitiesKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position. onCreateViewHolder ignores the type and builds the
        // same row each time.
        return  position;
    }
}
