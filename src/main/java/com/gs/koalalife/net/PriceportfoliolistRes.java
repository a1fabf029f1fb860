/*
 * Reply carrying a list of merged package categories, each with a name, a total price and an id.
 */
package com.gs.koalalife.net;

import java.io.Serializable;
import java.util.List;

/**
 * 获取合并套餐分类接口
 */

public class PriceportfoliolistRes extends BaseResponse {

    public List<DataKL> data;

    /**
     * Implements Serializable, so an entry can be written with standard Java serialization.
     */
    public static class DataKL implements Serializable{

        /**套餐分类名称*/
        public String group_name_str;
        /**套餐总金额*/
        public String price;
        /**套餐分类id*/
        public String group_id_str;
    }
}
