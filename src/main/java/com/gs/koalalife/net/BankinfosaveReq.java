/*
 * Request for saving bank account changes; pubacctinfo is a single string, so any structured value
 * must be encoded by the caller before it is assigned.
 */
package com.gs.koalalife.net;

/**
 * 银行账户信息修改 请求体
 */

public class BankinfosaveReq extends BaseRequest {

    public String pubacctinfo;

    public String auth_code;


    public String acctid;
    public String corpbusname;
    public String cnapsno;
    public String settlebankpic;
    public String accttype;
    public String bankcode;
    public String legalpic;
    public String acctlicensepic;
    public String acc_mobile;
}
