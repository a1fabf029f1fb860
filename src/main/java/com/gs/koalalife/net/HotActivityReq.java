/*
 * Request selecting an activity page by its type string.
 */
package com.gs.koalalife.net;

public class HotActivityReq extends BaseRequest {


    /**
     * type : 页面类型
     */

    public String type;
}
