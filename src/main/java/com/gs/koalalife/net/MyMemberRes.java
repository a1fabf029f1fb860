/*
 * Reply listing stores. Beyond the fields that MyHolderStoresRes rows carry, each row adds
 * discount, balance_income, levelname, levelbg_image and code.
 */
package com.gs.koalalife.net;

import java.util.List;

public class MyMemberRes extends BaseResponse {


    public List<DataKL> data;

    public static class DataKL {
        public String merchantname;
        public String headimgurl;
        public String mobile;
        public String discount;
        public String balance_income;
        public String levelname;
        public String levelbg_image;
        public String address;
        public String distance;
        public String latitude;
        public String longitude;
        public String omid;
        public String code;
    }
}
