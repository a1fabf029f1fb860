/*
 * Flat holder for recognised document fields: business licence details, card-related fields and
 * enterprise bank details, plus request and order ids. All fields are public Strings with no
 * logic, and any field not filled stays null. The upper-case ENTERPRISE names are used as they
 * stand, so a name-based mapping must see the same keys.
 */
package com.gs.koalalife.model;

public class OcrModel {

    //起始日期
    public String start_date;
    //结束日期
    public String end_date;
    //地址
    public String address;
    //营业执照
    public String business;
    //法人
    public String legal_person;
    //注册号
    public String reg_num;
    //企业类型
    public String type;
    //经营范围
    public String capital;
    //成立日期
    public String establish_date;
    //公司名
    public String company;
    //主键ID，外部内部唯一标识
    public String request_id;



    //银行卡正面
    public String num;
    //银行卡背面
    public String issue;
    //银行卡正反面
    public String birth;
    public String valid_date;

    public String sex;

    public String name;

    public String nationality;

    //--------------------------------------

    public String ENTERPRISE_NAME_CH;
    public String ENTERPRISE_OWNER;
    public String ENTERPRISE_BANK_ID;
    public String ENTERPRISE_BANK_NAME;
    public String ENTERPRISE_BANK_REGISTER_ID;
    public String ENTERPRISE_BANK_CHECK_ID;
    public String order_no;

}
