/*
 * One bill entry whose values, amounts and times are all kept as strings, so callers have to parse
 * numbers themselves.
 */
package cn.quabevo.lmb.model;

public class BillModel {
    public String name;
    public String money;
    public String value;
    public String time;
    public String leader;
    public String order;

    public String cost;
    public String payType;
    public String images;
    public String rechType;
    public String type;
    public String user_type_str;

}
