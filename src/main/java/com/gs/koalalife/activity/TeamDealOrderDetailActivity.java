/*
 * Shows the details of one team transaction order, passed in the "data" intent extra as a
 * serialized TeamOrderList.DataKL.ListKL. initView reads the extra, and only when it is present
 * does bindDataView copy the order's fields into the labelled text views. Without the extra, the
 * views keep their layout text.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.model.TeamOrderList;

public class TeamDealOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_deal_order_id_value)
    TextView tvDealOrderIdValue;//交易订单编号

    @BindView(R.id.tv_deal_order_name_value)
    TextView tvOrderNameValue;//交易名称

    @BindView(R.id.tv_deal_order_time_value)
    TextView tvOrderTimeValue;//交易时间

    @BindView(R.id.tv_deal_order_cardno_value)
    TextView tvOrderCardnoValue;//交易卡号

    @BindView(R.id.tv_deal_order_status_value)
    TextView tvOrderStatusValue;//状态

    @BindView(R.id.tv_deal_order_amount_value)
    TextView tvOrderAmountValue;//交易金额

    @BindView(R.id.tv_deal_order_fee_value)
    TextView tvOrderFeeValue;//交易手续费

    /**
     * Taken from the intent in initView; bindDataView relies on it being non-null.
     */
    private TeamOrderList.DataKL.ListKL dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_team_deal_order_detail);
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        // The cast throws ClassCastException if the extra holds some other Serializable type; a
        // missing extra gives null and skips binding.
        dataBean = (TeamOrderList.DataKL.ListKL) intent.getSerializableExtra("data");

        if (dataBean!=null){
            bindDataView();
        }

    }

    @OnClick(R.id.back)
    public void back(){

        finish();

    }

    /**
     * Call this only when dataBean is set, as initView ensures. Amount and fee get a "￥" prefix,
     * so an amount of "12.50" shows as "￥12.50". Status and the other fields are shown exactly as
     * received.
     */
    public void bindDataView(){

        tvOrderTimeValue.setText(dataBean.addtime);
        tvDealOrderIdValue.setText(dataBean.orderid);
        tvOrderNameValue.setText(dataBean.merinfo);
        tvOrderCardnoValue.setText(dataBean.card_num);
        tvOrderAmountValue.setText("￥"+dataBean.amount);
        tvOrderFeeValue.setText("￥"+dataBean.fee);
        tvOrderStatusValue.setText(dataBean.status);

    }
}
