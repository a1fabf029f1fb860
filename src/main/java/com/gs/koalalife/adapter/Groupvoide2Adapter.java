/*
 * Shows video entries as thumbnails in a RecyclerView and opens VideoActivity when a thumbnail is
 * tapped. Entries accumulate through addData, which appends rather than replaces, so callers can
 * keep adding batches. The tap hands VideoActivity the whole list, the tapped index and a type of
 * "2". The class also carries a rotation helper and a seconds-based date formatter.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.VideoActivity;
import com.gs.koalalife.net.ClockinVideoRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Groupvoide2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ClockinVideoRes.DataKL> mOrderList = new ArrayList<>();
    private Context mContext;

    public Groupvoide2Adapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_groupvoide, parent, false);
        return new Holder(itemView);
    }


    /**
     * Spins a view endlessly about its centre at a constant speed, one turn every eight seconds.
     */
    private void setRotateAnim(RoundedImageView mIconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(-1);// 设置重复次数
        rotateAnimation.setDuration(8 * 1000);// 动画的执行时间
        rotateAnimation.setInterpolator(new LinearInterpolator());// 匀速
        mIconAvtor.startAnimation(rotateAnimation);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ClockinVideoRes.DataKL dataBean = mOrderList.get(position);
        Holder itemHolder = (Holder) holder;
        GlideUtils.loadImage(dataBean.pic_url, itemHolder.gv_img);

        itemHolder.gv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(mContext, VideoActivity.class);
                // The position is the one captured at bind time. The list is cast to Serializable,
                // which holds for the ArrayList this class creates, and every element must also be
                // serializable for the extra to be written.
                intent.putExtra("position",position);
                intent.putExtra("type","2");
                intent.putExtra("data", (Serializable) mOrderList);
                mContext.startActivity(intent);
            }
        });


    }


    /**
     * Returns an empty string for a zero timestamp. Otherwise the value is read as seconds and
     * multiplied by 1000, so 1 becomes 1000 ms, one second after the epoch, and is formatted with
     * dataFormat in the default time zone.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp * 1000L));
    }

    public class Holder extends RecyclerView.ViewHolder {
        public ImageView gv_img;

        public Holder(View itemView) {
            super(itemView);
            gv_img = (ImageView) itemView.findViewById(R.id.gv_img);

        }
    }

    public void addData(List<ClockinVideoRes.DataKL> newData) {
        // Null or empty batches are ignored and trigger no redraw.
        if (newData != null && !newData.isEmpty()) {
            mOrderList.addAll(newData);
            notifyDataSetChanged();
        }
    }

    public ClockinVideoRes.DataKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


}
