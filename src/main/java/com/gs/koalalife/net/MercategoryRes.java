/*
 * Adds no fields, so callers read results through BaseResponse members only.
 */
package com.gs.koalalife.net;

public class MercategoryRes extends BaseResponse {
}
