/*
 * Runs a manual payment screen. The cashier enters an amount, may look up a member by a typed or
 * scanned value, applies a percentage discount, picks a payment method and submits an order.
 * zhekou is the hub: the amount field's watcher, the discount dialog and both member lookups call
 * it, and it writes the amount, payamount and discount fields that zhifu sends. Member lookups
 * also set meruid. The payment-method dialog and the two member-card rows each set pay_type. Every
 * network reply shows the server's message as a toast.
 */
package com.gs.koalalife.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.third.QrUtils;

import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.ManualOrderReq;
import com.gs.koalalife.net.ManualOrderRes;
import com.gs.koalalife.net.MerInfoReq;
import com.gs.koalalife.net.MerInfoRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.LogUtils;
import com.gs.koalalife.util.ToastUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;

import java.text.DecimalFormat;
import com.gs.koalalife.config.Constant;

public class ManualActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.kdlb)
    RelativeLayout kdlb;
    @BindView(R.id.header)
    Toolbar header;
    @BindView(R.id.manual_edt)
    EditText manualEdt;
    @BindView(R.id.manual_dazhe)
    TextView manualDazhe;
    @BindView(R.id.manual_yhje)
    TextView manualYhje;
    @BindView(R.id.manual_ssje)
    TextView manualSsje;
    @BindView(R.id.manual_type)
    TextView manualType;
    @BindView(R.id.manual_btn)
    Button manualBtn;
    @BindView(R.id.sao)
    ImageView sao;
    /**
     * The amount as typed and the discounted amount as two-decimal text. zhekou fills both, or
     * empties both when the amount field is empty.
     */
    private String amount = "";
    private String payamount = "";
    /**
     * Discount in percent, where "100" leaves the price unchanged. Until a member lookup or the
     * discount dialog replaces it, the payable amount equals the entered amount.
     */
    private String discount = "100";
    /**
     * Member id from the last lookup that returned data. It is sent with the order as is,
     * including when it is still empty.
     */
    private String meruid = "";
    /**
     * Payment code sent with the order. "2" and "3" come from the payment-method dialog, "1" and
     * "4" from the member-card balance and equity rows, and "1" is also the start value.
     */
    private String pay_type = "1";
    /**
     * These lookup-panel views are not annotation-bound; showcxDialog finds them by id in the
     * activity's layout.
     */
    private EditText edt;
    private TextView chaxun, humc, zcsj, sjgd, hyzk, zhye, kygb;
    private LinearLayout line;
    private LinearLayout line_zhye, line_kygb;
    private ImageView img_zhye, img_kygb;
    private String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_manual);
    }

    @Override
    protected void initView() {
        // Every edit of the amount reruns zhekou with the current discount, so the shown saved and
        // payable amounts, and the values zhifu sends, follow the field.
        manualEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // discount can be replaced by a lookup result, so it is checked before being
                // passed on.
                if (discount != null) {
                    zhekou(discount);
                }
            }
        });
        // onActivityResult writes into edt, which this call looks up, so it has to run before a
        // scan result comes back.
        showcxDialog();
    }

    @OnClick({R.id.rl_back, R.id.kdlb, R.id.manual_dazhe, R.id.manual_btn, R.id.manual_type, R.id.sao})
    public void onClick(View view) {
        // One handler serves every annotated click and tells them apart by view id.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.kdlb:
                startActivity(new Intent(mContext, ManualListActivity.class));
                break;
            case R.id.manual_dazhe:
                // The discount dialog is built anew on each tap. Its local edt is a separate view
                // from the lookup field with the same name.
                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_dazhe, null,
                        false);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setView(dialogView);
                AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView qr, qx;
                qr = dialogView.findViewById(R.id.qr);
                qx = dialogView.findViewById(R.id.qx);
                EditText edt = dialogView.findViewById(R.id.edt);
                qr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty entry only shows a toast and leaves the dialog open. Otherwise
                        // the typed percentage goes through zhekou, which stores it and recomputes
                        // both amounts before the dialog closes.
                        if (edt.getText().length() == 0) {
                            ToastUtil.showToast("请输入折扣");
                        } else {
                            zhekou(edt.getText().toString());
                            alertDialog.dismiss();
                        }
                    }
                });
                qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
                break;
            case R.id.manual_type:
                final String[] items = new String[]{"微信支付", "支付宝支付"};
                new CircleDialog.Builder(this)
                        .setTitle("支付方式")
                        .configDialog(new ConfigDialog() {
                            @Override
                            public void onConfig(DialogParams params) {
                                params.animStyle = R.style.dialogWindowAnim;
                            }
                        })
                        .setTitleColor(Color.BLUE)
                        .setItems(items, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The choice is matched by its label text: the second item sets
                                // "2", and any other item sets "3". The shown label carries
                                // trailing spaces that are part of its layout text.
                                if (items[position].equals("支付宝支付")) {
                                    manualType.setText("支付宝支付   ");
                                    pay_type = "2";
                                } else {
                                    manualType.setText("微信支付   ");
                                    pay_type = "3";
                                }
                            }
                        })
                        .setNegative("取消", null)
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.textColor = Color.RED;
                            }
                        })
                        .show();
                break;
            case R.id.manual_btn:
                zhifu();
                break;
            case R.id.sao:
                QrUtils.INSTANCE.scanQr(this);
                break;
        }
    }

    private void zhifu() {
        // Both values are set only by zhekou, and are empty while the amount field is empty.
        if (amount.isEmpty() || payamount.isEmpty()) {
            ToastUtil.showToast("请输入金额");
            return;
        }
        ManualOrderReq req = new ManualOrderReq();
        // Sent in whole hundredths as text: "12.5" becomes "1250.0".
        req.amount = (double) Math.round(Double.parseDouble(amount) * 100) + "";
        req.cou_id = "";
        req.discount = discount;
        req.meruid = meruid;
        req.pay_type = pay_type;
        req.payamount = (double) Math.round(Double.parseDouble(payamount) * 100) + "";
        // The request is turned into a map by GsonUtil and sent with the screen's tag and token.
        KLApi.getInstance().getSerrvice().ManualOrder(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<ManualOrderRes>() {
                    @Override
                    public void handleResponse(ManualOrderRes resObject) {
                        ToastUtil.showToast(resObject.result.msg);
                        // After a successful order, only the member-card codes "1" and "4" open
                        // the order list. With "2" or "3" the screen stays open.
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            if (pay_type.equals("1") || pay_type.equals("4")) {
                                // 跳转
                                startActivity(new Intent(mContext, ManualListActivity.class));
                            }
                        }
                    }
                });
    }

    /**
     * 查询用户
     */
    private void showcxDialog() {
        // These views belong to the member lookup panel, which is part of the activity's own
        // layout rather than a separate dialog.
        edt = findViewById(R.id.edt);
        chaxun = findViewById(R.id.chaxun);
        line = findViewById(R.id.line);
        humc = findViewById(R.id.humc);
        zcsj = findViewById(R.id.zcsj);
        sjgd = findViewById(R.id.sjgd);
        hyzk = findViewById(R.id.hyzk);

        line_zhye = findViewById(R.id.line_zhye);
        zhye = findViewById(R.id.zhye);
        img_zhye = findViewById(R.id.img_zhye);
        line_kygb = findViewById(R.id.line_kygb);
        kygb = findViewById(R.id.kygb);
        img_kygb = findViewById(R.id.img_kygb);

        chaxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field only shows a toast. Otherwise its text is sent as the lookup
                // content, which may be a card number or a phone number.
                if (edt.getText().length() == 0) {
                    ToastUtil.showToast("输入卡号或手机号");
                } else {
                    MerInfoReq req = new MerInfoReq();
                    req.content = edt.getText().toString();
                    KLApi.getInstance().getSerrvice().MerInfo(getTag(), getToken(), GsonUtil.parseMap(req))
                            .enqueue(new HandleCallBack<MerInfoRes>() {
                                @Override
                                public void handleResponse(MerInfoRes resObject) {
                                    ToastUtil.showToast(resObject.result.msg);
                                    // On success with data, the member panel is shown, the
                                    // member's discount is applied to the current amount through
                                    // zhekou, and meruid is kept for the order. A failed lookup
                                    // leaves the previous member and discount in place.
                                    if (resObject.result.code == Constant.CODE_SUCCESS) {
                                        if (resObject.data != null) {
                                            line.setVisibility(View.VISIBLE);
                                            humc.setText("会员名称：" + resObject.data.name);
                                            zcsj.setText("注册时间：" + resObject.data.addtime);
                                            sjgd.setText("上级股东：" + resObject.data.puname);
                                            hyzk.setText("会员折扣：" + resObject.data.discount + "%");
                                            zhye.setText("账户余额：" + resObject.data.balance_income);
                                            kygb.setText("可用股本：" + resObject.data.equity_amount);
                                            zhekou(resObject.data.discount);
                                            meruid = resObject.data.meruid;
                                            type = "1";
                                        }
                                    }
                                }
                            });
                }
            }
        });
        // Picking the balance row marks its icon, clears the equity row's icon and sets pay_type
        // to "1". The equity row below does the reverse with "4". Whichever of these rows or the
        // payment dialog was used last decides pay_type.
        line_zhye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_zhye.setImageResource(R.mipmap.select_goods);
                img_kygb.setImageResource(R.mipmap.normal_goods);
                type = "1";
                pay_type = type;
                manualType.setText("会员卡支付-余额   ");
            }
        });
        line_kygb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_zhye.setImageResource(R.mipmap.normal_goods);
                img_kygb.setImageResource(R.mipmap.select_goods);
                type = "4";
                pay_type = type;
                manualType.setText("会员卡支付-股本   ");
            }
        });
    }

    /**
     * Works out the payable and saved amounts from the amount field and the percentage s, shows
     * them, and stores them for zhifu. Example: field "12.5" and s "80" give 0.8 × 12.5 = 10.0,
     * formatted "10.00". The saved amount is 12.5 − 10.00 = 2.5, formatted "2.50". amount stays
     * "12.5" and payamount becomes "10.00".
     */
    private void zhekou(String s) {
        // The percentage is stored even when the field is empty, so the next edit of the amount
        // uses it.
        discount = s;
        if (manualEdt.getText().length() > 0) {
            // Both the field text and s must parse as numbers; Float.parseFloat throws
            // NumberFormatException otherwise.
            float amount = Float.parseFloat(manualEdt.getText().toString());
            float payamount = (Float.parseFloat(s) / 100) * amount;
            // The pattern ".00" keeps two decimals with half-even rounding and drops the integer
            // digit below one, so 0.5 becomes ".50". The checks below turn that into "0.50".
            DecimalFormat df = new DecimalFormat(".00");
            String payamount_ = df.format(payamount);
            float amount2 = Float.parseFloat(manualEdt.getText().toString());
            // The saved amount is taken from the already rounded payable text, not from the raw
            // product.
            float payamount2 = Float.parseFloat(payamount_);
            String savedAmount = df.format(amount2 - payamount2);
            if (payamount_.startsWith(".")) {
                payamount_ = "0" + payamount_;
            }
            if (savedAmount.startsWith(".")) {
                savedAmount = "0" + savedAmount;
            }
            manualYhje.setText("￥" + savedAmount);
            manualSsje.setText("￥" + payamount_);
            this.amount = manualEdt.getText().toString();
            this.payamount = payamount_;
        } else {
            // Emptying both makes zhifu refuse to submit until an amount is entered.
            this.amount = "";
            this.payamount = "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 99 is handled. The scan arrives as an HmsScan
        // in the "SUN_SCAN_RESULT" extra.
        if (resultCode == RESULT_OK && requestCode == 99) {
            if (data != null) {
                HmsScan hmsScan = data.getParcelableExtra("SUN_SCAN_RESULT");
                LogUtils.i("扫码结果：" + hmsScan.getOriginalValue());
                String scanned = hmsScan.getOriginalValue();
                // The scanned text is shown in the lookup field even when it is empty. An empty
                // scan stops here without a lookup.
                edt.setText(scanned);
                if (scanned.isEmpty()) {
                    return;
                }
                // Runs the same lookup and applies the same member, discount and meruid handling
                // as the query button in showcxDialog.
                MerInfoReq req = new MerInfoReq();
                req.content = scanned;
                KLApi.getInstance().getSerrvice().MerInfo(getTag(), getToken(), GsonUtil.parseMap(req))
                        .enqueue(new HandleCallBack<MerInfoRes>() {
                            @Override
                            public void handleResponse(MerInfoRes resObject) {
                                ToastUtil.showToast(resObject.result.msg);
                                if (resObject.result.code == Constant.CODE_SUCCESS) {
                                    if (resObject.data != null) {
                                        line.setVisibility(View.VISIBLE);
                                        humc.setText("会员名称：" + resObject.data.name);
                                        zcsj.setText("注册时间：" + resObject.data.addtime);
                                        sjgd.setText("上级股东：" + resObject.data.puname);
                                        hyzk.setText("会员折扣：" + resObject.data.discount + "%");
                                        zhye.setText("账户余额：" + resObject.data.balance_income);
                                        kygb.setText("可用股本：" + resObject.data.equity_amount);
                                        zhekou(resObject.data.discount);
                                        meruid = resObject.data.meruid;
                                        type = "1";
                                    }
                                }
                            }
                        });
            }
        }
    }
}
