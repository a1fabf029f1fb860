/*
 * Lists ShakerewardrecordRes.DataKL records, one item_record row each. Each row shows reward_name
 * and a formatted addtime, and the ckjp view opens a screen chosen by the record's trophy_level.
 * addData appends to the rows already shown instead of replacing them, so repeated calls grow the
 * list. onBindViewHolder both fills the row and installs the click listener, which captures the
 * record for that position.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.ProfitActivity;
import com.gs.koalalife.activity2.CouponActivity;
import com.gs.koalalife.activity2.GroupBuyOrderDetailActivity;
import com.gs.koalalife.activity2.HelpActivity;
import com.gs.koalalife.net.ShakerewardrecordRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 定义一个上下文对象
     */
    private Context mContext;
    /**
     * Only addData changes this list, and it only ever adds to it.
     */
    private List<ShakerewardrecordRes.DataKL> mOrderList = new ArrayList<ShakerewardrecordRes.DataKL>();
    /**
     * string group_id
     * string share_money
     */
    private static final String GROUP_ID = "group_id";
    private static final String SHARE_MONEY = "share_money";

    public RecordAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_record, parent, false);
        return new Holder(v);
    }

    /**
     * Rotates the given image without end, one turn every 8000 ms around its centre, at constant
     * speed. Stopping at 359 degrees keeps the wrap-around frame from repeating the start angle.
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation anim = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(8000);
        LinearInterpolator linearInterpolator = new LinearInterpolator();  //线性插补器，即为匀速的意义
        anim.setInterpolator(linearInterpolator);
        iconAvtor.startAnimation(anim);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final ShakerewardrecordRes.DataKL dataBean = mOrderList.get(i);
        final Holder goodsHolder = (Holder) holder;

        goodsHolder.msg1.setText(dataBean.reward_name);
        // addtime is parsed as a whole number of seconds, so a null or non-numeric string throws
        // NumberFormatException during binding. A value of "0" leaves only the label, because
        // formatData returns an empty string for zero.
        goodsHolder.time.setText("领取时间："+formatData("yyyy-MM-dd", Long.parseLong(dataBean.addtime)));
        // The listener is replaced on every bind, so a tap always acts on the record currently
        // bound to the row.
        goodsHolder.ckjp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A switch on a String compares with equals. Levels "1", "3", "5" and "6" each
                // start a different screen, and any other value, such as "2", does nothing on
                // click. A null trophy_level throws NullPointerException when the row is tapped.
                switch (dataBean.trophy_level) {
                    case "1":
                        Intent intent = new Intent(mContext, HelpActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case "3":
                        intent = new Intent(mContext, CouponActivity.class);
                        mContext.startActivity(intent);
                        break;
                    // Level 5 is the only case that passes data along: the record's orderid goes
                    // into the "orderid" extra.
                    case "5":
                        intent = new Intent(mContext, GroupBuyOrderDetailActivity.class);
                        intent.putExtra("orderid", dataBean.orderid);
                        mContext.startActivity(intent);
                        break;
                    case "6":
                        intent = new Intent(mContext, ProfitActivity.class);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });

    }

    /**
     * Takes seconds and scales them to milliseconds by multiplying by 1000, so 60 becomes 60000
     * ms, one minute past the epoch in the default time zone. Zero returns an empty string.
     */
    public static String formatData(String dateFormat, long millSec) {
        if (millSec == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec * 1000);
        return sdf.format(date);
    }

    /**
     * Appends new items. Null or empty input is ignored without notifying the view, so an empty
     * page leaves both the list and the view unchanged.
     */
    public void addData(List<ShakerewardrecordRes.DataKL> orderList) {
        if (null != orderList && !orderList.isEmpty()) {
            this.mOrderList.addAll(orderList);
            notifyDataSetChanged();
        }
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to getItemCount()-1.
     */
    public ShakerewardrecordRes.DataKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only ever reused
     * for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the row's three text views once, when item_record is inflated.
     */
    public class Holder extends RecyclerView.ViewHolder {

        public TextView msg1;
        public TextView time;
        public TextView ckjp;

        public Holder(View itemView) {
            super(itemView);
            msg1 = (TextView) itemView.findViewById(R.id.msg1);
            time = (TextView) itemView.findViewById(R.id.time);
            ckjp = (TextView) itemView.findViewById(R.id.ckjp);
        }
    }
}
