/*
 * Reply listing stores, each with name, image, mobile, address, distance, coordinates and omid.
 * The coordinates and distance arrive as strings.
 */
package com.gs.koalalife.net;

import java.util.List;

public class MyHolderStoresRes extends BaseResponse {


    public List<DataKL> data;

    public static class DataKL {
        public String merchantname;
        public String headimgurl;
        public String mobile;
        public String address;
        public String distance;
        public String latitude;
        public String longitude;
        public String omid;
    }
}
