/*
 * A list of DealModel entries together with a few summary strings.
 */
package cn.quabevo.lmb.model;

import java.util.List;

public class DealListModel {
    public List<DealModel> list;

    public String time;

    public String select_invoice_status;

    public String is_Hidden;
    public String total_collection;
}
