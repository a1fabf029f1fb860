/*
 * Holds the details of one group offer: name, prices and limits as strings, image and detail
 * lists, content groups with their goods, and the stores that accept it. Every type in the file
 * implements Serializable. Java serialization needs that for each object it reaches, so a new
 * nested type without it would make writing a GroupDetail fail.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupDetail implements Serializable {

    public DataKL data;
    public ResultKL result;

    public static class ResultKL implements Serializable {

        public int code;
        public String msg;

    }


    public static class DataKL implements Serializable {

        public String group_id;
        public String group_name;
        public String found_id;
        public String group_remark;
        public String group_sellout;
        public String limit;
        public String yun_image;
        public String group_payamount;
        public String countdown;
        public List<String> group_image;
        public String group_introduction_url;
        public List<GroupContentKL> group_content;
        public List<StoreKL> store;
        public String video_num;
        public String expireTime;
        public String useTime;
        public String discount;
        public String shareMoney;
        public String limit_num;
        public String group_amount;
        public String group_num;
        public List<String> group_details;
        /**
         * Starts as an empty ArrayList, unlike the other lists here, so reading it before anything
         * is assigned gives an empty list rather than null.
         */
        public List<GroupimageKL> groupimageKL   = new ArrayList<>();

        public static class GroupimageKL implements Serializable {

            public String url;
        }

        public static class GroupContentKL implements Serializable {

            public String goods_genre;
            public String goods_genre_price;
            public List<GoodsContentKL> goods_content;

            public static class GoodsContentKL implements Serializable {

                public String goods_name;
                public String goods_num;
                public String goods_price;

            }

        }

        public static class StoreKL implements Serializable {

            public String omid;
            public String store_img;
            public String store_name;
            public String mobile;
            public String latitude;
            public String longitude;
            public String price;
            public String distance;
            public String designation;
            public String address;
            public String label;
            /**
             * The only numeric field in the store entry; the others, coordinates and distance
             * included, are strings and need parsing before any arithmetic.
             */
            public int store_num;
        }

    }

}
