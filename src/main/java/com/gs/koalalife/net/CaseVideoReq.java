/*
 * Request for a case's videos, naming the case by case_id as a string.
 */
package com.gs.koalalife.net;

/**
 * 案例视频请求体
 */

public class CaseVideoReq extends BaseRequest {

    public String case_id;
}
