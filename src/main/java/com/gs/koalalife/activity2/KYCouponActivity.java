/*
 * Shows the coupons available for a pending QR payment. Setup builds a vertical list, fills a
 * PreQrPayReq from the "amount" and "omid" intent extras, and sends it through KLApi2. When the
 * reply reports success and carries data, a PerorpayAdapter holding that data and the "name" extra
 * is attached to the list. The back button finishes the activity.
 */
package com.gs.koalalife.activity2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.PerorpayAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.PreQrPayReq;
import com.gs.koalalife.net.PreQrPayRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.config.Constant;

public class KYCouponActivity extends BaseActivity {

    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.recylerview)
    RecyclerView localRecylerview;
    /**
     * Kept as a field but used only to lay out the coupon list vertically without reversing.
     */
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_kycoupon);
    }
    @Override
    protected void initView() {
        // Runs before the request so the layout manager is already in place when the adapter
        // arrives from the callback.
        initRecyclerView();

        PreQrPayReq preQrPayReq = new PreQrPayReq();
        // A missing extra leaves the matching request field null; nothing checks for that before
        // sending.
        preQrPayReq.amount = getIntent().getStringExtra("amount");
        preQrPayReq.omid = getIntent().getStringExtra("omid");
        getdata(preQrPayReq);

    }

    /**
     * The tag and token come from BaseActivity. The request object is flattened into a map by
     * GsonUtil before the call is enqueued.
     */
    private void getdata(PreQrPayReq preQrPayReq) {
        KLApi2.getInstance().getSerrvice().preQrPay(getTag(), getToken(), GsonUtil.parseMap(preQrPayReq)).enqueue(new HandleCallBack<PreQrPayRes>() {
            @Override
            public void handleResponse(PreQrPayRes resObject) {
                // The list is filled only when the code equals Constant.CODE_SUCCESS and data is
                // non-null. Any other reply leaves the list empty and shows no message.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data != null) {
                        // A new adapter is built for each successful reply and replaces whatever
                        // adapter the list had before.
                        PerorpayAdapter adapter = new PerorpayAdapter(mContext, KYCouponActivity.this, getIntent().getStringExtra("name"));
                        adapter.addData(resObject.data);
                        localRecylerview.setAdapter(adapter);
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        //创建布局管理
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        //给RecyclerView设置布局管理器
        localRecylerview.setLayoutManager(linearLayoutManager);

        //隐藏竖直滚动条
        localRecylerview.setVerticalScrollBarEnabled(false);
        //如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        localRecylerview.setHasFixedSize(true);

    }

    @Override
    protected CharSequence getHeadTilte() {
        return "优惠券";
    }

    /**
     * Bound to the back image; closing the activity returns to the previous screen.
     */
    @OnClick(R.id.back)

    public void onClick() {
        finish();
    }
}
