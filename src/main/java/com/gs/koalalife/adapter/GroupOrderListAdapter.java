/*
 * Shows a vertical list of content groups, each with a title, an optional price and its own nested
 * list of dishes. addData replaces the whole list and redraws. onBindViewHolder builds a fresh
 * GroupDishAdapter for the row's goods_content and installs it, with a new vertical layout
 * manager, on the row's inner RecyclerView. getItemViewType returns the position, so RecyclerView
 * only ever reuses a holder for the same position.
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

import com.gs.koalalife.model.GroupDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class GroupOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private Activity mActivity;
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    /**
     * Owned by the adapter: addData copies entries in rather than keeping the caller's list.
     */
    private List<GroupDetail.DataKL.GroupContentKL> groupContentList = new ArrayList<>();

    public GroupOrderListAdapter(Context context, Activity activity) {
        mContext = context;
        mActivity=activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_order, parent, false);

        return new GroupOrderHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GroupDetail.DataKL.GroupContentKL groupContent = groupContentList.get(position);
        GroupOrderHolder mHolder = (GroupOrderHolder) holder;
        mHolder.tvGroupOrderTitle.setText(groupContent.goods_genre);
        // Only the exact strings "0" and "0.00" hide the price label; any other value is shown
        // after the currency sign, e.g. "12.5" becomes "￥12.5". goods_genre_price must be non-null
        // because equals is called on it.
        if (groupContent.goods_genre_price.equals("0")||groupContent.goods_genre_price.equals("0.00")){

            mHolder.tv_group_order_jr.setVisibility(View.GONE);
        }else {

            mHolder.tv_group_order_jr.setVisibility(View.VISIBLE);
            mHolder.tv_group_order_jr.setText("￥"+groupContent.goods_genre_price);
        }

        // Each bind makes a new layout manager and dish adapter instead of reusing the holder's,
        // so the inner list always shows this group's goods_content; nested scrolling is off so
        // the inner list scrolls with the outer one.
        mHolder.linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mHolder.recyclerView.setLayoutManager(mHolder.linearLayoutManager);
        mHolder.recyclerView.setVerticalScrollBarEnabled(false);
        mHolder.recyclerView.setHasFixedSize(true);
        mHolder.recyclerView.setNestedScrollingEnabled(false);
        mHolder.groupDishAdapter = new GroupDishAdapter(mContext, mActivity);
        mHolder.groupDishAdapter.addData(groupContent.goods_content);
        mHolder.recyclerView.setAdapter(mHolder.groupDishAdapter);
    }

    /**
     * Caches the title, price label and inner RecyclerView found in item_group_order;
     * linearLayoutManager and groupDishAdapter are replaced on every bind.
     */
    public class GroupOrderHolder extends RecyclerView.ViewHolder {
        public TextView tvGroupOrderTitle,tv_group_order_jr;
        public RecyclerView recyclerView;
        public LinearLayoutManager linearLayoutManager;
        public GroupDishAdapter groupDishAdapter;

        public GroupOrderHolder(View itemView) {
            super(itemView);
            tvGroupOrderTitle = (TextView) itemView.findViewById(R.id.tv_group_order_title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_group_order_dish);
            tv_group_order_jr = (TextView) itemView.findViewById(R.id.tv_group_order_jr);

        }

    }

    /**
     * Clears and refills in place, so an empty argument empties the view; a null argument throws
     * from addAll after the old rows are already gone.
     */
    public void addData(List<GroupDetail.DataKL.GroupContentKL> newDataList) {
        groupContentList.clear();
        groupContentList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public GroupDetail.DataKL.GroupContentKL getDataByPosition(int position) {
        return groupContentList.get(position);
    }

    @Override
    public int getItemCount() {
        return groupContentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Since the type equals the position, onCreateViewHolder runs at least once for each
        // distinct position shown, even though every row uses the same layout.
        return position;
    }

}
