package com.gs.koalalife.net;

/**
 * 获取合并套餐分类接口
 */

public class PriceportfoliolistReq extends BaseRequest {
    /**分类id*/
    public String group_id_str;
}
