/*
 * A name, rate and remark, each kept as a string.
 */
package cn.quabevo.lmb.model;

public class RateModel {
    public String name;
    public String rate;
    public String remark;
}
