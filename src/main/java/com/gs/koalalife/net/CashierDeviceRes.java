/*
 * Response model that Gson fills from a JSON array under the key data; each Data record binds its
 * fields to their JSON keys by @SerializedName.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CashierDeviceRes extends BaseResponse {

    @SerializedName("data")
    public List<Data> data;

    public static class Data {

        @SerializedName("addtime")
        public String addtime;

        @SerializedName("id")
        public String id;

        @SerializedName("is_default")
        public String isDefault;

        @SerializedName("sn")
        public String sn;

        @SerializedName("type")
        public String type;
    }

}
