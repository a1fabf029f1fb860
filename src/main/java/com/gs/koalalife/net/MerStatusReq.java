/*
 * Request with no fields of its own beyond those in BaseRequest.
 */
package com.gs.koalalife.net;

public class MerStatusReq extends BaseRequest {

}
