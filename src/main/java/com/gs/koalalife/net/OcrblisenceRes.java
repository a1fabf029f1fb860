/*
 * Reply with company account details read from an image. Each annotation repeats its upper-case
 * key exactly, so the mapping survives a rename of the Java field but breaks if the annotation
 * text changes.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

public class OcrblisenceRes extends BaseResponse {

    public Data data;

    public static class Data {
        @SerializedName("ENTERPRISE_NAME_CH")
        public String ENTERPRISE_NAME_CH;//	公司名称
        @SerializedName("ENTERPRISE_OWNER")
        public String ENTERPRISE_OWNER;  //	对公账户名称
        @SerializedName("ENTERPRISE_BANK_NAME")
        public String ENTERPRISE_BANK_NAME;//	开户银行名称
        @SerializedName("ENTERPRISE_BANK_REGISTER_ID")
        public String ENTERPRISE_BANK_REGISTER_ID;  //	注册号
        @SerializedName("ENTERPRISE_BANK_CHECK_ID")
        public String ENTERPRISE_BANK_CHECK_ID;  //	检验码
        @SerializedName("ENTERPRISE_BANK_ID")
        public String ENTERPRISE_BANK_ID;  //	对公账号
    }
}
