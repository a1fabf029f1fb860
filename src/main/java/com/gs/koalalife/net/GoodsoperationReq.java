package com.gs.koalalife.net;

import java.util.List;

/**
 * GoodsoperationReq
 */
public class GoodsoperationReq extends BaseRequest {

    //商品ID
    public String goods_id;

    //商品名称
    public String good_name;

    //一级分类ID
    public String cat_id;

    //分组(多个使用英文逗号拼接)
    public String group_id_str;

    //商品描述
    public String desc;

    //商品轮播图(英文逗号分隔，上限4张，至少需要一张)
    public String shop_image;

    //商品价格
    public String price;

    /**
     * group_id_str and shop_image above are comma-joined; for example, "a.jpg,b.jpg" is two
     * images, and one to four are allowed.
     */
    public String remark;

    //库存
    public String inventory;

    //添加状态
    public String status;

    //单位
    public String unit;

    //套餐列表
    public List<PriceportfoliolistRes.DataKL> price_combolist;

}
