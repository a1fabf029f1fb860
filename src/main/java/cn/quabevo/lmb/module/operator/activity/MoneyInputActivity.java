/*
 * Takes a payment amount, scans the payer's QR code and submits both to the scanpay endpoint. The
 * order is fixed: onClick refuses to start the scan while the amount field is empty, and
 * onActivityResult reads that same field once the scan returns. A successful reply closes the
 * screen with RESULT_OK. Any other reply only shows the server message and leaves the screen open
 * with the amount still entered.
 */
package cn.quabevo.lmb.module.operator.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.third.QrUtils;
import cn.quabevo.lmb.utils.ext.EdittextTools;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.DeviceDefaultRes;
import com.gs.koalalife.net.ScanpayReq;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.LogUtils;
import com.gs.koalalife.util.ToastUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.gs.koalalife.config.Constant;

/**
 * 金额输入页面
 */

public class MoneyInputActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(cn.quabevo.lmb.R.id.view)
    View view;
    @BindView(cn.quabevo.lmb.R.id.tv)
    TextView tv;
    @BindView(cn.quabevo.lmb.R.id.tv_money)
    TextView tvMoney;
    @BindView(cn.quabevo.lmb.R.id.et_at_trad_money)
    EditText etAtTradMoney;
    @BindView(cn.quabevo.lmb.R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(cn.quabevo.lmb.R.id.btn_money)
    Button btnMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        //设置只能输入两位小数
        EdittextTools.INSTANCE.setFilters(etAtTradMoney, 2, 9);
    }
    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_money_input);
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.btn_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.btn_money:
                // Only completely empty text is rejected here. This guard is what lets
                // onActivityResult parse the field without its own empty check.
                if (etAtTradMoney.getText().toString().isEmpty()){
                    ToastUtil.showToast("请输入金额");
                    return;
                }
                // The scan result comes back through onActivityResult, which acts only on
                // RESULT_OK with request code 99.
                QrUtils.INSTANCE.scanQr(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, another request code or missing data does nothing, so the typed amount
        // stays for another attempt.
        if (resultCode == Activity.RESULT_OK && requestCode == 99 && data != null) {
            HmsScan obj = data.getParcelableExtra("SUN_SCAN_RESULT");
            LogUtils.i("扫码结果：" + obj.getOriginalValue());
            String code = obj.getOriginalValue();
            // The typed amount is sent in hundredths with one decimal place, e.g. 12.50 becomes 1250.0 and is
            // sent as the text "1250.0". The empty check in onClick runs before scanning, so the
            // text here is non-empty.
            BigDecimal money = new BigDecimal(etAtTradMoney.getText().toString().trim())
                    .multiply(new BigDecimal(100)).setScale(1, RoundingMode.HALF_UP);
            ScanpayReq scanpayReq = new ScanpayReq();
            // The raw scanned text is sent unchanged as the auth code.
            scanpayReq.authcode = code;
            scanpayReq.txtMoney = money.toPlainString();
            // The loading indicator is stopped only inside handleResponse, the single callback
            // shown for this request.
            startLoading(null);
            // The request object is turned into a map by GsonUtil.parseMap and sent with the
            // activity's tag and token.
            KLApi.getInstance().getSerrvice().scanpay(getTag(), getToken(), GsonUtil.parseMap(scanpayReq))
                    .enqueue(new HandleCallBack<DeviceDefaultRes>() {
                        @Override
                        public void handleResponse(DeviceDefaultRes resObject) {
                            stopLoading();
                            ToastUtil.showToast(resObject.result.msg);
                            // Only the success code reports RESULT_OK to the starting screen and
                            // closes this one. Otherwise the toast above is the only feedback.
                            if (resObject.result.code == Constant.CODE_SUCCESS) {
                                Intent intent = new Intent();
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        }
                    });
        }
    }

    @Override
    protected CharSequence getHeadTilte() {
        // Title shown in the toolbar header.
        return "扫码收款";
    }
}
