/*
 * Shows a payment QR code and the bank card it pays into. initView starts two independent
 * asynchronous requests. A form POST fetches the code's image URL and serial, keeps them in payUrl
 * and sn, and loads the image. An account-info call sets the card label to the bank name and the
 * card's last four digits. Taps on six bound views are routed through one onClick switch, and the
 * save entry hands payUrl and sn to a reused SkCodeDialog. A RESULT_OK returned for request code
 * 10000 is passed on to this activity's caller.
 */
package com.gs.koalalife.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.module.merHome.dialog.SkCodeDialog;
import cn.quabevo.lmb.third.JumpUtils;

import com.alibaba.fastjson.JSONPathException;
import com.aliyun.svideo.editor.R;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.PaymentCode;
import com.gs.koalalife.net.AccountInfoReq;
import com.gs.koalalife.net.AccountInfoRes;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class ReceivingActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.tv_shoufu)
    ImageView tvShoufu;
    @BindView(cn.quabevo.lmb.R.id.tv_yunshanfu)
    ImageView tvYunshanfu;
    @BindView(cn.quabevo.lmb.R.id.tv_sao)
    ImageView tvSao;
    @BindView(cn.quabevo.lmb.R.id.img_saommiao)
    ImageView imgSaommiao;
    @BindView(cn.quabevo.lmb.R.id.img_receive_qrcode)
    ImageView imgReceiveQrcode;
    @BindView(cn.quabevo.lmb.R.id.tv_input)
    TextView tvInput;
    @BindView(cn.quabevo.lmb.R.id.tv_input_money)
    TextView tvInputMoney;
    @BindView(cn.quabevo.lmb.R.id.fl_input_amount)
    FrameLayout flInputAmount;
    @BindView(cn.quabevo.lmb.R.id.img_scandown)
    ImageView imgScandown;
    @BindView(cn.quabevo.lmb.R.id.rl_scandown)
    RelativeLayout rlScandown;
    @BindView(cn.quabevo.lmb.R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(cn.quabevo.lmb.R.id.tv_barank_card)
    TextView tvBarankCard;
    @BindView(cn.quabevo.lmb.R.id.rl_1)
    RelativeLayout rl1;
    @BindView(cn.quabevo.lmb.R.id.top_view)
    View topView;
    @BindView(cn.quabevo.lmb.R.id.ll_fukun_type)
    LinearLayout llFukunType;
    @BindView(cn.quabevo.lmb.R.id.rl_feilv_right)
    RelativeLayout rlFeilvRight;
    @BindView(cn.quabevo.lmb.R.id.tv_save_img)
    TextView tvSaveImg;
    @BindView(cn.quabevo.lmb.R.id.ll_toolbar)
    LinearLayout llToolbar;
    /**
     * Set only by a successful Paymentcode response; until then both stay null, and showDialog
     * passes those nulls to the dialog.
     */
    private String payUrl;
    private String sn;
    @BindView(cn.quabevo.lmb.R.id.tv_felvshuoming)
    TextView tvFelvshuoming;
    @BindView(cn.quabevo.lmb.R.id.tv_sao_sao)
    TextView tvSaoSao;
    @BindView(cn.quabevo.lmb.R.id.ll)
    LinearLayout ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_receiving);
    }

    @Override
    protected void initView() {

        // The two requests are independent and may complete in either order; each one updates only
        // its own views.
        initDatas();
        getbank();
    }

    private void getbank() {
        // getTag() and getToken() come from BaseActivity, and the body is a freshly built
        // AccountInfoReq flattened into a map by GsonUtil.
        KLApi.getInstance().getSerrvice().accountinfo(getTag(), getToken(), GsonUtil.parseMap(new AccountInfoReq()))
                .enqueue(new HandleCallBack<AccountInfoRes>() {
                    @Override
                    public void handleResponse(AccountInfoRes resObject) {
                        // A non-success code or a null data object leaves the card label as laid
                        // out in the layout.
                        if (resObject.result.code==Constant.CODE_SUCCESS){
                            if (resObject.data!=null){
                                String cardid = resObject.data.cardid;
                                // Only ids longer than four characters are shown. For example,
                                // cardid "6222001234" (length 10) gives substring(6, 10) = "1234",
                                // so the label shows bankname followed by (1234).
                                if (cardid.length()>4){
                                    String lastFour = cardid.substring(cardid.length() - 4, cardid.length());

                                    tvBarankCard.setText(resObject.data.bankname+" ("+lastFour+")到账的卡");

                                }
                            }
                        }
                    }
                });
    }

    private void initDatas() {
        // The base parameter map from HttpRequestUtils gets the login token and the application's
        // uid added. It is then posted as form fields to BASE_URL1 + OrderPay/Paymentcode.
        Map paramsMap = HttpRequestUtils.getRequestStr();
        paramsMap.put("access_token", getToken());
        paramsMap.put("uid", KLApplication.getInstance().getUid());
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(UrlConstant.BASE_URL1 + "OrderPay/Paymentcode");
        postFormBuilder.params(paramsMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast; the QR image stays empty, and payUrl and
                // sn stay null.
                ToastUtil.showToast("网络异常");


            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("init", response);
                PaymentCode paymentCode = FastJsonUtil.parseObject(response, PaymentCode.class);
                // Only a success code stores payUrl and sn and loads payUrl into imgReceiveQrcode.
                // The URL on screen is therefore the same one later handed to the dialog.
                if (paymentCode.getResult().getCode() == Constant.CODE_SUCCESS) {
                    try {

                    PaymentCode.DataBean data = paymentCode.getData();
                    if (data != null) {
                        payUrl = data.getPayUrl();
                        sn = data.getSn();
                        GlideUtils.loadImage(payUrl, imgReceiveQrcode);
                    }

                    } catch (JSONPathException e) {

                    }

                }
            }
        });
    }

    @OnClick({cn.quabevo.lmb.R.id.rl_back, cn.quabevo.lmb.R.id.tv_save_img,cn.quabevo.lmb.R.id.tv_barank_card
    ,cn.quabevo.lmb.R.id.tv_felvshuoming,
            cn.quabevo.lmb.R.id.tv_sao_sao,
            cn.quabevo.lmb.R.id.tv_input})
    public void onClick(View view) {
        // A case is reached only if its id is also in the @OnClick list above and has a listener
        // attached in the view binding.
        switch (view.getId()) {
            case cn.quabevo.lmb.R.id.rl_back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.tv_barank_card:
                startActivity(new Intent(this,BankcardManageActivity.class));
                break;

            case cn.quabevo.lmb.R.id.tv_save_img:
                showDialog();
                break;
            case cn.quabevo.lmb.R.id.tv_felvshuoming:
                startActivity(new Intent(this,FeilvActivity.class));
                break;
            // The scan text and the amount input both lead to the same JumpUtils.jumpSlot call.
            case cn.quabevo.lmb.R.id.tv_sao_sao:
            case cn.quabevo.lmb.R.id.tv_input:
              JumpUtils.INSTANCE.jumpSlot(ReceivingActivity.this);
                break;
        }
    }

    /**
     * Created on the first save tap and reused for later taps; null until then.
     */
    SkCodeDialog skCodeDialog;

    void showDialog() {
        if (skCodeDialog == null) {
            skCodeDialog = new SkCodeDialog();
        }
        // A new argument Bundle is set on every show, so the dialog receives the current payUrl
        // and sn under the keys SUN_EXTRA_ONE and SUN_EXTRA_TWO.
        Bundle bundle = new Bundle();
        bundle.putString("SUN_EXTRA_ONE", payUrl);
        bundle.putString("SUN_EXTRA_TWO", sn);
        skCodeDialog.setArguments(bundle);
        skCodeDialog.show(getSupportFragmentManager(), "skCodeDialog");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10000 with RESULT_OK is acted on. This activity then reports RESULT_OK
        // with an empty Intent to its own caller and closes; any other result is ignored.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK,new Intent());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // skCodeDialog is passed to Utils.dismiss even when it is still null because no dialog was
        // ever opened.
        Utils.dismiss(skCodeDialog);
    }
}
