/*
 * Request for one page of videos, with an is_follow filter.
 */
package com.gs.koalalife.net;

/**
 * 视频列表
 */
public class VideoListReq extends BaseRequest {

    public String is_follow;
    public String p;
}
