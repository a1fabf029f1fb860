/*
 * Shows a team's deal orders in a RecyclerView and opens a detail screen for the tapped order.
 * addData replaces the held orders and redraws every row; onBindViewHolder fills a row from the
 * order at its position and sets a click handler on the row's container that starts
 * TeamDealOrderDetailActivity with that order. mContext both inflates rows and starts that
 * activity.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.TeamDealOrderDetailActivity;
import com.gs.koalalife.listener.OnItemClickLitener;
import com.gs.koalalife.model.TeamOrderList;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TeamAgentDealOrderAdapter extends RecyclerView.Adapter<TeamAgentDealOrderAdapter.ViewHolder> {
    private List<TeamOrderList.DataKL.ListKL> mList = new ArrayList<>();
    private int curPos = -1;
    private Context mContext;
    private OnItemClickLitener listener;

    public TeamAgentDealOrderAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_deal_query, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured by the click handler below; each bind replaces the handler, so a tap sends the
        // order most recently bound to that holder.
        TeamOrderList.DataKL.ListKL dataBean = mList.get(position);
        GlideUtils.loadImage(dataBean.image_url,holder.img);
        holder.statusTv.setText(dataBean.status);
        holder.fs.setText(dataBean.remark);
        holder.sn.setText("SN:" + dataBean.sn);
        holder.time.setText("交易时间:" + dataBean.addtime);
        holder.je.setText(dataBean.amount);
        holder.sz.setText(dataBean.income);

        holder.rlDealQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, TeamDealOrderDetailActivity.class);
                // The whole order goes under the key "data", so its type must stay Serializable or
                // Parcelable for this putExtra call to compile.
                intent.putExtra("data",dataBean);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Formats a Unix time in seconds with the device's default locale and time zone, returning an
     * empty string for 0; e.g. 1600000000 becomes 1600000000000 ms before formatting.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        return new SimpleDateFormat(dataFormat).format(new Date(timeStamp * 1000L)); // 时间戳转换日期
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView sn;
        public TextView time;
        public TextView statusTv;
        public TextView fs;
        public TextView je;
        public TextView sz;
        public RelativeLayout rlDealQuery;
        public RoundedImageView img;


        public ViewHolder(View itemView) {
            super(itemView);
            rlDealQuery=(RelativeLayout) itemView.findViewById(R.id.rl_deal_query);
            statusTv=(TextView)itemView.findViewById(R.id.status);
            fs=(TextView)itemView.findViewById(R.id.fs);
            sn=(TextView)itemView.findViewById(R.id.sn);
            time=(TextView)itemView.findViewById(R.id.time);
            je=(TextView)itemView.findViewById(R.id.je);
            sz=(TextView)itemView.findViewById(R.id.sz);
            img=(RoundedImageView)itemView.findViewById(R.id.img);
        }
    }

    public void setItemClickListener(OnItemClickLitener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * Replaces, not appends to, the held orders with the given ones and redraws every row, so a
     * caller loading more pages must pass the full list; a null list throws in addAll.
     */
    public void addData(List<TeamOrderList.DataKL.ListKL> newDataList) {
        mList.clear();
        mList.addAll(newDataList);
        notifyDataSetChanged();
    }
}
