package com.gs.koalalife.net;

/**
 * 员工列表
 */

public class StaffListReq extends BaseRequest {
    /**页码*/
    public String p;
}
