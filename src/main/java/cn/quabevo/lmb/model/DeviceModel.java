/*
 * A device record with identity, type, default-flag and operator fields, all strings, and
 * Serializable so Java serialization can write it as a whole.
 */
package cn.quabevo.lmb.model;

import java.io.Serializable;

public class DeviceModel implements Serializable {
    public String id;
    public String addtime;
    public String type;
    public String sn;

    public String CopyPayUrl;
    public String PayUrl;
    public String is_default;

    public String oper_name_str;
    public String is_operator;
    public String oper_name;

    public String mold;




}
