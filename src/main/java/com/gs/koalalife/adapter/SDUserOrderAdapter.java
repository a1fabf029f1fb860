/*
 * Shows a user's orders; each row has its serial, time, status, item count and total, a nested
 * list of its goods and, on the unpaid tab, pay and cancel buttons. The orderStatus given to the
 * constructor or setOrderStatus decides the buttons for every row at once. Pay and cancel each ask
 * for confirmation in a CommonDialog, then post to the server using the shared params map. A
 * successful cancel calls back MyClickListener so the host can reload, while a successful pay
 * hands the returned prepay data to WXpayUtils. Tapping a row opens SDShopOrderDetailActivity for
 * that order.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import cn.quabevo.lmb.app.KLApplication;

import com.gs.koalalife.activity3.SDShopOrderDetailActivity;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.dialog.CommonDialog;
import com.gs.koalalife.model.OrderInfo;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.model.WechatPay;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.WXpayUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class SDUserOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<OrderInfo.DataBean> mOrderList = new ArrayList<>();
    /**
     * Request body shared by cancelOrder and payOrder; each clears it and refills every key before
     * posting.
     */
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    /**
     * Payment data from the last successful payOrder response.
     */
    WechatPay.DataBean wechatBean;
    private Context mContext;
    /**
     * Selects the button layout for all rows: 1 shows pay and cancel, and 0, 2 and 3 hide both.
     */
    private int orderStatus = 1;

    public SDUserOrderAdapter(Context context,int orderStatus,MyClickListener mListener) {
        mContext = context;
        this.orderStatus=orderStatus;
        this.mListener=mListener;
    }

    /**
     * Only stores the value. Rows pick it up on their next bind, so the caller must trigger one,
     * for example through addData.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_order, parent, false);
        OrderHolder viewHolder = new OrderHolder(view);
        return viewHolder;
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 359.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final OrderInfo.DataBean dataBean = mOrderList.get(position);
        final OrderHolder orderHolder = (OrderHolder) holder;
        // Each bind gives the nested goods list a new layout manager and a new
        // SDOrderGoodsAdapter, so nothing from an order previously shown in this holder carries
        // over.
        orderHolder.goodsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
         orderHolder.goodsRecyclerView.setVerticalScrollBarEnabled(false);
         orderHolder.goodsRecyclerView.setHasFixedSize(true);
         // With nested scrolling off, the goods list moves with the outer list instead of
         // scrolling on its own.
         orderHolder.goodsRecyclerView.setNestedScrollingEnabled(false);
         orderHolder.orderGoodsAdapter = new SDOrderGoodsAdapter(mContext);
        orderHolder.orderGoodsAdapter.setOrderId(dataBean.orderid);
        orderHolder.orderGoodsAdapter.setOrderType(Constants.KEY.ORDER_TYPE_USER);
        // A null goods list leaves the new adapter empty rather than passing null to addData.
        if(dataBean.goods!=null){
            orderHolder.orderGoodsAdapter.addData(dataBean.goods);
        }
        orderHolder.goodsRecyclerView.setAdapter(orderHolder.orderGoodsAdapter);
        orderHolder.tvOrderSerial.setText("订单编号:"+dataBean.orderid);
        // addtime is a string of seconds: Long.valueOf parses it and formatData converts it to
        // milliseconds. When it is null, the text view keeps whatever it showed before.
        if(dataBean.addtime!=null){
            orderHolder.tvOrderTime.setText(formatData("yyyy-MM-dd HH:mm:ss", Long.valueOf(dataBean.addtime)));
        }
        orderHolder.tvOrderStatus.setText(dataBean.status_name);

        // For num 3 and amount 59.00 this reads "共3件商品,合计¥ 59.00"; the amount string is shown as
        // received.
        orderHolder.tvOrderSum.setText("共"+dataBean.num+"件商品,合计¥ "+dataBean.amount);

        // Only 1 makes the buttons visible. A value outside 0 to 3 matches no branch and leaves
        // them as the layout or an earlier bind left them.
        if (orderStatus == 1) {
            orderHolder.btnOrderDelivery.setVisibility(View.VISIBLE);
            orderHolder.btnOrderOperation.setVisibility(View.VISIBLE);
            orderHolder.btnOrderDelivery.setText("付款");
            orderHolder.btnOrderOperation.setText("取消订单");
        } else if (orderStatus == 3) {
            orderHolder.btnOrderDelivery.setVisibility(View.GONE);
            orderHolder.btnOrderOperation.setVisibility(View.GONE);
        } else if (orderStatus == 2) {
            orderHolder.btnOrderDelivery.setVisibility(View.GONE);
            orderHolder.btnOrderOperation.setVisibility(View.GONE);
        } else if (orderStatus == 0) {
            orderHolder.btnOrderDelivery.setVisibility(View.GONE);
            orderHolder.btnOrderOperation.setVisibility(View.GONE);
        }

        orderHolder.rlOrderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a fresh bean that carries only orderid and the user order type, not the
                // whole row, under the "orderbean" extra.
                OrderInfo.DataBean orderBean = new OrderInfo.DataBean();
                orderBean.orderid=dataBean.orderid;
                orderBean.order_type=Constants.KEY.ORDER_TYPE_USER;

                Intent intent = new Intent(mContext, SDShopOrderDetailActivity.class);
                intent.putExtra("orderbean", orderBean);
                mContext.startActivity(intent);
            }
        });

        orderHolder.btnOrderDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialog.Builder contentBuilder = new CommonDialog.Builder(mContext);
                contentBuilder.setView(R.layout.dialog_common).showAnimation(R.style.dialog_scale_animstyle);

                final CommonDialog customizeDialog = contentBuilder.create();
                customizeDialog.show();
                customizeDialog.setText(R.id.common_content, "确认付款？");
                customizeDialog.setText(R.id.common_cancel, " 取消");
                customizeDialog.setOnClickListener(R.id.common_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customizeDialog.dismiss();
                    }
                });
                customizeDialog.setOnClickListener(R.id.common_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Pay is started before dismissing; the request is asynchronous, so the
                        // dialog closes without waiting for its result.
                        payOrder(dataBean.orderid);
                        customizeDialog.dismiss();
                    }
                });
            }
        });
        orderHolder.btnOrderOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialog.Builder contentBuilder = new CommonDialog.Builder(mContext);
                contentBuilder.setView(R.layout.dialog_common).showAnimation(R.style.dialog_scale_animstyle);

                final CommonDialog customizeDialog = contentBuilder.create();
                customizeDialog.show();
                customizeDialog.setText(R.id.common_content, "确认取消订单？");
                customizeDialog.setText(R.id.common_cancel, " 取消");
                customizeDialog.setOnClickListener(R.id.common_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customizeDialog.dismiss();
                    }
                });
                customizeDialog.setOnClickListener(R.id.common_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same sequence as pay: the asynchronous cancel request is sent, then the
                        // dialog closes at once.
                        cancelOrder(dataBean.orderid);
                        customizeDialog.dismiss();
                    }
                });
            }
        });
    }
    //订单取消
    public void cancelOrder(String orderid) {
        // Clearing first keeps keys left over from payOrder, such as appid, out of the cancel
        // request. The token and uid are read from KLApplication at call time.
        params.clear();
        params.put("access_token", KLApplication.getInstance().getAccessToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("orderid", orderid);
        OkHttpUtils.post()
                .url("https://api.shop.example/api.php/CollectSingle/orderCancel")
                .params(params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("订单取消失败");

                    }

                    @Override
                    public void onResponse(String responsestring, int id) {
                        Result result = FastJsonUtil.parseObject(responsestring, Result.class);
                        // A null parse result is skipped without any message.
                        if (result != null) {
                            if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                                ToastUtil.showToast("订单取消成功");
                                // On success, only the host is told through the listener; this
                                // adapter's list is left unchanged.
                                mListener.clickListener();
                            } else {
                                ToastUtil.showToast(result.getResult().getMsg());
                            }

                        }
                    }
                });
    }
    //订单付款
    public void payOrder(String orderid) {
        // Returns before any request when the id is null or empty.
        if(orderid==null  || TextUtils.isEmpty(orderid)){
            return;
        }
        // Same shared map as cancelOrder, cleared and refilled with the same three keys plus
        // appid.
        params.clear();
        params.put("access_token", KLApplication.getInstance().getAccessToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("orderid", orderid);
        params.put("appid", "YOUR_WECHAT_APP_ID");
        OkHttpUtils.post()
                .url("https://api.shop.example/api.php/CollectSingle/DqbPay")
                .params(params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("付款失败");

                    }

                    @Override
                    public void onResponse(String responsestring, int id) {
                        WechatPay wechats = FastJsonUtil.parseObject(responsestring, WechatPay.class);


                        // Payment starts only on a success code with both orderid and prepay_id
                        // present; any other response ends here with no message.
                        if (wechats.getResult().getCode() == Constant.CODE_SUCCESS) {
                            wechatBean = wechats.getData();
                            if (wechatBean.orderid != null && wechatBean.prepay_id != null) {
                                // The bean is stored in WXpayUtils first, then Pay is called with
                                // its prepay_id.
                                WXpayUtils.setDataBean(wechatBean);
                                WXpayUtils.Pay(wechatBean.prepay_id);
                            }

                        }
                    }
                });
    }
    /**
     * Same conversion as elsewhere: seconds times 1000 for Date, and 0 gives an empty string.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp * 1000));
    }

    // 添加数据
    public void addData(List<OrderInfo.DataBean> addGoodsList) {
        // Replaces the whole order list and rebinds every row, which also rebuilds each nested
        // goods adapter.
        mOrderList.clear();
        mOrderList.addAll(addGoodsList);
        notifyDataSetChanged();
    }


    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public OrderInfo.DataBean getDataByPosition(int position) {
        return mOrderList.get(position);

    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between positions.
        return position;
    }

    public class OrderHolder extends RecyclerView.ViewHolder {
        public TextView tvOrderTime;
        public TextView tvOrderSerial;

        public RelativeLayout rlOrderItem;
        public TextView tvOrderStatus,tvOrderSum;

        public Button btnOrderDelivery;
        public Button btnOrderOperation;
        // 订单子项对应的RecyclerView
        public RecyclerView goodsRecyclerView;
        /**
         * Rebuilt on every bind and kept so the holder refers to the adapter its goods list
         * currently shows.
         */
        public SDOrderGoodsAdapter orderGoodsAdapter;
        public OrderHolder(View itemView) {
            super(itemView);
            rlOrderItem = (RelativeLayout) itemView.findViewById(R.id.rl_user_order_item);
            tvOrderSerial = (TextView) itemView.findViewById(R.id.tv_order_serial);
            tvOrderTime = (TextView) itemView.findViewById(R.id.tv_order_time);
            tvOrderStatus = (TextView) itemView.findViewById(R.id.tv_order_status);
            btnOrderDelivery = (Button) itemView.findViewById(R.id.btn_user_order_goods_delivery);
            btnOrderOperation = (Button) itemView.findViewById(R.id.btn_user_goods_order_operation);
            tvOrderSum=(TextView) itemView.findViewById(R.id.tv_order_sum);
            goodsRecyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_order_goods);
        }


    }
    /**
     * Set by the constructor; cancelOrder calls it after a successful cancel.
     */
    private MyClickListener mListener;
    public interface MyClickListener {
        void clickListener();
    }

}
