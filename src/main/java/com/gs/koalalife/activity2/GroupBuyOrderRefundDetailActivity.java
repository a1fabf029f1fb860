/*
 * Shows the details of one group-buy refund. initView takes the refund_id and order_id extras and
 * posts them with the token and uid. When the response carries a success code and data,
 * refreshData fills the text views. It formats the second-based timestamps and picks a progress
 * image from the refund status.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.config.Constants;
import com.gs.koalalife.model.GroupOrderDetail;
import com.gs.koalalife.model.RefundDetail;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class GroupBuyOrderRefundDetailActivity extends BaseActivity {

    private static final String TAG = GroupBuyOrderRefundDetailActivity.class.getSimpleName();

    @BindView(R.id.iv_refund_status)
    ImageView ivRefundStatus;
    @BindView(R.id.tv_groupbuy_refund_cause)
    TextView tvRefundCause;
    @BindView(R.id.tv_groupbuy_refund_no_value)
    TextView tvRefundNoValue;
    @BindView(R.id.tv_groupbuy_refund_amount_value)
    TextView tvRefundAmountValue;
    @BindView(R.id.tv_groupbuy_refund_method_value)
    TextView tvRefundMethodValue;
    @BindView(R.id.tv_groupbuy_say_value)
    TextView tvRefundSayValue;
    @BindView(R.id.tv_groupbuy_refund_order_no_content)
    TextView tvRefundOrderNoContent;
    @BindView(R.id.tv_groupbuy_refund_apply_time_content)
    TextView tvRefundApplyTimeContent;
    @BindView(R.id.tv_refund_time)
    TextView tvOrderRefundTime;

    /**
     * Cleared and refilled on every getData call.
     */
    private HashMap<String,String> params = new HashMap<>();
    private String refund_id;
    private String order_id;
    private int status = 0;
    private RefundDetail.DataKL refundDetailBean;
    private GroupOrderDetail.DataKL refundBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_group_buy_order_refund_detail);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Either extra may be absent, and the request is sent anyway.
        refund_id = intent.getStringExtra("refund_id");
        order_id = intent.getStringExtra("order_id");
        Log.e("refund", "refund_id: " + refund_id);
        Log.e("refund", "order_id: " + order_id);
        getData();

    }

    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    public void getData(){
        params.clear();
        params.put("access_token",getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        // String.valueOf turns a missing refund_id into the text "null", while orderid is put in
        // the map as it is.
        params.put("refund_id",String.valueOf(refund_id));
        params.put("orderid",order_id);
        OkHttpUtils.post().url(Constants.URL.GROUP_BUY_ORDER_REFUND_DETAILS).params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is logged and shown as a toast. No retry is made.
                        Log.e("refund", "request error", e);
                        ToastUtil.showToast("网络请求失败，请稍后重试");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("refund", "response " + response);
                        RefundDetail refundDetai = FastJsonUtil.parseObject(response, RefundDetail.class);
                        if (refundDetai!=null){
                            if (refundDetai.result.code==Constant.CODE_SUCCESS){
                                refundDetailBean = refundDetai.data;
                                // refreshData reads refundDetailBean without a null check, so it
                                // is only called once data is present.
                                if (refundDetailBean!=null){
                                    refreshData();
                                }
                            }else {
                                ToastUtil.showToast(refundDetai.result.msg);
                            }
                        }else {
                            Log.e("grouporder", "parse error ");
                        }
                    }
                });
    }

    public void refreshData(){
        tvRefundCause.setText(refundDetailBean.refund_cause);
        tvRefundNoValue.setText(refundDetailBean.code);
        tvRefundAmountValue.setText("¥"+refundDetailBean.refund_price);
        tvRefundMethodValue.setText(refundDetailBean.refund_mode);
        tvRefundSayValue.setText(refundDetailBean.refund_explain);
        tvRefundOrderNoContent.setText(refundDetailBean.orderid);
        // refundtime arrives as a string of seconds. Long.valueOf parses it, and formatData
        // converts it.
        tvRefundApplyTimeContent.setText(formatData("yyyy.MM.dd HH:mm:ss",Long.valueOf(refundDetailBean.refundtime)));

        // The refund status picks the progress image; status "6" also shows the payment time
        if (refundDetailBean.status.equals("6")){
            // A status outside "4", "5" and "6" leaves the image as the layout set it, and the
            // refund time stays hidden.
            GlideUtils.loadImageRes(R.mipmap.refund_process_3,ivRefundStatus);
            tvOrderRefundTime.setVisibility(View.VISIBLE);
            // The payment time leaves out the year and uses the same second-based conversion as
            // the apply time.
            tvOrderRefundTime.setText(formatData("MM.dd HH:mm:ss",Long.valueOf(refundDetailBean.paymenttime)));
        }else if (refundDetailBean.status.equals("5")){
            GlideUtils.loadImageRes(R.mipmap.refund_process_2,ivRefundStatus);
        }else if (refundDetailBean.status.equals("4")){
            GlideUtils.loadImageRes(R.mipmap.refund_process_1,ivRefundStatus);
        }
    }

    /**
     * Treats timeStamp as seconds since the epoch and multiplies by 1000 for Date. A value of 90
     * becomes 90000 ms. Zero returns an empty string instead of a formatted epoch.
     * SimpleDateFormat formats in the device's default locale and time zone.
     */
    public static String formatData(String dataFormat,long timeStamp){
        if (timeStamp==0){
            return "";
        }
        String result="";
        SimpleDateFormat format=new SimpleDateFormat(dataFormat);
        result=format.format(new Date(timeStamp*1000L));
        return result;
    }

}
