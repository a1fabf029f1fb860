package com.gs.koalalife.net;

/**
 * 案例手动编辑包装请求体
 */

public class CaseSaveReq extends BaseRequest {

    /**
     * type : self
     * found_id : 12
     */


    public String type;
    /**
     * found_id is text even when numeric, like "12" in the sample.
     */
    public String found_id;
}
