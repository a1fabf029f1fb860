/*
 * Shows a list of shop orders, each row carrying a nested list of that order's goods driven by a
 * fresh OrderGoodsAdapter. Binding fills in the order number, add time, status, goods count and
 * total, and shows the delivery button only for status "2". Tapping the row opens
 * ShopOrderDetailActivity with a small bean holding the order id and shop order type. Tapping the
 * button opens ShopOrderDeliveryActivity with the whole order. Pages of orders are appended
 * through addData.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.ShopOrderDeliveryActivity;
import com.gs.koalalife.activity.ShopOrderDetailActivity;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.model.OrderInfo;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ConcurrentMap<String,String> params = new ConcurrentHashMap<String,String>();
    private List<OrderInfo.DataBean> mOrderList  = new ArrayList<>();
    private   Context mContext;

    public OrderAdapter(Context context){
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false);
        return new OrderHolder(view);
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
        final OrderInfo.DataBean dataBean = mOrderList.get(position);
        OrderHolder orderHolder = (OrderHolder) holder;
        // Each bind builds a new layout manager and a new OrderGoodsAdapter for the nested list.
        // This way the nested rows always match this order, and nothing from an earlier bind of
        // the holder carries over.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        orderHolder.goodsRecyclerView.setLayoutManager(layoutManager);
        orderHolder.goodsRecyclerView.setVerticalScrollBarEnabled(false);
        orderHolder.goodsRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the inner list does not scroll on its own, and scroll
        // gestures go to the outer order list.
        orderHolder.goodsRecyclerView.setNestedScrollingEnabled(false);
        orderHolder.orderGoodsAdapter = new OrderGoodsAdapter(mContext);
        // The order id and type are set before the nested list is shown, because a tap on a goods
        // row reads them to open the order detail.
        orderHolder.orderGoodsAdapter.setOrderId(dataBean.orderid);
        orderHolder.orderGoodsAdapter.setOrderType(Constants.KEY.ORDER_TYPE_SHOP);
        // OrderGoodsAdapter.addData passes the list straight to addAll, which throws on null. With
        // this guard, a null goods list just leaves the inner list empty.
        if (dataBean.goods != null){
            orderHolder.orderGoodsAdapter.addData(dataBean.goods);
        }

        orderHolder.goodsRecyclerView.setAdapter(orderHolder.orderGoodsAdapter);
        orderHolder.tvOrderSerial.setText("订单编号:"+dataBean.orderid);
        // addtime is parsed with Long.valueOf, so it must be a whole number of seconds; a
        // non-numeric value throws NumberFormatException. When addtime is null, the time text
        // keeps whatever the holder showed before.
        if (dataBean.addtime != null){
            orderHolder.tvOrderTime.setText(formatData("yyyy-MM-dd HH:mm:ss",Long.valueOf(dataBean.addtime)));
        }

        orderHolder.tvOrderStatus.setText(dataBean.status_name);
        // amount is divided by 100 and must parse as a number, so 1250 shows as 12.5 and 100 as
        // 1.0.
        orderHolder.tvOrderSum.setText("共"+dataBean.num+"件商品,"+"合计¥ "+(Double.valueOf(dataBean.amount)/100) );

        // status must be non-null, because equals is called on it. Any value other than "2" hides
        // the button with GONE, so it takes no space.
        if (dataBean.status.equals("2")){
            orderHolder.btnOrderGoods.setVisibility(View.VISIBLE);
        }
        else {
            orderHolder.btnOrderGoods.setVisibility(View.GONE);
        }

        orderHolder.rlOrderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen gets a new bean with only orderid and order_type set, not the
                // bound order with its goods.
                OrderInfo.DataBean bean = new OrderInfo.DataBean();
                bean.orderid = dataBean.orderid;
                bean.order_type = Constants.KEY.ORDER_TYPE_SHOP;
                Intent intent = new Intent(mContext, ShopOrderDetailActivity.class);
                intent.putExtra("orderbean",bean);
                mContext.startActivity(intent);
            }
        });
        orderHolder.btnOrderGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,ShopOrderDeliveryActivity.class);
                // The whole bound order goes as an extra under the key "ORDER_TYPE_SHOP". For
                // putExtra to accept it, OrderInfo.DataBean has to be Serializable or Parcelable.
                intent.putExtra("ORDER_TYPE_SHOP",dataBean);
                mContext.startActivity(intent);
            }
        });
    }

    public static String formatData(String dataFormat, long timeStamp) {
        // Zero is treated as no time and gives an empty string. Any other value is turned from
        // seconds into milliseconds, so 60 becomes 60000, then formatted in the device's default
        // time zone.
        if(timeStamp == 0) {
            return "";
        }
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    /**
     * A null or empty list leaves the current rows in place. Otherwise the rows are added after
     * them, as a page that loads more.
     */
    public void addData(List<OrderInfo.DataBean> newDataList) {
        if (newDataList == null || newDataList.isEmpty()) {
            return;
        }
        mOrderList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public OrderInfo.DataBean getDataByPosition(int position) {
        return mOrderList.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    public class OrderHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlOrderItem;
        public TextView tvOrderSerial;
        public TextView tvOrderTime;
        public TextView tvOrderStatus;
        public RecyclerView goodsRecyclerView;
        public OrderGoodsAdapter orderGoodsAdapter;
        public TextView tvOrderSum;
        public Button btnOrderGoods;

        public OrderHolder(View itemView) {
            super(itemView);
            rlOrderItem = (RelativeLayout) itemView.findViewById(R.id.rl_order_item);
            tvOrderSerial = (TextView) itemView.findViewById(R.id.tv_order_serial);
            tvOrderTime = (TextView) itemView.findViewById(R.id.tv_order_time);
            tvOrderStatus = (TextView) itemView.findViewById(R.id.tv_order_status);
            btnOrderGoods = (Button) itemView.findViewById(R.id.btn_order_goods_delivery);
            tvOrderSum = (TextView) itemView.findViewById(R.id.tv_order_sum);
            goodsRecyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_order_goods);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position.
        return position;
    }
}
