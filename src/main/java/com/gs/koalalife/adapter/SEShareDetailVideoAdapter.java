/*
 * Holds a list of HolderListRes.DataKL entries and inflates one item_sesheardetailvideo row per
 * entry, each row exposing a gv_img image and a goods_tick_iv image through GoodsHolder. addData
 * swaps the whole list and refreshes, and getItemCount reports its size. getDataByPosition hands
 * an entry back to the caller. It carries the same seconds-based formatData helper and rotation
 * helper as the other adapters.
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

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.HolderListRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SEShareDetailVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();
    private List<HolderListRes.DataKL> mGoodsList = new ArrayList<>();
    private Context mContext;

    public SEShareDetailVideoAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row's root layout params take effect
        // while RecyclerView handles attachment.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sesheardetailvideo, parent, false);
        return new GoodsHolder(view);
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        // Rotation pivots at half the view's own width and height, which is its centre, and spins
        // from 0 to 359 degrees.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(8 * 1000);
        // 线性插值器 ：插值器，可以实现匀速旋转
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    }

    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        // Seconds become milliseconds: 1500 becomes 1500000, 25 minutes past the epoch; zero was
        // already turned into an empty string above.
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    public void addData(List<HolderListRes.DataKL> newDataList) {
        mGoodsList.clear();
        // Replaces the contents wholesale and calls notifyDataSetChanged, so every visible row is
        // rebound, not just the changed ones.
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public HolderListRes.DataKL getDataByPosition(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        public ImageView goods_tick_iv;
        public ImageView gv_img;

        public GoodsHolder(View itemView) {
            super(itemView);
            gv_img = (ImageView) itemView.findViewById(R.id.gv_img);
            goods_tick_iv = (ImageView) itemView.findViewById(R.id.goods_tick_iv);
        }
    }
}
