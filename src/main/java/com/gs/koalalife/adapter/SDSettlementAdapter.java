/*
 * Shows AgentCostRes rate groups as a vertical list; each row holds a title and a nested
 * RecyclerView of that group's rates. onBindViewHolder gives each row a fresh layout manager and a
 * fresh SDSettlement2Adapter, filled with the group's list and the duid this adapter was built
 * with. Edits in the nested lists change the rate fields of the same row objects this adapter
 * holds, so getData can be read back after the user has edited them.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.AgentCostRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SDSettlementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AgentCostRes.DataKL.RatedataKL> mGoodsList = new ArrayList<>();
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();

    private Context mContext;
    /**
     * Refers only to the inner adapter of the most recently bound row; each bind replaces it.
     */
    private SDSettlement2Adapter settlementAdapter;
    /**
     * Passed unchanged to every inner adapter; null makes all nested rate fields read-only.
     */
    private String duid;

    public SDSettlementAdapter(Context context, String duid) {
        mContext = context;
        this.duid=duid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sdsettlement, parent, false);
        GoodsHolder viewHolder = new GoodsHolder(view);
        return viewHolder;
    }

    private void setRotateAnim( RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 359.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final AgentCostRes.DataKL.RatedataKL dataBean = mGoodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;

        // A new layout manager is created on every bind, replacing whatever the nested list had
        // before.
        LinearLayoutManager goods_manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        goodsHolder.recyclerView.setLayoutManager(goods_manager);
        goodsHolder.recyclerView.setVerticalScrollBarEnabled(false);
        goodsHolder.recyclerView.setHasFixedSize(true);

        goodsHolder.type.setText(dataBean.title);

        // A new inner adapter is built on each bind, so the nested list reflects dataBean.list as
        // it is at that moment, including rates edited earlier.
        settlementAdapter = new SDSettlement2Adapter(mContext,duid);
        settlementAdapter.addData(dataBean.list);
        goodsHolder.recyclerView.setAdapter(settlementAdapter);

    }

    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp * 1000));
    }

    /**
     * Replaces the whole list and rebinds every row, which also rebuilds every nested adapter.
     */
    public void addData(List<AgentCostRes.DataKL.RatedataKL> addGoodsList) {
        mGoodsList.clear();
        mGoodsList.addAll(addGoodsList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy, so callers see rates edited in the nested lists.
     * Changing this list directly does not notify the adapter.
     */
    public List<AgentCostRes.DataKL.RatedataKL> getData() {
        return mGoodsList;
    }


    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder and its nested list are only reused for
        // the same position.
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {

        public TextView type;
        public RecyclerView recyclerView;

        public GoodsHolder(View itemView) {
            super(itemView);
            type = (TextView) itemView.findViewById(R.id.type);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.store_record);
        }

    }

}
