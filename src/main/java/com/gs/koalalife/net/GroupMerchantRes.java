/*
 * Response describing one merchant's storefront, with its flags, counts and location, plus a list
 * of its group offers. DataKL and its nested ListKL implement Serializable, so the whole object
 * can go through Java serialization.
 */
package com.gs.koalalife.net;

import java.io.Serializable;
import java.util.List;

public class GroupMerchantRes extends BaseResponse {

    public DataKL data;


    /**
     * Every object reachable from here must be Serializable. The list must be a serializable List
     * implementation holding ListKL items, or writing the object throws NotSerializableException.
     */
    public static class DataKL implements Serializable {

        public List<ListKL> list;

        public String uid;
        public String omid;
        public String mobile;
        public String store_img;
        public String store_name;
        public String is_food;
        public String address;
        public String is_receive;
        public String is_shop;
        public String longitude;
        public String latitude;
        public String distance;
        public String is_group;
        public String businessTime;
        public String is_focus;
        public String fan_num;
        public String focus_num;
        public String is_shared;
        public String is_takenum;
        public String is_cashier;
        public String coupons_num;
        public String group_num;

        public String video_num;

        public String shop_num;
        /**
         * Summary of one group offer in the merchant's list; prices and the sellout value are
         * strings as received.
         */
        public static class ListKL implements Serializable {

            public String group_id;
            public String group_image;
            public String group_name;
            public String group_amount;
            public String group_payamount;
            public String group_sellout;
        }

    }
}
