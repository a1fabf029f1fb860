/*
 * Shows the goods inside one order, each with picture, name, price and quantity. Tapping any goods
 * row opens ShopOrderDetailActivity for that order. The parent sets the order id and order type
 * through the setters, then fills the rows with addData, which replaces the list. Each tap reads
 * the id and type as they are at the moment of the tap, and nothing happens while no order id is
 * set.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.ShopOrderDetailActivity;
import com.gs.koalalife.model.Goods;
import com.gs.koalalife.model.OrderInfo;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class OrderGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String,String> params = new ConcurrentHashMap<String,String>();
    private List<Goods.GoodsBean> mOrderGoodsList  = new ArrayList<>();
    private   Context mContext;
    /**
     * Set by setOrderId. While it is null, taps on goods rows do nothing.
     */
    private String orderId;
    /**
     * Copied into the detail bean as order_type. It stays null if setOrderType is never called.
     */
    private String orderType;

    public OrderGoodsAdapter(Context context){
        mContext = context;

    }

    public void setOrderId(String order){
        orderId = order;
    }

    public void setOrderType(String type){
        orderType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_goods, parent, false);
        return new OrderGoodsHolder(view);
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
        final Goods.GoodsBean goodsBean = mOrderGoodsList.get(position);
        OrderGoodsHolder goodsHolder = (OrderGoodsHolder) holder;
        // A null entry is skipped for display, so its views keep whatever they showed before, but
        // the row still gets a click listener below.
        if (goodsBean != null){
            GlideUtils.loadImage(goodsBean.pic_url,goodsHolder.ivGoodsAvatar);
            goodsHolder.tvOrderGoodsName.setText(goodsBean.good_name);
            // The price is shown as given after a currency prefix, and the quantity follows an
            // "x", so num 3 shows "x3".
            goodsHolder.tvGoodsPrice.setText("¥ "+goodsBean.price);
            goodsHolder.tvGoodsNum.setText("x"+goodsBean.num);
        }


        goodsHolder.rlOrderGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked on each tap rather than at bind time, so an id set after binding still
                // takes effect.
                if (orderId != null){
                    // A fresh bean carries only the order id and type to the detail screen.
                    OrderInfo.DataBean dataBean = new OrderInfo.DataBean();
                    dataBean.orderid = orderId;
                    dataBean.order_type = orderType;
                    Intent intent = new Intent(mContext,ShopOrderDetailActivity.class);
                    intent.putExtra("orderbean",dataBean);
                    mContext.startActivity(intent);
                }

            }
        });
    }

    public void addData(List<Goods.GoodsBean> newDataList) {
        // Replaces all rows. A null list throws from addAll after the old rows are cleared, which
        // is why OrderAdapter checks for null before calling this.
        mOrderGoodsList.clear();
        mOrderGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public Goods.GoodsBean getDataByPosition(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1, and
        // returns null if the list holds a null entry there.
        return mOrderGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrderGoodsList.size();
    }

    public class OrderGoodsHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlOrderGoods;
        public ImageView ivGoodsAvatar;
        public TextView tvGoodsPrice;
        public TextView tvOrderGoodsName;
        public TextView tvGoodsNum;

        public OrderGoodsHolder(View itemView) {
            super(itemView);
            rlOrderGoods = (RelativeLayout) itemView.findViewById(R.id.rl_order_goods_item);
            ivGoodsAvatar = (ImageView) itemView.findViewById(R.id.iv_order_goods_avatar);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_order_goods_price);
            tvOrderGoodsName = (TextView) itemView.findViewById(R.id.tv_order_goods_name);
            tvGoodsNum = (TextView) itemView.findViewById(R.id.tv_order_goods_num);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }
}
