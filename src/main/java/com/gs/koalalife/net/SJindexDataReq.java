/*
 * Request for merchant index totals, selected by the type field.
 */
package com.gs.koalalife.net;

public class SJindexDataReq extends BaseRequest {
    public String type;
}
