/*
 * Response for the group category home, split into a top list and a typed bottom list of image and
 * jump entries.
 */
package com.gs.koalalife.net;

import java.util.List;

public class GrouprecommendRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {
        /**
         * The element type is unspecified, so callers get untyped items and must inspect or cast
         * each one.
         */
        public List<?> top;
        public List<BottomKL> bottom;

        public static class BottomKL  {

            public String pic_url;
            public String type;
            public String jump_url;
            public String bg_pic_url;

        }
    }
}
