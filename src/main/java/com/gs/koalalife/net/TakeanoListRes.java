/*
 * Reply with a merchant name and its queue-number records. Each record holds a remark, a head
 * count, a time and a title.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * 排号领取记录列表
 */

public class TakeanoListRes extends BaseResponse {
    public DataKL data;

    public static class DataKL {
        /**商家名称*/
        public String merchantname;
        public List<LsitKL> lsit;

        public static class LsitKL{
            /**备注，如3号包间*/
            public String remark;
            /**人数*/
            public String num;
            /**排号时间*/
            public String time;
            /**排号 如：张三*/
            public String title;
        }
    }
}
