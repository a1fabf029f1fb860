package com.gs.koalalife.net;

import java.io.Serializable;
import java.util.List;

public class MyMerListRes extends BaseResponse {


    public List<DataKL> data;

    /**
     * Serializable with only String fields, so a whole entry can be written with Java
     * serialization.
     */
    public static class DataKL implements Serializable {
        public String uid;//	用户ID	string
        public String sn;//	层级	string
        public String snname;//	用户名称	string
        public String headimgurl;//	头像	string
        public String merchantname;//	商家名称	string
        public String trade;//	个人交易量	string
    }
}
