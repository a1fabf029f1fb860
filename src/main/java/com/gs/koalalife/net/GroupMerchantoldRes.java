package com.gs.koalalife.net;

import java.util.List;

/**
 * A group-buy shop page: the shop, its groups, its comments and its videos.
 */
public class GroupMerchantoldRes extends BaseResponse {

    public DataKL data;

    public DataKL getData() {
        return data;
    }

    public static class DataKL {

        public String store_img;
        public String store_name;
        public String businessTime;
        public String address;
        public String distance;
        public String mobile;
        public String latitude;
        public String longitude;
        public String comment_num;
        public List<GroupbuyInfoKL> groupbuy_info;
        public List<GroupbuyCommentKL> groupbuy_comment;
        public List<VideoListKL> video_list;

        public String getStore_img() {
            return store_img;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getBusinessTime() {
            return businessTime;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getMobile() {
            return mobile;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getComment_num() {
            return comment_num;
        }

        public List<GroupbuyInfoKL> getGroupbuy_info() {
            return groupbuy_info;
        }

        public List<GroupbuyCommentKL> getGroupbuy_comment() {
            return groupbuy_comment;
        }

        public List<VideoListKL> getVideo_list() {
            return video_list;
        }

        /**
         * The fields of GroupMerchantRes.DataKL.ListKL.
         */
        public static class GroupbuyInfoKL {
            public String group_id;
            public String group_image;
            public String group_name;
            public String group_amount;
            public String group_payamount;
            public String group_sellout;

            public String getGroup_id() {
                return group_id;
            }

            public String getGroup_image() {
                return group_image;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getGroup_amount() {
                return group_amount;
            }

            public String getGroup_payamount() {
                return group_payamount;
            }
        }

        public static class GroupbuyCommentKL {
            public String addtime;
            public String comment;
            public String headimgurl;
            public String user_name;

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }

        public static class VideoListKL {
        }
    }
}
