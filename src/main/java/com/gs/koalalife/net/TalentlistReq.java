/*
 * Request for one page of a talent ranking. type chooses commission or spending.
 */
package com.gs.koalalife.net;

public class TalentlistReq extends BaseRequest {
    /**0分佣排行，1消费排行*/
    public String type;
    public String p;
}
