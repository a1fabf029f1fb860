package com.gs.koalalife.net;

/**
 * ClientSubmitRes
 */
public class ClientSubmitRes extends BaseResponse {


}
