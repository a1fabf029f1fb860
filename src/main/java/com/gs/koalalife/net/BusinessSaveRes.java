/*
 * Reply to the business info save; it adds nothing to the result carried by BaseResponse.
 */
package com.gs.koalalife.net;

public class BusinessSaveRes extends BaseResponse {

}
