/*
 * Request sending a level's name, level, discount, bg_image, remark and lfid strings.
 */
package com.gs.koalalife.net;

public class MerMembersOperationReq extends BaseRequest {
    public String name;
    public String level;
    public String discount;
    public String bg_image;
    public String remark;
    public String lfid;
}
