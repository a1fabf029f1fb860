/*
 * Lists the coupons a user holds. Each row shows the amount, the number of coupons, the coupon
 * name, when it can be used, and a status label with one character per line. addData replaces the
 * whole list and redraws it. onBindViewHolder fills a GoodsHolder from the coupon at the row's
 * position and sets a click listener. Tapping a row with status "1" or "2" opens
 * CoupondetailsActivity with that status and the coupon's cou_id; other statuses do nothing on
 * tap.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity2.CoupondetailsActivity;
import com.gs.koalalife.net.HolderCouponsRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class HolderCouponsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    private Context mContext;
    /**
     * Holds the coupons for the current screen. addData clears it each time, so it only ever holds
     * the latest list.
     */
    private List<HolderCouponsRes.DataKL.ListKL> mGoodsList =new ArrayList<>();

    public HolderCouponsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_holdercoupons without attaching it; RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_holdercoupons, parent,false);
        return new GoodsHolder(view);
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(
                0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HolderCouponsRes.DataKL.ListKL dataBean = mGoodsList.get(position);
        GoodsHolder recyclerHolder = (GoodsHolder) holder;

        recyclerHolder.jr.setText(dataBean.money);
        // Builds the count text, e.g. a total_num of "3" gives "x3张".
        recyclerHolder.zs.setText("x"+dataBean.total_num+"张");
        // The newline puts the fixed label on one line and the coupon name below it.
        recyclerHolder.mj.setText("优惠券\n"+dataBean.coupon_name);
        recyclerHolder.sy.setText(dataBean.time+"可使用");


        // A switch on a String throws NullPointerException when status is null. A value other than
        // "1", "2" or "3" leaves zt with whatever text it already had.
        switch (dataBean.status){
            case "1":
                recyclerHolder.zt.setText("已\n赠\n送");
                break;
            case "2":
                recyclerHolder.zt.setText("去\n分\n享");
                break;
            case "3":
                recyclerHolder.zt.setText("已\n过\n期");
                break;
        }

        // A new listener is set on every bind and replaces the old one, so a tap always acts on
        // the coupon that was bound last. It captures dataBean, which is why that variable is
        // final.
        recyclerHolder.relat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches send the same extras; the detail screen tells the two cases apart
                // by "status". Expired coupons ("3") do nothing when tapped.
                if(dataBean.status.equals("1")){//已赠送查看详情
                    Intent intent = new Intent(mContext,CoupondetailsActivity.class);
                    intent.putExtra("status",dataBean.status);
                    intent.putExtra("cou_id",dataBean.cou_id);
                    mContext.startActivity(intent);
                }else if(dataBean.status.equals("2")){//去分享
                    Intent intent = new Intent(mContext,CoupondetailsActivity.class);
                    intent.putExtra("status",dataBean.status);
                    intent.putExtra("cou_id",dataBean.cou_id);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    /**
     * Caches the row's views once. fh is looked up here but is not set in onBindViewHolder.
     */
    public class GoodsHolder extends RecyclerView.ViewHolder {
        public TextView fh;//符号
        public TextView jr;//金额
        public TextView mj;//满减
        public TextView sy;//使用期限
        public TextView zt;//状态
        public RelativeLayout relat;//条目点击区域
        public TextView zs;//张数


        public GoodsHolder(View itemView) {
            super(itemView);
            fh = (TextView) itemView.findViewById(R.id.fh);
            jr = (TextView) itemView.findViewById(R.id.jr);
            mj = (TextView) itemView.findViewById(R.id.mj);
            sy = (TextView) itemView.findViewById(R.id.sy);
            zt = (TextView) itemView.findViewById(R.id.zt);
            relat = (RelativeLayout)itemView.findViewById(R.id.relat);
            zs = (TextView) itemView.findViewById(R.id.zs);
        }
    }

    /**
     * 获取时间（秒级时间戳转日期字符串）
     */
    public static String formatData(String dataFormat, long timeStamp) {
        // A zero timestamp returns an empty string instead of the epoch date.
        if(timeStamp==0){
            return "";
        }
        // Converts seconds to the milliseconds that Date expects, e.g. 1700000000 becomes
        // 1700000000000.
        long timestamp = timeStamp*1000;
        return new SimpleDateFormat(dataFormat).format(new Date(timestamp));
    }
    /**
     * Replaces the list instead of appending to it. A null argument makes addAll throw
     * NullPointerException after the list has already been cleared.
     */
    public void addData(List<HolderCouponsRes.DataKL.ListKL> newDataList) {
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public HolderCouponsRes.DataKL.ListKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }
    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused at the same index.
        return position;
    }

}
