/*
 * Reply with the recognized card: card_num, valid_date and bank_name, each bound by annotation to
 * its key of the same name.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

public class OcrbankRes extends BaseResponse {

    public Data data;

    public static class Data {
        @SerializedName("card_num")
        public String card_num;
        @SerializedName("valid_date")
        public String valid_date;
        @SerializedName("bank_name")
        public String bank_name;
    }
}
