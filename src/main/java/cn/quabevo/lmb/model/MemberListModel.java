/*
 * A page of MemberModel entries together with a count string and a display flag.
 */
package cn.quabevo.lmb.model;

import java.util.List;

public class MemberListModel {
    public List<MemberModel> list;

    public String num;

    public String is_show_growth;
}
