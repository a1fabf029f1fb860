/*
 * Shows a list of amounts to pick from, each drawn as a number followed by "元". Tapping a row
 * sends the row's view and position to the OnItemClickLitener that the caller registered through
 * setOnItemClickListener; until one is set, taps are ignored. addData replaces the list and
 * redraws it. getDataByPosition lets the listener look up the AmountBean behind a tapped position.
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

import com.gs.koalalife.model.HuabeiAmount;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class HuabeiAmountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    private Context mContext;
    /**
     * Holds the amounts on screen. It is replaced as a whole by addData.
     */
    private List<HuabeiAmount.AmountBean> mList =new ArrayList<>();

    public HuabeiAmountAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_huabei_amount, parent,false);
        return new HuabeiAmountHolder(view);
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HuabeiAmount.AmountBean amountBean = mList.get(position);
        HuabeiAmountHolder recyclerHolder = (HuabeiAmountHolder) holder;

        // Appends the yuan suffix to the amount, e.g. 50 is shown as "50元".
        recyclerHolder.tvHuabeiAmount.setText(String.valueOf(amountBean.amount)+"元");

        // The position is captured when the row is bound. Because addData calls
        // notifyDataSetChanged, every row is bound again after the data changes, so the captured
        // index matches the current list.
        recyclerHolder.rlHuabeiAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {   //item点击事件
                // The null check lets the list be shown and tapped before any listener is set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Set by the caller and read on every tap, so a later call to setOnItemClickListener takes
     * effect without binding the rows again.
     */
    private HuabeiAmountAdapter.OnItemClickLitener mOnItemClickListener;

    public void setOnItemClickListener(HuabeiAmountAdapter.OnItemClickLitener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Holds the clickable container and the amount text, each looked up once when the holder is
     * created.
     */
    public class HuabeiAmountHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlHuabeiAmount;
        public TextView tvHuabeiAmount;


        public HuabeiAmountHolder(View itemView) {
            super(itemView);
            rlHuabeiAmount = (RelativeLayout) itemView.findViewById(R.id.rl_huabei_amount);
            tvHuabeiAmount = (TextView) itemView.findViewById(R.id.tv_huabei_amount);
        }
    }

    /**
     * The callback through which the adapter hands item taps to its owner. The position it passes
     * can be used with getDataByPosition.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void addData(List<HuabeiAmount.AmountBean> newDataList) {
        // Clearing before adding makes each call show only the new amounts. A null list throws
        // from addAll after the clear.
        mList.clear();
        mList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public HuabeiAmount.AmountBean getDataByPosition(int position) {
        return mList.get(position);
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position-based view types mean a holder is never shared between two indexes.
        return position;
    }

}
