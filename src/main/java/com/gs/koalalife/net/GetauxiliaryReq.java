package com.gs.koalalife.net;

/**
 * GetauxiliaryReq
 */
public class GetauxiliaryReq extends BaseRequest {


}
