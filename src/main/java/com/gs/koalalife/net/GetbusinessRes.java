/*
 * Response whose data object carries corpbusname, establish_date, valid_date, buslegal,
 * creditcode, address, merchantname and three picture strings, each bound by @SerializedName.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

/**
 * GetbusinessRes
 */
public class GetbusinessRes extends BaseResponse {

    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("corpbusname")
        public String corpbusname;

        /**
         * Dates are plain strings in whatever format the server sends, so parse them before
         * comparing.
         */
        @SerializedName("establish_date")
        public String establish_date;

        @SerializedName("valid_date")
        public String valid_date;

        @SerializedName("buslegal")
        public String buslegal;

        @SerializedName("creditcode")
        public String creditcode;

        @SerializedName("address")
        public String address;

        /**
         * Picture fields hold strings only, and nothing here loads or checks them.
         */
        @SerializedName("corpbuspic")
        public String corpbuspic;

        @SerializedName("merchantname")
        public String merchantname;

        @SerializedName("storepic")
        public String storepic;

        @SerializedName("storeinnerpic")
        public String storeinnerpic;
    }

}
