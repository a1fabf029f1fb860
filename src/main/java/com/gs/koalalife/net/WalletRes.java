/*
 * The payload is nested two levels deep, data then list, so callers reach the balances through
 * data.list and must check both for null.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

/**
 * 钱包响应体
 */
public class WalletRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {
        public ListKL list;

        public static class ListKL {
            /**
             * Has no annotation, so its JSON key is gzh_jump, the field name itself.
             */
            public String gzh_jump;
            @SerializedName("BalanceAll")
            public String balanceAll;
            @SerializedName("DoNotBalance")
            public String doNotBalance;
            @SerializedName("BeBalance")
            public String beBalance;
        }
    }
}
