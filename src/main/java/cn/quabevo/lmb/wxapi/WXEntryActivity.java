/*
 * Receives WeChat SDK callbacks for login and share requests and passes the results to listeners
 * held in static fields. onCreate hands the launch intent to the shared API from WXUtil, which
 * calls onReq or onResp. onResp reports a login code or a successful share, then always finishes
 * the activity. Listeners must be registered through the static setters before the request is
 * sent, and they stay set until replaced.
 */
package cn.quabevo.lmb.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.gs.koalalife.util.WXUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static WXShareCallback mCallback;
    public static WXAuthListen wxAuthListen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXUtil.getApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d("fuck", "onResp: " + new Gson().toJson(baseReq));
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // the response may carry the auth code, so only its type and result are logged
        Log.d("fuck", "onResp: type=" + baseResp.getType() + ", errCode=" + baseResp.errCode);
        // Login responses are matched by their exact class; share responses are matched by type.
        if (baseResp.getClass() == SendAuth.Resp.class) {
            SendAuth.Resp res = (SendAuth.Resp) baseResp;
            // The code is passed on only when login succeeded and the returned state equals the
            // fixed value. Responses to requests sent with any other state are ignored.
            if (res.errCode == BaseResp.ErrCode.ERR_OK&&TextUtils.equals(res.state, "kaolashengzaijiank"))
            {
                if(wxAuthListen!=null){
                    wxAuthListen.authSucess(res.code);
                }
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Only success is reported, so a failed or cancelled share produces no callback.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    if (mCallback != null) {
                        mCallback.onShareFinish(true, "微信分享成功");
                    }
                    break;
            }
        }
        finish();
    }

    public static void setWXShareCallback(WXShareCallback callback) {
        mCallback = callback;
    }

    public static void setWXAuthListen(WXAuthListen listen) {
        wxAuthListen = listen;
    }

    public interface WXShareCallback {
        void onShareFinish(boolean isSuccess, String msg);
    }
}
