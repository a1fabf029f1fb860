package com.gs.koalalife.net;

/**
 * GetbusinessReq
 */
public class GetbusinessReq extends BaseRequest {

}
