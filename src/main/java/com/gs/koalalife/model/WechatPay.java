package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * A payment order: the WeChat pay request (appId ... sign, prepay_id) or the UnionPay tn.
 */
public class WechatPay extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String orderid;
        public String appId;
        public String partnerId;
        public String prepay_id;
        public String packageValue;
        public String nonceStr;
        public String timeStamp;
        public String sign;
        /** UnionPay transaction number. */
        public String tn;
    }
}
