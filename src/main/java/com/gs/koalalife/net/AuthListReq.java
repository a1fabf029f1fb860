package com.gs.koalalife.net;

/**
 * 审核列表请求体
 */

public class AuthListReq extends BaseRequest {

    /**
     * comproperty : 1
     * auth_status : 0
     * content : 零
     * regtime : 2019-09-18
     * p : 2page
     */

    public String comproperty;
    /**
     * Filters go as strings, and unset ones stay null.
     */
    public String auth_status;
    public String content;
    public String regtime;
    public String p;
}
