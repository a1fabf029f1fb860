/*
 * Reply holding a list of member rows. Each DataKL carries uid, name, headimgurl, mobile, pname,
 * pmobile, trade and income totals and addtime, all as strings, so the totals need parsing before
 * any arithmetic.
 */
package com.gs.koalalife.net;

import java.util.List;

public class MemberListRes extends BaseResponse {


    public List<DataKL> data;

    public static class DataKL {
        public String uid;
        public String name;
        public String headimgurl;
        public String mobile;
        public String pname;
        public String pmobile;
        public String total_trade;
        public String total_income;
        public String addtime;

    }
}
