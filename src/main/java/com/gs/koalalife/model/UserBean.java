/*
 * Serializable set of eight public String fields for one user, with no methods, so any field stays
 * null until assigned.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

public class UserBean implements Serializable {

    public String user_id;
    public String company_brand;
    public String user_nick;
    public String avatar_url;
    public String mobile;
    public String industry_label;
    public String automatic_token;
    public String company_product;
}
