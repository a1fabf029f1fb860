/*
 * Reply with a merchant's review state. Data holds omid, category, comproperty, accttype and the
 * auth status and message, each bound by annotation.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

public class MerStatusRes extends BaseResponse {

    public Data data;

    public static class Data {
        @SerializedName("omid")
        public String omid;
        @SerializedName("category")
        public String category;
        @SerializedName("comproperty")
        public String comproperty;
        @SerializedName("auth_status")
        public String auth_status;  //# 审核状态
        @SerializedName("auth_msg")
        public String auth_msg;// # 审核信息描述
        @SerializedName("accttype")
        public String accttype;
        /**
         * This is the only field in Data without an annotation, so Gson binds it by the key
         * is_dy_auth itself.
         */
        public String is_dy_auth;
    }
}
