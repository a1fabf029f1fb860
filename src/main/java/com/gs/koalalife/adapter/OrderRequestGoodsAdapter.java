/*
 * Shows read-only rows of goods with picture, name, price and quantity; unlike the other goods
 * adapters, it sets no click listener. Rows come only from addData, which replaces the whole list,
 * and binding reads each row by position.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.model.Goods;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class OrderRequestGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String,String> params = new ConcurrentHashMap<String,String>();
    private List<Goods.GoodsBean> mList  = new ArrayList<>();
    private   Context mContext;

    public OrderRequestGoodsAdapter(Context context){
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // The row is inflated against its parent but not attached, because RecyclerView adds the
        // row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_request, parent, false);
        return new OrderRequestGoodsHolder(view);
    }

    private void setRotateAnim(RoundedImageView iconAvtor){
        RotateAnimation mRotateAnimation = new RotateAnimation(0f,359f,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,
                0.5f);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setDuration(8000);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(mRotateAnimation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        OrderRequestGoodsHolder requestHolder  = (OrderRequestGoodsHolder) holder;
        // bean must be non-null, since its fields are read with no check.
        Goods.GoodsBean bean = mList.get(position);
        // Takes the picture from shop_image, not pic_url as OrderGoodsAdapter does.
        GlideUtils.loadImage(bean.shop_image,requestHolder.ivOrderItem);
        requestHolder.tvOrderItemName.setText(bean.good_name);
        // The price goes through Double.valueOf before display, so a price of 12 shows as "¥
        // 12.0", with at least one decimal place.
        requestHolder.tvOrderItemAmount.setText("¥ "+Double.valueOf(bean.price));
        // The quantity follows an "x", so num 2 shows "x2".
        requestHolder.tvOrderItemNum.setText("x"+bean.num);

    }

    public void addData(List<Goods.GoodsBean> newDataList) {
        // Full replace, clearing then adding. A null list throws from addAll after the old rows
        // are gone.
        mList.clear();
        mList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public Goods.GoodsBean getDataByPosition(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class OrderRequestGoodsHolder extends RecyclerView.ViewHolder {
        public ImageView ivOrderItem;
        public TextView tvOrderItemName;
        public TextView tvOrderItemAmount;
        public TextView tvOrderItemNum;

        public OrderRequestGoodsHolder(View itemView) {
            super(itemView);
            ivOrderItem = (ImageView) itemView.findViewById(R.id.iv_order_item);
            tvOrderItemName = (TextView) itemView.findViewById(R.id.tv_order_item_name);
            tvOrderItemAmount = (TextView) itemView.findViewById(R.id.tv_order_item_amount);
            tvOrderItemNum = (TextView) itemView.findViewById(R.id.tv_order_item_num);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the position it was
        // created for.
        return position;
    }
}
