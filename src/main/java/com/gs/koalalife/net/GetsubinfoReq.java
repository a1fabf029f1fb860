package com.gs.koalalife.net;

/**
 * GetsubinfoReq
 */
public class GetsubinfoReq extends BaseRequest {

    // 银行对应的太极号
    public String bankcode;

    // 省份对应的code
    public String province_code;

    // 区域名称
    public String area;

    // 银行名称
    public String bank_name;

    // 页码
    public String p;


}
