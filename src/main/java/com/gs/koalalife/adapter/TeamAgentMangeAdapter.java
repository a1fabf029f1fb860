/*
 * Lists agents with name, ID and registration date, and opens TeamAgentMerchantActivity for a
 * tapped agent with its uid as the "Duid" extra. addData swaps in a new list and redraws all rows;
 * binding parses regtime as Unix seconds and shows it as a year-month-day date.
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

import com.gs.koalalife.activity.TeamAgentMerchantActivity;
import com.gs.koalalife.listener.OnItemClickLitener;
import com.gs.koalalife.model.AgentList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TeamAgentMangeAdapter extends RecyclerView.Adapter<TeamAgentMangeAdapter.ViewHolder> {

    private List<AgentList.DataKL.ListKL> mList = new ArrayList<>();
    private int curPos = -1;
    private Context mContext;
    private OnItemClickLitener listener;

    public TeamAgentMangeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_agent_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        AgentList.DataKL.ListKL dataBean = mList.get(position);
        // regtime must be decimal seconds; null, empty or non-numeric text makes Long.parseLong
        // throw, and "0" shows only the label.
        holder.tvAgentTime.setText("注册时间: "+formatData("yyyy-MM-dd", Long.parseLong(dataBean.regtime)));
        holder.tvAgentId.setText("ID:" + dataBean.uid);
        holder.tvAgentName.setText(dataBean.name);

        holder.rlAgentManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, TeamAgentMerchantActivity.class);
                // Uses the uid of the agent most recently bound to this holder, because each bind
                // installs a new click handler.
                intent.putExtra("Duid", dataBean.uid);
                mContext.startActivity(intent);

            }
        });


    }

    /**
     * Multiplies seconds by 1000 for Date, e.g. 86400 becomes 86400000 ms, then formats in the
     * default locale and time zone; 0 returns an empty string.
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


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAgentTime;
        public TextView tvAgentId;
        public TextView tvAgentName;
        public RelativeLayout rlAgentManage;

        public ViewHolder(View itemView) {
            super(itemView);
            rlAgentManage = itemView.findViewById(R.id.rl_agent_manage);
            tvAgentTime = itemView.findViewById(R.id.tv_agent_time);
            tvAgentName = itemView.findViewById(R.id.tv_agent_name);
            tvAgentId = itemView.findViewById(R.id.tv_agent_id);
        }


    }


    public void setItemClickListener(OnItemClickLitener itemClickListener) {
        this.listener = itemClickListener;
    }


    /**
     * Replaces the whole list rather than appending, so paging callers must pass every agent
     * loaded so far; the given entries are copied into mList.
     */
    public void addData(List<AgentList.DataKL.ListKL> newDataList) {
        mList.clear();
        mList.addAll(newDataList);
        notifyDataSetChanged();
    }

}
