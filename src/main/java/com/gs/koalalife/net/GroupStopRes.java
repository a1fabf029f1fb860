/*
 * Response to the stop request; it adds no fields.
 */
package com.gs.koalalife.net;

public class GroupStopRes extends BaseResponse {
}
