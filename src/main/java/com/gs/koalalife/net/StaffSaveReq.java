/*
 * Request that saves a staff member's ids, name, limit and multi-level flag.
 */
package com.gs.koalalife.net;

/**
 *  员工信息保存
 */
public class StaffSaveReq extends BaseRequest {
    /**员工加密客户id*/
    public String staff_uid;
    /**员工微信昵称*/
    public String name;
    public String staff_id;
    /**限额*/
    public String money;
    /**享有多级分销*/
    public String identity;
}
