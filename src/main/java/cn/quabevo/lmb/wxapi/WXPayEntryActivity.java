/*
 * Receives WeChat payment results and turns the SDK error code into a success flag and a message
 * for the callback held in the static mCallback. The SDK passes the launch intent, or any later
 * intent, through handleIntent to onResp, which reports the result and then finishes the activity.
 */
package cn.quabevo.lmb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    public static WXPayCallback mCallback;

    private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
		api.registerApp("YOUR_WECHAT_APP_ID");

		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Replacing the stored intent makes getIntent return the newest one.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {

        // With no callback registered, the result is dropped and the activity still finishes. An
        // errCode of -2 reports false with the cancel message, and any code other than 0 or -2
        // reports false with the unknown-error message.
        if (mCallback != null) {
            switch (resp.errCode) {
                case 0:// 支付成功
                    mCallback.onPayFinish(true, "支付成功");
                    break;
                case -2:// 用户取消
                    mCallback.onPayFinish(false, "支付取消");
                    break;
                default:
                    mCallback.onPayFinish(false, "未知错误");
                    break;
            }
        }

        finish();
	}

    public static void setWXPayCallback(WXPayCallback callback) {
        mCallback = callback;
    }

    public interface WXPayCallback {
        void onPayFinish(boolean isSuccess, String msg);
    }
}
