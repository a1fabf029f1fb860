/*
 * Shows balance records in a RecyclerView, one row per BalanceRes.DataKL.ListKL, with avatar,
 * nickname, time, type, amount and a second type text. addData replaces the whole list and
 * refreshes all rows, and binding only copies fields into the row's views. There are no click
 * handlers, so rows are display only.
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

import com.gs.koalalife.net.BalanceRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class BalanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();

    private List<BalanceRes.DataKL.ListKL> mGoodsList = new ArrayList<>();
    private Context mContext;

    /**
     * The context is used only to get a LayoutInflater for the rows.
     */
    public BalanceAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_balance, parent, false);
        GoodsHolder holder = new GoodsHolder(view);
        return holder;
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each text field is set straight from the record, with no formatting of time or amount
        // beyond the concatenation below.
        final BalanceRes.DataKL.ListKL liskl = mGoodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        // The avatar URL is handed to GlideUtils, which loads the image into the row's ImageView.
        GlideUtils.loadImage(liskl.headimgurl, goodsHolder.bal_img);
        goodsHolder.bal_name.setText(liskl.nickname);
        goodsHolder.bal_time.setText(liskl.addtime);
        goodsHolder.bal_type.setText(liskl.type);
        // The amount is built as sign plus currency mark plus value, e.g. tsymbol "+" and amount
        // "10.00" give "+¥10.00".
        goodsHolder.bal_je.setText(liskl.tsymbol + "¥" + liskl.amount);
        goodsHolder.bal_xx.setText(liskl.type1);
    }

    /**
     * Replaces the current records with the given list; a null argument throws, since
     * ArrayList.addAll does not accept null.
     */
    public void addData(List<BalanceRes.DataKL.ListKL> newDataList) {
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        BalanceAdapter.this.notifyDataSetChanged();
    }

    /**
     * Returns the record at the position; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public BalanceRes.DataKL.ListKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the six row views once when the holder is created.
     */
    public class GoodsHolder extends RecyclerView.ViewHolder {
        public ImageView bal_img;
        public TextView bal_name;
        public TextView bal_type;
        public TextView bal_time;
        public TextView bal_je;
        public TextView bal_xx;

        public GoodsHolder(View itemView) {
            super(itemView);

            bal_img = (ImageView) itemView.findViewById(R.id.bal_img);
            bal_name = (TextView) itemView.findViewById(R.id.bal_name);
            bal_type = (TextView) itemView.findViewById(R.id.bal_type);
            bal_time = (TextView) itemView.findViewById(R.id.bal_time);
            bal_je = (TextView) itemView.findViewById(R.id.bal_je);
            bal_xx = (TextView) itemView.findViewById(R.id.bal_xx);
        }
    }
}
