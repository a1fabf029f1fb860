/*
 * Holds one int constant, EASY_PHOTO, set to 101.
 */
package com.gs.koalalife.config;

public class EasyConst {

    public static final int EASY_PHOTO = 101;
}
