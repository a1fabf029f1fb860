/*
 * Parsed reply for the about-us screen: BaseResponse carries the result code and message, and data
 * holds display strings, each bound by Gson to the JSON key in its annotation.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

/**
 * 【关于我们】返回体
 */

public class AboutUsRes extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("logo")
        public String logo;
        @SerializedName("name")
        public String name;
        @SerializedName("cooperatePhone")
        public String cooperatePhone;

        @SerializedName("userAgreement")
        public String userAgreement;
        /**
         * This key is all lowercase, unlike its camel-case neighbours, and must match the server's
         * spelling exactly.
         */
        @SerializedName("privacyagreement")
        public String privacyagreement;
        @SerializedName("weChat")
        public String weChat;
        @SerializedName("companyWebsite")
        public String companyWebsite;
    }
}
