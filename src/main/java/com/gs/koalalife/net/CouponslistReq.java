package com.gs.koalalife.net;

/**
 * CouponslistReq
 */
public class CouponslistReq extends BaseRequest {

    //优惠券类型（3 过期 2 已赠送 1自己领取 空全部，只能传一个）
    public String status;

    /**
     * status above accepts only one code at a time; leaving it empty asks for every status.
     */
    public String p;

}
