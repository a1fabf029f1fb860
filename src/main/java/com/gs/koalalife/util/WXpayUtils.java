/*
 * Sends WeChat payment requests and opens a mini program through the WeChat SDK. setDataBean must
 * be called before Pay. Pay lazily creates the shared handle, copies app id, partner id, prepay
 * id, package, nonce, timestamp and signature from the stored bean into a PayReq, and sends it.
 * The bean sits in a static field, so the last one set applies to every later payment until it is
 * replaced.
 */
package com.gs.koalalife.util;

import cn.quabevo.lmb.app.KLApplication;

import com.gs.koalalife.model.WechatPay;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Random;

public class WXpayUtils {
    private static IWXAPI iwxapi;

    public static IWXAPI getWXAPI() {
        if (iwxapi == null) {
            // The handle is created with a null app id, and the id is supplied through registerApp
            // instead.
            iwxapi = WXAPIFactory.createWXAPI(KLApplication.getInstance(), null);
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return iwxapi;
    }

    public static String genNonceStr() {
        Random random = new Random();
        // The nonce is whatever MD5.getMessageDigest returns for the decimal text of a random
        // integer from 0 to 9999.
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    private static long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Every field is read from wechatBean, so calling this before setDataBean throws
     * NullPointerException.
     */
    private static void genPayReq(String prepayid, PayReq request) {
        request.appId = wechatBean.appId;
        request.partnerId = wechatBean.partnerId;
        request.prepayId = wechatBean.prepay_id;
        request.packageValue = wechatBean.packageValue;
        request.nonceStr = wechatBean.nonceStr;
        request.timeStamp = wechatBean.timeStamp;
        request.sign = wechatBean.sign;
    }


    private static WechatPay.DataBean wechatBean;

    public static void setDataBean(WechatPay.DataBean dataBean) {
        wechatBean = dataBean;
    }

    public static void Pay(String prepayId) {
        getWXAPI();
        PayReq request = new PayReq();
        genPayReq(prepayId, request);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        iwxapi.sendReq(request);
    }

    private static boolean judgeCanGo() {
        getWXAPI();
        boolean isPaySupported = iwxapi.isWXAppInstalled();
        if (!isPaySupported) {
            return false;
        }
        return true;
    }

    public static void launchMiniProgram(){

        // Creates a separate handle rather than reusing the shared one, then opens the release
        // build of the mini program at the given page path.
        IWXAPI api = WXAPIFactory.createWXAPI(KLApplication.getInstance(),
                "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "gh_YOUR_MINIPROGRAM_ID"; // 填小程序原始id
        req.path = "/pages/main/home/index?agentId=23010049";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

}
