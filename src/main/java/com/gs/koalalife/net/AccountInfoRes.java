/*
 * Reply to the account-info request; data holds bankname, acctid and cardid, each read by Gson
 * from its annotated JSON key, and stays null if the reply has no data.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

/**
 * 获取账户信息返回体
 */

public class AccountInfoRes extends BaseResponse{

    @SerializedName("data")
    public Data data;

    public static class Data {

        @SerializedName("bankname")
        public String bankname;
        @SerializedName("acctid")
        public String acctid;
        @SerializedName("cardid")
        public String cardid;
    }
}
