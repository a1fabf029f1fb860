/*
 * Fills item_local_lbtj_content cards for one category's group-buy entries: image, name, paid
 * price, struck-through original price and sales. Entries are appended through addData. A tap on
 * the image opens GroupBuyDetailActivity with the entry's group_id.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity2.GroupBuyDetailActivity;
import com.gs.koalalife.net.IndexListRes;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class LocalbtjcontentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<IndexListRes.DataKL.CategoryListKL.CategoryList> mOrderList = new ArrayList<>();
    private Context mContext;

    public LocalbtjcontentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_local_lbtj_content, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IndexListRes.DataKL.CategoryListKL.CategoryList dataBean = mOrderList.get(position);
        // The cast holds because onCreateViewHolder only ever creates Holder.
        Holder itemHolder = (Holder) holder;
        GlideUtils.loadImage(dataBean.group_image, itemHolder.img);
        itemHolder.xx.setText(dataBean.group_name);
        itemHolder.jg.setText(dataBean.group_payamount);
        // setFlags replaces the paint's whole flag set with just the strike-through flag.
        itemHolder.yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The original price is set as given, with no currency prefix added here.
        itemHolder.yj.setText(dataBean.group_amount);
        itemHolder.yq.setText(  dataBean.sales );
        // Only the image takes clicks. The listener is replaced on each bind, so it opens the
        // detail screen for the entry bound last.
        itemHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GroupBuyDetailActivity.class);
                intent.putExtra("group_id", dataBean.group_id);
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Appends rather than replaces. Null or empty input is ignored without a refresh.
     */
    public void addData(List<IndexListRes.DataKL.CategoryListKL.CategoryList> list) {
        if (list != null && !list.isEmpty()) {
            mOrderList.addAll(list);
            notifyDataSetChanged();
        }

    }

    public IndexListRes.DataKL.CategoryListKL.CategoryList getDataByPosition(int position) {
        return mOrderList.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    /**
     * Every position is its own view type, so a holder is only reused for the position it was made
     * for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView xx;
        public TextView jg;
        public TextView yj;
        public TextView yq;
        public RoundedImageView img;

        public Holder(View view) {
            super(view);

            xx = view.findViewById(R.id.xx);
            jg = view.findViewById(R.id.jg);
            yj = view.findViewById(R.id.yj);
            yq = view.findViewById(R.id.yq);
            img = view.findViewById(R.id.img);


        }
    }

}
