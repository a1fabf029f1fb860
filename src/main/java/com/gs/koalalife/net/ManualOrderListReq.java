/*
 * Request for the manual order list; it carries no fields.
 */
package com.gs.koalalife.net;

public class ManualOrderListReq extends BaseRequest {
}
