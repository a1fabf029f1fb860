/*
 * Holds a response whose data is a list of order lines with group name, prices, order id, time and
 * status, plus a result status.
 */
package com.gs.koalalife.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailedBean {

    public List<DataKL> data;

    public ResultKL result;

    public static class DataKL {

        public String num;

        public String name;

        public String group_name;

        public String group_price;

        public String group_costamount;

        public String orderid;

        public String addtime;

        public String payamount;

        public String status_name;

        public String group_image;

        /**
         * Gson reads the JSON key "Fen_Yong" into this field, and renaming the field leaves that
         * mapping unchanged.
         */
        @SerializedName("Fen_Yong")
        public String fen_Yong;

    }

    public static class ResultKL {

        public int code;

        public String msg;

    }

}
