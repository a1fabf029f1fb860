/*
 * Reply with the user's two notice switches. @SerializedName maps Gzh_notice and App_notice onto
 * lower-camel fields.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

/**
 *
 * 获取用户消息通知
 */
public class UsernoticeRes extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        /**是否接收订单通知*/
        @SerializedName("Gzh_notice")
        public String gzhNotice;

        /**是否接收消息通知*/
        @SerializedName("App_notice")
        public String appNotice;

    }
}
