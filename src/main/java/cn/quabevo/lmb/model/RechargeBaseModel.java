/*
 * A page of RechargeModel entries together with a total and two mobile strings.
 */
package cn.quabevo.lmb.model;

import java.util.List;

public class RechargeBaseModel {
    public List<RechargeModel> list;

    public String total_pay_amount;

    public String mobile;
    public String showMbile;
}
