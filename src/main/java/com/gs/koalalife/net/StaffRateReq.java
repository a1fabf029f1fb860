/*
 * Request that sets a staff member's share: a base rate, a list of amount-range steps, the
 * multi-level flag and the package rate.
 */
package com.gs.koalalife.net;

import com.gs.koalalife.model.staffRateFD;

import java.util.ArrayList;

/**
 * 设置分销员比例
 */

public class StaffRateReq extends BaseRequest{

    public String rate;
    public ArrayList<staffRateFD> rate_content;
    public String staff_id;
    /**是否加入多级分销，1是，2.否*/
    public String is_split;
    /**套餐分佣比例*/
    public String tk_rate;

}
