/*
 * Lists the dishes of a group-buy order, one item_group_dish row per GroupOrderDetail goods entry,
 * with the name and quantity and a yuan-prefixed price. The caller passes a full list to addData,
 * which replaces the current one and refreshes all rows; onBindViewHolder hides the price whenever
 * it is written as zero.
 */
package com.gs.koalalife.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.model.GroupOrderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 团购菜品adapter
 */
public class GroupDishAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned list, cleared and refilled in place by addData, so it is never null and starts empty.
     */
    private List<GroupOrderDetail.DataKL.GroupContentKL.GoodsContentKL> mScanDishList = new ArrayList<>();
    private Context mContext;
    private Activity mActivity;
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();

    public GroupDishAdapter2(Context context, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_dish, parent, false);
        return new GroupDishHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupOrderDetail.DataKL.GroupContentKL.GoodsContentKL goodsContentKL = mScanDishList.get(position);
        GroupDishHolder viewHolder = (GroupDishHolder) holder;
        // The name is followed by the quantity in parentheses, e.g. "Rice" and "2" give "Rice(2)".
        viewHolder.tvDishName.setText(goodsContentKL.goods_name + "(" + goodsContentKL.goods_num + ")");
        viewHolder.tvDishAmount.setText("¥" + goodsContentKL.goods_price);
        // Hiding needs the exact text "0" or "0.00", so "0.0" still shows; goods_price must be
        // non-null or equals throws NullPointerException. Visibility is set in both branches
        // because a rebound row keeps whatever it had before.
        if (goodsContentKL.goods_price.equals("0")
                || goodsContentKL.goods_price.equals("0.00")){
            viewHolder.tvDishAmount.setVisibility(View.GONE);
        } else {
            viewHolder.tvDishAmount.setVisibility(View.VISIBLE);
        }
    }

    public class GroupDishHolder extends RecyclerView.ViewHolder {
        public TextView tvDishName;
        public TextView tvDishAmount;

        public GroupDishHolder(View itemView) {
            super(itemView);
            tvDishName = (TextView) itemView.findViewById(R.id.tv_group_dish_name);
            tvDishAmount = (TextView) itemView.findViewById(R.id.tv_group_dish_amount);
        }
    }

    /**
     * Replaces rather than appends: an empty list leaves no rows and null makes addAll throw.
     */
    public void addData(List<GroupOrderDetail.DataKL.GroupContentKL.GoodsContentKL> newDataList) {
        this.mScanDishList.clear();
        this.mScanDishList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public GroupOrderDetail.DataKL.GroupContentKL.GoodsContentKL getDataByPosition(int position) {
        return mScanDishList.get(position);
    }

    @Override
    public int getItemCount() {
        return mScanDishList.size();
    }

    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
