/*
 * A discount activity record whose amounts, limits, time windows and targets are all strings.
 * Several values appear twice: once as a string field, and once as a List of FullDiscountModel
 * named the same with an _Ary suffix. The class is Serializable, and that includes its nested
 * lists.
 */
package cn.quabevo.lmb.model;

import java.io.Serializable;
import java.util.List;

public class FullDiscountModel implements Serializable {
    public String id;
    public String value;
    public String name;

    public String remark;
    public String addtime;

    public String logoImg;
    public String type;
    public String typeName;
    public String least_cost;
    public String send_amount;
    public String min_cost;
    public String max_cost;
    public String reduce_cost;
    public String sn;
    public String sn_list;
    public String sn_name;

    public String end_cost;
    public String is_check;
    public String ticket;
    public String pay_type;
    public String card_type;


    public String statusName;
    public String status;
    public String level;
    public String day_cost;
    public String total_cost;
    public String is_show;
    public String user_day_num;
    public String user_join_num;
    public String amount;

    public String norm;

    public String activity_start_time;
    public String activity_end_time;
    public String activity_period;
    public String activity_period_day;
    public String level_list;
    public List<FullDiscountModel> level_list_Ary;
    public String level_name;
    public String activity_source;
    public String goods_id_list;
    public List<FullDiscountModel> goods_id_list_Ary;
    public String goods_id;
    public String good_name;
    public String share_sale_list;
    public List<FullDiscountModel> share_sale_list_Ary;


    public String use_start_hour;
    public String use_end_hour;


    public List<FullDiscountModel> sn_list_Ary;


    /**
     * side holds FullDiscountChildModel items, so that class must also be Serializable, or
     * serializing this object throws.
     */
    public List<FullDiscountChildModel> side;
}
