/*
 * Paged request for withdrawal records, filtered by the is_with value.
 */
package com.gs.koalalife.net;

public class HolderCashListReq extends BaseRequest {
    public String p;
    public String is_with;
}
