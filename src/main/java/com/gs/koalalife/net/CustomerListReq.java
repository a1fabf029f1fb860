package com.gs.koalalife.net;

/**
 * CustomerListReq
 */
public class CustomerListReq extends BaseRequest {

    /**
     * type below takes "4" for fans and "10" for members.
     */
    public String p;

    public String mobile;

    //4粉丝   10会员 10-4张会员
    public String type;

}
