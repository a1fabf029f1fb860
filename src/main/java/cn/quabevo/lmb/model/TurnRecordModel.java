/*
 * A page of TurnModel records with totals, a mobile string and string flags, where the flags
 * documented below use "1" for yes.
 */
package cn.quabevo.lmb.model;

import java.util.List;

public class TurnRecordModel {
    public List<TurnModel> list;


    public String is_show;
    public String is_show_total_amount;
    public String total_pay_amount;
    public String mobile;

    /**
     * 1 是已退款
     */
    public String is_refund;
    /**
     * 1是已退款
     */
    public String is_Drawback;

    /**
     * 1是需要打印
     */
    public String is_Print;

    public String showMbile;
}
