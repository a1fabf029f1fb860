/*
 * Reply to the merchant authentication save; the annotation reads data.duid from the JSON key
 * Duid.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

/**
 * 商户认证返回体
 */

public class AuthSaveRes extends BaseResponse {

    @SerializedName("data")
    public DataKL data;

    public static class DataKL {

        @SerializedName("Duid")
        public String duid;
    }
}
