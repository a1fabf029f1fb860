/*
 * Reply with auth_status and auth_msg, the oem_id and oem_name identifiers, a headimgurl and a
 * kf_url.
 */
package com.gs.koalalife.net;

public class OemStateRes extends BaseResponse {


    public DataKL data;

    public static class DataKL {
        public String auth_msg;
        public String auth_status;
        public String oem_id;
        public String oem_name;
        public String headimgurl;
        public String kf_url;
    }
}
