/*
 * Lists MeritsListRes.DataKL.ListKL entries in a RecyclerView, one item_seachievement row each.
 * addData replaces the whole list and triggers a full rebind. onBindViewHolder then writes the
 * entry's num, name, total_trade and total_income into the row's four TextViews. The holder finds
 * those views once when it is created, so binding only sets text.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.MeritsListRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SEAchievementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    /**
     * The sole data store. getItemCount, onBindViewHolder and getDataByPosition all index it, and
     * only addData rewrites it.
     */
    private List<MeritsListRes.DataKL.ListKL> mGoodsList = new ArrayList<>();
    private Context mContext;

    public SEAchievementAdapter(Context context) {
        mContext = context;

    }


    /**
     * The same layout is inflated for every viewType, since getItemViewType only returns the
     * position.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_seachievement, parent, false);
        holder = new GoodsHolder(view);
        return holder;

    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(8000);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        iconAvtor.startAnimation(rotateAnimation);
    }


    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // The row's text comes straight from the entry without formatting, so whatever strings the
        // response holds appear as-is.
        final MeritsListRes.DataKL.ListKL dataBean = mGoodsList.get(position);

        ((GoodsHolder) holder).pm.setText(dataBean.num);
        ((GoodsHolder) holder).name.setText(dataBean.name);
        ((GoodsHolder) holder).gxyye.setText(dataBean.total_trade);
        ((GoodsHolder) holder).hdfh.setText(dataBean.total_income);


    }

    /**
     * Multiplies the seconds value by 1000 before building the Date, so 3600 formats as one hour
     * after the epoch. Zero short-circuits to an empty string instead of the epoch.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp * 1000L));
    }


    public void addData(List<MeritsListRes.DataKL.ListKL> goodsData) {
        // The old entries are dropped before the new ones are copied in. A second call therefore
        // shows only the second batch, and passing null throws inside addAll.
        mGoodsList.clear();
        mGoodsList.addAll(goodsData);
        notifyDataSetChanged();
    }


    /**
     * Throws IndexOutOfBoundsException for a position outside the current list, as List.get does.
     */
    public MeritsListRes.DataKL.ListKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    /**
     * With one type per position, a holder is reused only for the row index it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Inner, not static, so each holder keeps a reference to its adapter. The four fields are
     * looked up once here and reused on every bind.
     */
    public class GoodsHolder extends RecyclerView.ViewHolder {

        public TextView pm;
        public TextView name;
        public TextView gxyye;
        public TextView hdfh;

        public GoodsHolder(View v) {
            super(v);

            pm = (TextView) v.findViewById(R.id.pm);
            name = (TextView) v.findViewById(R.id.name);
            gxyye = (TextView) v.findViewById(R.id.gxyye);
            hdfh = (TextView) v.findViewById(R.id.hdfh);


        }


    }
}
