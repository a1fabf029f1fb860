/*
 * Reply for one withdrawal's progress, asked for by the sn in ActivityInfoReq; every DataKL field,
 * schedule included, is a string, so callers parse any number themselves.
 */
package com.gs.koalalife.net;

/**
 * 申请提现返回体
 */

public class ActivityInfoRes extends BaseResponse {

    /**
     * data : {"schedule":"2","remark":"二审提交失败","title":"提现失败","starttime":"2019-03-22 16:12:43","endtime":"2019-03-22 16:12:43"}
     */

    public DataKL data;

    public static class DataKL {
        /**
         * schedule : 2
         * remark : 二审提交失败
         * title : 提现失败
         * starttime : 2019-03-22 16:12:43
         * endtime : 2019-03-22 16:12:43
         */

        public String schedule;
        public String remark;
        public String title;
        public String starttime;
        public String endtime;
        /**
         * status is not in the sample reply above and stays null when the server omits it.
         */
        public String status;
    }
}
