/*
 * One page of video cards: each DataBean holds the video, its author, its counters and the
 * viewer's flags, plus optional merstore and showcase beans. Every bean is Serializable, so a
 * whole card, nested beans included, can go into an Intent. The getters return the fields
 * unchanged, and is_focus alone has a setter, so a card's follow state can be changed in place
 * after it was read.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of videos (recommended, nearby, followed, a user's works, search results).
 */
public class RecommendVideo extends Result {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String video_id;
        public String video_url;
        public String pic_url;
        public String title;
        public String remark;
        /** Unix seconds, as a string. */
        public String addtime;
        public String auth_status;
        public String uid;
        public String user_headimg;
        public String user_name;
        /**
         * These counters are ints and read 0 when missing; CommentEvent carries a new comment_num
         * of the same type.
         */
        public int comment_num;
        public int like_num;
        public int share_num;
        /** 1 when the viewer liked the video. */
        public int is_like;
        /** 1 when the viewer follows the author. */
        public int is_focus;
        /**
         * form_num, view_num and sales_num are strings, unlike the int counters above, and need
         * parsing for arithmetic.
         */
        public String share_video_url;
        public String form_num;
        public String view_num;
        public String sales_num;
        /** "1" shows the matching entry of the author's shop ("2" for is_holder). */
        public String is_cashier;
        /**
         * These switches are strings as well; compare them with "1" using equals, not ==.
         */
        public String is_coupons;
        public String is_food;
        public String is_holder;
        public String is_shop;
        public String is_spread;
        public String is_talent;
        /**
         * The only boolean in the bean, so it reads false when absent.
         */
        public boolean is_redbag_received;
        /**
         * These two are strings, separate from the int ShowcaseBean.showcase_type.
         */
        public String showcase_id;
        public String showcase_type;
        /**
         * Both are null when the reply leaves them out, such as for a card with no shop or no
         * promotion.
         */
        public MerstoreBean merstore;
        public ShowcaseBean showcase;

        public String getVideo_id() {
            return video_id;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getAuth_status() {
            return auth_status;
        }

        public String getUid() {
            return uid;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getLike_num() {
            return like_num;
        }

        public int getShare_num() {
            return share_num;
        }

        public int getIs_like() {
            return is_like;
        }

        public int getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }

        public String getShare_video_url() {
            return share_video_url;
        }
    }

    /** The shop the video belongs to. */
    public static class MerstoreBean implements Serializable {
        public String omid;
        public String merchantname;
        public String headimgurl;
        public String label;
        public String price;
        public String openTime;
        /**
         * distance, latitude and longitude are strings and need parsing before any use as numbers.
         */
        public String distance;
        public String latitude;
        public String longitude;
        /** "1" while the shop is open. */
        public String is_open;
    }

    /** What the video promotes; showcase_type 1 to 8 picks the card shown with it. */
    public static class ShowcaseBean implements Serializable {
        /**
         * An absent value reads 0, which is outside the 1 to 8 range.
         */
        public int showcase_type;
        public String showcase_name;
        public String showcase_content;
        public String showcase_pic;
        public String showcase_url;
        public String merchantname;
        public String group_id;
        public String cou_id;
        public String goods_id;
        /** 1 when watching pays coins (the red bag). */
        public int is_coin;
        public int showcase_coin_total;
        public String payamount;
        public String amount;
    }
}
