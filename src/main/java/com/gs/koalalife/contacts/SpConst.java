/*
 * String keys for stored settings, plus a fixed customer phone number.
 */
package com.gs.koalalife.contacts;

public class SpConst {
    public static final String SP_IS_FIRST_INIT = "SP_IS_FIRST_INIT";

    public static final String SP_PHONE = "SP_PHONE";

    public static final String PHONE_ONLINE = "13000000000";   //在线客服电话
}
