/*
 * Shows bonus records in a RecyclerView: avatar, name, time and two amounts per row. addData swaps
 * in a new list and redraws all rows. onBindViewHolder copies one record's fields into a
 * GoodsHolder, and getDataByPosition lets callers read a record by its adapter position.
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

import com.gs.koalalife.net.BonusListRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class DividendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Filled only by addData, which copies the items in, so the caller may change its own list
     * afterwards.
     */
    private List<BonusListRes.DataKL> mGoodsList = new ArrayList<>();
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();

    public DividendAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dividend, parent, false);
        return new GoodsHolder(view);
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation animation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(8 * 1000);
        animation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(animation);
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final BonusListRes.DataKL dataBean = mGoodsList.get(position);
        final GoodsHolder goodsHolder = (GoodsHolder) holder;
        // GlideUtils loads the avatar from headimgurl into the rounded image view.
        GlideUtils.loadImage(dataBean.headimgurl,goodsHolder.img);
        goodsHolder.name.setText(dataBean.name);
        goodsHolder.time.setText(dataBean.addtime);
        // trade and amount are shown with a yuan sign prefix, e.g. amount 12.5 shows "￥12.5".
        goodsHolder.xfjr.setText("￥"+dataBean.trade);
        goodsHolder.gxfh.setText("￥"+dataBean.amount);

    }

    /**
     * Seconds-based: 86400 formats, in the default time zone, as one day after the epoch in
     * dataFormat, while zero returns "".
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp * 1000L));
    }

    public void addData(List<BonusListRes.DataKL> newDataList) {
        // Replaces rather than appends, and a null argument throws from addAll.
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public BonusListRes.DataKL getDataByPosition(int position) {
        // position must lie in 0..getItemCount()-1, or the list throws IndexOutOfBoundsException.
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is recycled only for the same position.
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        public RoundedImageView img;
        public TextView name;
        public TextView time;
        public TextView xfjr;
        public TextView gxfh;

        /**
         * Looks up the five row views once per holder by id, so binding only sets content.
         */
        public GoodsHolder(View itemView) {
            super(itemView);
            img=(RoundedImageView)itemView.findViewById(R.id.img);
            name=(TextView)itemView.findViewById(R.id.name);
            time=(TextView)itemView.findViewById(R.id.time);
            xfjr=(TextView)itemView.findViewById(R.id.xfjr);
            gxfh=(TextView)itemView.findViewById(R.id.gxfh);
        }
    }



}
