/*
 * Lists profit totals, one row per item, using the item's remark as the name and its total_amount
 * as the value, and opens a detail screen when a row is tapped. The caller sets a title, a start
 * time and an end time. These are read when a row is tapped, not when it is bound, and are copied
 * into the detail Intent. The title also chooses the numeric sort code sent along. addData
 * replaces the whole list and refreshes every row.
 */
package com.gs.koalalife.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.ProfitDetailActivity;
import com.gs.koalalife.model.ProfitInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfitAmountAdapter extends RecyclerView.Adapter<ProfitAmountAdapter.ViewHolder> {

    private Context mContext;
    private List<ProfitInfo.DataKL.ResultsKL.ListKL> mList = new ArrayList<>();
    private HuabeiAmountAdapter.OnItemClickLitener listener;
    private int curPos = -1;

    /**
     * Compared with equals on every bind and every click, so it must stay non-null. The empty
     * default falls into the last branch.
     */
    private String mTitle = "";
    private String mStartTime = "";
    private String mEndTime = "";

    public ProfitAmountAdapter(Context context) {
        this.mContext = context;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_profit_amount, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // 获得相应的数据
        final ProfitInfo.DataKL.ResultsKL.ListKL dataBean = mList.get(position);
        // 执行数据绑定
        holder.tvProfitAmountName.setText(dataBean.remark);
        if (mTitle.equals("交易分润")) {
            holder.tvProfitAmountValue.setText(dataBean.total_amount);
        } else if (mTitle.equals("项目收益")) {
            holder.tvProfitAmountValue.setText(dataBean.total_amount);
        } else {
            holder.tvProfitAmountValue.setText(String.valueOf(dataBean.total_amount));
        }




        // A new listener is attached on every bind, replacing the one left by whichever item this
        // recycled holder showed before. Each click therefore sees the current dataBean.
        holder.rlProfitAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProfitDetailActivity.class);
                intent.putExtra("type", dataBean.type);
                intent.putExtra("title", dataBean.remark);
                // The amount is taken from the label as displayed, so the detail screen gets
                // exactly the text the user saw.
                intent.putExtra("amount", holder.tvProfitAmountValue.getText().toString());
                // Sort code: 0 for "交易分润", 2 for "项目收益", 1 for anything else. Because mTitle is
                // read at click time, a title set after binding still applies.
                if (mTitle.equals("交易分润")) {
                    intent.putExtra("sort", 0);
                } else if (mTitle.equals("项目收益")) {
                    intent.putExtra("sort", 2);
                } else {
                    intent.putExtra("sort", 1);
                }
                intent.putExtra("starttime", mStartTime);
                intent.putExtra("endtime", mEndTime);
                // Appending "" sends mold as a String extra, whatever its declared type.
                intent.putExtra("mold", dataBean.mold + "");
                Log.d("fuck", "onClick: " + dataBean.mold);

                mContext.startActivity(intent);
            }
        });

        // Hides the divider under the final row only. For example, with 3 items, position 2 hides
        // it and positions 0 and 1 show it. Both branches are needed because holders are recycled
        // and would otherwise keep a previous row's GONE state.
        if (position == mList.size() - 1) {
            holder.vBottomLine.setVisibility(View.GONE);
        } else {
            holder.vBottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same seconds-based conversion as in the other adapters: multiply by 1000 for Date, and a
     * value of 0 yields an empty string.
     */
    public static String formatData(String dataFormat, long timeStamp){
        if(timeStamp == 0){
            return "";
        }
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf=new SimpleDateFormat(dataFormat);//时间戳转换成时间
        return sdf.format(new Date(timeStamp*1000L));
    }


    /**
     * Stored as given and forwarded under "starttime" on the next tap, with no format check here.
     * setEndtime does the same under "endtime".
     */
    public void setStarttime(String starttime) {
        mStartTime = starttime;
    }

    public void setEndtime(String endtime) {
        mEndTime = endtime;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setItemClickListener(HuabeiAmountAdapter.OnItemClickLitener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * Clears before adding, so the rows always mirror the most recent call, and
     * notifyDataSetChanged redraws them all.
     */
    public void addData(List<ProfitInfo.DataKL.ResultsKL.ListKL> newDataList) {
        mList.clear();
        mList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlProfitAmount;
        public TextView tvProfitAmountName;
        public TextView tvProfitAmountValue;

        public TextView tvDealTime;
        public TextView tvUserInfo;
        public View vBottomLine;

        /**
         * Looks up the row container, the name and value labels and the divider once per inflated
         * row.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            rlProfitAmount = (RelativeLayout) itemView.findViewById(R.id.rl_profit_amount);

            tvProfitAmountName = (TextView) itemView.findViewById(R.id.tv_profit_amount_name);
            tvProfitAmountValue = (TextView) itemView.findViewById(R.id.tv_profit_amount_value);

            vBottomLine = itemView.findViewById(R.id.v_profit_amount_bottom_line);
        }
    }
}
