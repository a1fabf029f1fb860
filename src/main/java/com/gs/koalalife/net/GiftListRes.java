/*
 * Response whose data list holds gift DataKL summaries, with the discount, counts and time kept as
 * strings.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * GiftListRes
 */
public class GiftListRes extends BaseResponse {

    public List<DataKL> data;

    public static class DataKL {

        public String gift_id;

        public String discount;

        public String time;

        public String give_num;

        public String limit_num;

        public String image;

        public String gift_num;

        public String remarks;

        public String name;

    }

}
