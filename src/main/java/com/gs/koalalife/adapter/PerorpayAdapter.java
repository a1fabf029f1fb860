/*
 * Lists coupons (PreQrPayRes.DataKL) in a RecyclerView inside KYCouponActivity and hands the
 * picked one back. onBindViewHolder shows the reduction, the name and a validity range that
 * formatData builds from timestamps in seconds. Tapping a row sets the activity's result to that
 * coupon's cost and cou_id and finishes the activity. addData appends, so repeated loads
 * accumulate.
 */
package com.gs.koalalife.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity2.KYCouponActivity;
import com.gs.koalalife.net.PreQrPayRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PerorpayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String GROUP_ID = "group_id";
    private static final String SHARE_MONEY = "share_money";
    private Context mContext;
    private String name;
    private KYCouponActivity activity;
    /**
     * Grows only through addData; nothing shown removes entries.
     */
    private List<PreQrPayRes.DataKL> mOrderList = new ArrayList<>();

    /**
     * activity is given the result and finished on a tap, so it must be the screen hosting this
     * list.
     */
    public PerorpayAdapter(Context mContext,KYCouponActivity activity,String name) {
        this.mContext = mContext;
        this.activity = activity;
        this.name = name;
    }
    public class Holder extends RecyclerView.ViewHolder {
        public TextView jr;
        public TextView mj;
        public TextView sy;
        public TextView zs;
        public LinearLayout line;

        public Holder(View itemView) {
            super(itemView);
            jr = itemView.findViewById(R.id.jr);
            mj = itemView.findViewById(R.id.mj);
            sy = itemView.findViewById(R.id.sy);
            zs = itemView.findViewById(R.id.zs);
            line = itemView.findViewById(R.id.line);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_perorpay, parent, false);
        return new Holder(v);
    }
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnim = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnim.setDuration(8000);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnim.setInterpolator(lir);
        iconAvtor.startAnimation(rotateAnim);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreQrPayRes.DataKL dataBean = mOrderList.get(position);
        Holder itemHolder= (Holder) holder;
        itemHolder.jr.setText(dataBean.reduce_cost);
        itemHolder.mj.setText("优惠券\n"+dataBean.coupon_name);
        // Both times are strings of epoch seconds, and Long.parseLong throws NumberFormatException
        // on non-numeric text. The text reads start-end可用. A zero timestamp leaves its side empty,
        // e.g. receive_time 0 gives -<end>可用.
        itemHolder.sy.setText(formatData("yyyy-MM-dd", Long.parseLong(dataBean.receive_time)) +"-"+ formatData("yyyy-MM-dd", Long.parseLong(dataBean.validity_time))+"可用");
        itemHolder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent only carries extras back to whoever started KYCouponActivity for a
                // result. finish then returns control there with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("cost",dataBean.reduce_cost);
                intent.putExtra("cou_id",dataBean.cou_id);
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            }
        });
    }

    /**
     * Treats timeStamp as seconds since the epoch and multiplies by 1000 for Date's milliseconds,
     * formatting in the device's default time zone. 0 means no date and yields an empty string. A
     * new SimpleDateFormat on each call keeps one instance from being shared, since that class is
     * not thread-safe.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp * 1000L));//单位秒
    }

    public void addData(List<PreQrPayRes.DataKL> newDataList) {
        // Null or empty input returns early, so no redraw happens when nothing would change.
        if (newDataList == null || newDataList.isEmpty()) {
            return;
        }
        mOrderList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public  PreQrPayRes.DataKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type means holders are reused only for their own
        // position.
        return  position;
    }


}
