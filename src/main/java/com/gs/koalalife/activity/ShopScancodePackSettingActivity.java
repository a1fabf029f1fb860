/*
 * Lets the merchant set a packing fee with a plus/minus control and posts it to the setMoney
 * endpoint. initView reads the LiteBean passed as the "fee" extra and seeds both the counter
 * pack_money and the AmountRoundView from its packing_money. The counter then follows presses of
 * the increase and decrease buttons. On save the counter times 100 is sent; a success code returns
 * RESULT_OK and closes the screen, and any other code shows the server's message.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.music.music.FastJsonUtil;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.LiteInfo;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.AmountRoundView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * 打包费设置
 */
public class ShopScancodePackSettingActivity extends BaseActivity {


    @BindView(R.id.pack_amount_view)
    AmountRoundView amountRoundView;
    /**
     * Null when the screen is started without the "fee" extra; the counter then keeps its default
     * of 1.
     */
    private LiteInfo.LiteBean liteBean;
    /**
     * Tracked by counting button presses in onButtonClick, not by reading the amount back from the
     * view.
     */
    private int pack_money = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_scancode_pack_setting);
    }

    @Override
    protected void initView() {
        liteBean = (LiteInfo.LiteBean) getIntent().getSerializableExtra("fee");
        amountRoundView.setGoods_storage(100);
        amountRoundView.setOnAmountChangeListener(new AmountRoundView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {

            }

            @Override
            public void onButtonClick(View view) {
                switch (view.getId()) {
                    case R.id.btnIncrease:
                        // Each press moves the counter by exactly one.
                        pack_money = pack_money + 1;
                        break;
                    case R.id.btnDecrease:
                        pack_money = pack_money - 1;
                        break;
                    default:
                        break;
                }
            }
        });
        // Seeds the view and the counter with the same value so the two start equal.
        if (liteBean != null) {
            pack_money = liteBean.packing_money;
            amountRoundView.setAmount(liteBean.packing_money);
        }
    }

    @OnClick(R.id.btn_pack_save)
    public void btnPackSave() {
        packSave();

    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    public void packSave() {
        Map<String, String> param = HttpRequestUtils.getRequestStr();
        // Sent as the counter times 100 in decimal, so a counter of 3 is sent as "300".
        param.put("packing_money", String.valueOf(pack_money * 100));
        Log.e("scancode", "params " + param.toString());
        OkHttpUtils.post().url("https://shop.example/api.php/Lite/setMoney").params(param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast, and the screen stays open for another try.
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("scancode", response.toString());
                // If parsing yields null, nothing is shown and the screen stays open.
                Result result = FastJsonUtil.parseObject(response, Result.class);
                if (result != null) {
                    if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                        ToastUtil.showToast("打包费设置成功");
                        // RESULT_OK tells the starting screen that the fee was saved before this
                        // one closes.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.showToast(result.getResult().getMsg());
                    }
                }

            }
        });
    }
}
