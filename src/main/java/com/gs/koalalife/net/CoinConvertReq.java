package com.gs.koalalife.net;

/**
 * CoinConvertReq
 */
public class CoinConvertReq extends BaseRequest {

    /**
     * The amount is sent as a string, so nothing here checks that it is numeric or positive.
     */
    public String coin;

}
