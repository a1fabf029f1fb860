package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.listener.OnItemClickLitener;
import com.gs.koalalife.model.DeviceRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists agent device rows from item_device_manage. Row taps are passed on to the listener
 * registered with setItemClickListener.
 */
public class TeamAgentDeviceAdapter extends RecyclerView.Adapter<TeamAgentDeviceAdapter.ViewHolder> {

    private List<DeviceRow.DataKL.ListKL> mList = new ArrayList<>();
    private int curPos = -1;
    private Context mContext;
    private OnItemClickLitener listener;

    public TeamAgentDeviceAdapter(Context context) {
        mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_device_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        DeviceRow.DataKL.ListKL dataBean = mList.get(position);
        // On bind, crb_device is made visible only for the selected row (row 0 until a row is
        // tapped) and hidden for every other position.
        holder.crbDevice.setVisibility(position == (curPos == -1 ? 0 : curPos) ? View.VISIBLE : View.GONE);
        holder.tvAgentName.setText(dataBean.oem_name);
        holder.tvAgentPhone.setText(dataBean.mobile);
        holder.tvAgentPhoneNum.setText(dataBean.num);

        // The listener receives the position captured at bind time. With no listener set, a tap
        // only moves crb_device to the tapped row.
        holder.rlAgentManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick(v,position);
                }
                curPos = position;
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAgentName;
        public TextView tvAgent;
        public TextView tvAgentPhone;
        public TextView tvAgentPhoneNum;
        public ImageView crbDevice;

        public RelativeLayout rlAgentManage;

        public ViewHolder(View itemView) {
            super(itemView);
            rlAgentManage = itemView.findViewById(R.id.rl_agent_device_manage);
            tvAgent = itemView.findViewById(R.id.tv_agent);
            tvAgentName = itemView.findViewById(R.id.tv_agent_name);
            tvAgentPhone = itemView.findViewById(R.id.tv_agent_phone);
            tvAgentPhoneNum = itemView.findViewById(R.id.tv_agent_phone_num);
            crbDevice = itemView.findViewById(R.id.crb_device);
        }

    }

    public void setItemClickListener(OnItemClickLitener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * Replaces all rows and redraws the list. A null list throws after the old rows are already
     * cleared.
     */
    public void addData(List<DeviceRow.DataKL.ListKL> newDataList) {
        // The tapped row stays selected while the same agent is at its position (a page appended);
        // a new list (a new search) starts again at row 0, as the screen's selection does.
        if (curPos >= 0 && (curPos >= newDataList.size() || newDataList.get(curPos) != mList.get(curPos))) {
            curPos = -1;
        }
        mList.clear();
        mList.addAll(newDataList);
        notifyDataSetChanged();
    }

}
