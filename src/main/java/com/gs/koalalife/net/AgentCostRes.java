/*
 * Reply listing rate groups: data.ratedata holds titled groups, and each group's ListKL rows give
 * a value, an editable flag and min/max bounds, all as strings.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *  返点明细返回体
 */

public class AgentCostRes extends BaseResponse {
    public DataKL data;

    public static class DataKL {
        public List<RatedataKL> ratedata;

        public static class RatedataKL {
            /**
             * title : T1垫资费率
             * list : [{"remark":"渣渣渣渣","KeyVal":"0.6","is_Edit":"1","min":"0","max":"10"}]
             */

            public String title;
            public List<ListKL> list;

            public static class ListKL {
                /**
                 * remark : 渣渣渣渣
                 * KeyVal : 0.6
                 * is_Edit : 1
                 * min : 0
                 * max : 10
                 */

                public String remark;
                /**
                 * The annotation maps the capitalized key KeyVal onto keyVal; without it the field
                 * would not be filled.
                 */
                @SerializedName("KeyVal")
                public String keyVal;
                public String is_Edit;
                public String min;
                public String max;
                /**
                 * rate is not in the sample row and stays null unless the server sends it.
                 */
                public String rate;
            }
        }
    }
}
