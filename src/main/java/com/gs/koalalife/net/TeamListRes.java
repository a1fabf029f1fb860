/*
 * Reply listing team members with avatar, id, name, total trade, total income and join time.
 */
package com.gs.koalalife.net;

import java.util.List;

public class TeamListRes extends BaseResponse {
    public List<DataKL> data;

    public static class DataKL{
        public String headimgurl;
        public String uid;
        public String name;
        public String total_trade;
        public String total_income;
        public String addtime;
    }
}
