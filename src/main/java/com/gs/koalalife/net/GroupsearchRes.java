/*
 * Response listing group search results. Each DataKL item mixes merchant location data (address,
 * coordinates, distance) with the offer's pricing, stock, sale deadlines, share amounts and video
 * fields, all kept as strings.
 */
package com.gs.koalalife.net;

import java.util.List;

public class GroupsearchRes extends BaseResponse {

    public List<DataKL> data;

    public static class DataKL {

        public String countdown;
        public String group_id;
        public String status;
        public String merchantname;
        public String address;
        /**
         * Coordinates arrive as strings and need parsing before any map or distance computation.
         */
        public String latitude;
        public String longitude;
        public String group_name;
        public String group_image;
        public String distance;
        public String sales;
        public String group_amount;
        public String group_inventory;
        public String expireTime_end;
        public String shareMoney;
        public String level_one_amount;
        public String level_two_amount;
        public String group_sellout;
        public String video_id;
        public String group_payamount;
        public String category_id;
        public String category_pid;
        public String sellTime_end;
        public String omid;
        public String video_id_str;
        public String yun_image;
    }
}
