/*
 * Request naming one gift by its gift_id string.
 */
package com.gs.koalalife.net;

/**
 * GiftDetailsReq
 */
public class GiftDetailsReq extends BaseRequest {

    public String gift_id;

}
