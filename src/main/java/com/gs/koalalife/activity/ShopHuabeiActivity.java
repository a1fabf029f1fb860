/*
 * Shows a merchant's Huabei payment summary: a QR image, the total collected, year and month
 * figures, and the card that payouts go to. initView starts two independent requests. getData
 * posts to OrderPayhb/hbPayInfo and, on a success code, stores the returned bean and fills the
 * views through bindDataView. getBankcardInfo asks KLApi for account info and labels the payout
 * card. The stored bean also gates the settings button, which passes its is_hb and minMoney to
 * ShopFeatureSettingActivity.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.HBPayInfo;
import com.gs.koalalife.net.AccountInfoReq;
import com.gs.koalalife.net.AccountInfoRes;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.SwitchButtonView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * @describe: 花呗专享 */

public class ShopHuabeiActivity extends BaseActivity {
    @BindView(R.id.iv_huabei_qrcode)
    ImageView ivHuabeiQrcode;
    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_huabei_deal_num)
    TextView tvHuabeiDealNum;
    @BindView(R.id.tv_huabei_deal_amount_num)
    TextView tvHuabeiDealAmountNum;
    @BindView(R.id.tv_credit_card_name)
    TextView tvCreditCardName;
    public static final String TAG = "ShopHuabeiActivity";
    /**
     * Null until getData's first successful reply; bindDataView and paySetting do nothing while it
     * is null.
     */
    HBPayInfo.DataBean hbPayInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_huabei);
    }

    @Override
    protected void initView() {
        getData();
        getBankcardInfo();
    }

    private void getBankcardInfo() {
        String tag = getTag();
        // Sends the activity tag and login token together with the fields of an empty
        // AccountInfoReq turned into a map; the label is set only when the result code is a
        // success and data is present.
        KLApi.getInstance().getSerrvice().accountinfo(tag, getToken(), GsonUtil.parseMap(new AccountInfoReq())).enqueue(new HandleCallBack<AccountInfoRes>() {
            @Override
            public void handleResponse(AccountInfoRes resObject) {
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data != null) {
                        String cardid;
                        cardid = resObject.data.cardid;
                        // Only a card id longer than four characters is labelled, and the label
                        // shows its last four characters; for example "6222001234" gives "1234". A
                        // shorter id leaves the label as the layout set it.
                        if (cardid.length() > 4) {
                            String substring = cardid.substring(cardid.length() - 4, cardid.length());
                            tvCreditCardName.setText(resObject.data.bankname + " (" + substring + ")到账的卡");
                        }
                    }
                }
            }
        });
    }

    public void getData() {
        // Starts from the shared parameter map built by HttpRequestUtils; no extra fields are
        // added for this call.
        Map<String, String> requestStr = HttpRequestUtils.getRequestStr();
        String url = UrlConstant.BASE_URL1 + "OrderPayhb/hbPayInfo";
        OkHttpUtils.post().url(url).params(requestStr).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                // A null parse result or a non-success code leaves the screen unchanged and shows
                // nothing; only onError shows a toast.
                HBPayInfo hbPayInfo = FastJsonUtil.parseObject(response, HBPayInfo.class);
                if (hbPayInfo != null) {
                    if (hbPayInfo.getResult().getCode() == Constant.CODE_SUCCESS) {
                        hbPayInfoBean = hbPayInfo.getData();
                        bindDataView();
                    }
                }
            }
        });
    }

    private void bindDataView() {
        if (hbPayInfoBean != null) {
            GlideUtils.loadImage(hbPayInfoBean.payimgurl, ivHuabeiQrcode);
            // The span covers only the amount. It starts after the six-character label "累计收款  "
            // and ends at the label length plus the length of the amount's text. With payTotal
            // 1500 the range is 6 to 10, so "1500" turns red and 18sp, converted to pixels by
            // sp2px, while the label and " 元" keep the default style.
            SpannableString spannableString = new SpannableString("累计收款  " + hbPayInfoBean.payTotal + " 元");
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red)), "累计收款  ".length(), String.valueOf("累计收款  " + hbPayInfoBean.payTotal).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(SwitchButtonView.sp2px(ShopHuabeiActivity.this, 18)), "累计收款  ".length(), String.valueOf("累计收款  " + hbPayInfoBean.payTotal).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//参数：1.放大的大小值，2.截取字段开始处索引，3.截取字段结束处索引
            tvCollectionNum.setText(spannableString);

            tvYear.setText(hbPayInfoBean.year);
            tvMonth.setText(hbPayInfoBean.month);
            tvHuabeiDealNum.setText(String.valueOf(hbPayInfoBean.payNum));
            tvHuabeiDealAmountNum.setText(hbPayInfoBean.payMonth);

        }
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.rl_paycard_setting)
    public void paySetting() {
        // The button does nothing until pay info has loaded, since both extras are read from that
        // bean.
        if (hbPayInfoBean != null) {
            Intent intent = new Intent(ShopHuabeiActivity.this, ShopFeatureSettingActivity.class);
            intent.putExtra("is_hb", hbPayInfoBean.is_hb);
            intent.putExtra("minMoney", hbPayInfoBean.minMoney);
            startActivityForResult(intent, 1023);
        }
    }

    @OnClick(R.id.rl_huabei_deal_report)
    public void dealReport() {
        startActivity(new Intent(ShopHuabeiActivity.this, ShopHuabeiRecordActivity.class));
    }

    @OnClick(R.id.ll_pay_credit_card)
    public void payCard() {
        startActivity(new Intent(ShopHuabeiActivity.this, BankcardManageActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request returning RESULT_OK reloads the pay info, including 1023 from the
        // settings screen.
        if (resultCode == RESULT_OK) {
            //刷新数据
            getData();
        }
    }
}
