/*
 * Reply with the carousel image list; each Data entry holds one img string, bound by Gson to the
 * key img.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * app轮播图返回体
 */

public class CarouselImgRes extends BaseResponse {
    @SerializedName("data")
    public List<Data> data;

    public static class Data {
        @SerializedName("img")
        public String img;
    }
}
