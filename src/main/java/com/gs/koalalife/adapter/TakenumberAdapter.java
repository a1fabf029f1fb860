/*
 * Displays one row per LsitKL item, showing its title, remark, num and time directly. There is no
 * click handling. addData replaces the backing list and redraws, and binding only reads from it.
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

import com.gs.koalalife.net.TakeanoListRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 取号明细
 */
public class TakenumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    private List<TakeanoListRes.DataKL.LsitKL> mGoodsList = new ArrayList<>();
    private Context mContext;


    public TakenumberAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_takenumber, parent, false);
        return new GoodsHolder(view);
    }

    /**
     * Turns the image 0 to 359 degrees about its center every 8000 ms, repeating endlessly at
     * constant speed.
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnim = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnim.setDuration(8000);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnim.setInterpolator(interpolator);
        iconAvtor.startAnimation(rotateAnim);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TakeanoListRes.DataKL.LsitKL dataBean = mGoodsList.get(position);
        final GoodsHolder goodsHolder = (GoodsHolder) holder;
        //普通赋值
        goodsHolder.dx.setText(dataBean.title);
        goodsHolder.rs.setText(dataBean.remark);
        goodsHolder.rs2.setText(dataBean.num);
        goodsHolder.time.setText(dataBean.time);
    }

    /**
     * 格式化的字符串返回
     */
    public static String formatData(String dataFormat, long timeStamp) {
        // A zero timestamp yields an empty string instead of formatting the epoch.
        if (timeStamp == 0) {
            return "";
        }
        // Seconds are multiplied by 1000, for example 3600 becomes 3,600,000 ms, one hour after
        // the epoch, formatted in the default time zone.
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    public void addData(List<TakeanoListRes.DataKL.LsitKL> newDataList) {
        // Replaces all rows; passing an empty list leaves the adapter empty, and a null list makes
        // addAll throw.
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }


    public TakeanoListRes.DataKL.LsitKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position,
        // while onCreateViewHolder inflates the same layout regardless.
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        public TextView dx, rs, rs2, time;

        public GoodsHolder(View view) {
            super(view);
            dx = view.findViewById(R.id.dx);
            rs = view.findViewById(R.id.rs);
            rs2 = view.findViewById(R.id.rs2);
            time = view.findViewById(R.id.time);
        }
    }
}
