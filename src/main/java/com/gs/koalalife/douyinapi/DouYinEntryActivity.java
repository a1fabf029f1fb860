/*
 * Receives callbacks from the Douyin open SDK: onCreate passes the launching intent to
 * handleIntent, which then calls onReq, onResp or onErrorIntent on this activity. When an
 * authorization succeeds, its auth code is posted to the server together with the user's access
 * token and uid. If the server returns a success code, the is_dy_auth flag is saved and
 * DouYinListActivity is started. The activity finishes after an error intent, a failed
 * authorization, the server's reply or a network error, and after a record response; it stays open
 * after onReq and after a response that matches neither check.
 */
package com.gs.koalalife.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.quabevo.lmb.app.KLApplication;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.OpenRecord;
import com.google.gson.Gson;
import com.gs.koalalife.activity2.DouYinListActivity;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {

    /**
     * Created in onCreate and used only there, to dispatch the incoming intent back to this
     * handler.
     */
    DouYinOpenApi douYinOpenApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douYinOpenApi = DouYinOpenApiFactory.create(this);

        douYinOpenApi.handleIntent(getIntent(), this);
    }

    /**
     * 接收从抖音客户端向第三方应用程序发送的请求
     *
     * @param req the request received
     */
    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are only logged; they do not finish the activity.
        Log.d("fuck", "onReq: " + new Gson().toJson(req));
    }

    /**
     * 第三方应用程序需要实现此方法来获取抖音客户端的响应
     *
     * @param resp the response received
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == 2) {//授权完后的回调
            Authorization.Response response = (Authorization.Response) resp;
            Log.d("fuck", "onResp: " + response.errorCode);
            // The auth code is read only on success; the error code is logged in both cases.
            if (resp.isSuccess()) {
                AppAuth(response.authCode);
            } else {
                Toast.makeText(this,"授权失败",Toast.LENGTH_LONG).show();
                finish();
            }
        }
        // This check is separate from the type check above, so a response that matches neither
        // leaves the activity open.
        if (resp instanceof OpenRecord.Response) {
            Log.d("fuck", "onResp1: " + new Gson().toJson(resp));
            finish();
        }
    }

    private void AppAuth(String authCode) {
        // The activity stays open until this request calls back, because both callbacks end in
        // finish().
        OkHttpUtils.post().url(UrlConstant.BASE_URL1 + "DouyinAuth/AppAuth")
                .addParams("access_token", KLApplication.getInstance().getAccessToken())
                .addParams("uid", KLApplication.getInstance().getUid())
                .addParams("code", authCode)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
                finish();
            }

            @Override
            public void onResponse(String response, int id) {
                Result result = FastJsonUtil.parseObject(response, Result.class);
                // The server's message is shown whether or not the code means success.
                ToastUtil.showToast(result.getResult().getMsg());
                if (result.getResult().getCode()==Constant.CODE_SUCCESS){
                    // The flag is stored before the list screen starts, and only after a success
                    // code.
                    SPUtils.putBoolean("is_dy_auth",true);
                    startActivity(new Intent(DouYinEntryActivity.this, DouYinListActivity.class));
                }
                // finish() runs in both outcomes, so this entry activity does not stay behind the
                // list screen.
                finish();
            }
        });
    }

    @Override
    public void onErrorIntent(Intent intent) {
        // Called when the SDK cannot handle the launching intent; the activity shows a message and
        // closes.
        Toast.makeText(this, "intent出错啦", Toast.LENGTH_LONG)
                .show();
        finish();
    }
}
