/*
 * Request with no fields of its own beyond BaseRequest.
 */
package com.gs.koalalife.net;

public class OemStateReq extends BaseRequest {

}
