package com.gs.koalalife.net;

/**
 * 银行账户信息修改 返回体
 */

public class BankinfosaveRes  extends BaseResponse {
}
