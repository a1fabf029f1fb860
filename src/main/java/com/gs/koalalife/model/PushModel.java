/*
 * Flat holder for a push message: content, target uid, expiry time and title, all Strings.
 */
package com.gs.koalalife.model;

public class PushModel {


    public String content;
    public String uid;
    public String expireTime;
    public String title;


}
