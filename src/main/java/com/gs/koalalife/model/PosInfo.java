/*
 * Holds a response with a name, a mobile number, an overall pay total and a list of titled lines,
 * each with a count and an amount, plus a result status. Gson maps the JSON key "TredNum" onto
 * tredNum.
 */
package com.gs.koalalife.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PosInfo {

    public DataKL data;

    public ResultKL result;

    public static class DataKL {

        public String name;

        public String mobile;

        public String payTotal;

        public List<ListKL> list;

        public static class ListKL {

            public String title;

            @SerializedName("TredNum")
            public String tredNum;

            public String amount;

        }

    }

    public static class ResultKL {

        public int code;

        public String msg;

    }

}
