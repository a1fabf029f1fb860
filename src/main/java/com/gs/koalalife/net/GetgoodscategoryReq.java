package com.gs.koalalife.net;

/**
 * GetgoodscategoryReq
 */
public class GetgoodscategoryReq extends BaseRequest {

}
