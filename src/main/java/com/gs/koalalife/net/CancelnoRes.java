package com.gs.koalalife.net;

/**
 * 使用说明返回体
 */

public class CancelnoRes extends BaseResponse {
}
