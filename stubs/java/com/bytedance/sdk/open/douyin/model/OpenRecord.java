// Stand-in for the Douyin OpenSDK's OpenRecord: the SDK is not served here. A request to open Douyin's
// camera page and its answer.
package com.bytedance.sdk.open.douyin.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class OpenRecord {

    public static final int TYPE_RESPONSE = 12;

    public static class Request extends BaseReq {
        public String mState;
    }

    public static class Response extends BaseResp {
        @Override
        public int getType() {
            return TYPE_RESPONSE;
        }
    }
}
