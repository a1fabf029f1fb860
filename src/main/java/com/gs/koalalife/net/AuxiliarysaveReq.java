/*
 * Request that updates business location and shop photos; every key is also a field of
 * AuthSaveReq, and all are strings.
 */
package com.gs.koalalife.net;

/**
 * 营业信息修改 请求体
 */

public class AuxiliarysaveReq extends BaseRequest {

    public String citycode;
    public String district_code;
    public String corpbusname;
    public String address;
    public String provincecode;

    public String storepic;
    public String storeinnerpic;
    public String bizplacepic;
}
