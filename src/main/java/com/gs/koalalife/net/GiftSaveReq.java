/*
 * Request sending every editable gift field as a string, including gift_id, the start and end
 * times, counts and an image.
 */
package com.gs.koalalife.net;

/**
 * GiftSaveReq
 */
public class GiftSaveReq extends BaseRequest {

    public String discount;

    public String end_time;

    public String gift_id;

    public String image;

    public String remarks;

    public String start_time;

    public String limit_num;

    public String name;

    public String gift_num;

}
