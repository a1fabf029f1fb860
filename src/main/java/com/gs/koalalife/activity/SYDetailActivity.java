/*
 * Shows one payment record passed in through the launching intent's "data" extra as a serializable
 * LiteInfo.ListBean. Once the layout from setRootView is in place, initView fills the amount,
 * serial number, time and payment-type views from that record. Views are injected by the matching
 * binding class, so the bound fields are non-null only between binding and unbind. Tapping the
 * copy label puts the displayed serial number on the system clipboard, and the back icon closes
 * the screen.
 */
package com.gs.koalalife.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.model.LiteInfo;
import com.gs.koalalife.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SYDetailActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;
    @BindView(cn.quabevo.lmb.R.id.iv_deal_success)
    ImageView ivDealSuccess;
    @BindView(cn.quabevo.lmb.R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(cn.quabevo.lmb.R.id.tv_pay_serial_no)
    TextView tvPaySerialNo;
    @BindView(cn.quabevo.lmb.R.id.tv_doubleclick_copy)
    TextView tvDoubleclickCopy;
    @BindView(cn.quabevo.lmb.R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(cn.quabevo.lmb.R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(cn.quabevo.lmb.R.id.tv_payment)
    TextView tvPayment;

    /**
     * Record received from the intent; it stays null when the extra is absent, and the views then
     * keep their layout defaults.
     */
    private LiteInfo.ListBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_sydetail);
    }

    @Override
    protected void initView() {
        // getSerializableExtra returns null when no "data" extra was supplied, which the null
        // check below handles.
        data = (LiteInfo.ListBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            // The amount gets a yen sign and a space in front, so an amount of 12.5 shows as "¥
            // 12.5".
            tvPayAmount.setText("¥ "+data.amount);
            tvPaySerialNo.setText(data.orderid);
            String formatDate = formatData("yyyy-MM-dd HH:mm:ss", Long.valueOf(data.addtime));
            tvPayTime.setText(formatDate);
            tvPayment.setText(data.pay_type);
        }
    }

    /**
     * Turns a Unix time in seconds into text using the given pattern, the default locale and the
     * device's time zone; a zero time gives an empty string instead of the 1970 epoch.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        // Converts seconds to the milliseconds Date expects, so 1600000000 becomes 1600000000000.
        long timestamp = timeStamp * 1000;
        return new SimpleDateFormat(dataFormat).format(new Date(timestamp));
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "交易详情";
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.tv_doubleclick_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Runs only when the serial-number view holds non-empty text; the clipboard entry gets
            // a null label, and the toast confirms the copy.
            case cn.quabevo.lmb.R.id.tv_doubleclick_copy:
                String text = tvPaySerialNo.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    List<Integer> indexList = new ArrayList<>();
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    int start = "".indexOf(text);
                    int end = start + text.length();
                    StringBuilder stringBuilderText = new StringBuilder(text);
                    for (int i = indexList.size() - 1; i >= 0; i--) {
                        int index = indexList.get(i);

                        if (index < end && index >= start) {
                            stringBuilderText.deleteCharAt(index - start);
                        }
                    }

                    ClipData ClipData = android.content.ClipData
                            .newPlainText(null, stringBuilderText.toString());
                    cmb.setPrimaryClip(ClipData);
                    ToastUtil.showToast("复制成功");
                }
                break;
        }
    }
}
