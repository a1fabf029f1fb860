/*
 * Holds one bill summary: several amount strings, a total, and two lists of BillModel entries.
 */
package cn.quabevo.lmb.model;

import java.util.List;

public class BillAllModel {
    public String T1amount;
    public String ssamount;
    public String transaction_fee;
    public String wxzfbamount;
    public String yjaccount;


    public List<BillModel> list;
    public List<BillModel> moneyList;

    public String totalTrade;
}
