/*
 * Response whose data list holds group DataKL records, each with its own list of ListKL entries.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * GetgoodsgroupRes
 */
public class GetgoodsgroupRes extends BaseResponse {

    public List<DataKL> data;

    public static class DataKL {

        //分类名称
        public String group_name;

        public String group_pid;

        //    0是大分类   1是小分类
        public String is_price;

        /**
         * Null when the JSON omits list.
         */
        public List<ListKL> list;

        /**
         * The two local boolean flags below stay false unless the JSON carries matching keys.
         */
        public static class ListKL {

            //分类名称
            public String group_name;

            //分类ID
            public String group_id;

            // 是否选中
            public boolean ischeck =false;

            // 是否选中头部
            public boolean istou =false;

            //是否显示删除
            public String is_del;

        }

    }

}
