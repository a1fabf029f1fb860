/*
 * A points entry whose values are all strings, plus a local isSelected flag that starts false; it
 * is Serializable.
 */
package cn.quabevo.lmb.model;

import java.io.Serializable;

public class PointMgModel implements Serializable{
    public String name;
    public String addtime;

    public String id;
    public String level;
    public String remark;
    public String source;
    public String source_tx;
    public String bili;

    public String type;
    public String type_tx;

    public String use_time;
    public String omid;
    public boolean isSelected;

}
