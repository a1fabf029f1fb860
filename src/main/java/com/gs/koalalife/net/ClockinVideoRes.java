/*
 * Response model for a list of video entries. Gson maps data to DataKL records; fields without
 * @SerializedName use their Java names as JSON keys, while Width, Height, AuthId, AuthName and
 * Auth use capitalised keys. Each DataKL nests an AuthKL and a ShowcaseKL object, and all three
 * implement Serializable, so a whole record can go through Java serialization.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * ClockinVideoRes
 */
public class ClockinVideoRes extends BaseResponse {

    public List<DataKL> data;

    /**
     * Every nested type held in a field must also implement Serializable, or serializing a DataKL
     * throws NotSerializableException.
     */
    public static class DataKL implements Serializable {

        public String video_id;

        public String video_length;

        public String pic_url;

        public String title;

        public String video_url;

        @SerializedName("Width") //图片宽
        public String width;

        @SerializedName("Height")//图片高
        public String height;

        public String videoSize;

        public String uid;

        public String remark;

        public String brief_introduction;

        public String addtime;

        public String user_headimg;

        public String user_name;

        //演示素材的类型：(3：线上素材，5：线下素材)
        public String showcase_type;

        //1点赞 0未点赞
        public int is_like;

        public String share_video_url;

        public String company_brand;

        //关注商家  1  0
        public int is_focus;

        //认证id
        @SerializedName("AuthId")
        public String authId;

        //认证名称
        @SerializedName("AuthName")
        public String authName;

        /**
         * A showcase_id also appears inside showcase; the two come from separate JSON keys, and
         * this code does not keep them in sync.
         */
        public String showcase_id;

        //认证信息
        @SerializedName("Auth")
        public AuthKL auth;

        /**
         * Reads the same AuthId and AuthName keys as the outer record, but from inside the nested
         * Auth object.
         */
        public static class AuthKL  implements Serializable {

            @SerializedName("AuthId")
            public String authId;

            @SerializedName("AuthName")
            public String authName;

            public String remark;

            @SerializedName("AuthTitle")
            public String authTitle;

            @SerializedName("AuthSlide")
            public String authSlide;

            public String explain;

            public String pic_url;

            public String video_source;

        }

        //演示素材
        public ShowcaseKL showcase;

        public static class ShowcaseKL  implements Serializable {

            public String showcase_id;

            //素材名称
            public String showcase_name;

            public String showcase_pic;

            /**
             * Money and coin counts in ShowcaseKL are strings, so they must be parsed before any
             * arithmetic.
             */
            public String amount;

            //金额
            public String payamount;

            //演示范围
            public String distance;

            public String showcase_coin_number;

            //金币数量
            public String showcase_coin_total;

            //金币数量
            public String showcase_coin_surplus_num;

            //演示素材的类型：(3：线上素材，5：线下素材)
            public String showcase_type;

            public String showcase_url;

            //演示素材归属类型(1:演示中心2.人话语录)
            public String showcase_table;

            //关联小程序
            public String goods_id;

            public String fen_yong;

            public String showcase_content;

            public String group_id;

            public String merchantname;

            //是否赚金币（1是 2否）
            public String is_coin;

            public String latitude;

            public String longitude;

            /** 商家纬度 */
            public String mer_latitude;

            /** 商家经度 */
            public String mer_longitude;

        }

    }

}
