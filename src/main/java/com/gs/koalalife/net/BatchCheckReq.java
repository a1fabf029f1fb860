/*
 * Request for batch stock-in from beginSN to endSN, with type.
 */
package com.gs.koalalife.net;

/**
 * 批量入库请求体
 */

public class BatchCheckReq extends BaseRequest {
    /**
     * beginSN :
     * endSN :
     * type : 1
     */

    public String beginSN;
    public String endSN;
    public String type;
}
