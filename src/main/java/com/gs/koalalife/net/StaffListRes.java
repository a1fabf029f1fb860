/*
 * Reply with one page of staff. Each entry carries monthly trade, a share rate, a list of
 * amount-range rate steps, multi-level flags and a boolean check flag. Entries and their rate
 * steps are Serializable, so they can be passed whole.
 */
package com.gs.koalalife.net;

import java.io.Serializable;
import java.util.List;

/**
 * 员工列表
 */

public class StaffListRes extends BaseResponse {

    public List<DataKL> data;

    public static class DataKL implements Serializable{
        /**本月已交易*/
        public String money;
        /**员工微信信息*/
        public String name;

        /**员工加密客户id*/
        public String staff_uid;
        /**手机号id*/
        public String num;
        /**员工分成比例*/
        public String rate;
        /**
         * rate_str sits beside rate, just as tk_rate_str sits beside tk_rate.
         */
        public String rate_str;
        /**享有多级分销*/
        public String identity;
        public List<RateContentKL> rate_content;
        /**监听*/
        public boolean check;
        /**员工id*/
        public String staff_id;
        /**是否加入多级分销*/
        public String is_split;
        /**套餐分佣比例，多级才显示*/
        public String tk_rate;
        /**套餐比例(显示用)，多级才显示*/
        public String tk_rate_str;

        /**
         * Each step gives the rate that applies between money_begin and money_end.
         */
        public static class RateContentKL implements Serializable{

            /**更改比例的起始金额*/
            public String money_begin;
            /**结束金额*/
            public String money_end;
            /**更改后的比例*/
            public String rate;
        }
    }
}
