/*
 * Response whose data object carries explain, video_url and pic_url strings, each bound to its
 * JSON key by @SerializedName.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

/**
 * DataparsingRes
 */
public class DataparsingRes extends BaseResponse {

        public Data data;

        public static class Data {

            @SerializedName("explain")
            public String explain;

            @SerializedName("video_url")
            public String video_url;

            @SerializedName("pic_url")
            public String pic_url;

        }

}
