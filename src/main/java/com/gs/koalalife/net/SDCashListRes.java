/*
 * Reply for a withdrawal list, nested as data and then list. Each item records one withdrawal's
 * status, amounts, message, time and order number.
 */
package com.gs.koalalife.net;

import java.util.List;

public class SDCashListRes extends BaseResponse {
    public DataKL data;

    public static class DataKL{
        public List<ListKL> list;

        /**
         * amount is the requested sum and arrivea_mount is the sum that actually arrived.
         */
        public static class ListKL{
            /**状态*/
            public String status;
            /**Logo*/
            public String logo;
            /**提现实际金额*/
            public String arrivea_mount;
            /**getstatus === 0 的时候，交易描述*/
            public String arrive_msg;
            /**提现申请时间*/
            public String addtime;
            /**提现金额*/
            public String amount;
            /**下单时候生成的订单号*/
            public String orderid;

        }
    }

}
