/*
 * Response whose data object carries legalidno, start_date, end_date, legal and two picture
 * strings, legalidpicfront and legalidpicback, each bound by @SerializedName.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

/**
 * GetidcardRes
 */
public class GetidcardRes extends BaseResponse {

    @SerializedName("data")
    public Data data;

   public static class Data {
        @SerializedName("legalidno")
        public String legalidno;

        /**
         * Both dates are strings, so comparing them needs parsing first.
         */
        @SerializedName("start_date")
        public String start_date;

        @SerializedName("end_date")
        public String end_date;

        @SerializedName("legal")
        public String legal;

        @SerializedName("legalidpicfront")
        public String legalidpicfront;

        @SerializedName("legalidpicback")
        public String legalidpicback;
    }

}
