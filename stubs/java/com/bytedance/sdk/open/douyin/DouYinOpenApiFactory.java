// Stand-in for the Douyin OpenSDK's DouYinOpenApiFactory: the SDK is not served here and there is no Douyin
// app. A request opens nothing; Douyin's answer comes back at once, as it would when the user returns,
// by starting the app's entry screen (the declared activity <package>.douyinapi.DouYinEntryActivity of
// the app) with the answer in its intent. Sign-in answers "cancelled" unless a test has handed in an auth
// code with answerNextAuthorize; the camera page answers "cancelled" (nothing was shot).
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.OpenRecord;

public class DouYinOpenApiFactory {

    private static final String ENTRY_SUFFIX = ".douyinapi.DouYinEntryActivity";
    private static final String EXTRA_TYPE = "douyin.resp.type";
    private static final String EXTRA_ERROR_CODE = "douyin.resp.error_code";
    private static final String EXTRA_AUTH_CODE = "douyin.resp.auth_code";

    private static String nextAuthCode;

    /**
     * Only a non-null config is checked and its client key is not kept, whereas the OpenSDK's init
     * stores the config that later created APIs use.
     */
    public static boolean init(DouYinOpenConfig config) {
        return config != null;
    }

    public static DouYinOpenApi create(Activity activity) {
        return activity == null ? null : new Api(activity);
    }

    /**
     * Hand-in for tests: the next sign-in request is answered as granted, with this auth code. Later
     * requests are answered "cancelled" again.
     */
    public static synchronized void answerNextAuthorize(String authCode) {
        nextAuthCode = authCode;
    }

    private static synchronized String takeNextAuthCode() {
        String code = nextAuthCode;
        nextAuthCode = null;
        return code;
    }

    private static final class Api implements DouYinOpenApi {

        private final Activity activity;

        Api(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean authorize(Authorization.Request request) {
            // The answer is built and delivered here at once; the OpenSDK's authorize instead
            // hands the request to the Douyin app, and the answer arrives only after the user
            // returns.
            Intent answer = new Intent();
            String authCode = takeNextAuthCode();
            answer.putExtra(EXTRA_ERROR_CODE, authCode == null ? BaseResp.ERROR_CODE_CANCEL : BaseResp.ERROR_CODE_OK);
            answer.putExtra(EXTRA_AUTH_CODE, authCode);
            return answer(Authorization.TYPE_RESPONSE, answer);
        }

        @Override
        public boolean isSupportOpenRecordPage() {
            // Always true, whereas the OpenSDK checks whether the installed Douyin app supports
            // its camera page.
            return true;
        }

        @Override
        public boolean openRecordPage(OpenRecord.Request request) {
            Intent answer = new Intent();
            answer.putExtra(EXTRA_ERROR_CODE, BaseResp.ERROR_CODE_CANCEL);
            return answer(OpenRecord.TYPE_RESPONSE, answer);
        }

        @Override
        public boolean handleIntent(Intent intent, IApiEventHandler eventHandler) {
            if (intent == null || eventHandler == null) {
                return false;
            }
            BaseResp resp;
            int type = intent.getIntExtra(EXTRA_TYPE, 0);
            if (type == Authorization.TYPE_RESPONSE) {
                Authorization.Response authResp = new Authorization.Response();
                authResp.authCode = intent.getStringExtra(EXTRA_AUTH_CODE);
                resp = authResp;
            } else if (type == OpenRecord.TYPE_RESPONSE) {
                resp = new OpenRecord.Response();
            } else {
                eventHandler.onErrorIntent(intent);
                return false;
            }
            resp.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, BaseResp.ERROR_CODE_CANCEL);
            eventHandler.onResp(resp);
            return true;
        }

        /** Starts the app's entry screen with the answer; false when the app declares none. */
        private boolean answer(int type, Intent answer) {
            String entry = findEntryActivity();
            if (entry == null) {
                return false;
            }
            answer.setClassName(activity, entry);
            answer.putExtra(EXTRA_TYPE, type);
            activity.startActivity(answer);
            return true;
        }

        private String findEntryActivity() {
            try {
                PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (info.activities != null) {
                    for (ActivityInfo a : info.activities) {
                        if (a.name.endsWith(ENTRY_SUFFIX)) {
                            return a.name;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // no package info: no entry screen
            }
            return null;
        }
    }
}
