/*
 * Response with five tiers, one through five. Each tier is a value paired with a matching _remark
 * string, so each tier needs both fields read together.
 */
package com.gs.koalalife.net;

public class HoneBottomRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {
        public String one;
        public String one_remark;

        public String two;
        public String two_remark;

        public String three;
        public String three_remark;

        public String four;
        public String four_remark;

        public String five;
        public String five_remark;

    }
}
