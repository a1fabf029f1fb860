/*
 * Adds no fields, so the outcome is read from BaseResponse members alone.
 */
package com.gs.koalalife.net;

public class MerMembersOperationRes extends BaseResponse {
}
