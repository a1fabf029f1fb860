/*
 * A lighter member record that keeps source as a list of strings, with sourceText and sourceMsg as
 * separate strings, and is Serializable.
 */
package cn.quabevo.lmb.model;

import java.io.Serializable;
import java.util.List;

public class MemberNewModel implements Serializable {
    public String id;
    public String name;
    public String mobile;
    public String status;
    public String level;
    public String levelName;
    public String levelImg;

    public String sourceText;
    public List<String> source;

    public String trade_count;
    public String trade_total;

    public String addtime;
    public String sourceMsg;

    public String integral_balance;


}
