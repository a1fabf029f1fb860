/*
 * Application form for a merchant: contact and store details, three picture fields and a money
 * string.
 */
package com.gs.koalalife.net;

public class MerFormReq extends BaseRequest {
    public String name;
    public String mername;
    public String category;
    public String address;
    public String mobile;
    public String corpbuspic;//营业执照
    public String storepic;//门头照片
    public String storeinnerpic;//店内环境
    public String money;
}
