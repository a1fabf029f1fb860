/*
 * Adds no fields, so a reply is read only through BaseResponse members.
 */
package com.gs.koalalife.net;

public class MerFormRes extends BaseResponse {
}
