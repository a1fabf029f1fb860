/*
 * Holds a response whose data is a list of goods, each with id, name, image, current and old
 * price. It also holds one image URL shared by the whole list and a result status.
 */
package com.gs.koalalife.model;

import java.util.List;

public class GoodDqbList {

    public DataKL data;

    public ResultKL result;

    public static class DataKL {

        public List<ListKL> list;

        public String imgurl;

        public static class ListKL {

            public String goods_id;
            public String good_name;
            public String shop_image;
            public String price;
            public String old_price;

        }

    }

    public static class ResultKL {

        public int code;

        public String msg;

    }
}
