package com.gs.koalalife.net;

/**
 * GetSmsCodeRes
 */
public class GetSmsCodeRes extends BaseResponse {


}
