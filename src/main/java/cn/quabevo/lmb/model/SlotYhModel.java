/*
 * A goods price entry with its oil gun numbers kept as a string list, plus a selection flag.
 */
package cn.quabevo.lmb.model;

import java.util.List;

public class SlotYhModel {
    public String goods_id;
    public String good_name;

    public String price;


    public String old_price;


    public List<String> oilgun_no_list;

    public boolean isSelected;


}
