/*
 * One order entry with store name, amounts and time, all as strings.
 */
package cn.quabevo.lmb.model;

import java.io.Serializable;

public class UniteModel implements Serializable{

    public String id;
    public String orderid;

    public String merchantname;

    public String amt;
    public String addtime;

    public String ledger_amount;


}
