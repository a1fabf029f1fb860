/*
 * Reply listing named rates. Each Data entry has name, rate and remark strings bound to keys of
 * the same name, so a rate needs parsing before any arithmetic.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MineRateRes extends BaseResponse {

    @SerializedName("data")
    public List<MineRateRes.Data> data;

    public static class Data {
        @SerializedName("name")
        public String name;//#	名称	string
        @SerializedName("rate")
        public String rate;//#	比率	string
        @SerializedName("remark")
        public String remark;//#	备注	string
    }
}
