/*
 * Drives a merchant registration screen with an industry choice and up to four certification
 * steps: business licence, ID card, bank card and supplementary materials. initView reads "type"
 * and "comproperty" from the intent, hides the licence row when comproperty is "4", and asks the
 * server for the merchant's status to mark steps that are already done. Each step row opens its
 * own screen for a result, and it only opens once the previous step's label no longer reads "待填写".
 * onActivityResult marks a step done when that screen returns RESULT_OK. The label texts double as
 * completion checks for the submit button, which posts the audit and returns RESULT_OK to the
 * caller when the server reports success.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.google.gson.Gson;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.AuditSubmitReq;
import com.gs.koalalife.net.AuditSubmitRes;
import com.gs.koalalife.net.MerStatusReq;
import com.gs.koalalife.net.MerStatusRes;
import com.gs.koalalife.net.MercategoryReq;
import com.gs.koalalife.net.MercategoryRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.gs.koalalife.config.Constant;

public class StoreRegistActivity extends BaseActivity {
    @BindView(cn.quabevo.lmb.R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.rl_industry0)
    RelativeLayout rlIndustry0;
    @BindView(cn.quabevo.lmb.R.id.tv_wait_write0)
    TextView tvWaitWrite0;
    @BindView(cn.quabevo.lmb.R.id.rl_yezhizhao)
    RelativeLayout rlYezhizhao;
    @BindView(cn.quabevo.lmb.R.id.tv_wait_write)
    TextView tvWaitWrite;
    @BindView(cn.quabevo.lmb.R.id.rl_idcard)
    RelativeLayout rlIdcard;
    @BindView(cn.quabevo.lmb.R.id.tv_wait_write1)
    TextView tvWaitWrite1;
    @BindView(cn.quabevo.lmb.R.id.rl_brank_card)
    RelativeLayout rlBrankCard;
    @BindView(cn.quabevo.lmb.R.id.tv_wait_write2)
    TextView tvWaitWrite2;
    @BindView(cn.quabevo.lmb.R.id.rl_fzzl)
    RelativeLayout rl_fzzl;
    @BindView(cn.quabevo.lmb.R.id.tv_wait_write3)
    TextView tvWaitWrite3;
    @BindView(cn.quabevo.lmb.R.id.btn_shenhe)
    Button btnShenhe;
    private String type;
    private String comproperty;
    //判断是否完成
    private String getidcard = "0";
    private String getbankcard = "0";
    private String getye = "0";
    private String getfz = "0";
    @BindView(cn.quabevo.lmb.R.id.img_w0)
    ImageView imgW0;
    @BindView(cn.quabevo.lmb.R.id.img_w1)
    ImageView imgW1;
    @BindView(cn.quabevo.lmb.R.id.img_w2)
    ImageView imgW2;
    @BindView(cn.quabevo.lmb.R.id.img_w_bank)
    ImageView imgWBank;
    @BindView(cn.quabevo.lmb.R.id.tv_auth_result)
    TextView tvAuthResult;
    @BindView(cn.quabevo.lmb.R.id.ll_1)
    LinearLayout ll1;
    @BindView(cn.quabevo.lmb.R.id.tv_ck0)
    TextView tvCk0;
    @BindView(cn.quabevo.lmb.R.id.tv_ck1)
    TextView tvCk1;
    @BindView(cn.quabevo.lmb.R.id.ck2)
    TextView ck2;
    @BindView(cn.quabevo.lmb.R.id.ck3)
    TextView ck3;
    /**
     * Starts as "0" and is replaced by the server's accttype from the status call. It is forwarded
     * unchanged to BankCardActivity.
     */
    private String accttype = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_store_regist);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "商家注册";
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        if (intent != null) {
            //类型
            comproperty = intent.getStringExtra("comproperty");
            tvStoreType.setText("主体类型:" + type);
        }
        // A comproperty of "4" drops the business-licence step. The same value skips the licence
        // check both in the submit gate and before the ID card step.
        if (comproperty.equals("4")){
            rlYezhizhao.setVisibility(View.GONE);
        }
        // Fetches the saved registration status so that the screen can resume where the merchant
        // left off, rather than starting every step as pending.
        KLApi.getInstance().getSerrvice().merstatus(getTag(), getToken(), GsonUtil.parseMap(new MerStatusReq())).enqueue(new HandleCallBack<MerStatusRes>() {
            @Override
            public void handleResponse(MerStatusRes resObject) {
                if (resObject.result.code == Constant.CODE_SUCCESS){
                    if (resObject.data != null){
                        accttype = resObject.data.accttype;
                        // Server state is applied only when the server's comproperty equals the
                        // one passed in the intent. On a mismatch the screen keeps its defaults,
                        // with every step pending.
                        if (resObject.data.comproperty.equals(comproperty)){
                            // Category "1" is shown as catering and "0" as non-catering. Any other
                            // value leaves the industry label unchanged.
                            if (resObject.data.category.equals("1")){
                                tvWaitWrite0.setText("餐饮行业");
                            }else if (resObject.data.category.equals("0")){
                                tvWaitWrite0.setText("非餐饮行业");
                            }
                            // Each auth_status value marks a cumulative set of steps. "0.5" marks
                            // the licence, "1" adds the ID card, and "2" adds the bank card. "3",
                            // "4", "5" and "-1" set all four labels to "完成".
                            switch (resObject.data.auth_status){
                                case "0.5"://营业执照通过
                                    tvWaitWrite.setText("完成");
                                    tvWaitWrite.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                                    getye = "1";
                                    break;
                                case "1"://营业执照和身份证都通过
                                    tvWaitWrite.setText("完成");
                                    tvWaitWrite.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                                    getye = "1";
                                    tvWaitWrite1.setText("完成");
                                    tvWaitWrite1.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                                    getidcard = "1";
                                    break;
                                case "2"://营业执照、身份证、银行卡通过
                                    tvWaitWrite.setText("完成");
                                    tvWaitWrite.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                                    getye = "1";
                                    tvWaitWrite1.setText("完成");
                                    tvWaitWrite1.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                                    tvWaitWrite2.setText("完成");
                                    tvWaitWrite2.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                                    getidcard = "1";
                                    getbankcard = "1";
                                    break;
                                // Besides marking every step, this status makes the result view
                                // visible and shows the server's auth_msg in it.
                                case "-1":
                                    tvAuthResult.setVisibility(View.VISIBLE);
                                    tvAuthResult.setText(resObject.data.auth_msg);
                                    tvWaitWrite.setText("完成");
                                    tvWaitWrite.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                                    tvWaitWrite1.setText("完成");
                                    tvWaitWrite1.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                                    tvWaitWrite2.setText("完成");
                                    tvWaitWrite2.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                                    tvWaitWrite3.setText("完成");
                                    tvWaitWrite3.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                                    getidcard = "1";
                                    getbankcard = "1";
                                    getye = "1";
                                    getfz = "1";
                                    break;
                                case "3":
                                case "4":
                                case "5":
                                    tvWaitWrite.setText("完成");
                                    tvWaitWrite.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                                    getye = "1";
                                    tvWaitWrite1.setText("完成");
                                    tvWaitWrite1.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                                    tvWaitWrite2.setText("完成");
                                    tvWaitWrite2.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                                    tvWaitWrite3.setText("完成");
                                    tvWaitWrite3.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                                    getidcard = "1";
                                    getbankcard = "1";
                                    getfz = "1";
                                    break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * A single ButterKnife handler serves all seven views and dispatches on the view id. The back
     * button's id comes from the separately imported R class, while the other ids come from the
     * app's own R class.
     */
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.btn_shenhe, cn.quabevo.lmb.R.id.rl_yezhizhao, cn.quabevo.lmb.R.id.rl_idcard, cn.quabevo.lmb.R.id.rl_industry0, cn.quabevo.lmb.R.id.rl_brank_card,cn.quabevo.lmb.R.id.rl_fzzl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.btn_shenhe:
                // Submission is refused while the industry label still reads "请选择", while the ID
                // card or bank card label reads "待填写", or while the licence label reads "待填写" and
                // comproperty is not "4". The supplementary-materials step is not checked here.
                // For example, with comproperty "4", an industry chosen and the ID and bank steps
                // done, the request goes out even though the licence and supplementary labels are
                // still pending.
                if (tvWaitWrite0.getText().equals("请选择") || tvWaitWrite1.getText().equals("待填写") || tvWaitWrite2.getText().equals("待填写") || (!comproperty.equals("4") && tvWaitWrite.getText().equals("待填写"))) {
                    ToastUtil.showToast("请完成所有信息填写");
                } else {
                    // The loading indicator shown here is cleared in handleResponse before the
                    // message toast appears.
                    startLoading(null);
                    KLApi.getInstance().getSerrvice().auditsubmit(getTag(), getToken(), GsonUtil.parseMap(new AuditSubmitReq())).enqueue(new HandleCallBack<AuditSubmitRes>() {
                        @Override
                        public void handleResponse(AuditSubmitRes resObject) {
                            stopLoading();
                            ToastUtil.showToast(resObject.result.msg);
                            if (resObject.result.code == Constant.CODE_SUCCESS) {
                                // RESULT_OK tells the caller that the submission was
                                // accepted.
                                setResult(RESULT_OK,new Intent());
                                finish();
                            }
                        }
                    });
                }
                break;
            case cn.quabevo.lmb.R.id.rl_yezhizhao:
                // Request codes 2 to 5 here must match the cases in onActivityResult. Changing one
                // side without the other would stop that step from ever being marked done.
                Intent intent = new Intent(mContext, YEZHActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("get",getye);
                startActivityForResult(intent, 2);
                break;
            case cn.quabevo.lmb.R.id.rl_idcard:
                // Enforces the step order: the ID card step waits on the licence step unless
                // comproperty is "4".
                if (!comproperty.equals("4") && tvWaitWrite.getText().equals("待填写")) {
                    ToastUtil.showToast("请完成营业执照认证后再继续操作");
                    return;
                }
                Intent idcardi = new Intent(mContext, IdCardActivity.class);
                idcardi.putExtra("type", type);
                idcardi.putExtra("get",getidcard);
                startActivityForResult(idcardi, 3);
                break;
            case cn.quabevo.lmb.R.id.rl_brank_card:
                if (tvWaitWrite1.getText().equals("待填写")) {
                    ToastUtil.showToast("请完成身份证认证后再继续操作");
                    return;
                }
                Intent bankcard = new Intent(mContext, BankCardActivity.class);
                bankcard.putExtra("type", type);
                bankcard.putExtra("get",getbankcard);
                bankcard.putExtra("accttype",accttype);
                bankcard.putExtra("comproperty",comproperty);

                startActivityForResult(bankcard, 4);
                break;
            case cn.quabevo.lmb.R.id.rl_industry0:
                // The list position decides the code sent to the server: position 0 sends "1", and
                // any other position sends "2".
                String[] s = new String[]{"餐饮行业", "非餐饮行业"};
                new CircleDialog.Builder(this)
                        .configDialog(new ConfigDialog() {
                            @Override
                            public void onConfig(DialogParams params) {
                                params.animStyle = cn.quabevo.lmb.R.style.dialogWindowAnim;//动画
                            }
                        })
                        .setTitle("行业选择")
                        .setTitleColor(Color.BLUE)
                        .setItems(s, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // The label changes as soon as an item is picked, before the
                                // server answers. A failed request still leaves the new label in
                                // place, which the submit gate accepts.
                                if (position == 0) {
                                    tvWaitWrite0.setText("餐饮行业");
                                    Mercategory("1");
                                } else {
                                    tvWaitWrite0.setText("非餐饮行业");
                                    Mercategory("2");

                                }
                            }
                        })
                        .setNegative("取消", null)
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                //negative按钮的属性
                                params.textColor = Color.RED;
                            }
                        })
                        .show();
                break;
            //辅助资料
            case cn.quabevo.lmb.R.id.rl_fzzl:
                if (tvWaitWrite2.getText().equals("待填写")){
                    ToastUtil.showToast("请完成银行卡认证后再继续操作");
                    return;
                }
                Intent fzzl = new Intent(mContext, FZZLActivity.class);
                fzzl.putExtra("type", type);
                fzzl.putExtra("get",getfz);
                startActivityForResult(fzzl, 5);
                break;
        }
    }

    /**
     * Sends the chosen category code to the server and shows the server's message as a toast. It
     * does not change any step label or flag.
     */
    private void Mercategory(String s) {
        MercategoryReq mercategoryReq = new MercategoryReq();
        mercategoryReq.category = s;
        startLoading(null);
        KLApi.getInstance().getSerrvice().mercategory(getTag(), getToken(), GsonUtil.parseMap(mercategoryReq)).enqueue(new HandleCallBack<MercategoryRes>() {
            @Override
            public void handleResponse(MercategoryRes resObject) {
                stopLoading();
                Log.d("fuck", "handleResponse: " + new Gson().toJson(resObject));
                ToastUtil.showToast(resObject.result.msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK marks a step done: the label turns gray and the matching flag becomes
        // "1". A cancelled or failed step screen leaves that step pending.
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    tvWaitWrite.setText("完成");
                    tvWaitWrite.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                    getye = "1";
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    tvWaitWrite1.setText("完成");
                    tvWaitWrite1.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                    getidcard = "1";
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    tvWaitWrite2.setText("完成");
                    tvWaitWrite2.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                    getbankcard = "1";
                }
                break;
            case 5:
                if (resultCode == RESULT_OK) {
                    tvWaitWrite3.setText("完成");
                    tvWaitWrite3.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                    getfz = "1";
                }
                break;
        }
    }
}
