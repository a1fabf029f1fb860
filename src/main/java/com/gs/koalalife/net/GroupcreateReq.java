package com.gs.koalalife.net;

public class GroupcreateReq extends BaseRequest {

    /**
     * group_name : 团购名称
     * group_pid : 一级分类id
     *
     */

    public String group_name;
    /**
     * Only the top-level category id is sent here.
     */
    public String group_pid;

}
