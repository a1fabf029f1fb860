/*
 * Shows one merchant coupon and lets the user claim it. initView reads the coupon id from the
 * launching Intent, and getData posts it with the access token and user id to fetch the details. A
 * successful reply is kept in couponBean, and bindDataView fills the views from it. The claim
 * button runs receiveCoupon, which reuses the same params map and shows ReceiveDialog on success.
 * The dialog's use button and the address row both open a geo: URI built from couponBean, so
 * neither does anything until the details have loaded.
 */
package com.gs.koalalife.activity2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.dialog.CenterDialog;
import com.gs.koalalife.model.CouponInfo;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class ShopCouponReceiveActivity extends BaseActivity {

    public static final String TAG = "ShopCouponReceiveActivity";

    @BindView(R.id.coupon_receive_icon)
    CircleImageView ivCouponReceive;
    @BindView(R.id.tv_coupon_receive_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_coupon_receive_name)
    TextView tvCouponName;
    @BindView(R.id.tv_coupon_rule_value) TextView tvCouponRule;
    @BindView(R.id.tv_end_date_value)
    TextView tvEndDate;
    @BindView(R.id.tv_store_telephone_value) TextView tvTelephone;
    @BindView(R.id.tv_store_address_value) TextView tvStoreAddress;

    /**
     * Coupon id from the "cou_id" extra. When it is null no details are fetched, and a claim is
     * still posted, only without this key.
     */
    private String cou_id;
    /**
     * Details from the last successful getData reply; null until one arrives, which is what the
     * null checks in bindDataView, the dialog and navi guard against.
     */
    private CouponInfo.DataBean couponBean;
    /**
     * Shared by getData and receiveCoupon. Each clears it before filling it, so a request carries
     * only its own keys.
     */
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_coupon_receive);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        cou_id = intent.getStringExtra("cou_id");
        // The fetch starts as soon as the id is read; the views keep their layout text until the
        // reply arrives.
        getData();
    }

    private void getData() {
        if(cou_id != null) {
            params.clear();
            params.put("access_token",getToken());
            params.put("uid",KLApplication.getInstance().getUid());
            params.put("cou_id",String.valueOf(cou_id));
            PostFormBuilder builder = OkHttpUtils.post().url("https://shop-api.example/api.php/mer_coupons/Couponsinfo");
            builder.params(params);
            builder.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToast("网络异常");
                }

                @Override
                public void onResponse(String response, int id) {
                    CouponInfo couponInfo = FastJsonUtil.parseObject(response, CouponInfo.class);
                    // A null parse result, or a code other than Constant.CODE_SUCCESS, leaves the
                    // views unchanged and shows no message.
                    if(couponInfo!=null){
                        if (couponInfo.getResult().getCode() == Constant.CODE_SUCCESS) {
                            couponBean = couponInfo.getData();
                            bindDataView();
                        }
                    }
                }
            });
        }

    }

    private void bindDataView() {
        if(couponBean!=null){
            GlideUtils.loadImage(couponBean.headimgurl,ivCouponReceive);
            tvStoreName.setText(couponBean.merchantname);
            tvCouponName.setText(couponBean.coupon_name);
            // When receivetime is null the end-date view keeps whatever text the layout gave it.
            if(couponBean.receivetime != null) tvEndDate.setText(couponBean.receivetime);
            tvStoreAddress.setText(couponBean.address);
            tvTelephone.setText(couponBean.mobile);
            tvCouponRule.setText(couponBean.synopsis);
        }
    }

    // 格式化时间
    public static String formatData(String dataFormat,
                                    long timeStamp) {
        // A zero timestamp returns an empty string instead of a date at the epoch.
        if (timeStamp == 0) {
            return "";
        }
        // The pattern is used with the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        // Input is in seconds and Date wants milliseconds, so 1 becomes 1000 ms and 60 becomes
        // 60000 ms.
        timeStamp=timeStamp*1000;
        return format.format(new java.util.Date(timeStamp));

    }

    /**
     * Claims the coupon. Unlike getData, it posts even when cou_id is null, just without that key.
     */
    private void receiveCoupon() {
        params.clear();
        params.put("access_token",getToken());
        params.put("uid",KLApplication.getInstance().getUid());
        if(cou_id != null) params.put("cou_id",cou_id);

        PostFormBuilder builder = OkHttpUtils.post().url("https://shop-api.example/api.php/user_coupons/CouReceive");
        builder.params(params);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                Result result = FastJsonUtil.parseObject(response, Result.class);
                if(result!=null){
                    // A success code opens the claim dialog. Any other code shows the server's
                    // message, and a null parse result shows a parse-error toast instead.
                    if(result.getResult().getCode() == Constant.CODE_SUCCESS){
                        new ReceiveDialog(ShopCouponReceiveActivity.this).show();

                    } else {
                        ToastUtil.showToast(result.getResult().getMsg());
                    }
                } else {
                    ToastUtil.showToast("数据解析异常");
                }

            }
        });
    }

    /**
     * Inner class so its listeners can reach the activity's couponBean, setResult, finish and
     * startActivity.
     */
    public class ReceiveDialog extends CenterDialog {

        private TextView tvCancel;
        private TextView tvSuccess;
        private Context mContext;


        public ReceiveDialog(Context context) {
            super(context,R.layout.dialog_receive_success);
            mContext = context;
            // initView must run first, because initEvent attaches listeners to the views that it
            // looks up.
            initView();
            initEvent();
        }

        private void initView() {
            tvCancel = findViewById(R.id.tv_receive_success_cancel);
            tvSuccess = findViewById(R.id.tv_receive_success_use);
        }

        private void initEvent() {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The result is set before finish so the launching screen receives RESULT_OK
                    // after a claim.
                    setResult(RESULT_OK);
                    finish();
                }
            });
            tvSuccess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if(couponBean!=null){
                        Intent intent=new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // Latitude 31.2 and longitude 121.5 give "geo:31.2,121.5", which
                        // ACTION_VIEW hands to whatever app handles map locations.
                        Uri uri = Uri.parse("geo:"+couponBean.latitude+","+couponBean.longitude);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }
            });
        }

        @Override
        public void close() {
            dismiss();
        }

    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_coupon_receive)
    public void confirm() {
        receiveCoupon();
    }

    @OnClick(R.id.rl_store_address)
    public void navi() {
        // Does nothing until getData has stored couponBean; the URI is built as in the dialog's
        // use button.
        if(couponBean!=null){
            Intent intent=new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("geo:"+couponBean.latitude+","+couponBean.longitude);
            intent.setData(uri);
            startActivity(intent);
        }
    }

}
