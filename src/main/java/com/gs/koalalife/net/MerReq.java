/*
 * Has the same type, starttime and endtime fields as MerDataReq, declared in a separate class.
 */
package com.gs.koalalife.net;

public class MerReq extends BaseRequest {
    public String type;
    public String starttime;
    public String endtime;
}
