/*
 * Response listing member entries. Each DataKL carries a profile (name, mobile, avatar, level)
 * plus personal and team totals for trade, income and headcount, all as strings.
 */
package com.gs.koalalife.net;

import java.util.List;

public class HolderListRes extends BaseResponse {

    public List<DataKL> data;

    public static class DataKL {

        public String uid;
        public String addtime;
        public String team_trade;
        public String equity_amount;
        public String total_amount;
        public String mobile;
        public String name;
        public String headimgurl;
        public String team_income;
        public String total_income;
        public String level_name;
        public String team_num;
    }
}
