// Stand-in for the Douyin OpenSDK's Authorization: the SDK is not served here. A sign-in request (the
// scopes asked for) and its answer (type 2, with a one-time auth code on success).
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {

    public static final int TYPE_RESPONSE = 2;

    public static class Request extends BaseReq {
        public String scope;
    }

    public static class Response extends BaseResp {
        public String authCode;

        @Override
        public int getType() {
            return TYPE_RESPONSE;
        }
    }
}
