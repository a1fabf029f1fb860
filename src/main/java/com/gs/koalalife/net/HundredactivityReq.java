/*
 * Request for the activity's status; it carries no fields.
 */
package com.gs.koalalife.net;

public class HundredactivityReq extends BaseRequest {
}
