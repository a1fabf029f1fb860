package com.gs.koalalife.net;

/**
 * 智能POS营业额请求体
 */

public class BillDetailReq extends BaseRequest {

    /**
     * endtime : 2019-03-08
     * starttime : 2019-03-01
     * p: 1page
     */

    public String endtime;
    /**
     * Dates go as yyyy-MM-dd text, following the sample above.
     */
    public String starttime;
    public String p;
}
