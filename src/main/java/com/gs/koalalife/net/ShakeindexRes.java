/*
 * Reply for the shake home page. Its one data object holds the points count, a scrolling headline
 * list, activity status, images, sharing text, a timed-activity switch with its countdown, the
 * activity level and a list of prize tiers.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * 菲币首页数据
 */

public class ShakeindexRes extends BaseResponse {

    public DataKL data;

    /**
     * Several fields here are declared int rather than String. hundred_activity_time only counts
     * when hundred_activity is 1.
     */
    public static class DataKL {
        /**鹏分数量*/
        public String shake_num;
        /**头条滚动列表*/
        public List<String> rules;
        /**活动状态*/
        public int act_status;
        /**背景图片*/
        public String bgimgurl;
        /**中间gif*/
        public String gifimgurl;
        /**分享标题*/
        public String share_title;
        /**分享图片*/
        public String share_img;
        /**是否需要开启后台领取奖品活动，0是关闭，1是开启*/
        public int hundred_activity;
        /**活动倒计时时间，hundred_activity = 1有效*/
        public int hundred_activity_time;
        /**活动等级如0*/
        public int approve_trophy_level;
        /**奖品等级*/
        public List<TrophyListKL> trophy_list;

        public static class TrophyListKL {
            /**礼物类别*/
            public String trophy_level;
            /**礼物名称*/
            public String trophy_name;
        }
    }
}
