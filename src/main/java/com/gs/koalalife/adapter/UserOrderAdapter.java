/*
 * Shows a user's orders in a RecyclerView, one card per order with a nested list of its goods, and
 * lets the user pay, cancel, confirm receipt or open the order detail screen. Which buttons appear
 * and what they do follow the adapter-wide orderStatus, not each order's own status, so the host
 * sets it through the constructor or setOrderStatus. Pay, cancel and confirm each ask for
 * confirmation in a CommonDialog, then post to the server using the shared params map. A
 * successful cancel or confirm calls MyClickListener so the host can reload, and a successful pay
 * response is handed to WXpayUtils.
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

import com.gs.koalalife.activity.ShopOrderDetailActivity;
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

public class UserOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used to inflate rows, build dialogs and start the detail activity.
     */
    private Context mContext;
    /**
     * Backing rows, never null; addData replaces its contents rather than the list itself.
     */
    private List<OrderInfo.DataBean> mOrderList = new ArrayList<>();
    /**
     * Called after a successful cancel or receipt confirmation with no null check, so it must be
     * non-null whenever those actions can run.
     */
    private MyClickListener mListener;
    /**
     * Drives every row's buttons: 1 gives pay and cancel, 3 gives confirm receipt and view
     * logistics, and 0 or 4 hide both; any other value changes neither button's text nor
     * visibility.
     */
    private int orderStatus = 1;
    /**
     * Request fields shared by cancelOrder, confirmReceipt and payOrder; each clears it before
     * filling, so it holds only the most recent request's fields.
     */
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    /**
     * Payment data from the last successful payOrder response.
     */
    WechatPay.DataBean wechatBean;

    public UserOrderAdapter(Context context, int status, MyClickListener listener) {
        mContext = context;
        this.orderStatus = status;
        this.mListener = listener;
    }

    /**
     * Does not redraw anything by itself; rows pick up the new status only when they are bound
     * again, for example after addData or notifyDataSetChanged.
     */
    public void setOrderStatus(int status) {
        this.orderStatus = status;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_order, parent, false);
        OrderHolder holder = new OrderHolder(view);
        return holder;
    }

    /**
     * Spins the image from 0 to 359 degrees around its own center, taking 8 seconds per turn at
     * constant speed and repeating forever.
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The nested goods list gets a fresh layout manager and OrderGoodsAdapter on every bind,
        // so goods from a previously bound order never carry over.
        OrderInfo.DataBean dataBean = mOrderList.get(position);
        OrderHolder orderHolder = (OrderHolder) holder;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        orderHolder.goodsRecyclerView.setLayoutManager(layoutManager);
        orderHolder.goodsRecyclerView.setVerticalScrollBarEnabled(false);
        orderHolder.goodsRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the inner list moves with the outer list instead of scrolling
        // on its own.
        orderHolder.goodsRecyclerView.setNestedScrollingEnabled(false);
        orderHolder.orderGoodsAdapter = new OrderGoodsAdapter(mContext);
        // The order id and user order type go to the goods adapter so its rows act for this order.
        orderHolder.orderGoodsAdapter.setOrderId(dataBean.orderid);
        orderHolder.orderGoodsAdapter.setOrderType(Constants.KEY.ORDER_TYPE_USER);
        // Null goods leave the inner list empty.
        if (dataBean.goods != null) {
            orderHolder.orderGoodsAdapter.addData(dataBean.goods);
        }

        orderHolder.goodsRecyclerView.setAdapter(orderHolder.orderGoodsAdapter);
        orderHolder.tvOrderSerial.setText("店铺名称:" + dataBean.merchantname);
        // addtime holds seconds as text, and formatData converts it; non-numeric text makes
        // Long.valueOf throw NumberFormatException.
        if (dataBean.addtime != null) {
            orderHolder.tvOrderTime.setText(formatData("yyyy-MM-dd HH:mm:ss", Long.valueOf(dataBean.addtime)));
        }
        orderHolder.tvOrderStatus.setText(dataBean.status_name);
        // For example, num 3 and amount 59.00 give "共3件商品,合计¥ 59.00".
        orderHolder.tvOrderSum.setText("共" + dataBean.num + "件商品,合计¥ " + dataBean.amount);

        // Every row in one list shows the same buttons, because this checks orderStatus rather
        // than dataBean.status_name.
        if (orderStatus == 1) {
            orderHolder.btnOrderDelivery.setVisibility(View.VISIBLE);
            orderHolder.btnOrderOperation.setVisibility(View.VISIBLE);
            orderHolder.btnOrderDelivery.setText("付款");
            orderHolder.btnOrderOperation.setText("取消订单");
        } else if (orderStatus == 3) {
            orderHolder.btnOrderDelivery.setVisibility(View.VISIBLE);
            orderHolder.btnOrderOperation.setVisibility(View.VISIBLE);
            orderHolder.btnOrderDelivery.setText("确定收货");
            orderHolder.btnOrderOperation.setText("查看物流");
        } else if (orderStatus == 4) {
            orderHolder.btnOrderDelivery.setVisibility(View.GONE);
            orderHolder.btnOrderOperation.setVisibility(View.GONE);
        } else if (orderStatus == 0){
            orderHolder.btnOrderDelivery.setVisibility(View.GONE);
            orderHolder.btnOrderOperation.setVisibility(View.GONE);
        }

        // Opens the detail screen with a new DataBean that carries only the order id and the user
        // order type, not the whole bound order.
        orderHolder.rlOrderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderInfo.DataBean orderBean = new OrderInfo.DataBean();
                orderBean.orderid = dataBean.orderid;
                orderBean.order_type = Constants.KEY.ORDER_TYPE_USER;
                Intent intent = new Intent(mContext, ShopOrderDetailActivity.class);
                intent.putExtra("orderbean", orderBean);
                mContext.startActivity(intent);
            }
        });

        // orderStatus is read when the button is tapped, not when the row is bound, so a later
        // setOrderStatus changes what an already shown button does.
        orderHolder.btnOrderDelivery.setOnClickListener(new View.OnClickListener() {  // 确定收货或者付款
            @Override
            public void onClick(View v) {
                if (orderStatus == 1) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                    builder.setView(R.layout.dialog_common).showAnimation(R.style.dialog_scale_animstyle);
                    CommonDialog dialog = builder.create();
                    dialog.show();
                    dialog.setText(R.id.common_content, "确认付款？");
                    dialog.setText(R.id.common_cancel, " 取消");
                    dialog.setOnClickListener(R.id.common_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // Confirming starts the payment request and then closes the dialog at once;
                    // payOrder returns before the server answers.
                    dialog.setOnClickListener(R.id.common_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            payOrder(dataBean.orderid);
                            dialog.dismiss();
                        }
                    });

                } else if (orderStatus == 3) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                    builder.setView(R.layout.dialog_common).showAnimation(R.style.dialog_scale_animstyle);
                    CommonDialog dialog = builder.create();
                    dialog.show();
                    dialog.setText(R.id.common_content, "确认收货？");
                    dialog.setText(R.id.common_cancel, " 取消");
                    dialog.setOnClickListener(R.id.common_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // Confirming sends the receipt request; the list refreshes only when the
                    // server reports success.
                    dialog.setOnClickListener(R.id.common_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmReceipt(dataBean.orderid);
                            dialog.dismiss();
                        }
                    });

                }
            }
        });
        orderHolder.btnOrderOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In status 1 this button cancels after a confirmation dialog; in status 3 it
                // opens the detail screen directly, with no dialog.
                if (orderStatus == 1) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                    builder.setView(R.layout.dialog_common).showAnimation(R.style.dialog_scale_animstyle);
                    CommonDialog dialog = builder.create();
                    dialog.show();
                    dialog.setText(R.id.common_content, "确认取消订单？");
                    dialog.setText(R.id.common_cancel, " 取消");
                    dialog.setOnClickListener(R.id.common_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnClickListener(R.id.common_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelOrder(dataBean.orderid);
                            dialog.dismiss();
                        }
                    });
                } else if (orderStatus == 3) {
                    OrderInfo.DataBean orderBean = new OrderInfo.DataBean();
                    orderBean.orderid = dataBean.orderid;
                    orderBean.order_type = Constants.KEY.ORDER_TYPE_USER;
                    Intent intent = new Intent(mContext, ShopOrderDetailActivity.class);
                    intent.putExtra("orderbean", orderBean);
                    mContext.startActivity(intent);

                }
            }
        });
    }

    /**
     * Posts the token, uid and order id to the cancel endpoint. A success code toasts and calls
     * mListener, any other code toasts the server's message, a network error toasts a fixed
     * failure text, and a response that parses to null is ignored.
     */
    public void cancelOrder(String orderid) {
        params.clear();
        params.put("access_token", KLApplication.getInstance().getAccessToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("orderid", orderid);
        OkHttpUtils.post().url(Constants.URL.USER_ORDER_CANCEL).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("订单取消失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // When parsing yields null, the user sees nothing and the list is not refreshed.
                Result result = FastJsonUtil.parseObject(response, Result.class);
                if (result != null) {
                    if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                        ToastUtil.showToast("订单取消成功");
                        mListener.clickListener();
                    } else {
                        ToastUtil.showToast(result.getResult().getMsg());
                    }
                }
            }
        });
    }

    /**
     * Follows the same request and response pattern as cancelOrder, but against the
     * confirm-receipt endpoint with its own toast texts.
     */
    public void confirmReceipt(String orderid) {
        params.clear();
        params.put("access_token", KLApplication.getInstance().getAccessToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("orderid", orderid);
        OkHttpUtils.post().url(Constants.URL.USER_ORDER_CONFIRM).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("订单收货失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Result result = FastJsonUtil.parseObject(response, Result.class);
                if (result != null) {
                    if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                        ToastUtil.showToast("订单收货成功");
                        mListener.clickListener();
                    } else {
                        ToastUtil.showToast(result.getResult().getMsg());
                    }
                }
            }
        });
    }


    /**
     * Asks the server to prepare a WeChat payment for the order. Only a success code whose data
     * has both orderid and prepay_id starts the payment; every other response, including a success
     * code without those fields, gives the user no feedback.
     */
    public void payOrder(String orderid) {
        // TextUtils.isEmpty already covers null; a null or empty id returns before any request is
        // sent.
        if (orderid == null || TextUtils.isEmpty(orderid)) {
            return;
        }

        params.clear();
        params.put("access_token", KLApplication.getInstance().getAccessToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("orderid", orderid);
        params.put("appid", "YOUR_WECHAT_APP_ID");
        OkHttpUtils.post().url(Constants.URL.ORDER_PAY).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("付款失败");
            }

            @Override
            public void onResponse(String response, int id) {
                WechatPay pay = FastJsonUtil.parseObject(response, WechatPay.class);
                if (pay != null && pay.getResult().getCode() == Constant.CODE_SUCCESS) {
                    wechatBean = pay.getData();
                    if (wechatBean.orderid != null && wechatBean.prepay_id != null) {
                        // The full payment data is stored in WXpayUtils first, because Pay is
                        // given only the prepay id.
                        WXpayUtils.setDataBean(wechatBean);
                        WXpayUtils.Pay(wechatBean.prepay_id);
                    }
                }
            }
        });

    }

    /**
     * Turns a Unix time in seconds into text using the given pattern and the default time zone; 0
     * returns an empty string. For example, 1 with "yyyy-MM-dd HH:mm:ss" is 1000 ms after the
     * epoch, which is 1970-01-01 00:00:01 in UTC.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        // Converts seconds to the milliseconds that Date expects.
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    /**
     * Replaces all rows rather than appending, and redraws the whole list; a null list makes
     * addAll throw.
     */
    public void addData(List<OrderInfo.DataBean> newDataList) {
        mOrderList.clear();
        mOrderList.addAll(newDataList);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside 0 to getItemCount() - 1.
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
        // Returning the position gives each position its own view type, so a holder is reused only
        // for the same position.
        return position;
    }

    /**
     * Implemented by the host to refresh after a cancellation or receipt confirmation succeeds.
     */
    public interface MyClickListener {
        public void clickListener();

    }

    /**
     * Caches one card's views; orderGoodsAdapter is set in onBindViewHolder, not here.
     */
    public class OrderHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlOrderItem;
        public TextView tvOrderSerial, tvOrderTime, tvOrderStatus;
        public RecyclerView goodsRecyclerView;
        public OrderGoodsAdapter orderGoodsAdapter;
        public Button btnOrderDelivery, btnOrderOperation;
        public TextView tvOrderSum;

        /**
         * Each cast assumes the id refers to that widget type in item_user_order; a mismatch
         * throws ClassCastException when the holder is created.
         */
        public OrderHolder(View itemView) {
            super(itemView);
            rlOrderItem = (RelativeLayout) itemView.findViewById(R.id.rl_user_order_item);
            tvOrderSerial = (TextView) itemView.findViewById(R.id.tv_order_serial);
            tvOrderTime = (TextView) itemView.findViewById(R.id.tv_order_time);
            tvOrderStatus = (TextView) itemView.findViewById(R.id.tv_order_status);
            btnOrderDelivery = (Button) itemView.findViewById(R.id.btn_user_order_goods_delivery);
            btnOrderOperation = (Button) itemView.findViewById(R.id.btn_user_goods_order_operation);
            tvOrderSum = (TextView) itemView.findViewById(R.id.tv_order_sum);
            goodsRecyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_order_goods);

        }
    }
}
