/*
 * Request with three string fields, status, omid and goods_id, sent to change a status.
 */
package com.gs.koalalife.net;

/**
 * ChangeStatusReq
 */
public class ChangeStatusReq extends BaseRequest {

    public String status;

    public String omid;

    public String goods_id;

}
