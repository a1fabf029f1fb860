/*
 * One recharge record with every field as a string; both refund flags below hold the text "1" for
 * refunded, so checks compare strings.
 */
package cn.quabevo.lmb.model;

public class RechargeModel {
    public String name;
    public String orderid;
    public String addtime;
    public String course;
    public String amount;
    public String send_amount;
    public String type;
    public String typeName;
    public String balance;
    public String mobile;
    public String courseName;

    public String showMbile;

    /**
     *1 是已退款
     */
    public String is_refund;
    /**
     * 1是已退款
     */
    public String is_Drawback;
}
