/*
 * Reply carrying payment signing fields plus prepay and order ids.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

public class OrderPlaceQrpayRes extends BaseResponse {


    public DataKL data;

    public static class DataKL {
        public String appid;
        public String noncestr;
        /**
         * package is a Java keyword, so the field is named packageX and the annotation binds it to
         * the package key.
         */
        @SerializedName("package")
        public String packageX;
        public String packageValue;
        public String sign;
        public String timestamp;
        public String partnerid;
        public String prepayid;

        /**
         * Distinct from prepayid above, since each field binds its own key.
         */
        public String prepay_id;
        public String orderid;
    }
}
