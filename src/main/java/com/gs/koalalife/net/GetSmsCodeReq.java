/*
 * Request sending a mobile number and a type code as strings.
 */
package com.gs.koalalife.net;

/**
 * GetSmsCodeReq
 */
public class GetSmsCodeReq extends BaseRequest {

    public String mobile;

    public String type;//1注册/找回 2变更密码成功

}
