/*
 * Lists the refund entries of an order, one item_refund row per
 * GroupOrderDetail.DataKL.RefundListKL. Each row shows the code in strike-through text, the refund
 * amount converted from cents to two decimals, and the status name. Tapping a row opens
 * GroupBuyOrderRefundDetailActivity with that entry's refund_id and the order id given to the
 * two-argument constructor. addData replaces the whole list. OnItemSelectedListener is declared
 * here, and RefundCauseAdapter reports its selections through it.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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

import com.gs.koalalife.activity2.GroupBuyOrderRefundDetailActivity;
import com.gs.koalalife.model.GroupOrderDetail;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class RefundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    /**
     * 定义一个上下文对象
     */
    private Context mContext;
    /**
     * Declared final, so the list object itself never changes; addData empties and refills this
     * same list.
     */
    private final List<GroupOrderDetail.DataKL.RefundListKL> dataBeanList = new ArrayList<>();
    /**
     * Only the two-argument constructor sets this field. After the one-argument constructor it
     * stays null, and the detail screen receives a null "order_id" extra.
     */
    private String mOrderId;
    private OnItemSelectedListener mOnItemSelectedListener;

    public RefundAdapter(Context context) {
        this.mContext = context;
    }

    public RefundAdapter(Context context, String order_id) {
        this.mContext = context;
        mOrderId = order_id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_refund, parent, false);
        return new RefundHolder(v);
    }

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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GroupOrderDetail.DataKL.RefundListKL refundBean = dataBeanList.get(position);
        final RefundHolder refundHolder = (RefundHolder) holder;

        refundHolder.tvRefundNo.setText("券号：" + refundBean.code);
        // setFlags overwrites the paint's whole flag set with the strike-through flag alone, so
        // any flags already set on that paint are dropped.
        refundHolder.tvRefundNo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The pattern "#0.00" always prints at least one integer digit and exactly two decimals,
        // so 0.5 is shown as 0.50.
        DecimalFormat totalMoneyFormat = new DecimalFormat("#0.00");
        // refund_price is given in cents
        refundHolder.tvRefundAmount.setText("退款金额: " + totalMoneyFormat.format(Double.valueOf(refundBean.refund_price) / 100.0));
        refundHolder.tvRefundStatus.setText(refundBean.status_name);
        // Each tap builds a fresh Intent that carries this row's refund_id and the adapter-wide
        // mOrderId.
        refundHolder.rlRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(mContext, GroupBuyOrderRefundDetailActivity.class);
                it.putExtra("refund_id", refundBean.refund_id);
                it.putExtra("order_id", mOrderId);
                mContext.startActivity(it);
            }
        });

    }

    /**
     * Stores the listener, replacing any earlier one; passing null clears it.
     */
    public void setOnItemClickListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;

    }

    /**
     * Clears the list, copies the given entries in, then redraws all rows. The parameter has the
     * same name as the field, so "this." is needed to reach the adapter's own list.
     */
    public void addData(List<GroupOrderDetail.DataKL.RefundListKL> dataBeanList) {
        this.dataBeanList.clear();
        this.dataBeanList.addAll(dataBeanList);
        notifyDataSetChanged();
    }

    public GroupOrderDetail.DataKL.RefundListKL getDataByPosition(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Every position gets a unique view type, so holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * RefundCauseAdapter calls this with the chosen reason string as object and that reason's row
     * position.
     */
    public interface OnItemSelectedListener {

        void onItemSelected(Object object, int postion);
    }


    /**
     * Looks up the row's views once, when item_refund is inflated. rl_refund must be a
     * RelativeLayout in that layout, or the cast throws.
     */
    public class RefundHolder extends RecyclerView.ViewHolder {

        public TextView tvRefundNo;
        public TextView tvRefundAmount;
        public TextView tvRefundViewDetail;
        public RelativeLayout rlRefund;
        public TextView tvRefundStatus;

        public RefundHolder(View itemView) {
            super(itemView);
            rlRefund = (RelativeLayout) itemView.findViewById(R.id.rl_refund);
            tvRefundNo = (TextView) itemView.findViewById(R.id.tv_refund_no);
            tvRefundAmount = (TextView) itemView.findViewById(R.id.tv_refund_amount);
            tvRefundViewDetail = (TextView) itemView.findViewById(R.id.tv_refund_view_detail);
            tvRefundStatus = (TextView) itemView.findViewById(R.id.tv_refund_status);
        }
    }
}
