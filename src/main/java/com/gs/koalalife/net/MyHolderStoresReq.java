/*
 * Request sending p along with latitude and longitude as strings.
 */
package com.gs.koalalife.net;

public class MyHolderStoresReq extends BaseRequest {
    public String p;
    public String latitude;
    public String longitude;
}
