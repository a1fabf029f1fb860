/*
 * Response describing one activity page: top and bottom images, an amount, type, phone, image URL
 * and a list of rule lines.
 */
package com.gs.koalalife.net;

import java.util.List;

public class HotActivityRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {

        public String top_img;
        public String bottom_img;
        public String money;
        public String type;
        public String phone;
        public String imgurl;
        public List<String> rules;

    }
}
