/*
 * Reply with one goods item for a selection type, giving its case id, image, name, bundle price,
 * original and current prices, and an effective-time remark.
 */
package com.gs.koalalife.net;

public class SelectGoodsRes extends BaseResponse {
    public DataBean data;

    public static class DataBean{
        public String case_id;
        /**商品图片*/
        public String group_image;
        /**商品名称*/
        public String group_name;
        /**打包商品的价格，主要用于消费满多少接口*/
        public String group_money;
        /**物品原价*/
        public String group_amount;
        /**物品现价*/
        public String group_payamount;
        /**生效时间*/
        public String group_remark;
    }
}
