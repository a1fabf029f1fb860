/*
 * Shows a list of pockets, each row giving the pocket name, its dish amount and a nested vertical
 * list of that pocket's goods. addData replaces the whole list. On every bind the row gets a fresh
 * layout manager and a fresh ScanDishAdapter fed with the pocket's goodslist, so the inner list
 * always reflects the current bean rather than whatever a reused holder held before.
 */
package com.gs.koalalife.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.model.ScanOrderInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 口袋管理
 */
public class ScanOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list owned by this adapter; it is only changed by addData, which swaps its contents
     * in place.
     */
    private List<ScanOrderInfo.PocketBean> scanOrderBeanList = new ArrayList<>();
    private Context mContext;
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();private Activity mActivity;

    public ScanOrderListAdapter(Context mContext, Activity activity) {
        this.mContext = mContext;
        this.mActivity = activity;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_scan_order_pocket, parent, false);
        ScanOrderHolder holder = new ScanOrderHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScanOrderInfo.PocketBean pocketBean = scanOrderBeanList.get(position);
        final ScanOrderHolder orderHolder = (ScanOrderHolder) holder;
        orderHolder.tvPocketName.setText(pocketBean.pocketname);
        // The price is joined as-is after the currency sign; no rounding or formatting is applied
        // here.
        orderHolder.tvDishAmount.setText("菜品金额: ￥" + pocketBean.price + "");
        orderHolder.linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        orderHolder.recyclerView.setLayoutManager(orderHolder.linearLayoutManager);
        //关闭RecycleView滚动条
        orderHolder.recyclerView.setVerticalScrollBarEnabled(false);
        orderHolder.recyclerView.setHasFixedSize(true);
        //反嵌套
        orderHolder.recyclerView.setNestedScrollingEnabled(false);

        // A new inner adapter is made on each bind, and any adapter left on a reused holder is
        // dropped when setAdapter replaces it.
        orderHolder.scanDishAdapter = new ScanDishAdapter(mContext, mActivity);
        orderHolder.scanDishAdapter.addData(pocketBean.goodslist);
        orderHolder.recyclerView.setAdapter(orderHolder.scanDishAdapter);
    }

    /**
     * Replaces rather than appends: it clears, copies every new item and redraws all rows. An
     * empty list empties the screen, and newDataList must not be null because addAll is called on
     * it.
     */
    public void addData(List<ScanOrderInfo.PocketBean> newDataList) {
        scanOrderBeanList.clear();
        scanOrderBeanList.addAll(newDataList);

        notifyDataSetChanged();
    }

    public ScanOrderInfo.PocketBean getDataByPosition(int position) {
        return scanOrderBeanList.get(position);
    }

    @Override
    public int getItemCount() {
        return scanOrderBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder made for one
        // position is only reused for that same position.
        return position;
    }

    /**
     * Caches the row's views once so binds skip findViewById; the inner adapter and layout manager
     * fields are overwritten on every bind.
     */
    public class ScanOrderHolder extends RecyclerView.ViewHolder {
        public ScanDishAdapter scanDishAdapter;
        public TextView tvPocketName, tvDishAmount;
        public RecyclerView recyclerView;
        public LinearLayoutManager linearLayoutManager;

        public ScanOrderHolder(View itemView) {
            super(itemView);
            tvPocketName = (TextView) itemView.findViewById(R.id.tv_scan_order_pocket);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_scan_order_dish);
            tvDishAmount = (TextView) itemView.findViewById(R.id.tv_scan_order_dish_amount);


        }
    }

}
