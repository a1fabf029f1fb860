/*
 * Paged list request carrying a mobile number and a page p.
 */
package com.gs.koalalife.net;

public class HolderListReq extends BaseRequest {

    public String mobile;
    public String p;


}
