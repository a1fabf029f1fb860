/*
 * Request for editing bank and account data: one account set (acctid, bankcode, cnapsno, acc_name
 * and related fields), a second set under pub_ names, and text for the branch lookup.
 */
package com.gs.koalalife.net;

/**
 * 修改微信 添加基本信息 请求体
 */

public class BankInfoEditReq extends BaseRequest {

    public String fz_state;
    public String acctid;
    public String bankcode;
    public String cnapsno;
    public String acc_name;
    public String home_page;
    public String business_page;
    public String last_page;
    public String agreement1;
    public String agreement2;
    public String accttype;
    public String acc_mobile;
    public String auth_code;
    public String authorizepic;
    /**
     * The pub_ fields repeat acc_name, bankcode, cnapsno, acctid and acctlicensepic for the second
     * account, so both accounts go in one request; fz_state and auth_code travel beside them.
     */
    public String pub_acc_name;
    public String pub_bankcode;
    public String pub_cnapsno;
    public String pub_acctid;
    public String pub_acctlicensepic;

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
//公户
public   String pub_searchName;//联行号查询，开户行输入查询的值,文字

    public   String pub_subbranchList;//联行号查询，开户行输入查询下的联行号list
    public   String pub_cnapsName;//联行号查询，开户行文字
    public   String pub_bankName;//银行简称（文字）
    public   String uniteapplyimg;

}
