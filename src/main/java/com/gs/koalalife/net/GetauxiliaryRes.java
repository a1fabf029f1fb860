/*
 * Response whose data object carries a business name, a property value, region names and codes, an
 * address and three photo fields, each bound by @SerializedName.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

/**
 * GetauxiliaryRes
 */
public class GetauxiliaryRes extends BaseResponse {

    public Data data;

    public static class Data {

        @SerializedName("corpbusname")
        public String corpbusname;

        @SerializedName("comproperty")
        public String comproperty;

        @SerializedName("provincename")
        public String provincename;

        @SerializedName("cityname")
        public String cityname;

        @SerializedName("districtname")
        public String districtname;

        @SerializedName("address")
        public String address;

        /**
         * Region codes come beside the region names as independent strings, so nothing here checks
         * that a name matches its code.
         */
        @SerializedName("provincecode")
        public String provincecode;

        @SerializedName("citycode")
        public String citycode;

        /**
         * Uses an underscored key, unlike provincecode and citycode.
         */
        @SerializedName("district_code")
        public String district_code;

        // 门店招牌照片
        @SerializedName("storepic")
        public String storepic;

        // 门店内部照片
        @SerializedName("storeinnerpic")
        public String storeinnerpic;

        // 营业场所照片
        @SerializedName("bizplacepic")
        public String bizplacepic;

    }

}
