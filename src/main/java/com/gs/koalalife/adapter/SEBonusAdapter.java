/*
 * Renders IncomeListRes.DataKL.ListKL records as item_sebonus rows in a RecyclerView. addData
 * replaces the whole list and refreshes it. For each row, onBindViewHolder passes headimgurl and
 * the row's RoundedImageView to GlideUtils.loadImage, then writes name and mobile together plus
 * three labelled values into TextViews. getDataByPosition returns the record shown at a row.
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

import com.gs.koalalife.net.IncomeListRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SEBonusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    /**
     * Replaced as a whole by addData. Every other method only reads it by position or size.
     */
    private List<IncomeListRes.DataKL.ListKL> mGoodsList = new ArrayList<>();
    private Context mContext;

    public SEBonusAdapter(Context context) {
        mContext = context;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // viewType is not consulted, so each row uses item_sebonus and a GoodsHolder, which the
        // casts in onBindViewHolder depend on.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sebonus, parent, false);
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


        final IncomeListRes.DataKL.ListKL dataBean = mGoodsList.get(position);

        // The image request is started on every bind, so a rebind after addData loads the new
        // record's headimgurl into the same view.
        GlideUtils.loadImage(dataBean.headimgurl, ((GoodsHolder) holder).img);
        ((GoodsHolder) holder).nameandphone.setText(dataBean.name + dataBean.mobile);
        ((GoodsHolder) holder).time.setText("消费时间:" + dataBean.addtime);
        ((GoodsHolder) holder).xfje.setText("消费金额:" + dataBean.total_trade);
        ((GoodsHolder) holder).gxfh.setText("贡献分红:" + dataBean.total_income);


    }

    /**
     * The input is seconds since the epoch and becomes milliseconds by multiplying by 1000L, so 60
     * formats as 60000 ms. Zero returns an empty string.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp * 1000L));
    }


    public void addData(List<IncomeListRes.DataKL.ListKL> goodsData) {
        // Replace semantics: clear then addAll, so an empty list leaves no rows and null throws
        // NullPointerException.
        mGoodsList.clear();
        mGoodsList.addAll(goodsData);
        notifyDataSetChanged();
    }


    public IncomeListRes.DataKL.ListKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    /**
     * Each position is its own view type, so a holder is only ever rebound at the index it was
     * inflated for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class GoodsHolder extends RecyclerView.ViewHolder {

        public RoundedImageView img;
        public TextView nameandphone;
        public TextView xfje;
        public TextView time;
        public TextView gxfh;

        /**
         * The views are cast to the types they must have in item_sebonus. A mismatched id type
         * would throw ClassCastException here, when the holder is created.
         */
        public GoodsHolder(View v) {
            super(v);

            img = (RoundedImageView) v.findViewById(R.id.img);
            nameandphone = (TextView) v.findViewById(R.id.nameandphone);
            time = (TextView) v.findViewById(R.id.time);
            xfje = (TextView) v.findViewById(R.id.xfje);
            gxfh = (TextView) v.findViewById(R.id.gxfh);


        }


    }
}
