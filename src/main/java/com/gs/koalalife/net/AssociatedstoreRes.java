/*
 * Reply listing stores; each DataKL holds display strings such as name, address and distance, plus
 * coordinates, mobile and omid.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * 智能POS详情返回体
 */

public class AssociatedstoreRes extends BaseResponse {
    public List<DataKL> data;

    public static class DataKL {

        public String store_img;
        public String store_name;
        public String distance;
        public String address;
        public String label;
        public String designation;
        public String price;
        public String omid;
        public String longitude;
        public String latitude;
        public String mobile;
        /**
         * The only int field, so it reads 0, not null, when unset.
         */
        public int store_num;
    }
}
