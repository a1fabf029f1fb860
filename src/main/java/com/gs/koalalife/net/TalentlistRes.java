/*
 * Reply for the talent ranking: an image, the tabs that can be chosen, and one page of ranked
 * users.
 */
package com.gs.koalalife.net;

import java.util.List;

public class TalentlistRes extends BaseResponse  {
    public DataKL data;

    public static class DataKL{
        /**人才图片*/
        public String bot_pic_url;
        public List<TypelistKL> typelist;
        public List<ListKL> list;

        /**
         * A tab's type is an int, while TalentlistReq.type is a String. Sending a tab back
         * therefore needs a conversion, for example 1 becomes "1".
         */
        public static class TypelistKL{
            /**标题*/
            public String title;
            /**0分佣排行，1消费排行*/
            public int type;
        }
        /**
         * ranking is an int position, while total_incom stays a string.
         */
        public static class ListKL{
            /**人才头像*/
            public String headimgurl;
            /**人才昵称*/
            public String nickname;
            /**人才uid*/
            public String uid;
            /**人才排名*/
            public int ranking;
            /**人才收入*/
            public String total_incom;
        }
    }
}
