/*
 * Describes the JSON shape of a video list response for Gson: a list of video entries, each
 * carrying author, counter, media URL and flag fields plus two nested objects, Showcase and Auth.
 * The annotations map the server's mixed key styles, such as snake_case and PascalCase like
 * AuthId, onto camelCase Java fields. Most values, counters included, are held as strings, so
 * callers must parse them before doing arithmetic. Only isFocus and isLike are ints, and a
 * non-numeric value under those keys would make Gson fail the whole parse.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 视频列表响应体
 */
public class VideoListRes extends BaseResponse {
    @SerializedName("data")
    public List<Data> data;

    public static class Data {
        @SerializedName("addtime")
        public String addtime;
        /**
         * AuthId and AuthName are read here at the entry level and again inside the nested Auth
         * object; the two copies are separate fields and nothing here keeps them in step.
         */
        @SerializedName("AuthId")
        public String authId;
        @SerializedName("AuthName")
        public String authName;
        @SerializedName("auth_status")
        public String authStatus;
        @SerializedName("brief_introduction")
        public String briefIntroduction;
        @SerializedName("comment_num")
        public String commentNum;
        @SerializedName("company_brand")
        public String companyBrand;
        @SerializedName("form_num")
        public String formNum;
        /**
         * An int, unlike the string counters around it; when the key is absent Gson leaves the
         * default 0.
         */
        @SerializedName("is_focus")
        public int isFocus;
        @SerializedName("is_like")
        public int isLike;
        @SerializedName("like_num")
        public String likeNum;
        @SerializedName("pic_url")
        public String picUrl;
        @SerializedName("remark")
        public String remark;
        @SerializedName("share_num")
        public String shareNum;
        @SerializedName("share_video_url")
        public String shareVideoUrl;
        /**
         * showcase_id and showcase_type also appear inside the nested Showcase object; each level
         * is filled only from its own JSON keys.
         */
        @SerializedName("showcase_id")
        public String showcaseId;
        @SerializedName("showcase_type")
        public String showcaseType;
        @SerializedName("title")
        public String title;
        @SerializedName("uid")
        public String uid;
        @SerializedName("user_headimg")
        public String userHeadimg;
        @SerializedName("user_name")
        public String userName;
        @SerializedName("video_id")
        public String videoId;
        @SerializedName("video_url")
        public String videoUrl;
        @SerializedName("view_num")
        public String viewNum;
        /**
         * Stays null when the key is absent or JSON null, so callers must check before reading its
         * fields.
         */
        @SerializedName("showcase")
        public Showcase showcase;
        @SerializedName("Auth")
        public Auth auth;

        /**
         * Shares the AuthId, AuthName, pic_url and remark keys with the outer entry, but these are
         * filled from the nested Auth JSON object.
         */
        public static class Auth {

            @SerializedName("AuthId")
            public String authId;
            @SerializedName("AuthName")
            public String authName;
            @SerializedName("AuthTitle")
            public String authTitle;
            @SerializedName("AuthSlide")
            public String authSlide;
            @SerializedName("pic_url")
            public String picUrl;
            @SerializedName("video_source")
            public String videoSource;
            @SerializedName("explain")
            public String explain;
            @SerializedName("remark")
            public String remark;
        }

        /**
         * Every value here, including the coin number, total and surplus, is a string, so any
         * comparison or sum needs explicit parsing.
         */
        public static class Showcase {

            @SerializedName("showcase_id")
            public String showcaseId;
            @SerializedName("showcase_type")
            public String showcaseType;
            @SerializedName("goods_id")
            public String goodsId;
            @SerializedName("showcase_name")
            public String showcaseName;
            @SerializedName("is_coin")
            public String isCoin;
            @SerializedName("showcase_content")
            public String showcaseContent;
            @SerializedName("showcase_url")
            public String showcaseUrl;
            @SerializedName("showcase_pic")
            public String showcasePic;
            @SerializedName("showcase_coin_number")
            public String showcaseCoinNumber;
            @SerializedName("showcase_coin_total")
            public String showcaseCoinTotal;
            @SerializedName("showcase_coin_surplus_num")
            public String showcaseCoinSurplusNum;
            @SerializedName("showcase_table")
            public String showcaseTable;
        }
    }
}
