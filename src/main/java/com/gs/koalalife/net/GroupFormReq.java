/*
 * Request carrying a contact's name, mobile, address, and province and city codes, all as strings.
 */
package com.gs.koalalife.net;

public class GroupFormReq extends BaseRequest {

    public String name;
    public String mobile;
    public String address;
    public String province_code;
    public String city_code;

}
