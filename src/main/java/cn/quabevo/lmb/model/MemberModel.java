/*
 * A member record holding identity, card, integral, growth, balance and trade totals, all as
 * strings, so any arithmetic needs parsing first. It is Serializable so it can be passed as a
 * whole.
 */
package cn.quabevo.lmb.model;

import java.io.Serializable;

public class MemberModel implements Serializable {

    public String id;
    public String main_id;
    public String member_uid;
    public String license_plate;
    public String total_used_integral;

    public String total_usable_integral;
    public String total_integral;

    public String total_growth_value;
    public String growth_value;

    public String card_flag;
    public String pay_uid;
    public String total_balance;

    public String create_time;
    public String card_number;
    public String parent_card;
    public String level_name;
    public String status;
    public String type_name;

    public String name;

    /**
     * This is a boxed Boolean, unlike the primitive flags elsewhere: it starts null, so unboxing
     * it in a condition before it is set throws NullPointerException.
     */
    public Boolean isSelected;
    public String levelName;

    public String levelImg;
    public String level;

    public String mobile;
    public String trade_count;
    public String trade_total;

    public String satisfycondi;
    public String source;
    public String level_str;

    public String addtime;
    public String child_num;

    public String integral_balance;

    public String usablel_amount;
    public String icon;

    public String growth_value_str;

    public String total_amount;
    public String freeze_amount;

    public String sourceText;

}
