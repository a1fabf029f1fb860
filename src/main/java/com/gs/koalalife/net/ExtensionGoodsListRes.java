/*
 * Response whose data ArrayList holds goods DataBean records, with prices, stock and sales kept as
 * strings.
 */
package com.gs.koalalife.net;

import java.util.ArrayList;

/**
 * ExtensionGoodsListRes
 */
public class ExtensionGoodsListRes extends BaseResponse {


    public ArrayList<DataBean> data;

    public static class DataBean {

        public String id;
        public String group_image;
        public String number;
        public String group_name;
        public String group_amount;
        public String group_payamount;
        public String addtime;
        public String group_inventory;
        public String sales;

        /**
         * Local flag that stays false unless the JSON carries isTick.
         */
        public boolean isTick;

    }
}
