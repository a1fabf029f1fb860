/*
 * Reply with a case's videos in two lists, oneself and clockin, whose item classes have identical
 * fields: author and uploader data, title, length, and play and share URLs as strings.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 案例视频返回体
 */

public class CaseVideoRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {
        public List<OneselfKL> oneself;
        public List<ClockinKL> clockin;

        /**
         * Serializable lets a row be written with Java serialization, for instance into an Android
         * Intent extra; every field is a String or a boolean, so nothing more needs to be
         * serializable.
         */
        public static class OneselfKL implements  Serializable{
            /**
             * isTick has no annotation and is absent from the reply shape here; Gson leaves it
             * false unless the reply has an isTick key.
             */
            public  boolean isTick;
            /**
             * The reply's keys AuthId and AuthName are capitalized; the annotations map them onto
             * authId and authName.
             */
            @SerializedName("AuthId")
            public String authId;
            public String pic_url;
            @SerializedName("AuthName")
            public String authName;
            public String remark;
            public String user_name;
            public String user_headimg;
            public String uid;
            public String addtime;
            public String title;
            public String video_id;
            public String video_length;
            public String video_url;
            public String share_video_url;
        }

        public static class ClockinKL implements  Serializable{
            public  boolean isTick;
            @SerializedName("AuthId")
            public String authId;
            public String pic_url;
            @SerializedName("AuthName")
            public String authName;
            public String remark;
            public String user_name;
            public String user_headimg;
            public String uid;
            public String addtime;
            public String title;
            public String video_id;
            public String video_length;
            public String video_url;
            public String share_video_url;
        }
    }
}
