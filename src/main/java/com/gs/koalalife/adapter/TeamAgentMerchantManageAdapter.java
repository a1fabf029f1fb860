/*
 * Lists merchants by merchant number and mobile number. addData replaces the held merchants and
 * redraws every row, and binding reads only merNO and mobile from each entry.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.listener.OnItemClickLitener;
import com.gs.koalalife.model.TeamUser;

import java.util.ArrayList;
import java.util.List;

public class TeamAgentMerchantManageAdapter extends RecyclerView.Adapter<TeamAgentMerchantManageAdapter.ViewHolder> {

    private List<TeamUser.DataBean> mList = new ArrayList<>();
    private int curPos = -1;
    private Context mContext;
    private OnItemClickLitener listener;

    public TeamAgentMerchantManageAdapter(Context context) {
        mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_deal_merchant_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // RecyclerView only binds positions below getItemCount, so this get stays in range as long
        // as mList changes only through addData.
        TeamUser.DataBean dataBean = mList.get(position);

        // Values are concatenated after fixed prefixes, so a null merNO or mobile shows as the
        // text null instead of failing.
        holder.tvDealMerchantId.setText("ID:" + dataBean.merNO);
        holder.tvDealMerchantMobile.setText("手机号:"+dataBean.mobile);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDealMerchantId;
        public TextView tvDealMerchantMobile;


        public RelativeLayout rlDealMerchantManage;

        public ViewHolder(View itemView) {
            super(itemView);
            rlDealMerchantManage = itemView.findViewById(R.id.rl_deal_merchant_manage);
            tvDealMerchantId = itemView.findViewById(R.id.tv_deal_merchant_id);
            tvDealMerchantMobile = itemView.findViewById(R.id.tv_deal_merchant_mobile);

        }

    }


    public void setItemClickListener(OnItemClickLitener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * Replaces rather than appends: the adapter shows exactly the given list afterwards, and an
     * empty list clears it. A null list throws in addAll.
     */
    public void addData(List<TeamUser.DataBean> newDataList) {
        mList.clear();
        mList.addAll(newDataList);
        notifyDataSetChanged();
    }

}
