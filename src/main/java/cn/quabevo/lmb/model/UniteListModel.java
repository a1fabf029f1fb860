/*
 * A list of UniteModel entries together with total amount and total income strings.
 */
package cn.quabevo.lmb.model;

import java.io.Serializable;
import java.util.List;

public class UniteListModel implements Serializable{
    public List<UniteModel> list;

    public String total_amount;

    public String total_income;
}
