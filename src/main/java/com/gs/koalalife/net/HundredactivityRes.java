/*
 * Response for an activity's state. It holds status, amount, and pay and help counts as ints;
 * share text and image; rules; and two record lists, one of successes and one of help entries.
 */
package com.gs.koalalife.net;

import java.util.List;

public class HundredactivityRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {
        /**
         * These four are ints, so an absent key leaves 0, not null. The nested records keep their
         * own counts as strings, so the two cannot be assigned to each other without conversion.
         */
        public int act_status;
        public int amount;
        public int pay_count;
        public int help_count;
        public String share_img;
        public String share_title;
        public List<String> rules ;
        public List<ActivitySuccessKL> activity_success ;
        public List<HelpListKL> help_list ;

        public static class ActivitySuccessKL{
            public String daytime;
            public String activity_id;
            public String uid;
            public String user_name;
            public String user_headimg;
            public String pay_count;
            public String help_count;
            public int amont;
            public String status;
            public String addtime;
            public String type;
        }

        /**
         * One help record links help_uid to uid for a given activity_id, with a message, status,
         * display name and avatar.
         */
        public static class HelpListKL{
            public String day_time;
            public String id;
            public String activity_id;
            public String uid;
            public String help_uid;
            public String msg;
            public String status;
            public String addtime;
            public String type;
            public String user_name;
            public String user_headimg;
        }

    }
}
