/*
 * Request sending a code with a verify_name string, nothing more.
 */
package com.gs.koalalife.net;

public class OrderReq2 extends BaseRequest {
    public String code;
    public String verify_name;
}
