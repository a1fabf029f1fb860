package com.gs.koalalife.net;

public class HoneBottomReq extends BaseRequest {
    /**
     * Each type value names the matching field pair in HoneBottomRes.DataKL.
     */
    public String type;//type类型  one一级活动  two 二级活动 three 三级活动  four 四级活动 five 五级活动
}
