/*
 * Wraps a list of PointMgModel entries together with the boolean is_add.
 */
package cn.quabevo.lmb.model;

import java.io.Serializable;
import java.util.List;

public class PointModel implements Serializable {

    public boolean is_add;
    public List<PointMgModel> list;

}
