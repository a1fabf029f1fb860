/*
 * Response whose data wraps a list of ListKL message records; mold and type are string codes and
 * are matched as text.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * DevicDdetailRes
 */
public class DevicDdetailRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {

        /**
         * Null when the JSON omits list.
         */
        public List<ListKL> list;

        public static class ListKL {

            public String id;

            public String addtime;

            public String title;

            public String content;

            public String uid;

            //mold：服务商消息标识 （1 运营订单 2 代理利润 3 超级利润 4 静态收益）
            public String mold;

            //1 设备进账消息
            public String type;

        }

    }

}
