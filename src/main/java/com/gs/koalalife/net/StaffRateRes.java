package com.gs.koalalife.net;

/**
 * 设置分销员比例
 */

public class StaffRateRes extends BaseResponse {
}
