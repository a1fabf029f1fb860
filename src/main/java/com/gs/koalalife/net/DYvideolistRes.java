/*
 * Response whose data list holds video DataKL records from the server, plus a local isTick flag.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * DYvideolistRes
 */
public class DYvideolistRes extends BaseResponse {

    public List<DataKL> data;

    public static class DataKL {

        public String item_id;

        public String addtime;

        public String headimgurl;

        public String name;

        public String item_ids;

        public String id;

        public String create_time;

        public String cover;

        public String title;

        public String uid;

        /**
         * Not annotated, so Gson fills it only if the JSON has an isTick key; otherwise it stays
         * false.
         */
        public boolean isTick;

        //1代表扫不到二维码  2代表扫到二维码
        public String is_check;

        //5展示有效人
        public String is_record;

    }

}
