/*
 * Starts third-party services. Push setup runs on the calling thread, and one background task then
 * starts the HTTP clients, an API access-token request, speech, crash reporting, the downloader
 * and the video and sharing SDKs. The fetched token is saved to local storage and to
 * KLApplication, which reads it back on the next start. One shared instance is created lazily
 * through a holder class.
 */
package cn.quabevo.lmb.app;

import android.os.Environment;
import android.text.TextUtils;

import cn.quabevo.lmb.provider.AppManager;
import cn.quabevo.lmb.third.getui.SpeakUtils;

import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.aliyun.private_service.PrivateService;
import com.aliyun.svideo.downloader.DownloaderManager;
import com.aliyun.sys.AlivcSdkCore;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.TokenReq;
import com.gs.koalalife.net.TokenRes;
import com.gs.koalalife.util.FormatUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.LogUtils;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ThreadPoolUtils;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * 第三方库初始化
 */
public class ThirdLibUtils {

    /**
     * The holder class is loaded on the first call, which yields one shared instance without
     * explicit locking.
     */
    public static ThirdLibUtils getInstance() {
        return MInstanceHolder.mInstance;
    }

    String clientkey = "YOUR_DOUYIN_CLIENT_KEY";

    public void initLib() {
        // Push setup finishes on the caller's thread before the background task is queued.
        initSdk();
        ThreadPoolUtils.executeByIo(new ThreadPoolUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // Steps run one after another on a single IO thread; getReqToken only enqueues its
                // request, so the later steps do not wait for the token.
                initOkhttpUtils();
                getReqToken();
                SpeakUtils.INSTANCE.initTts();
                CrashReport.initCrashReport(KLApplication.getInstance().getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                initHttp();
                initDownLoader();
                AlivcSdkCore.register(AppManager.getApplication());
                AlivcSdkCore.setLogLevel(AlivcSdkCore.AlivcLogLevel.AlivcLogWarn);
                AlivcSdkCore.setDebugLoggerLevel(AlivcSdkCore.AlivcDebugLoggerLevel.AlivcDLClose);
                DouYinOpenApiFactory.init(new DouYinOpenConfig(clientkey));

                
                // The result is unused and the callbacks below are empty.
                return null;
            }

            @Override
            public void onSuccess(String result) {
  
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });


    }

    void initOkhttpUtils(){
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        OkHttpUtils.initClient(okHttpClient);

    }

    /**
     * 获取接口token
     */
    public void getReqToken() {
        TokenReq req = new TokenReq();
        // Time is taken in whole seconds, e.g. 5 500 ms gives 5.
        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        String randStr = FormatUtils.getStringRandom(12);
        // The sign is the MD5 of "randstr=<12 random chars>&stamptime=<seconds>&key=…", and the
        // same random string and timestamp are sent in the request next to it.
        String md5 = FormatUtils.getMD5("randstr=" + randStr + "&stamptime=" + currentTimeSeconds + "&key=YOUR_SIGN_KEY");
        req.stamptime = "" + currentTimeSeconds;
        req.randstr = randStr;
        req.sign = md5;
        // The request object is turned into a string map that becomes the call's parameters.
        Map<String, String> map = GsonUtil.parseMap(req);
        KLApi.getInstance().getSerrvice().getToken(map).enqueue(new HandleCallBack<TokenRes>() {
            @Override
            public void handleResponse(TokenRes resObject) {
                if (BaseResponse.isSuccess(resObject)) {
                    // A successful response with a missing or empty token changes nothing; a
                    // failed response shows its error message instead.
                    if (resObject.data != null && !TextUtils.isEmpty(resObject.data.access_token)) {
                        SPUtils.putString("access-token", resObject.data.access_token);
                        KLApplication.getInstance().setAccessToken(resObject.data.access_token);
                        LogUtils.d("token", "handleResponse: token received");
                    }
                } else {
                    BaseResponse.showErrorMessage(resObject, null);
                }
            }
        });
    }

    /**
     * 初始化推送
     */
    private void initSdk() {
        LogUtils.d("initializing sdk...");
        PushManager.getInstance().initialize(AppManager.getApplication());
    }

    private void initHttp() {
        QupaiHttpFinal.getInstance().initOkHttpFinal();
    }

    /**
     * 初始化下载器
     */
    private void initDownLoader() {
        // The service is given a fixed file path under the external storage root.
        String encrypedFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/aliyun/encryptedApp.dat";
        PrivateService.initService(AppManager.getApplication(), encrypedFilePath);
        DownloaderManager.getInstance().init(AppManager.getApplication());
    }

    private static final class MInstanceHolder {
        static final ThirdLibUtils mInstance = new ThirdLibUtils();
    }
}
