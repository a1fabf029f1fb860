package com.gs.koalalife.net;

/**
 * 优惠券赠送
 */

public class SendCouReq extends BaseRequest {
    /**对方id*/
    public String memuid;
    /**打赏数量*/
    public String sendnum;
    /**优惠券id*/
    public String cou_id;
}
