package com.gs.koalalife.net;

/**
 * GoodscategoryoperationReq
 */
public class GoodscategoryoperationReq extends BaseRequest {

    //分类名称
    public String category_name;

    // 权重
    public String rank;

    //添加状态
    public String status;

    // 分类ID
    public String cat_id;



}
