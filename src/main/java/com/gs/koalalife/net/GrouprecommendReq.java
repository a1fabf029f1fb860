package com.gs.koalalife.net;

//团购分类首页
public class GrouprecommendReq extends BaseRequest {
}
