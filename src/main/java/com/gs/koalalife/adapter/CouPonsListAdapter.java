/*
 * Shows a user's coupons as a RecyclerView with shop image, name, amount, count and validity
 * period. Each row has a contact button that confirms and then opens the dialer, and a navigation
 * button that opens a map at the shop's coordinates. Items are appended through `addData`, and the
 * `CouponActivity` passed in hosts the confirmation dialog.
 */
package com.gs.koalalife.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity2.CouponActivity;
import com.gs.koalalife.net.CouponslistRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CouPonsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private static final String GROUP_ID = "group_id";
    private static final String SHARE_MONEY = "share_money";

    /**
     * Used only as the host of the call confirmation dialog; intents are started from `mContext`.
     */
    private CouponActivity activity;
    /**
     * Grows only through `addData`; nothing here removes items.
     */
    private List<CouponslistRes.DataKL> mOrderList = new ArrayList<CouponslistRes.DataKL>();


    public CouPonsListAdapter(Context context, CouponActivity activity) {
        mContext = context;
        this.activity=activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_couponlist, parent, false);
        return new CouPonsListAdapter.Holder(rootView);
    }

    /**
     * Rotates a view about its centre from 0 to 359 degrees every 8 seconds, repeating forever at
     * constant speed.
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(8 * 1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the contact and navigation handlers use this row's phone number and
        // coordinates.
        final com.gs.koalalife.net.CouponslistRes.DataKL dataBean = mOrderList.get(position);


        Holder itemHolder = (Holder) holder;
        GlideUtils.loadImage(dataBean.headimgurl,itemHolder.coup_img);
        itemHolder.coup_dianming.setText(dataBean.merchantname);
        itemHolder.jr.setText(dataBean.reduce_cost);
        itemHolder.mj.setText("优惠券\n’"+dataBean.coupon_name);
        // The count is shown with a leading "X" and a "张" suffix; for example, num 3 gives "X3张".
        itemHolder.zs.setText("X"+dataBean.num+"张");
        // Both times are seconds since the epoch formatted as dates, giving "start-end可用". A zero
        // time formats to an empty string, so a missing start leaves the text beginning with "-".
        itemHolder.sy.setText(formatData("yyyy-MM-dd", Long.valueOf(dataBean.addtime)) + "-"+formatData("yyyy-MM-dd", Long.valueOf(dataBean.validity_time))+"可用");

        //联系商家
        itemHolder.coup_lx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CircleDialog.Builder(activity)
                        .setTitle("你确定要拨打电话")
                        .setText(dataBean.mobile)
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call, so no call permission is needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + dataBean.mobile);
                                intent.setData(data);
                                mContext.startActivity(intent);
                            }
                        })
                        .setNegative("取消", null)
                        .show();
            }
        });
        //导航
        itemHolder.coup_dh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Builds a "geo:latitude,longitude" URI for whatever map app handles it; if none
                // is installed, startActivity throws ActivityNotFoundException.
                intent.setData(Uri.parse("geo:"+dataBean.latitude+","+dataBean.longitude));
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Same conversion as the other adapters: the input is seconds, multiplied by 1000 for Date,
     * formatted in the default time zone, with 0 mapped to an empty string.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp * 1000L));
    }

    /**
     * Null or empty lists are ignored; otherwise the items are appended and every row is redrawn.
     */
    public void addData(List<CouponslistRes.DataKL> data) {
        if (data != null && !data.isEmpty()) {
            mOrderList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Out-of-range positions throw IndexOutOfBoundsException.
     */
    public CouponslistRes.DataKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }


    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    /**
     * Making each position its own view type means a holder is reused only for the position it was
     * created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {

        public RoundedImageView coup_img;          //图片
        public TextView coup_dianming;          //店名
        public TextView coup_lx;                   //联系
        public TextView coup_dh;                   //导航

        public TextView jr;
        public TextView mj;
        public TextView sy;
        public TextView zs;


        public Holder(View itemView) {
            super(itemView);
            coup_img = itemView.findViewById(R.id.coup_img);
            coup_dianming = itemView.findViewById(R.id.coup_dianming);
            coup_lx = itemView.findViewById(R.id.coup_lx);
            coup_dh = itemView.findViewById(R.id.coup_dh);

            jr = itemView.findViewById(R.id.jr);
            mj = itemView.findViewById(R.id.mj);
            sy = itemView.findViewById(R.id.sy);
            zs = itemView.findViewById(R.id.zs);
        }
    }
}
