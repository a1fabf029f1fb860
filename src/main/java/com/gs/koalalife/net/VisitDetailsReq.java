/*
 * Adds a single public field to what BaseRequest already carries.
 */
package com.gs.koalalife.net;

/**
 * 拉新详情请求体
 */
public class VisitDetailsReq extends BaseRequest {

    public String p;
}
