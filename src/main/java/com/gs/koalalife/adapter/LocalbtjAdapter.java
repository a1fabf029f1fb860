/*
 * Shows one row per category from the index response: a title, a "more" link and a horizontal
 * RecyclerView of that category's group-buy cards. Each bind builds a fresh LinearLayoutManager
 * and LocalbtjcontentAdapter for the nested list and fills it with the category's entries, so the
 * inner list is rebuilt whenever the row is rebound. The "more" link opens MoreActivity with the
 * city given to the constructor, plus the category's pid and category_id.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity2.MoreActivity;
import com.gs.koalalife.net.IndexListRes;

import java.util.ArrayList;
import java.util.List;

public class LocalbtjAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<IndexListRes.DataKL.CategoryListKL> mOrderList = new ArrayList<>();
    private Context mContext;
    /**
     * City passed to MoreActivity for every category. It is fixed at construction.
     */
    private String locality;
    public LocalbtjAdapter(Context mContext,String locality) {
        this.mContext = mContext;
        this.locality=locality;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_local_lbtj, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IndexListRes.DataKL.CategoryListKL dataBean = mOrderList.get(position);
        Holder itemHolder = (Holder) holder;
        itemHolder.lb.setText(dataBean.category_name);
        //设置管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // A new horizontal manager is set on each bind and replaces the one from any earlier bind
        // of this holder.
        itemHolder.recylerview.setLayoutManager(linearLayoutManager);

        // The vertical scroll bar is turned off, and the fixed-size flag that follows lets the
        // nested list skip remeasuring itself when its content changes.
        itemHolder.recylerview.setVerticalScrollBarEnabled(false);
        //固定大小
        itemHolder.recylerview.setHasFixedSize(true);

        //设置适配器
        LocalbtjcontentAdapter mAdapter = new LocalbtjcontentAdapter(mContext);
        // addData ignores a null or empty category_list, which leaves the card strip empty.
        mAdapter.addData(dataBean.category_list);
        itemHolder.recylerview.setAdapter(mAdapter);
        // Opens the category's full list, passing locality as "city" along with pid and
        // category_id.
        itemHolder.ckgd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MoreActivity.class);

                intent.putExtra("city", locality);
                intent.putExtra("pid", dataBean.pid);
                intent.putExtra("category_id", dataBean.category_id);
                mContext.startActivity(intent);
            }
        });

    }


    public void addData(List<IndexListRes.DataKL.CategoryListKL> list) {
        if (list != null && !list.isEmpty()) {
            mOrderList.addAll(list);
            notifyDataSetChanged();
        }

    }

    public IndexListRes.DataKL.CategoryListKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    /**
     * Every position is its own view type, so a holder is only reused for its own position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView lb;
        public TextView ckgd;
        public RecyclerView recylerview;

        public Holder(View view) {
            super(view);


            lb = (TextView) view.findViewById(R.id.lb);
            ckgd = (TextView) view.findViewById(R.id.ckgd);
            recylerview = (RecyclerView) view.findViewById(R.id.recylerview);


        }
    }

}
