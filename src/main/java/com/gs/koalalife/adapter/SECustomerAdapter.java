/*
 * Presents CustomerListRes.DataKL records as item_secustomer rows in a RecyclerView. addData
 * installs a new list and refreshes every row. onBindViewHolder sends headimgurl and the row's
 * image view to GlideUtils.loadImage, then fills the name-and-mobile line and three labelled
 * values: addtime, equity_amount and total_trade. getDataByPosition exposes the record behind a
 * row.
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

import com.gs.koalalife.net.CustomerListRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SECustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    /**
     * Holds DataKL records directly rather than nested ListKL entries like the sibling adapters,
     * and only addData changes it.
     */
    private List<CustomerListRes.DataKL> mGoodsList = new ArrayList<>();
    private Context mContext;

    public SECustomerAdapter(Context context) {
        mContext = context;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // The same layout serves every viewType, so the GoodsHolder cast during binding always
        // holds.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_secustomer, parent, false);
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


        // The position is guaranteed to be below getItemCount, which reads this same list.
        final CustomerListRes.DataKL dataBean = mGoodsList.get(position);

        GlideUtils.loadImage(dataBean.headimgurl, ((GoodsHolder) holder).img);
        ((GoodsHolder) holder).nameandphone.setText(dataBean.name + dataBean.mobile);
        ((GoodsHolder) holder).time.setText("注册时间：" + dataBean.addtime);
        ((GoodsHolder) holder).zhye.setText("账号余额："+dataBean.equity_amount);
        ((GoodsHolder) holder).xfje.setText("消费金额："+dataBean.total_trade);


    }

    /**
     * Seconds are turned into milliseconds with a long multiply: 120 becomes 120000 ms. A zero
     * timestamp gives an empty string rather than the epoch.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp * 1000L));
    }


    public void addData(List<CustomerListRes.DataKL> goodsData) {
        // The list is cleared before copying, so each call replaces what was shown. An empty
        // argument clears the screen, and null throws from addAll.
        mGoodsList.clear();
        mGoodsList.addAll(goodsData);
        notifyDataSetChanged();
    }


    public CustomerListRes.DataKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    /**
     * Returning the position gives each row its own type, which limits holder reuse to the same
     * index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class GoodsHolder extends RecyclerView.ViewHolder {

        public RoundedImageView img;
        public TextView nameandphone;
        public TextView zhye;
        public TextView xfje;
        public TextView time;

        public TextView je;

        public GoodsHolder(View v) {
            super(v);

            img = (RoundedImageView) v.findViewById(R.id.img);
            nameandphone = (TextView) v.findViewById(R.id.nameandphone);

            time = (TextView) v.findViewById(R.id.time);
            je = (TextView) v.findViewById(R.id.je);
            zhye = (TextView) v.findViewById(R.id.zhye);
            xfje= (TextView) v.findViewById(R.id.xfje);

        }


    }
}
