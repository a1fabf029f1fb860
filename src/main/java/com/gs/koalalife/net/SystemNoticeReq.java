/*
 * Request for one page of system notices, with p as the page.
 */
package com.gs.koalalife.net;

/**
 * 系统通知列表
 */

public class SystemNoticeReq extends BaseRequest {
    public String p;
}
