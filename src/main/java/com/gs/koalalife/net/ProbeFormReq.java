package com.gs.koalalife.net;

/**
 * 用户填写的调查表信息
 */
public class ProbeFormReq extends BaseRequest {
    /**姓名*/
    public String name;
    /**手机号码*/
    public String mobile;
    /**地址*/
    public String address;
    /**备注*/
    public String remarks;
    /**类型*/
    public String category;
}
