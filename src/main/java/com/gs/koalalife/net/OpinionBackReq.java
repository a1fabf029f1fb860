/*
 * Feedback request sending name, mobile, content text and an opinion_pic string.
 */
package com.gs.koalalife.net;

public class OpinionBackReq extends BaseRequest {
    public String name;
    public String mobile;
    public String content;
    public String opinion_pic;
}
