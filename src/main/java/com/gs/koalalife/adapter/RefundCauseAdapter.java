/*
 * Shows refund reasons as plain strings, one item_refund_cause row each. A tap on a row is
 * reported to the RefundAdapter.OnItemSelectedListener given through setOnItemClickListener, with
 * the reason text and its position. addData replaces the whole list. While no listener is set,
 * taps do nothing.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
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

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class RefundCauseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    /**
     * 定义一个上下文对象
     */
    private Context mContext;
    /**
     * Holds the reason strings in display order. Positions in this list are the positions reported
     * to the listener.
     */
    private List<String> dataBeanList = new ArrayList<>();
    private RefundAdapter.OnItemSelectedListener mOnItemSelectedListener;

    public RefundCauseAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_refund_cause, parent, false);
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final String reason = dataBeanList.get(position);
        final RefundHolder refundHolder = (RefundHolder) holder;

        refundHolder.tvReason.setText(reason);
        refundHolder.rlRefundReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at tap time, not at bind time, so a listener set after the
                // rows are shown still receives taps.
                if (mOnItemSelectedListener != null)
                    mOnItemSelectedListener.onItemSelected(reason, position);
            }
        });

    }

    /**
     * Stores the callback, replacing any earlier one. Passing null stops taps from being reported.
     */
    public void setOnItemClickListener(RefundAdapter.OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;

    }

    /**
     * Clears the list, copies the given reasons in, then redraws every row. A null argument throws
     * from addAll after the old rows are already gone.
     */
    public void addData(List<String> dataBeanList) {
        this.dataBeanList.clear();
        this.dataBeanList.addAll(dataBeanList);
        notifyDataSetChanged();
    }

    public String getDataByPosition(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Using the position as the view type gives each row its own holder type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Looks up the reason text and its clickable container once, when the row is inflated.
     */
    public class RefundHolder extends RecyclerView.ViewHolder {

        public TextView tvReason;
        public RelativeLayout rlRefundReason;

        public RefundHolder(View itemView) {
            super(itemView);
            rlRefundReason = (RelativeLayout) itemView.findViewById(R.id.rl_refund_reason);
            tvReason = (TextView) itemView.findViewById(R.id.tv_reason);
        }
    }
}
