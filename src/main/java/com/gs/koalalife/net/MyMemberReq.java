/*
 * Has the same p, latitude and longitude fields as MyHolderStoresReq, kept in a separate class.
 */
package com.gs.koalalife.net;

public class MyMemberReq extends BaseRequest {
    public String p;
    public String latitude;
    public String longitude;
}
