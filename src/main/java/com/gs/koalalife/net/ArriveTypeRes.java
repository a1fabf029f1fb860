/*
 * Reply listing withdrawal methods; each DataKL pairs a logo, a title and remark text with an
 * arrive_type string.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * 获取提现方式返回体
 */

public class ArriveTypeRes extends BaseResponse {
    public List<DataKL> data;

    public static class DataKL {
        /**
         * title : T1到账
         * remark : 0.25% 当日结算，2元起结算，收款1个工作日到账
         */

        public String logo;
        public String title;
        public String remark;
        public String arrive_type;

    }
}
