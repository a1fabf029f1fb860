/*
 * A goods item with price, category, time-window and status fields, all as strings. Two values
 * come both as a raw string and as a nested GoodsModel list: oilgun_no_list with
 * oilgun_no_list_Ary, and merchantname with merchantname_Ary.
 */
package cn.quabevo.lmb.model;

import java.io.Serializable;
import java.util.List;

public class GoodsModel implements Serializable {
    public String oilgun_no_list;
    public List<GoodsModel> oilgun_no_list_Ary;
    public String old_price;
    public String good_cate_id;
    public String sn_list;
    public String id;
    public String merchantname;

    public List<GoodsModel> merchantname_Ary;

    public String name;
    public String gun_id;
    public String gun_name;
    public String type;


    public String typeName;

    public String status;

    public String statusName;
    public String price;

    public String goods_id;

    public String good_name;
    public String timetype;

    public String starttime;
    public String endtime;

    public String activity_period;
    public String activity_period_day;

    public String omid;



}
