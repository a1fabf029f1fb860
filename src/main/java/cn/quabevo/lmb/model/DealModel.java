/*
 * A single deal record in which every field, amounts and time included, is a string, so callers
 * parse numbers themselves.
 */
package cn.quabevo.lmb.model;

public class DealModel {
    public String orderid;
    public String goods_name;

    public String amount;

    public String pay_amount;
    public String status;
    public String type;
    public String addtime;
    public String invoice_status_name;
    public String oper_name;
    public String user_type_str;
    public String remark;
    public String image_url;
}
