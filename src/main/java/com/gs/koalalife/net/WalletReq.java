package com.gs.koalalife.net;

/**
 * 钱包请求体
 */
public class WalletReq extends BaseRequest {
}
