/*
 * Response for an earning page. It holds scene entries with an int type and title, activity
 * banners with an int type and image, and a list of group offers with price, original price, sales
 * and commission.
 */
package com.gs.koalalife.net;

import java.util.List;

public class MakemoneylistRes extends BaseResponse {


    /**
     * code : 1
     * msg : success
     * data : {"scene":[{"title":"领取店铺红包","type":1},{"title":"社群聚粉","type":2},{"title":"流量聚粉","type":3},{"title":"地推引流","type":4},{"title":"联盟拓客","type":5},{"title":"热门门店推广","type":6},{"title":"无条件看视频赚钱","type":7},{"title":"授权无招聘门店看视频赚钱","type":8},{"title":"其他","type":9}],"activity":[{"type":0,"imgurl":"轮播图地址"}],"list":[{"imgurl":"头像链接","name":"昵称","group_id":"团购id","price":"团购最低价格","old_price":"团购起价","sales":"已售数量","fen_yong":"佣金","found_id":"","isTick":false}]}
     */

    public DataKL data;

    public static class DataKL {
        public List<SceneKL> scene;
        public List<ActivityKL> activity;
        public List<ListKL> list;

        public static class SceneKL {
            /**
             * title : 领取店铺红包
             * type : 1
             */

            public String title;
            /**
             * type is an int here, so the numeric codes bind directly without string parsing.
             */
            public int type;
        }

        public static class ActivityKL {
            /**
             * type : 0
             * imgurl : 轮播图地址
             */

            public int type;
            public String imgurl;
        }

        public static class ListKL {
            /**
             * imgurl : 头像链接
             * name : 昵称
             * group_id : 团购id
             * price : 团购最低价格
             * old_price : 团购起价
             * sales : 已售数量
             * fen_yong : 佣金
             * found_id :
             * isTick : false
             */
            public boolean isTick;
            public String imgurl;
            public String name;
            public String group_id;
            public String price;
            public String old_price;
            public String sales;
            public String fen_yong;
            public String found_id;
        }
    }
}
