package com.gs.koalalife.net;

/**
 * GoodscategorydelReq
 */
public class GoodscategorydelReq extends BaseRequest {

    // 分类ID
    public String cat_id;



}
