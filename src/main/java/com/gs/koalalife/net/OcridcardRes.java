/*
 * Reply with identity card fields read from the image: name, sex, birth, nationality, address,
 * num, issue, and the start and end dates. Every field is a string bound by annotation to its key
 * of the same name, so the dates need parsing before they can be compared.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

public class OcridcardRes extends BaseResponse {

    public Data data;

    public static class Data {
        @SerializedName("address")
        public String address;
        @SerializedName("sex")
        public String sex;
        @SerializedName("issue")
        public String issue;
        @SerializedName("nationality")
        public String nationality;
        @SerializedName("end_date")
        public String end_date;
        @SerializedName("name")
        public String name;
        @SerializedName("start_date")
        public String start_date;
        @SerializedName("birth")
        public String birth;
        @SerializedName("num")
        public String num;
    }
}
