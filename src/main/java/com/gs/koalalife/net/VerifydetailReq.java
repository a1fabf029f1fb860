package com.gs.koalalife.net;

/**
 * 获取用户商家套餐信息
 */

public class VerifydetailReq extends BaseRequest {
	/**核销id*/
	public String id;
}
