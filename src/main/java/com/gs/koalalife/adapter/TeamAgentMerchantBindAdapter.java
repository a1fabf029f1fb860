/*
 * Lists a team's merchants, each row showing name with merchant number, merchant type, and
 * registration and opening dates converted from Unix seconds. addData replaces the rows and
 * redraws the whole list.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TeamAgentMerchantBindAdapter extends RecyclerView.Adapter<TeamAgentMerchantBindAdapter.ViewHolder> {

    private List<TeamUser.DataBean> mList = new ArrayList<>();
    private int curPos = -1;
    private Context mContext;
    private OnItemClickLitener listener;

    public TeamAgentMerchantBindAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_deal_merchant, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        TeamUser.DataBean dataBean = mList.get(position);

        // Combines name and number as name(merNO); e.g. name Shop and merNO 88 give Shop(88), and
        // a null part appears as the text null.
        holder.tvDealMerchantName.setText(dataBean.name+"("+dataBean.merNO +")");
        holder.tvDealMerchantType.setText(dataBean.merType);
        // addtime and opentime must be decimal seconds; Long.valueOf throws NumberFormatException
        // on null, empty or non-numeric text and a failing field aborts the bind, while 0 leaves
        // only the label.
        holder.tvDealMerchantReg.setText("注册: "+formatData("yyyy-MM-dd",Long.valueOf(dataBean.addtime)));
        holder.tvDealMerchantOpen.setText("开通: "+formatData("yyyy-MM-dd",Long.valueOf(dataBean.opentime)));


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDealMerchantName;
        public TextView tvDealMerchantReg;
        public TextView tvDealMerchantType;
        public TextView tvDealMerchantOpen;


        public RelativeLayout rlDealMerchantUnbind;

        public ViewHolder(View itemView) {
            super(itemView);
            rlDealMerchantUnbind = itemView.findViewById(R.id.rl_deal_merchant_unbind);
            tvDealMerchantName = itemView.findViewById(R.id.tv_deal_merchant_name);
            tvDealMerchantReg = itemView.findViewById(R.id.tv_deal_merchant_reg);
            tvDealMerchantType = itemView.findViewById(R.id.tv_deal_merchant_type);
            tvDealMerchantOpen = itemView.findViewById(R.id.tv_deal_merchant_open);
        }

    }

    public void setItemClickListener(OnItemClickLitener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * Seconds times 1000 give Date's milliseconds, e.g. 1600000000 to 1600000000000, formatted in
     * the default locale and time zone; 0 yields an empty string.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        return new SimpleDateFormat(dataFormat).format(new Date(timeStamp * 1000L)); // 时间戳转换日期
    }


    /**
     * Copies the given merchants into mList in place of the old ones and redraws every row; a null
     * list throws in addAll.
     */
    public void addData(List<TeamUser.DataBean> newDataList) {
        mList.clear();
        mList.addAll(newDataList);
        notifyDataSetChanged();
    }

}
