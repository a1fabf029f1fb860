/*
 * Shows the shop's scan-code seat fee and packing fee and opens the seat, pack and print setting
 * screens. initView takes any LiteBean passed under the "fee" extra, then getData posts the common
 * request parameters plus page "p" to the server. On a parsed response with data, getData replaces
 * liteBean and writes will_amount and packing_money, each followed by 元, into the two text views.
 * The seat and pack screens receive the current liteBean and are started with request code 1032,
 * and a RESULT_OK return calls getData again so the fees shown match the server.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.music.music.FastJsonUtil;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.LiteInfo;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class ShopScancodeSettingActivity extends BaseActivity {

    @BindView(R.id.tv_seat_fee)
    TextView tvSeatFee;
    @BindView(R.id.tv_pack_fee)
    TextView tvPackFee;

    /**
     * Sent as the "p" form parameter; no code here changes it, so every request asks for page 1.
     */
    private int page = 1;

    /**
     * Starts as the intent's "fee" extra and is replaced by each usable getData response, so the
     * seat and pack screens get whichever value arrived last.
     */
    private LiteInfo.LiteBean liteBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {

        setContentView(R.layout.activity_shop_scancode_setting);
    }

    @Override
    protected void initView() {
        liteBean = (LiteInfo.LiteBean) getIntent().getSerializableExtra("fee");
        getData();
    }

    public void getData() {
        Map<String, String> map = HttpRequestUtils.getRequestStr();
        map.put("p", page + "");
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://api.shop.example/api.php/Lite/liteInfo");
        // Views change only when both the parsed LiteInfo and its data are non-null; a parse miss
        // or empty data leaves the old text and liteBean, and a transport error only shows a
        // toast.
        postFormBuilder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, final Exception e, final int id) {
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("scancode", response.toString() + "");
                LiteInfo lmbShopInfo = FastJsonUtil.parseObject(response, LiteInfo.class);
                if (lmbShopInfo != null && lmbShopInfo.getData() != null) {
                    liteBean = lmbShopInfo.getData();
                    tvSeatFee.setText(liteBean.will_amount + "元");
                    tvPackFee.setText(liteBean.packing_money + "元");
                }

            }
        });
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }
    @OnClick(R.id.rl_shop_scancode_seat)
    public void scancodeSeat() {
        Intent intent = new Intent(ShopScancodeSettingActivity.this, ShopScancodeSeatSettingActivity.class);
        intent.putExtra("fee",liteBean);
        // Both setting screens share request code 1032, so onActivityResult refetches after either
        // without telling them apart.
        startActivityForResult(intent,1032);
    }
    @OnClick(R.id.rl_shop_scancode_pack)
    public void scancodePack() {
        Intent intent = new Intent(ShopScancodeSettingActivity.this, ShopScancodePackSettingActivity.class);
        intent.putExtra("fee",liteBean);
        startActivityForResult(intent,1032);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A fee changed on the seat or pack screen is read back from the server.
        if (requestCode == 1032 && resultCode == RESULT_OK) {
            getData();
        }
    }

    @OnClick(R.id.rl_shop_scancode_print)
    public void scancodePrint() {
        // The print screen gets no fee object and is not started for a result, so returning from
        // it triggers no refresh.
        Intent intent = new Intent(ShopScancodeSettingActivity.this, ShopScancodePrintSettingActivity.class);
        startActivity(intent);
    }

}
