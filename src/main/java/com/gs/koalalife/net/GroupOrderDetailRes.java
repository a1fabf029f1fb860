/*
 * Response for a single order's details. DataBean holds order and group fields plus a list of
 * GroupContent sections, each grouping GoodContent lines under a goods_genre. All three classes
 * are Serializable, so the whole tree can go through Java serialization.
 */
package com.gs.koalalife.net;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupOrderDetailRes extends BaseResponse {

    public DataBean data;

    public static class DataBean implements Serializable {

        public String orderid;
        public String amount;
        public String discount;
        public String payamount;
        public String mobile;
        public String addtime;
        public String group_name;
        public String status_name;
        /**
         * group_id is the only int here; unlike the string fields, a missing value reads as 0
         * rather than null.
         */
        public int group_id;
        public String num;
        public String expireTime;
        public String limit;
        public String useful_num;
        public String useTime;
        public String group_price;
        public String group_remark;
        public String group_image;
        /**
         * Declared as ArrayList, a Serializable concrete type, so the list serializes along with
         * its GroupContent elements, which in turn carry their GoodContent lists.
         */
        public ArrayList<GroupContent> group_content;

    }

    public static class GroupContent implements Serializable {

        public String goods_genre;
        public ArrayList<GoodContent> goods_content;

        }

    public static class GoodContent implements Serializable {

        public String goods_num;
        public String goods_name;
        public String goods_price;

    }
}
