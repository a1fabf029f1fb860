/*
 * Holds a response listing goods, each with price, stock and view figures as strings, image lists
 * and two kinds of group data. grouplist nests named groups of options, while grouppricelist pairs
 * a group_id_str with a price for the goods item.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

public class FoodBean {

    public List<DataKL> data;
    public ResultKL result;

    public static class ResultKL {

        public int code;
        public String msg;

    }
    public static class DataKL {

        public String goods_id;
        public String price;
        public String sales;
        public String category_name;
        public String good_name;
        public String shop_image;
        public String interest_rate;  //提成利率
        public String inventory;      //库存
        public String share;          //分享数
        public String look;           //浏览量
        public String status;
        public String remark;         //简介
        public String desc;           //需知
        public List<String> image_details;
        public String cat_id;
        public String addtime;
        public String unit;
        public List<GrouplistKL> grouplist;
        public List<GrouppricelistKL> grouppricelist;
        public String is_group;

        /**
         * Each group entry carries its own inner grouplist of name and id pairs, so options sit
         * two levels deep.
         */
        public static class GrouplistKL{
            public String group_name;
            public String group_pid;
            public String is_price;
            public List<Grouplist> grouplist;
            public static class Grouplist{
                public String group_name;
                public String group_id;
            }
        }

        /**
         * Only this nested type implements Serializable, so a price entry can be serialized on its
         * own while the outer goods item cannot.
         */
        public static class GrouppricelistKL implements Serializable {
            public String price;
            public String group_id_str;
            public String goods_id;
        }
    }
}
