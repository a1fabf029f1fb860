/*
 * Request for merchant figures, sending a type plus starttime and endtime strings.
 */
package com.gs.koalalife.net;

public class MerDataReq extends BaseRequest {
    public String type;
    public String starttime;
    public String endtime;
}
