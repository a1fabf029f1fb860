/*
 * Holds a response with a result status and a list of posts. Each post has video and picture URLs,
 * author details, counters, like and follow flags, an optional showcase item and an auth block.
 * Most post fields are private behind getters and setters, but a few, such as share_num, like_num,
 * comment_num, sales_num, showcase and auth, are public and can be read or written directly.
 * DataBean and both of its nested types implement Serializable, so a post can be serialized with
 * its showcase and auth blocks.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

public class MyZpList {

    /**
     * Private, so code outside the class reaches the list only through getData and setData, which
     * pass the same list reference without copying.
     */
    private List<DataBean> data;
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Public and initialised to false, so a new post reports not received until code sets it;
         * it has no accessor.
         */
        public boolean is_redbag_received = false;
        private String uid;
        private String video_id;
        private String title;
        private String remark;
        private String video_url;
        private String share_video_url;
        private String pic_url;
        private String addtime;
        /**
         * A post-level showcase id, kept separately from the showcase_id inside the nested
         * showcase object; nothing here keeps the two in step.
         */
        private String showcase_id;
        /**
         * A string here, while ShowcaseBean.showcase_type is an int.
         */
        private String showcase_type;
        private String auth_status;
        /**
         * view_num and form_num are strings, unlike share_num, like_num and comment_num, which are
         * ints and default to 0.
         */
        private String view_num;
        private String form_num; //表单数量
        private String user_name;
        private String user_headimg;
        private String company_brand;
        public int share_num; // 分享次数
        private String brief_introduction;
        /**
         * Kept as an int flag rather than a boolean; getIs_like and setIs_like pass the raw value,
         * so any value other than 1 or 0 is stored as given.
         */
        private int is_like; //1已点赞 0:未点赞
        private int is_focus; //1已关注 0:未关注
        public int like_num; // 点赞次数
        public int comment_num; //评论次数
        public String sales_num; // 累计消费
        /**
         * Public and also wrapped by getShowcase and setShowcase, so it can be changed either way;
         * it is null until assigned.
         */
        public ShowcaseBean showcase; // 橱窗实体
        /**
         * Public with no accessor; null until assigned.
         */
        public Auth auth;

        /**
         * The accessors below only read or write the matching private field, with no checks or
         * conversion; null passes through unchanged.
         */
        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getShare_video_url() {
            return share_video_url;
        }

        public void setShare_video_url(String share_video_url) {
            this.share_video_url = share_video_url;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getShowcase_id() {
            return showcase_id;
        }

        public void setShowcase_id(String showcase_id) {
            this.showcase_id = showcase_id;
        }

        public String getShowcase_type() {
            return showcase_type;
        }

        public void setShowcase_type(String showcase_type) {
            this.showcase_type = showcase_type;
        }

        public String getAuth_status() {
            return auth_status;
        }

        public void setAuth_status(String auth_status) {
            this.auth_status = auth_status;
        }

        public String getView_num() {
            return view_num;
        }

        public void setView_num(String view_num) {
            this.view_num = view_num;
        }

        public String getForm_num() {
            return form_num;
        }

        public void setForm_num(String form_num) {
            this.form_num = form_num;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public void setUser_headimg(String user_headimg) {
            this.user_headimg = user_headimg;
        }

        public String getCompany_brand() {
            return company_brand;
        }

        public void setCompany_brand(String company_brand) {
            this.company_brand = company_brand;
        }

        public String getBrief_introduction() {
            return brief_introduction;
        }

        public void setBrief_introduction(String brief_introduction) {
            this.brief_introduction = brief_introduction;
        }

        public int getIs_like() {
            return is_like;
        }

        /**
         * Stores whatever int is passed; like_num is not changed by this setter, so the two must
         * be updated separately.
         */
        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getIs_focus() {
            return is_focus;
        }

        /**
         * Like setIs_like, this only stores the value; no other field is touched.
         */
        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }

        /**
         * Returns the same object held in the public field, not a copy, so changes made through it
         * show up in the post.
         */
        public ShowcaseBean getShowcase() {
            return showcase;
        }

        public void setShowcase(ShowcaseBean showcase) {
            this.showcase = showcase;
        }

        /**
         * Public-field holder with no accessors; its String fields stay null when unset.
         */
        public static class Auth implements Serializable {

            public String AuthId;
            public String AuthName;
            public String AuthTitle;
            public String remark;
            public String AuthSlide;
            public String video_source;
            public String pic_url;
            public String explain;

        }

        /**
         * Mixes accessors with public fields; showcase_type, is_coin, cou_id and
         * showcase_coin_total have no accessors and are read directly.
         */
        public static class ShowcaseBean implements Serializable {

            /**
             * Declared ahead of the fields it reads; Java allows that, so the order has no effect.
             */
            public String getShowcase_id() {
                return showcase_id;
            }

            public void setShowcase_id(String showcase_id) {
                this.showcase_id = showcase_id;
            }

            public String showcase_id;
            public String showcase_pic;
            public String showcase_name;
            public String showcase_content;
            public String showcase_url;
            public String showcase_table; //1商品表 2优惠券(折扣,抵用,买单,团购,套餐)
            public String goods_id;
            /**
             * An int here, unlike the String showcase_type on the post, so comparing the two needs
             * a conversion.
             */
            public int showcase_type;
            /**
             * Coin number and surplus are strings while showcase_coin_total is an int, so
             * arithmetic across them needs parsing first.
             */
            public String showcase_coin_number;
            public String showcase_coin_surplus_num;
            public int is_coin; //0未启用 1启用
            public String cou_id;
            public int showcase_coin_total;

            public String getShowcase_pic() {
                return showcase_pic;
            }
            public void setShowcase_pic(String showcase_pic) {
                this.showcase_pic = showcase_pic;
            }
            public String getShowcase_name() {
                return showcase_name;
            }
            public void setShowcase_name(String showcase_name) {
                this.showcase_name = showcase_name;
            }
            public String getShowcase_content() {
                return showcase_content;
            }
            public void setShowcase_content(String showcase_content) {
                this.showcase_content = showcase_content;
            }
            public String getShowcase_url() {
                return showcase_url;
            }
            public void setShowcase_url(String showcase_url) {
                this.showcase_url = showcase_url;
            }
            public String getShowcase_table() {
                return showcase_table;
            }
            public void setShowcase_table(String showcase_table) {
                this.showcase_table = showcase_table;
            }
            public String getGoods_id() {
                return goods_id;
            }
            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }
            public String getShowcase_coin_number() {
                return showcase_coin_number;
            }
            public void setShowcase_coin_number(String showcase_coin_number) {
                this.showcase_coin_number = showcase_coin_number;
            }
            public String getShowcase_coin_surplus_num() {
                return showcase_coin_surplus_num;
            }
            public void setShowcase_coin_surplus_num(String showcase_coin_surplus_num) {
                this.showcase_coin_surplus_num = showcase_coin_surplus_num;
            }
        }
    }

    /**
     * Private code and msg are reached only through the getters and setters; code defaults to 0
     * and msg to null until set.
     */
    public static class ResultBean {

        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
