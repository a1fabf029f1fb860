/*
 * Request for submitting merchant authentication; it flattens into one object the data that
 * AuthDetailsRes returns split across merInfo, managerInfo, storePicture and accountInfo. Every
 * field is a string that starts null, and BaseRequest adds uid on construction.
 */
package com.gs.koalalife.net;

/**
 * 商户认证 请求体
 */

public class AuthSaveReq extends BaseRequest {

    public String acctid;
    public String sub_mobile;
    public String citycode;
    public String comproperty;
    public String creditcode;
    public String legal;
    public String legalidno;
    public String corpbusname;
    public String corpbuspic;
    public String certificatepic;
    public String start_date;
    public String end_date;
    public String address;
    public String shortname;
    public String provincecode;
    public String licencepic;
    public String legalcertpic;
    public String legalidpicback;
    public String legalidpicfront;
    public String district_code;
    public String cashierpic;
    public String acc_name;
    public String acc_mobile;
    public String authorizepic;
    public String cnapsno;

    public String bankcode;
    public String business_page;
    public String home_page;
    public String last_page;
    public String agreement1;
    public String agreement2;
    /**
     * auth_code has no counterpart in AuthDetailsRes, so a loaded record cannot supply it.
     */
    public String auth_code;
    public String storepic;
    public String storeinnerpic;
    public String bizplacepic;
    public String establish_date;
    public String valid_date;
    public String accttype;

 /**
  * These ten fields match AuthDetailsRes.AccountInfoKL keys one for one; the _priv ones form a
  * second identity set beside legal and legalidno.
  */
 public   String acctlicensepic;//开户许可证
  public  String relation_provepic;//法人与账户关系证明
  public  String legalpic;//法人证件照
 public   String settlebankpic;//结算卡照片
 public   String legal_priv;//法人手持身份证姓名
 public   String legalidno_priv;//法人手持身份证号码
 public   String legalidpicfront_priv;//法人手持身份证人像面照片
  public  String legalidpicback_priv;//法人手持身份证国徽面照片
 public   String start_date_priv;//法人手持身份证有效期开始日期
 public   String end_date_priv;//法人手持身份证有效期结束日期

    public String uniteapplyimg;
}
