// Stand-in for the Douyin OpenSDK's DouYinOpenApi: the SDK is not served here. Sends sign-in and camera
// requests to Douyin, and reads Douyin's answers from the intent that starts the app's entry screen.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.model.OpenRecord;

public interface DouYinOpenApi {

    boolean authorize(Authorization.Request request);

    boolean handleIntent(Intent intent, IApiEventHandler eventHandler);

    boolean isSupportOpenRecordPage();

    boolean openRecordPage(OpenRecord.Request request);
}
