/*
 * Renders TradeListRes.DataKL.ListKL trade entries as rows with an avatar, a combined
 * name-and-mobile line, a labelled consumption time and a trade total. addData replaces the
 * backing list and refreshes. onBindViewHolder reads the entry at the position and writes into the
 * GoodsHolder views, which are looked up once when the holder is created. formatData converts a
 * timestamp in seconds for display.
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

import com.gs.koalalife.net.TradeListRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SETurnoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();
    private List<TradeListRes.DataKL.ListKL> mGoodsList = new ArrayList<>();
    private Context mContext;

    public SETurnoverAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is not consulted, so every type gets the same item_seturnover
        // layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_seturnover, parent, false);
        return new GoodsHolder(view);
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        // Rotates the given view about its own centre from 0 to 359 degrees.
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
        final TradeListRes.DataKL.ListKL dataBean = mGoodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        GlideUtils.loadImage(dataBean.headimgurl, goodsHolder.img);
        // Name and mobile are concatenated directly, so "B" and "555" become "B555".
        goodsHolder.nameandphone.setText(dataBean.name+dataBean.mobile);
        // The addtime text follows the label "消费时间:" (consumption time), so an addtime of "x"
        // displays as "消费时间:x".
        goodsHolder.time.setText("消费时间:"+dataBean.addtime);
        // je receives total_trade directly, with no currency prefix added here.
        goodsHolder.je.setText(dataBean.total_trade);
        goodsHolder.je.setText(dataBean.total_trade);

    }

    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        timeStamp = timeStamp * 1000;
        // A new SimpleDateFormat is built on each call, using the default locale and time zone;
        // the pattern comes from the caller.
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    public void addData(List<TradeListRes.DataKL.ListKL> newDataList) {
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public TradeListRes.DataKL.ListKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type for each position means holders are only reused at the same
        // position, and a holder is created for each new position.
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        public RoundedImageView img;
        public TextView  time, je,nameandphone;

        public GoodsHolder(View itemView) {
            super(itemView);
            img = (RoundedImageView) itemView.findViewById(R.id.img);
            nameandphone = (TextView) itemView.findViewById(R.id.nameandphone);
            time = (TextView) itemView.findViewById(R.id.time);
            je = (TextView) itemView.findViewById(R.id.je);
        }
    }
}
