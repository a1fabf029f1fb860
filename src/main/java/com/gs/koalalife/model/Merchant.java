/*
 * Has no data accessor; only the nested DataBean, with uid, short name and logo, is used, and it
 * is Serializable so it fits in an Intent.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * A shop as the shop screen receives it in an Intent.
 */
public class Merchant extends Result {

    public static class DataBean implements Serializable {
        public String uid;
        public String shortname;
        public String headimgurl;
    }
}
