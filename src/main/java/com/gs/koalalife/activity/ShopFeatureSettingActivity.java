/*
 * Lets a shop owner turn the hb option on or off and see the minimum amount, which is edited on
 * another screen. initView takes the starting switch state and amount from the launching intent.
 * Toggling the switch posts the new is_hb value to the server. On a network error the switch is
 * flipped back, and the restoring flag keeps that reset from posting again. The amount row opens
 * ShopHuabeiAmountActivity for result 1023, and the amount it returns replaces the label.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 功能设置
 */
public class ShopFeatureSettingActivity extends BaseActivity {
    public static final String TAG = "ShopFeatureSettingActivity" ;
    @BindView(R.id.rl_hb_amount_setting)
    RelativeLayout rlAmountSetting;
    @BindView(R.id.sw_multi_terms)
    Switch swTerms;
    @BindView(R.id.tv_huabei_amount)
    TextView tvHuabeiAmount ;
    private int is_hb = 0 ;
    private String huabeiAmount;
    private String minMoney="0" ;
    /**
     * True only while onError is resetting the switch. The listener still updates is_hb and
     * previousHb during that time, but it does not post.
     */
    private boolean restoring = false ;
    /**
     * Holds the is_hb value from before the latest toggle. It is captured in the listener so
     * onError can tell whether the failed request was a real change.
     */
    private int previousHb = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_feature_setting);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "功能设置";
    }

    @Override
    protected void initView() {
        swTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The old value must be saved before is_hb is overwritten, because switchTerm
                // snapshots both of them.
                previousHb = is_hb;
                is_hb = isChecked ? 1 : 0;
                if (!restoring) {
                    switchTerm();
                }
            }
        });
         // The intent value defaults to 0, so the switch stays off unless the caller passed 1.
         is_hb = getIntent().getIntExtra("is_hb", 0);
        if(is_hb==1){
            swTerms.setChecked(true);
        }
        // A missing "minMoney" extra is shown as "0元".
        huabeiAmount = getIntent().getStringExtra("minMoney");
        if(huabeiAmount==null){
            huabeiAmount = "0" ;
        }
        tvHuabeiAmount.setText(huabeiAmount+"元");
    }

    //花呗开关
    public void switchTerm() {
        // Posts the stored is_hb with the token and uid; the reply's message is shown as a toast,
        // and on a network error a toast is shown and a switch the user changed returns to its
        // previous state.
        Map<String, String> requestStr = HttpRequestUtils.getRequestStr();

        requestStr.put("access_token", getToken());
        requestStr.put("uid", KLApplication.getInstance().getUid());
        requestStr.put("is_hb", String.valueOf(is_hb));
        // These snapshots tie the callback to this request; later toggles change is_hb and
        // previousHb before the reply arrives.
        final int sent = is_hb;
        final int before = previousHb;
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(UrlConstant.BASE_URL1 + "OrderPayhb/hbSetMoney").params(requestStr);

        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e,int id) {
                ToastUtil.showToast("设置失败");
                // The switch reverts only if no newer toggle has happened and this request changed
                // the state. Example: the user turns the switch on (before 0, sent 1) and the
                // request fails; is_hb is still 1, so setChecked(false) runs and the listener sets
                // is_hb back to 0 without posting.
                if (is_hb == sent && before != sent) {
                    restoring = true;
                    swTerms.setChecked(sent == 0);
                    restoring = false;
                }
            }
            @Override
            public void onResponse(String response,int id) {
                Result result = FastJsonUtil.parseObject(response, Result.class);
                // If the response cannot be parsed, no toast is shown.
                if (result != null) {
                    ToastUtil.showToast(result.getResult().getMsg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1023 is the request code used by huabeiAmount; any other result, including a cancel,
        // leaves the label unchanged.
        if(requestCode==1023 && resultCode==RESULT_OK){
            huabeiAmount=data.getStringExtra("amount");
            tvHuabeiAmount.setText(huabeiAmount+"元");
        }
    }

    @OnClick(R.id.back)
    public void back(){
         // RESULT_OK is returned whether or not any setting was changed.
         setResult(RESULT_OK);
         finish();
    }

    @OnClick(R.id.rl_hb_amount_setting)
    public void huabeiAmount(){
          Intent intent = new Intent(ShopFeatureSettingActivity.this, ShopHuabeiAmountActivity.class);
          startActivityForResult(intent,1023) ;
    }
}
