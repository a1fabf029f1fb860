/*
 * Shows a list of GiftDetailsRes.DataKL.ListKL entries as RecyclerView rows, each with an avatar,
 * name, mobile number and add time. A caller replaces the whole list through addData, which
 * triggers a full refresh. RecyclerView then reads getItemCount, creates a GoodsHolder for each
 * view type and fills it in onBindViewHolder from the entry at that position. formatData is a
 * static helper that turns a timestamp in seconds into text.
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

import com.gs.koalalife.net.GiftDetailsRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SEShareDetailUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();
    private List<GiftDetailsRes.DataKL.ListKL> mGoodsList = new ArrayList<>();
    private Context mContext;

    public SEShareDetailUserAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the root's layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sesheardetailuser, parent, false);
        return new GoodsHolder(view);
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // -1 is Animation.INFINITE, so the spin continues until the animation is cleared; at 8000
        // ms per turn it moves about 45 degrees a second.
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(8 * 1000);
        // 线性插值器 ：插值器，可以实现匀速旋转
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final GiftDetailsRes.DataKL.ListKL dataBean = mGoodsList.get(position);
        // The cast holds because onCreateViewHolder returns a GoodsHolder for every view type.
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        GlideUtils.loadImage(dataBean.headimgurl, goodsHolder.img);
        goodsHolder.name.setText(dataBean.name);
        goodsHolder.phone.setText(dataBean.mobile);
        goodsHolder.time.setText(dataBean.addtime);
    }

    public static String formatData(String dataFormat, long timeStamp) {
        // A zero timestamp yields an empty string instead of the epoch; other values are seconds,
        // so 86400 becomes 86400000 ms, one day after the epoch, formatted in the default locale
        // and time zone.
        if (timeStamp == 0) {
            return "";
        }
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    public void addData(List<GiftDetailsRes.DataKL.ListKL> newDataList) {
        // Clearing first makes this a replacement, not an append; a null list makes addAll throw
        // after the clear, leaving the adapter empty with no change notified.
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public GiftDetailsRes.DataKL.ListKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is reused only at
        // the same position.
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        public RoundedImageView img;
        public TextView name, time, phone,type;

        public GoodsHolder(View itemView) {
            super(itemView);
            img = (RoundedImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            phone = (TextView) itemView.findViewById(R.id.phone);
            type = (TextView) itemView.findViewById(R.id.type);
        }
    }
}
