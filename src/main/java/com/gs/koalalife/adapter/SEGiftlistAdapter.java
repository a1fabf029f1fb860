/*
 * Lists GiftListRes.DataKL records as item_segiftlist rows in a RecyclerView. Each bind loads the
 * record's image through GlideUtils.loadImage and fills the name, a count of gifts given, the
 * discount, a time line and the remarks. It also wires two click listeners: one expands or
 * collapses the remarks view hdsm and swaps the arrow on hdsmxz, and the other opens
 * SESharedetailsActivity for the row's gift_id. addData replaces the list, and getDataByPosition
 * reads a record back.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity2.SESharedetailsActivity;
import com.gs.koalalife.net.GiftListRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SEGiftlistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    /**
     * Replaced as a whole by addData. The listeners read their record from this list through the
     * final dataBean captured at bind time.
     */
    private List<GiftListRes.DataKL> mGoodsList = new ArrayList<>();
    private Context mContext;

    public SEGiftlistAdapter(Context context) {
        mContext = context;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Every viewType inflates item_segiftlist into a GoodsHolder, which the casts in
        // onBindViewHolder and its listeners rely on.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_segiftlist, parent, false);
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


        // Declared final so the anonymous click listeners below can capture the record bound at
        // this moment.
        final GiftListRes.DataKL dataBean = mGoodsList.get(position);
        GlideUtils.loadImage(dataBean.image, ((GoodsHolder) holder).img);
        // Two icons are built on every bind: icon_down for the collapsed state and sjb for the
        // expanded state.
        Drawable xjb = mContext.getResources().getDrawable(R.drawable.icon_down);
        // setCompoundDrawables draws a drawable at its existing bounds, so bounds are set to the
        // drawable's minimum size. Without them the icon would have zero size and be invisible.
        xjb.setBounds(0, 0, xjb.getMinimumWidth(), xjb.getMinimumHeight());
        Drawable sjb = mContext.getResources().getDrawable(R.mipmap.sjb);
        sjb.setBounds(0, 0, sjb.getMinimumWidth(), sjb.getMinimumHeight());
        // Toggles the description and swaps the arrow icon
        ((GoodsHolder) holder).hdsmxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read from the view rather than a stored flag. onBindViewHolder
                // never resets hdsm, so a later rebind of the same holder keeps whichever state
                // the user left it in.
                if(((GoodsHolder) holder).hdsm.getVisibility() == View.GONE){
                    ((GoodsHolder) holder).hdsm.setVisibility(View.VISIBLE);
                    ((GoodsHolder) holder).hdsmxz.setCompoundDrawables(null,null,sjb,null);
                }else{
                    ((GoodsHolder) holder).hdsm.setVisibility(View.GONE);
                    ((GoodsHolder) holder).hdsmxz.setCompoundDrawables(null,null,xjb,null);
                }
            }
        });
        ((GoodsHolder) holder).relat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // The detail screen receives only the gift_id extra, so it must identify the
                    // gift from that id alone.
                    Intent intent = new Intent(mContext, SESharedetailsActivity.class);
                    intent.putExtra("gift_id",dataBean.gift_id);
                    mContext.startActivity(intent);

            }
        });

        ((GoodsHolder) holder).name.setText(dataBean.name);
        ((GoodsHolder) holder).fs.setText("已送："+dataBean.give_num+"份");
        ((GoodsHolder) holder).jg.setText(dataBean.discount);
        ((GoodsHolder) holder).time.setText("抢购时间："+dataBean.time);
        ((GoodsHolder) holder).hdsm.setText(dataBean.remarks);


    }

    /**
     * Treats the input as seconds and multiplies by 1000L for Date, so 45 becomes 45000 ms. Zero
     * short-circuits to an empty string.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp * 1000L));
    }


    public void addData(List<GiftListRes.DataKL> goodsData) {
        // Clear then copy: each call replaces the rows shown, an empty list leaves none, and null
        // throws inside addAll.
        mGoodsList.clear();
        mGoodsList.addAll(goodsData);
        notifyDataSetChanged();
    }


    public GiftListRes.DataKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    /**
     * Each position gets its own view type, so a holder, with its expand state in hdsm, returns
     * only to the same index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class GoodsHolder extends RecyclerView.ViewHolder {

        public RelativeLayout relat;
        public RoundedImageView img;
        public TextView name;
        public TextView time;
        public TextView fs;
        public TextView jg;
        public TextView hdsmxz;
        public TextView xzhb;
        public TextView ljfx;
        public TextView hdsm;

        /**
         * All views are looked up once per holder. The ids must exist in item_segiftlist with
         * these types, or the casts throw when the holder is created.
         */
        public GoodsHolder(View v) {
            super(v);

            img = (RoundedImageView) v.findViewById(R.id.img);
            name = (TextView) v.findViewById(R.id.name);
            time = (TextView) v.findViewById(R.id.time);
            fs = (TextView) v.findViewById(R.id.fs);
            jg = (TextView) v.findViewById(R.id.jg);
            hdsmxz = (TextView) v.findViewById(R.id.hdsmxz);
            xzhb = (TextView) v.findViewById(R.id.xzhb);
            ljfx= (TextView) v.findViewById(R.id.ljfx);
            hdsm = (TextView) v.findViewById(R.id.hdsm);
            relat = (RelativeLayout) v.findViewById(R.id.relat);

        }


    }
}
