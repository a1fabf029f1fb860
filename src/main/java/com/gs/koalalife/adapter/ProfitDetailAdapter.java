/*
 * Shows detail rows for one profit category. Each row carries the category title passed in, plus
 * the entry's amount, its remark and its time as received. The sort code given to the constructor
 * decides what a tap does: with sort 0 a tap opens the order detail screen carrying the tapped
 * entry, and with any other value it does nothing. addData replaces the whole list and refreshes
 * all rows.
 */
package com.gs.koalalife.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.ProfitOrderDetailActivity;
import com.gs.koalalife.model.Cash;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfitDetailAdapter extends RecyclerView.Adapter<ProfitDetailAdapter.ViewHolder> {

    private Context mContext;
    private List<Cash.DataKL> mList = new ArrayList<>();
    private HuabeiAmountAdapter.OnItemClickLitener listener;
    private int curPos = -1;
    /**
     * Fixed at construction and compared only against 0, at click time.
     */
    private int mSort = 0;
    private String mTitle = "";

    /**
     * Leaves the title empty, so every row's name label shows an empty string.
     */
    public ProfitDetailAdapter(Context context, int sort) {
        this.mContext = context;
        mSort = sort;
    }

    public ProfitDetailAdapter(Context context, int sort, String title) {
        this.mContext = context;
        mSort = sort;
        mTitle = title;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_profit_detail, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // 获得相应的数据
        final Cash.DataKL dataBean = mList.get(position);
        // 执行数据绑定
        holder.tvDealProfitName.setText(mTitle);
        // Amount and time are shown as delivered. addtime is not run through formatData here; it
        // only gets the label text in front of it.
        holder.tvDealProfitAmount.setText(dataBean.amount);
        holder.tvUserInfo.setText("获得地方: " + dataBean.remark);
        holder.tvDealTime.setText("交易时间: " + dataBean.addtime);

        // Each bind attaches a fresh listener, so a recycled holder always opens the entry it
        // currently shows.
        holder.rlDealProfitItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSort == 0) {
                    Intent intent = new Intent(mContext, ProfitOrderDetailActivity.class);
                    // Puts the whole entry in the Intent. The platform only accepts Serializable
                    // or Parcelable values for this, so Cash.DataKL must remain one of them.
                    intent.putExtra("profit", dataBean);
                    mContext.startActivity(intent);
                }

            }
        });
    }

    /**
     * Reads timeStamp as seconds, so 1 becomes 1000 ms for Date. A value of 0 is treated as absent
     * and returns "".
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);//时间戳转换成时间
        return sdf.format(new Date(timeStamp * 1000L));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setItemClickListener(HuabeiAmountAdapter.OnItemClickLitener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * Clears before adding, so the list always mirrors the last call, and notifyDataSetChanged
     * redraws every row.
     */
    public void addData(List<Cash.DataKL> newDataList) {
        mList.clear();
        mList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlDealProfitItem;
        public TextView tvDealProfitName;
        public TextView tvDealProfitAmount;
        public TextView tvUserInfo;
        public TextView tvDealTime;


        /**
         * Resolves the five views once per inflated row so binding can reuse them.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            rlDealProfitItem = (RelativeLayout) itemView.findViewById(R.id.rl_deal_profit_item);

            tvDealProfitName = (TextView) itemView.findViewById(R.id.tv_deal_profit_name);
            tvDealProfitAmount = (TextView) itemView.findViewById(R.id.tv_deal_profit_amount);

            tvUserInfo = (TextView) itemView.findViewById(R.id.tv_user_info);
            tvDealTime = (TextView) itemView.findViewById(R.id.tv_deal_time);

        }
    }
}
