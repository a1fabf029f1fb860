/*
 * Reply whose data wraps a single ListKL object, not a list, holding an account profile:
 * legal-person and licence pictures, bank and branch codes, province and city, account name and
 * number, and auth_status with auth_msg. Its keys mix snake_case and camelCase, such as accName,
 * bankNum and cardNum, and with no annotations Gson matches each field name exactly.
 */
package com.gs.koalalife.net;

public class OemDetailsRes extends BaseResponse {


    public DataKL data;

    public static class DataKL {

        public ListKL list;

        public static class ListKL {
            public String name;
            public String bank_name;
            public String bank_sub_name;
            public String provincecode;
            public String cityname;
            public String holdlegalidpicfront;
            public String legalidpicfront;
            public String corpbuspic;
            public String accName;
            public String bankNum;
            public String type;
            public String bankcode;
            public String citycode;
            public String provincename;
            public String cnapsno;
            public String oem_id;
            public String oem_name;
            public String bank_mobile;
            public String settlebankpic;
            public String service_no;
            public String cardNum;
            public String acc_type;
            public String auth_msg;
            public String auth_status;
            public String legalidpicback;
            public String acctlicensepic;
        }
    }
}
