/*
 * Request with no fields of its own, so it sends only what BaseRequest holds.
 */
package com.gs.koalalife.net;

public class MerLevelListReq extends BaseRequest {
}
