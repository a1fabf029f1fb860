/*
 * Holds the same field names as OemDetailsRes.DataKL.ListKL, except for auth_code, which only this
 * request has. Values read from that reply can therefore be copied back here field by field.
 */
package com.gs.koalalife.net;

public class OemSaveReq extends BaseRequest {
    public String type;
    public String name;
    public String legalidpicfront;
    public String legalidpicback;
    public String holdlegalidpicfront;
    public String accName;
    public String cardNum;
    public String bank_mobile;
    public String bankcode;
    public String bankNum;
    public String cnapsno;
    public String settlebankpic;
    public String acctlicensepic;
    public String oem_id;
    public String oem_name;
    public String auth_code;
    public String acc_type;
    public String service_no;
    public String corpbuspic;
}
