package com.gs.koalalife.net;

/**
 *  员工信息保存
 */

public class StaffSaveRes extends BaseResponse {

}
