/*
 * Response whose data list holds client DataKL records; every server value is a String, and a
 * local check flag stays false unless the JSON carries a check key.
 */
package com.gs.koalalife.net;

import java.util.List;

public class ClientListRes extends BaseResponse {

    public List<DataKL> data;

    public static class DataKL {

        public String client_id;

        public String name;

        public String level_name;

        public String addtime;

        public String mobile;

        public String num;

        public String total_trade;

        // 是否已选择
        public boolean check =false;
    }

}
