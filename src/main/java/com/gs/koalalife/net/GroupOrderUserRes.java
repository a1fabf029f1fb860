/*
 * Response listing a user's group orders, one DataKL per order, with price, quantity, payment
 * amount, and both a status code and its display name.
 */
package com.gs.koalalife.net;

import java.util.List;

public class GroupOrderUserRes extends BaseResponse {

    public List<DataKL> data;

    public static class DataKL {
        public String group_id;
        public String group_name;
        public String group_image;
        public String orderid;
        public String group_price;
        public String num;
        public String group_payamount;
        public String status;
        public String status_name;
    }
}
