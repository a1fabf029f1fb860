/*
 * Reply with counts for the merchant home page: released, delivering and after-sale orders, listed
 * and on-sale goods, works and cases.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

/**
 * 获取首页商家数据列表信息
 */

public class ShopDataRes extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {

        @SerializedName("orderRelease_num")
        public String orderreleaseNum;
        @SerializedName("orderDelivery_num")
        public String orderdeliveryNum;
        @SerializedName("orderAfter_num")
        public String orderafterNum;
        @SerializedName("goodUpper_num")
        public String goodupperNum;
        @SerializedName("goodSale_num")
        public String goodsaleNum;
        @SerializedName("works_num")
        public String worksNum;
        @SerializedName("case_num")
        public String caseNum;

    }
}
