/*
 * Reply for POS turnover details: DataKL carries the income and spend totals plus a time label,
 * and list holds one ListKL row per entry.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 智能POS营业额明细返回体
 */

public class BillDetailRes extends BaseResponse {


    /**
     * data : {"list":[{"addtime":"02-25 15:03","income":"2.00","amount":"IncomeAmount","title":"线上消费","remark":"无信用卡无隐形分期返佣"},{"addtime":"02-25 18:50","income":"1.00","amount":"SpendAmount","title":"线上消费","remark":"无信用卡无隐形分期返佣"}],"IncomeAmount":"","SpendAmount":"","time":""}
     */

    public DataKL data;

    /**
     * The annotations map the capitalized keys IncomeAmount and SpendAmount onto lower-camel
     * fields; time and list use their own names as keys.
     */
    public static class DataKL {
        /**
         * list : [{"addtime":"02-25 15:03","income":"2.00","amount":"IncomeAmount","title":"线上消费","remark":"无信用卡无隐形分期返佣"},{"addtime":"02-25 18:50","income":"1.00","amount":"SpendAmount","title":"线上消费","remark":"无信用卡无隐形分期返佣"}]
         * IncomeAmount :
         * SpendAmount :
         * time :
         */

        @SerializedName("IncomeAmount")
        public String incomeAmount;
        @SerializedName("SpendAmount")
        public String spendAmount;
        public String time;
        public List<ListKL> list;

        /**
         * In the sample, amount holds the name of a total key rather than a figure, while income
         * carries the number, such as 2.00; both are strings that callers parse.
         */
        public static class ListKL {
            /**
             * addtime : 02-25 15:03
             * income : 2.00
             * amount : IncomeAmount
             * title : 线上消费
             * remark : 无信用卡无隐形分期返佣
             */

            public String addtime;
            public String income;
            public String amount;
            public String title;
            public String remark;
        }
    }
}
