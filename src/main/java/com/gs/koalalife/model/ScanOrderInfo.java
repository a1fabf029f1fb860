/*
 * Holds an order response: a result status and one order with amounts, titles, pay fields, an
 * optional coupon and a list of pockets, each listing dishes. ScanOrderBean and the coupon, pocket
 * and dish types implement Serializable, so an order serializes with everything it holds;
 * ResultBean does not.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

public class ScanOrderInfo {

    private ResultBean result;
    private ScanOrderBean data;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public ScanOrderBean getData() {
        return data;
    }

    public void setData(ScanOrderBean data) {
        this.data = data;
    }

    public static class ScanOrderBean implements Serializable {

        public String addtime;
        public String orderid;
        public String ramName;
        public String packing_money;
        public String reduce_cost;
        public String payamount;
        public String merchantname;
        public String order_title;
        public String order_remark;
        public String pay_type;
        public String pay_status;
        /**
         * Money here is mixed: payamount and reduce_cost are strings on the order but doubles in
         * CouponBean, and amount is a double, so combining them needs parsing.
         */
        public double amount;
        public int totalCount;
        public CouponBean coupons;
        public List<PocketBean> pocket;

    }

    public static class ResultBean {
        /**
         * code : 0
         * msg : 操作成功！
         */

        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    public static class CouponBean implements Serializable{
        /**
         * payamount : 0
         * reduce_cost : 0.01
         */
        public double payamount;
        public double reduce_cost;

    }

    public static class PocketBean implements Serializable {

        /**
         * pocketid : 9b3uojir6fjs66e16450a718
         * pocketname : 套餐1
         * price : 0.01
         * repast_num : 1
         * remark : null
         */

        public String pocketid;
        public String pocketname;
        public double price;
        public int repast_num;
        public String remark;
        /**
         * Each pocket carries its own dish list; the dish prices and the pocket price are separate
         * fields, and nothing here derives one from the other.
         */
        public List<DishBean> goodslist;

    }

    public static class DishBean implements Serializable{
        /**
         * goods_id : gv0qzjfbg9ila6ci11fc4971
         * goods_name : 玉米
         * price : 0.01
         */

        public String goods_id;
        public String goods_name;
        public double price;
        public String shop_image;
        /**
         * Starts at 0 and is the only dish field given an initial value; nothing in this class
         * changes it.
         */
        public int num = 0;

    }
}
