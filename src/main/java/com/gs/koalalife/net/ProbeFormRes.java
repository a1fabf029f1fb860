package com.gs.koalalife.net;

/**
 * 用户填写的调查表信息
 */
public class ProbeFormRes extends BaseResponse {
}
