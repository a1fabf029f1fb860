/*
 * Adds no fields, so the result is read from BaseResponse members alone.
 */
package com.gs.koalalife.net;

public class OperationRes extends BaseResponse {
}
