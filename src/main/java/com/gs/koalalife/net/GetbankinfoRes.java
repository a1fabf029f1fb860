/*
 * Response model for a bank account record. data carries an account-type code, a comproperty
 * string and two nested objects, one for a private account and one for a corporate account, each
 * filled by Gson through @SerializedName keys. Both nested objects are declared, so either may be
 * null when the JSON omits its key; check for null before reading their fields.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

/**
 * GetbankinfoRes
 */
public class GetbankinfoRes extends BaseResponse {

    @SerializedName("data")
    public Data data;

    public static class Data {
        /**
         * 账户类型：1-对私，2-对公
         */
        @SerializedName("accttype")
        public String accttype;


        @SerializedName("priacctinfo")
        public Priacctinfo priacctinfo;

        @SerializedName("pubacctinfo")
        public Pubacctinfo pubacctinfo;

        /**
         * Sits beside accttype at the top level, not inside either account object.
         */
        @SerializedName("comproperty")
        public String comproperty;

        /**
         * 对公账户信息
         */

        public static class Pubacctinfo {

            @SerializedName("corpbusname")
            public String corpbusname;

            /**
             * Snake-case JSON keys such as acc_name, acc_mobile, province_code and city_code map
             * onto camelCase Java fields here and in Priacctinfo, so renaming a Java field leaves
             * parsing unchanged, while editing the annotation string changes which key is read.
             */
            @SerializedName("acc_name")
            public String accName;

            @SerializedName("acctid")
            public String acctid;

            @SerializedName("legalidno")
            public String legalidno;

            @SerializedName("bankcode")
            public String bankcode;

            @SerializedName("bankname")
            public String bankname;

            @SerializedName("subcode")
            public String subcode;

            @SerializedName("subname")
            public String subname;

            @SerializedName("acc_mobile")
            public String accMobile;

            @SerializedName("provincename")
            public String provincename;

            @SerializedName("cityname")
            public String cityname;

            /**
             * These codes sit beside provincename and cityname, and nothing here checks that the
             * codes and names match.
             */
            @SerializedName("province_code")
            public String provinceCode;

            @SerializedName("city_code")
            public String cityCode;

            @SerializedName("acctlicensepic")
            public String acctlicensepic;

            @SerializedName("legalpic")
            public String legalpic;

        }

        /**
         * 对私账户信息
         */
        public static class Priacctinfo{

            /**
             * Uses the same key names as Pubacctinfo, but this class has no corpbusname or
             * acctlicensepic and adds settlebankpic.
             */
            @SerializedName("acctid")
            public String acctid;

            @SerializedName("acc_name")
            public String accName;

            @SerializedName("acc_mobile")
            public String accMobile;

            @SerializedName("settlebankpic")
            public String settlebankpic;

            @SerializedName("bankcode")
            public String bankcode;

            @SerializedName("bankname")
            public String bankname;

            @SerializedName("subcode")
            public String subcode;

            @SerializedName("subname")
            public String subname;

            @SerializedName("provincename")
            public String provincename;

            @SerializedName("cityname")
            public String cityname;

            @SerializedName("province_code")
            public String provinceCode;

            @SerializedName("city_code")
            public String cityCode;

            @SerializedName("legalidno")
            public String legalidno;

            @SerializedName("legalpic")
            public String legalpic;

        }

    }

}
