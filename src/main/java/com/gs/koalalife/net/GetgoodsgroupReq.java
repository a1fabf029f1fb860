package com.gs.koalalife.net;

/**
 * GetgoodsgroupReq
 */
public class GetgoodsgroupReq extends BaseRequest {

}
