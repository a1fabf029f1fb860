/*
 * Reply carrying a merchant's full review record: DataKL splits it into merInfo (business
 * registration and address), managerInfo (the legal person's identity data), storePicture (shop
 * photos) and accountInfo (the settlement account), with uid, omid and comproperty at the top
 * level. Every field is a string bound by Gson to the key in its annotation, so callers parse
 * dates and codes themselves.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

/**
 * 商户审核详情返回体
 */

public class AuthDetailsRes extends BaseResponse {
    /**
     * Null whenever the reply lacks a data object; BaseResponse.isSuccess looks only at the result
     * code, so check this field on its own.
     */
    public DataKL data;

    public static class DataKL {

        @SerializedName("uid")
        public String uid;
        /**
         * Each nested block is its own JSON object; one that the server omits stays null while the
         * others still parse, so null-check each block before reading it.
         */
        @SerializedName("merInfo")
        public MerInfoKL merInfo;
        @SerializedName("managerInfo")
        public ManagerInfoKL managerInfo;
        @SerializedName("storePicture")
        public StorePictureKL storePicture;
        @SerializedName("omid")
        public String omid;
        @SerializedName("comproperty")
        public String comproperty;
        @SerializedName("accountInfo")
        public AccountInfoKL accountInfo;

        /**
         * Settlement account block; most of its keys share names with fields posted by AuthSaveReq
         * and BankInfoEditReq, so values read here line up with those requests field by field.
         */
        public static class AccountInfoKL {
            @SerializedName("acctid")
            public String acctid;
            @SerializedName("bankcode")
            public String bankcode;
            @SerializedName("cnapsno")
            public String cnapsno;
            @SerializedName("accttype")
            public String accttype;
            @SerializedName("acc_mobile")
            public String acc_mobile;
            @SerializedName("acc_name")
            public String acc_name;
            @SerializedName("authorizepic")
            public String authorizepic;
            @SerializedName("acctlicensepic")
            public String acctlicensepic;
            @SerializedName("business_page")
            public String business_page;
            @SerializedName("home_page")
            public String home_page;
            @SerializedName("last_page")
            public String last_page;
            @SerializedName("agreement1")
            public String agreement1;
            @SerializedName("agreement2")
            public String agreement2;
            @SerializedName("legalpic")
            public String legalpic;
            @SerializedName("settlebankpic")
            public String settlebankpic;//结算卡照片
            @SerializedName("relation_provepic")
            public String relation_provepic;
            /**
             * Text companions to bankcode and cnapsno, keyed with a _name suffix; AuthSaveReq has
             * no such fields.
             */
            @SerializedName("bankcode_name")
            public String bankcode_name;
            @SerializedName("cnapsno_name")
            public String cnapsno_name;
            /**
             * The _priv fields are a second set of legal-person identity data, parallel to legal,
             * legalidno, the ID pictures and the dates in managerInfo.
             */
            @SerializedName("start_date_priv")
            public String start_date_priv;
            @SerializedName("end_date_priv")
            public String end_date_priv;
            @SerializedName("legal_priv")
            public String legal_priv;
            @SerializedName("legalidno_priv")
            public String legalidno_priv;
            @SerializedName("legalidpicfront_priv")
            public String legalidpicfront_priv;
            @SerializedName("legalidpicback_priv")
            public String legalidpicback_priv;
            @SerializedName("uniteapplyimg")
            public String uniteapplyimg;
        }

        /**
         * Shop photo block; AuthSaveReq posts all four keys, and AuxiliarysaveReq posts every one
         * except cashierpic.
         */
        public static class StorePictureKL {
            @SerializedName("storepic")
            public String storepic;
            @SerializedName("storeinnerpic")
            public String storeinnerpic;
            @SerializedName("cashierpic")
            public String cashierpic;
            @SerializedName("bizplacepic")
            public String bizplacepic;
        }

        /**
         * Identity block; start_date and end_date are plain strings, so their format is whatever
         * the server sends.
         */
        public static class ManagerInfoKL {
            @SerializedName("sub_mobile")
            public String sub_mobile;
            @SerializedName("legalidno")
            public String legalidno;
            @SerializedName("legalidpicfront")
            public String legalidpicfront;
            @SerializedName("legalidpicback")
            public String legalidpicback;
            @SerializedName("start_date")
            public String start_date;
            @SerializedName("end_date")
            public String end_date;
            @SerializedName("legal")
            public String legal;
        }

        /**
         * Registration and location block; each area comes as both a name and a code (provincename
         * with provincecode, cityname with citycode, districtname with district_code), and only
         * the code keys appear in AuthSaveReq and AuxiliarysaveReq.
         */
        public static class MerInfoKL {
            @SerializedName("corpbusname")
            public String corpbusname;
            @SerializedName("shortname")
            public String shortname;
            @SerializedName("certificatepic")
            public String certificatepic;
            @SerializedName("creditcode")
            public String creditcode;
            @SerializedName("corpbuspic")
            public String corpbuspic;
            @SerializedName("establish_date")
            public String establish_date;
            @SerializedName("valid_date")
            public String valid_date;
            @SerializedName("provincename")
            public String provincename;
            @SerializedName("cityname")
            public String cityname;
            @SerializedName("districtname")
            public String districtname;
            @SerializedName("address")
            public String address;
            @SerializedName("provincecode")
            public String provincecode;
            @SerializedName("citycode")
            public String citycode;
            /**
             * Unlike provincecode and citycode, this key has an underscore; AuthSaveReq and
             * AuxiliarysaveReq spell it the same way.
             */
            @SerializedName("district_code")
            public String district_code;
            @SerializedName("licencepic")
            public String licencepic;
            @SerializedName("legalcertpic")
            public String legalcertpic;
        }
    }
}
