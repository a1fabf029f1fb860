package com.gs.koalalife.net;

/**
 * Describe : 首页 获取首页面 全部请求参数
 */
public class HomePageDataReq extends BaseRequest {
}
