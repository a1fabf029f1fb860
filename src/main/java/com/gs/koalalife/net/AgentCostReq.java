/*
 * Request for the rebate detail list, sending Duid and type as strings beside the inherited uid.
 */
package com.gs.koalalife.net;

/**
 * 返点明细请求体
 */

public class AgentCostReq extends BaseRequest {

    public String Duid;

    public String type;
}
