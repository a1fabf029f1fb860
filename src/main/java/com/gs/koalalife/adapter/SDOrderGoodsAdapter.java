/*
 * Lists the goods of one order, showing image, name, ¥ price and quantity, and opens
 * SDShopOrderDetailActivity for that order when any row is tapped. The order id and type are
 * shared adapter state set through setOrderId and setOrderType. The click listener reads them when
 * a row is tapped, not when it is bound, so values set after binding still apply. Every row opens
 * the same order, built as a new OrderInfo.DataBean holding just those two fields.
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

import com.gs.koalalife.activity3.SDShopOrderDetailActivity;
import com.gs.koalalife.model.Goods;
import com.gs.koalalife.model.OrderInfo;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SDOrderGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /*声明一个context*/
    private Context mContext;

    /**
     * Goods of the order, in display order; replaced as a whole by addData.
     */
    private List<Goods.GoodsBean> mOrderGoodsList = new ArrayList<>();

    /**
     * Shared by all rows and read only at tap time.
     */
    private String orderType;
    /**
     * While this is null, taps on any row do nothing.
     */
    private String orderId;
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();


    public SDOrderGoodsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOrderId(String id) {
        this.orderId = id;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_order_goods whatever the view type.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_goods, parent, false);
        RecyclerView.ViewHolder holder = new OrderGoodsHolder(view);
        return holder;
    }

    /**
     * 设置旋转动画
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        // 设置旋转时间和位置
        RotateAnimation rotateAnimation;
        rotateAnimation = new RotateAnimation(0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // 设置动画时间
        rotateAnimation.setDuration(8000);
        // 设置动画重复次数
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        // 不停顿，匀速旋转
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Goods.GoodsBean dataBean = mOrderGoodsList.get(position);
        final OrderGoodsHolder goodsHolder = (OrderGoodsHolder) holder;
        // A null item leaves the row's views as they were, but the click listener below is still
        // set.
        if (dataBean != null) {
            GlideUtils.loadImage(dataBean.pic_url, goodsHolder.ivGoodsAvatar);
            goodsHolder.tvOrderGoodsName.setText(dataBean.good_name);
            goodsHolder.tvGoodsPrice.setText("¥ " + dataBean.price);
            // The quantity gets an "x" prefix, e.g. num 3 shows as "x3".
            goodsHolder.tvGoodsNum.setText("x" + dataBean.num);
        }

        goodsHolder.rlOrderGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderId != null) {
                    // Only orderid and order_type are filled; the bean's other fields keep their
                    // defaults when it reaches the detail screen under "orderbean".
                    OrderInfo.DataBean bean = new OrderInfo.DataBean();
                    bean.orderid = orderId;
                    bean.order_type = orderType;
                    Intent intent = new Intent(mContext, SDShopOrderDetailActivity.class);
                    intent.putExtra("orderbean", bean);
                    mContext.startActivity(intent);
                }
            }
        });
    }


    /**
     * @desc：添加数据
     */

    public void addData(List<Goods.GoodsBean> newDataList) {
        // Replaces rather than appends, then redraws every row.
        mOrderGoodsList.clear();
        this.mOrderGoodsList.addAll(newDataList);
        this.notifyDataSetChanged();
    }

    /**
     * @desc：根据item得到商品数据
     */
    public Goods.GoodsBean getDataByPosition(int position) {
        // Valid positions are 0 to getItemCount() - 1; others throw IndexOutOfBoundsException, and
        // a null item stored in the list is returned as null.
        Goods.GoodsBean dataBean = mOrderGoodsList.get(position);
        return dataBean;
    }


    /**
     * Row views looked up once per inflated row; rlOrderGoods takes the tap.
     */
    public class OrderGoodsHolder extends RecyclerView.ViewHolder {
        public ImageView ivGoodsAvatar;
        public TextView tvOrderGoodsName;
        public TextView tvGoodsPrice;
        public TextView tvGoodsNum;
        public RelativeLayout rlOrderGoods;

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
    public int getItemCount() {
        return mOrderGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type; the layout inflated is the same for all.
        return position;
    }

}
