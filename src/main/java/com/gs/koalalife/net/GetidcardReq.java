package com.gs.koalalife.net;

/**
 * GetidcardReq
 */
public class GetidcardReq extends BaseRequest {

}
