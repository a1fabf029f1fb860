/*
 * Lets the shop set a seat fee with a counter and save it. initView reads the current LiteBean
 * from the "fee" extra and seeds both seat_money and the counter view from will_amount. Button
 * presses on the counter move seat_money up or down by one. seatSave posts seat_money times 100 to
 * setMoney and, on success, returns RESULT_OK to the caller and closes.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.music.music.FastJsonUtil;
import com.gs.koalalife.model.LiteInfo;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.AmountRoundView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class ShopScancodeSeatSettingActivity extends BaseActivity {

    /**
     * Reused for every save and cleared first. As a ConcurrentHashMap it rejects null values, so
     * the token and uid must be non-null when seatSave runs.
     */
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();

    @BindView(R.id.seat_amount_view)
    AmountRoundView amountRoundView;

    private LiteInfo.LiteBean liteBean;

    /**
     * Tracked separately from the view's amount. It changes only through the increase and decrease
     * clicks or the initial will_amount, never through onAmountChange.
     */
    private int seat_money = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_scancode_seat_setting);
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
                // Only the increase and decrease button ids change the value; any other view id is
                // ignored.
                switch (view.getId()) {
                    case R.id.btnIncrease:
                        seat_money = seat_money + 1;
                        break;
                    case R.id.btnDecrease:
                        seat_money = seat_money - 1;
                        break;
                    default:
                        break;
                }
            }
        });

        // Without a "fee" extra, seat_money stays 1 and the view is not given an amount.
        if (liteBean != null) {
            seat_money = liteBean.will_amount;
            amountRoundView.setAmount(liteBean.will_amount);
        }
    }

    @OnClick(R.id.btn_seat_save)
    public void btnSeatSave() {
        seatSave();
    }

    public void seatSave() {
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        // Sent as an integer string scaled by 100; for example, seat_money 3 raised once to 4
        // gives "400".
        params.put("will_amount", String.valueOf(seat_money * 100));
        Log.e("scancode", "params will_amount " + params.get("will_amount"));
        PostFormBuilder builder = OkHttpUtils.post();
        RequestCall call = builder.url("https://pay.example/api.php/Lite/setMoney").params(params).build();
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("scancode", response.toString());
                Result result = FastJsonUtil.parseObject(response, Result.class);
                if (result != null) {
                    if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                        ToastUtil.showToast("餐位费设置成功");
                        // The caller receives RESULT_OK only after the server accepts the value. A
                        // rejected value shows the server's message and keeps the screen open.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.showToast(result.getResult().getMsg());
                    }
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void back() {
        this.finish();
    }

}
