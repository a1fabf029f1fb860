/*
 * Groups goods into two GoodsModel lists, oil and gas.
 */
package cn.quabevo.lmb.model;

import java.util.List;

public class GoodsCateModel {
    public List<GoodsModel> oil;
    public List<GoodsModel> gas;

}
