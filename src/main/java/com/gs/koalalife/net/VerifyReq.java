/*
 * Request for one page of the verification list, with p as an int and a code.
 */
package com.gs.koalalife.net;

public class VerifyReq extends BaseRequest {
	public int p;
	public String code;

}
