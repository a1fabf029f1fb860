/*
 * Reply listing coupons. Each DataKL holds receive, browse, total and surplus counts, the
 * least_cost and reduce_cost values, validity days and a synopsis, all as strings.
 */
package com.gs.koalalife.net;

import java.util.List;

public class MemberscouListRes extends BaseResponse {


    public List<DataKL> data;

    public static class DataKL {
        public String cou_id;
        public String coupon_name;
        public String type_name;
        public String receive_num;
        public String scenarios;
        public String validity_day;
        public String browse_num;
        public String total_num;
        public String surplus_num;
        public String least_cost;
        public String reduce_cost;
        public String synopsis;
    }
}
