package com.gs.koalalife.net;

/**
 * 营业信息修改返回体
 */

public class AuxiliarysaveRes extends BaseResponse {

}
