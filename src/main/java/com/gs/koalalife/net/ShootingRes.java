/*
 * Reply with a video's address, description and cover image address.
 */
package com.gs.koalalife.net;

public class ShootingRes extends BaseResponse {
    public DataKL data;

    public static class DataKL{
        /**视频地址*/
        public String video_url;
        /**介绍*/
        public String explain;
        /**封面图地址*/
        public String pic_url;
    }
}
