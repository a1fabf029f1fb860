/*
 * Reply with merchant totals. The annotations bind capitalized keys such as MothTrade and
 * BindMerNum to lower-camel fields, so a Java rename keeps the mapping, but changing the
 * annotation text breaks it.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

public class MerchantsRes extends BaseResponse {


    public DataKL data;

    public static class DataKL {
        @SerializedName("MothTrade")
        public String mothTrade;
        @SerializedName("TerminalNum")
        public String terminalNum;
        @SerializedName("MerNumAll")
        public String merNumAll;
        @SerializedName("BindMerNum")
        public String bindMerNum;
        @SerializedName("NotBindMerNum")
        public String notBindMerNum;
    }
}
