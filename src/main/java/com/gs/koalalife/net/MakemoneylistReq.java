/*
 * Paged request filtered by a type value.
 */
package com.gs.koalalife.net;

public class MakemoneylistReq extends BaseRequest {
    public String type;
    public String p;
}
