/*
 * Renders a vertical list of content groups of an order detail, each row carrying a title, a price
 * shown only when non-zero and a nested dish list backed by GroupDishAdapter2. addData replaces
 * the list and redraws the whole view. Binding a row builds a new GroupDishAdapter2 from that
 * group's goods_content and attaches it with a new vertical layout manager to the row's inner
 * RecyclerView. Because getItemViewType returns the position, a holder is only recycled back into
 * the position it was created for.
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

import com.gs.koalalife.model.GroupOrderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class GroupOrderListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private Activity mActivity;
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    /**
     * Adapter-owned list; addData copies the caller's entries into it instead of keeping the
     * caller's list.
     */
    private List<GroupOrderDetail.DataKL.GroupContentKL> groupContentList = new ArrayList<>();

    public GroupOrderListAdapter2(Context context, Activity activity) {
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
        GroupOrderDetail.DataKL.GroupContentKL groupContent = groupContentList.get(position);
        GroupOrderHolder mHolder = (GroupOrderHolder) holder;
        mHolder.tvGroupOrderTitle.setText(groupContent.goods_genre);
        // goods_genre_price must be non-null. Only "0" and "0.00" hide the label; anything else is
        // prefixed with the currency sign, so "8" shows as "￥8".
        if (groupContent.goods_genre_price.equals("0")||groupContent.goods_genre_price.equals("0.00")){

            mHolder.tv_group_order_jr.setVisibility(View.GONE);
        }else {

            mHolder.tv_group_order_jr.setVisibility(View.VISIBLE);
            mHolder.tv_group_order_jr.setText("￥"+groupContent.goods_genre_price);
        }

        // The holder's layout manager and dish adapter are replaced on every bind, so a recycled
        // holder never keeps dishes from its previous data; disabling nested scrolling lets the
        // outer list handle scrolling.
        mHolder.linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mHolder.recyclerView.setLayoutManager(mHolder.linearLayoutManager);
        mHolder.recyclerView.setVerticalScrollBarEnabled(false);
        mHolder.recyclerView.setHasFixedSize(true);
        mHolder.recyclerView.setNestedScrollingEnabled(false);
        mHolder.groupDishAdapter = new GroupDishAdapter2(mContext, mActivity);
        mHolder.groupDishAdapter.addData(groupContent.goods_content);
        mHolder.recyclerView.setAdapter(mHolder.groupDishAdapter);
    }

    /**
     * Keeps the views looked up from item_group_order; linearLayoutManager and groupDishAdapter
     * are overwritten by each onBindViewHolder.
     */
    public class GroupOrderHolder extends RecyclerView.ViewHolder {
        public TextView tvGroupOrderTitle,tv_group_order_jr;
        public RecyclerView recyclerView;
        public LinearLayoutManager linearLayoutManager;
        public GroupDishAdapter2 groupDishAdapter;

        public GroupOrderHolder(View itemView) {
            super(itemView);
            tvGroupOrderTitle = (TextView) itemView.findViewById(R.id.tv_group_order_title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_group_order_dish);
            tv_group_order_jr = (TextView) itemView.findViewById(R.id.tv_group_order_jr);

        }

    }

    /**
     * Replaces contents in place: an empty list clears the view, while a null list throws from
     * addAll after the old entries are already cleared.
     */
    public void addData(List<GroupOrderDetail.DataKL.GroupContentKL> newDataList) {
        groupContentList.clear();
        groupContentList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public GroupOrderDetail.DataKL.GroupContentKL getDataByPosition(int position) {
        return groupContentList.get(position);
    }

    @Override
    public int getItemCount() {
        return groupContentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means onCreateViewHolder is called for every distinct
        // position shown, although all rows inflate the same layout.
        return position;
    }

}
