/*
 * Shows BillDetailRes.DataKL.ListKL records in a RecyclerView. addData swaps in a whole new batch
 * and forces a full rebind. RecyclerView then reads getItemCount, inflates item_sdbd through
 * onCreateViewHolder, and calls onBindViewHolder to copy five text fields of the record at that
 * position into the holder's views. getDataByPosition hands back the record behind a given row.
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

import com.gs.koalalife.net.BillDetailRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SDbdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    /**
     * Only addData changes this list, so positions and getItemCount always refer to the latest
     * batch.
     */
    private List<BillDetailRes.DataKL.ListKL> mGoodsList = new ArrayList<>();
    private Context mContext;

    public SDbdAdapter(Context context) {
        mContext = context;

    }


    /**
     * viewType is ignored here. Every row gets the same layout and holder class, whatever
     * getItemViewType reported.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sdbd, parent, false);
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


        // RecyclerView passes a position in 0..getItemCount()-1. The GoodsHolder casts below hold
        // because onCreateViewHolder creates nothing else.
        final BillDetailRes.DataKL.ListKL dataBean = mGoodsList.get(position);

        ((GoodsHolder) holder).type.setText(dataBean.title);
        ((GoodsHolder) holder).yh.setText(dataBean.remark);
        ((GoodsHolder) holder).je.setText(dataBean.amount);
        ((GoodsHolder) holder).time.setText(dataBean.addtime);
        ((GoodsHolder) holder).jiaojian.setText(dataBean.income);


    }

    /**
     * timeStamp is in seconds and is scaled to milliseconds before formatting, so 90 becomes 90000
     * ms. A value of 0 counts as no time and returns an empty string. The pattern uses the default
     * locale and time zone.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp * 1000L));
    }


    public void addData(List<BillDetailRes.DataKL.ListKL> goodsData) {
        // Clearing first makes this a replace, not an append: an empty list empties the adapter,
        // and null makes addAll throw NullPointerException. notifyDataSetChanged rebinds every
        // visible row because no narrower change is reported.
        mGoodsList.clear();
        mGoodsList.addAll(goodsData);
        notifyDataSetChanged();
    }


    public BillDetailRes.DataKL.ListKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    /**
     * Each row becomes its own view type, so RecyclerView hands a recycled holder back only to the
     * same position and otherwise inflates a fresh one.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class GoodsHolder extends RecyclerView.ViewHolder {

        public TextView type;
        public TextView yh;
        public TextView je;
        public TextView time;
        public TextView jiaojian;

        public GoodsHolder(View v) {
            super(v);

            type = (TextView) v.findViewById(R.id.type);
            yh = (TextView) v.findViewById(R.id.yh);
            time = (TextView) v.findViewById(R.id.time);
            je = (TextView) v.findViewById(R.id.je);
            jiaojian = (TextView) v.findViewById(R.id.jiaojian);


        }


    }
}
