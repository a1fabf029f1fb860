/*
 * Loads and shows the details of one transaction. initView reads the list item passed under
 * "cloudpay" and, if there is one, getData posts token, uid, type and orderid to Team/TradeInfo.
 * When the response parses and carries the success code, the data bean is stored and bindDataView
 * fills six text views. On a network error a toast appears; on a parse failure or another code the
 * views stay blank. The click handler either closes the screen or copies the shown order number to
 * the clipboard.
 */
package com.gs.koalalife.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.CollectionList;
import com.gs.koalalife.model.TradeInfo;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * 闪付详情
 */
public class CloudpayDetailActivity extends BaseActivity {
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_pay_serial_no)
    TextView tvPaySerialNo;
    @BindView(R.id.tv_pay_arrive_type)
    TextView tvPayArriveType;
    @BindView(R.id.tv_bankno)
    TextView tvBankno;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;

    private CollectionList.DataBean.ListBean liteBean;
    private TradeInfo.DataBean tradeInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "交易详情";
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_cloudpay_detail);
    }

    @Override
    protected void initView() {
        // Null when the screen is opened without the extra; no request is made then and every
        // field stays empty.
        liteBean = (CollectionList.DataBean.ListBean) getIntent().getSerializableExtra("cloudpay");
        if (liteBean != null) {
            getData();
        }
    }

    private void getData() {
        // Starts from the shared request parameters and adds the caller's identity plus the item's
        // type and order id.
        Map<String, String> params = HttpRequestUtils.getRequestStr();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("type", String.valueOf(liteBean.type));
        params.put("orderid", liteBean.orderid);
        OkHttpUtils
                .post()
                .url(UrlConstant.BASE_URL1+"Team/TradeInfo")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The parse result can be null; the null check makes a bad response be
                        // ignored.
                        TradeInfo tradeInfo = FastJsonUtil.parseObject(response, TradeInfo.class);
                        if (tradeInfo != null) {
                            // A code other than Constant.CODE_SUCCESS shows no message and leaves
                            // the views unchanged.
                            if (tradeInfo.getResult().getCode() == Constant.CODE_SUCCESS) {
                                try {
                                    tradeInfoBean = tradeInfo.getData();
                                    bindDataView();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    private void bindDataView() {
        // Guard for a success response that carries no data bean.
        if (tradeInfoBean != null) {
            // The amount gets a yuan prefix, so an amount of 12.50 shows as "¥ 12.50".
            tvPayAmount.setText("¥ " + tradeInfoBean.amount);
            tvPaySerialNo.setText(tradeInfoBean.orderid);
            tvPayTime.setText(tradeInfoBean.paytime);
            tvPayment.setText(tradeInfoBean.collect);
            // Note the mapping: tvBankno gets tradeNo and tvPayArriveType gets account.
            tvBankno.setText(tradeInfoBean.tradeNo);
            tvPayArriveType.setText(tradeInfoBean.account);
        }
    }

    @OnClick({com.aliyun.svideo.editor.R.id.back, R.id.tv_doubleclick_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.aliyun.svideo.editor.R.id.back:
                finish();
                break;
            case R.id.tv_doubleclick_copy:
                // The order number is read from the text view, not the bean, so the copy is
                // exactly what is shown and is empty before the request completes.
                String serialNo = tvPaySerialNo.getText().toString();
                Log.e("serial", "copy order no to clipboard: " + serialNo);
                // An empty order number copies nothing and shows no toast.
                if (!TextUtils.isEmpty(serialNo)) {
                    List<Integer> faultNos = new ArrayList<>();//差错字符
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    String str = "";
                    int errorIndex = str.indexOf(serialNo);
                    int errorCount = errorIndex + serialNo.length();

                    StringBuilder sb = new StringBuilder(serialNo);//StringBuilder对象
                    //清除所有差错字符
                    //此处应从尾到首删除字符串，如果从首到尾删除 删除字符后整个字符串会前移会导致删除错误
                    for (int index = faultNos.size() - 1; index >= 0; index--) {
                        int faultNo = faultNos.get(index);
                        if (faultNo < errorCount && faultNo >= errorIndex) {
                            sb.deleteCharAt(faultNo - errorIndex);
                        }
                    }
                    // 将文本内容放到系统剪贴板里。
                    ClipData clipData = ClipData.newPlainText(null, sb.toString());
                    cm.setPrimaryClip(clipData);
                    Log.e("serial", "clipboard content: " + cm.getPrimaryClip());
                    ToastUtil.showToast("复制成功");
                }
                break;
        }
    }
}
