/*
 * An operator entry used as a wheel-picker item, whose label from getPickerViewText is name; it
 * also carries role, store, mobile and job-number strings and is Serializable.
 */
package cn.quabevo.lmb.model;

import com.gs.koalalife.widget.sun.wheel.interfaces.IPickerViewData;

import java.io.Serializable;

public class OperatorModel implements Serializable,IPickerViewData {
    public String id;
    public String name;
    public String is_show;
    public String is_check;
    public String role;
    public String roleName;


    public String number;

    public String merchantname;//门店名称
    public String mobile;// 手机号
    public String jobNum;// 工号







    @Override
    public String getPickerViewText() {
        return name;
    }
}
