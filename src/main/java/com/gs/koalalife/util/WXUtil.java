/*
 * Keeps one lazily created WeChat SDK handle for the app and routes login and callback handling
 * through it. getApi creates the handle with double-checked locking on first use and registers the
 * app id straight after creation. wxAuthLogin sends an authorisation request with scope
 * snsapi_userinfo, and handleIntent passes an incoming Intent to the given handler.
 */
package com.gs.koalalife.util;

import android.content.Intent;

import cn.quabevo.lmb.provider.AppManager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXUtil {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static IWXAPI api;
    public static IWXAPI getApi() {

        if (api == null) {
            synchronized (WXUtil.class) {
                if (api == null) {
                    api = registerToWX();
                }
            }
        }

        return api;
    }

    static IWXAPI registerToWX() {
        // Built on the application object from AppManager, so the handle outlives any single
        // activity; the third argument enables the SDK's signature check.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(AppManager.getApplication(), APP_ID, true);
        // 注册APP
        iwxapi.registerApp(APP_ID);

        return iwxapi;
    }

    public static void wxAuthLogin() {

        IWXAPI api = getApi();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "kaolashengzaijiank";

        api.sendReq(req);
    }

    public static void handleIntent(Intent intent, IWXAPIEventHandler eventHandler) {
        getApi().handleIntent(intent, eventHandler);
    }

    public static boolean isInstallWx() {

        return getApi().isWXAppInstalled();
    }
}
