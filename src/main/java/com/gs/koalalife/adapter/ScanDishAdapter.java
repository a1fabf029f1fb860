/*
 * Shows the dishes of a scanned order, one item_scan_dish row per ScanOrderInfo.DishBean, with
 * name, price, quantity and a rounded shop image. addData replaces the list wholesale, and
 * onBindViewHolder reads it by position. mActivity is stored alongside mContext, which does the
 * inflating.
 */
package com.gs.koalalife.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.model.ScanOrderInfo;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ScanDishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();
    private List<ScanOrderInfo.DishBean> mScanDishList = new ArrayList<>();
    private Context mContext;

    private Activity mActivity;

    public ScanDishAdapter(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_scan_dish, parent, false);
        return new ScanDishHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ScanOrderInfo.DishBean dataBean = mScanDishList.get(position);
        ScanDishHolder hd = (ScanDishHolder) holder;
        hd.tvDishName.setText(dataBean.goods_name);
        // The price gets a "￥" prefix and the quantity an "x" prefix, so price 12.5 and num 2 show
        // as "￥12.5" and "x2".
        hd.tvDishAmount.setText("￥"+dataBean.price);
        hd.tvDishNum.setText("x"+dataBean.num);
        GlideUtils.loadImage(dataBean.shop_image,hd.img);
    }

    public void addData(List<ScanOrderInfo.DishBean> newDataList) {
        mScanDishList.clear();
        // Clearing before addAll makes this a replacement; an empty list leaves zero rows after
        // the refresh.
        mScanDishList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public ScanOrderInfo.DishBean getDataByPosition(int position) {
        return mScanDishList.get(position);
    }

    @Override
    public int getItemCount() {
        return mScanDishList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position doubles as view type, so the recycled pool is split per row and the viewType
        // passed to onCreateViewHolder is ignored.
        return position;
    }

    public class ScanDishHolder extends RecyclerView.ViewHolder {
        public TextView tvDishName,tvDishAmount, tvDishNum;
        public RoundedImageView img;
        /**
         * Lookups happen once when the holder is made, so binding only sets text and images.
         */
        public ScanDishHolder(View itemView) {
            super(itemView);
            tvDishName = itemView.findViewById(R.id.tv_dish_name);
            tvDishAmount = itemView.findViewById(R.id.tv_dish_amount);
            tvDishNum = itemView.findViewById(R.id.tv_dish_num);
            img = (RoundedImageView) itemView.findViewById(R.id.img);

        }
    }
}
