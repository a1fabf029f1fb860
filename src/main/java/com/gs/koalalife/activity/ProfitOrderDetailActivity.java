/*
 * Shows one income record, received as the serializable "profit" extra: the order number, remark,
 * mobile, earned amount, paid amount and time. initView reads the extra, and bindDataView copies
 * the fields into text views, converting the amounts and the timestamp.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.model.Cash;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ProfitOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_deal_order_no)
    TextView tvDealOrderNo;
    @BindView(R.id.tv_deal_name)
    TextView tvDealName;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.tv_profit_amount)
    TextView tvProfitAmount;
    @BindView(R.id.tv_deal_amount)
    TextView tvDealAmount;
    @BindView(R.id.tv_time)
    TextView tvTime;

    Cash.DataKL cashBean;
    private HashMap<String, String> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_profit_order_detail);
    }

    @Override
    protected void initView() {
        // If the extra is absent, cashBean stays null and bindDataView leaves the layout texts as
        // they are.
        cashBean = (Cash.DataKL) getIntent().getSerializableExtra("profit");
        bindDataView();
    }

    @OnClick(R.id.rl_back)
    public void back(){
        finish();
    }

    private void bindDataView() {
        if (cashBean != null) {
            tvDealOrderNo.setText(cashBean.orderInfo.orderid);
            tvDealName.setText(cashBean.remark);
            tvAgent.setText(cashBean.orderInfo.mobile);
            if (cashBean.amount != null) {
                // The amount string is parsed as a double, so "5" is shown as "5.0元". A
                // non-numeric string throws NumberFormatException.
                tvProfitAmount.setText(Double.valueOf(cashBean.amount)+"元");
            } else {
                tvProfitAmount.setText("0.00元");
            }
            if (cashBean.orderInfo.payamount != null) {
                // payamount is divided by 100. Example: "1250" becomes 12.5, shown as "12.5元".
                tvDealAmount.setText(Double.valueOf(cashBean.orderInfo.payamount)/100.00+"元");
            } else {
                tvDealAmount.setText("0.00元");
            }
            // addtime is parsed as a count of seconds and shown as year-month-day hour:minute.
            tvTime.setText(formatData("yyyy-MM-dd HH:mm", Long.valueOf(cashBean.addtime)));

        }

    }

    /**
     * Multiplies the seconds by 1000 to get the milliseconds that Date expects, and formats them
     * in the device time zone. A timestamp of 0 returns an empty string instead of the epoch date.
     */
    public static String formatData(String DataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(DataFormat);
        return sdf.format(new Date(timeStamp * 1000));
    }


}
