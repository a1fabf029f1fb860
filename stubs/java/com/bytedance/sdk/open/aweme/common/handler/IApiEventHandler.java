// Stand-in for the Douyin OpenSDK's IApiEventHandler: the SDK is not served here. What the app's Douyin
// entry screen is told when DouYinOpenApi.handleIntent reads the intent it was started with.
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface IApiEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);

    void onErrorIntent(Intent intent);
}
