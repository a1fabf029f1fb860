/*
 * Reply for the team page: a summary of direct, indirect and merchant counts, plus one page of
 * members with level, nickname, trade and income.
 */
package com.gs.koalalife.net;

import java.util.List;

public class TeamRes extends BaseResponse {
    public DataKL data;

    public static class DataKL{
        public SceneKL scene;
        public List<ListKL> list;

        /**
         * The counts arrive as strings and must be parsed before they are summed or compared.
         */
        public static class SceneKL{
            public String spread_directly_count;
            public String spread_indirect_count;
            public String mer_count;
        }

        public  static  class ListKL{
            /**头像*/
            public String headimgurl;
            /**等级名称,如 代理人*/
            public String level_name;
            /**用户id*/
            public String from_uid;
            /**昵称*/
            public String nickname;
            /**交易额*/
            public String trad_amount;
            /**收益*/
            public String income_amount;
        }
    }
}
