/*
 * A general-purpose list and picker item with many optional fields, and each caller fills only the
 * ones it needs through one of the overloaded constructors. It can be shown in a wheel picker,
 * where getPickerViewText returns title. It is Serializable together with its nested list of the
 * same type, so it can be written out as a whole.
 */
package cn.quabevo.lmb.model;

import com.gs.koalalife.widget.sun.wheel.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class CommonModel implements IPickerViewData, Serializable {
    public String title;
    public String value;
    public String name;
    public String id;
    public String currentValue;
    public String currentPrice;
    public String price;
    public String priceOld;
    public String send;
    public String sendValue;
    public String priceType;
    public String quantity;
    public String custom_recharge;
    public String custom_send;
    public String custom_send_rate;
    public String remark;
    public String number;
    public int type;
    public String maxNum;
    public String is_show;
    public String hide_all;
    public String unit;
    public String start;
    public String end;
    public boolean isSelected;
    public List<String> strList;
    public String totalBalance;
    public String typeName;
    public int typePosition;


    public boolean isSelectAll;//选择全部


    public int column;
    public int rowAlign;
    /**
     * This defaults to 24 unless a caller changes it, since no constructor sets it.
     */
    public int textSIze = 24;
    public boolean isBold;

    public int iconRes;
    public String omid;
    public boolean isCancelSelect;

    public List<CommonModel> list;

    public boolean checked;

    /**
     * Every field keeps its default here: strings and lists are null, numbers are 0 except
     * textSIze, and booleans are false.
     */
    public CommonModel() {

    }


    public CommonModel(String title) {
        this.title = title;
    }


    public CommonModel(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public CommonModel(String title, String id, int column, int rowAlign) {
        this.title = title;
        this.id = id;
        this.column = column;
        this.rowAlign = rowAlign;
    }

    public CommonModel(String title, String id, String omid) {
        this.title = title;
        this.id = id;
        this.omid = omid;
    }


    public CommonModel(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
    }

    public CommonModel(String title, String id, boolean isSelected) {
        this.title = title;
        this.id = id;
        this.isSelected = isSelected;
    }

    public CommonModel(String title, String value, int type) {
        this.title = title;
        this.value = value;
        this.type = type;
    }
    /**
     * Overloads are picked by argument types: ("a", 5) selects this one, while ("a", "b", 5)
     * selects the title, value and type overload above.
     */
    public CommonModel(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public CommonModel(String title, int type, boolean isSelected) {
        this.title = title;
        this.type = type;
        this.isSelected = isSelected;
    }

    /**
     * Unlike the other constructors, this one sets name and not title, so getPickerViewText
     * returns null for items built here.
     */
    public CommonModel(String name, String value, int type, boolean isSelected) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.isSelected = isSelected;
    }

    public CommonModel(String title, int type, int iconRes) {
        this.title = title;
        this.type = type;
        this.iconRes = iconRes;
    }

    @Override
    public String getPickerViewText() {
        return title;
    }
}
