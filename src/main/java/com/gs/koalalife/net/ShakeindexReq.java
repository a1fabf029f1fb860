package com.gs.koalalife.net;

/**
 * 菲币首页数据
 */

public class ShakeindexReq extends BaseRequest {
}
