// Stand-in for the Douyin OpenSDK's BaseResp: the SDK is not served here. The answer Douyin sends back:
// its kind (getType) and an error code, 0 on success.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {

    public static final int ERROR_CODE_OK = 0;
    public static final int ERROR_CODE_CANCEL = -2;

    public int errorCode;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == ERROR_CODE_OK;
    }
}
