// Stand-in for the Douyin OpenSDK's BaseReq: the SDK is not served here. A request the app sends to Douyin.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
}
