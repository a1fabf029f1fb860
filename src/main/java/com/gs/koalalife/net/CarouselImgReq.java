package com.gs.koalalife.net;

/**
 * app轮播图请求体
 */

public class CarouselImgReq extends BaseRequest {
}
