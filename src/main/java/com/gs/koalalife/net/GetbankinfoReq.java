package com.gs.koalalife.net;

/**
 * GetbankinfoReq
 */
public class GetbankinfoReq extends BaseRequest {

}
