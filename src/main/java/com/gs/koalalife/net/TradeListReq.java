package com.gs.koalalife.net;

/**
 * 月交易额列表
 */

public class TradeListReq  extends BaseRequest{
//    月份
    public String month;
    /**0显示月价格，默认 ，1显示年价格,2自选时间*/
    public String type;
    /**
     * starttime and endtime stay unset unless type is "2".
     */
    public String p;
    /**默认不写*/
    public String starttime;
    /**默认不写*/
    public String endtime;
}
