/*
 * Request that sets four rates for Duid; each rate is a decimal string, as the sample values show.
 */
package com.gs.koalalife.net;

/**
 * 返点设置请求体
 */

public class AgentSetReq extends BaseRequest {

    /**
     * Cost_rate : 0.80
     * Dp_rate : 0.65
     * Dy_rate : 0.5
     * Ysf_rate : 0.29
     */

    public String Duid;
    public String Cost_rate;
    public String Dp_rate;
    public String Dy_rate;
    public String Ysf_rate;
}
