/*
 * Request with no fields of its own; it sends only the uid that BaseRequest sets.
 */
package com.gs.koalalife.net;

public class CashierDataReq extends BaseRequest {

}
