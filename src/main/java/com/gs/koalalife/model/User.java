package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * A user's public page and shop.
 */
public class User extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String user_name;
        public String user_headimg;
        public String company_brand;
        public String brief_introduction;
        public String fan_num;
        public String focus_num;
        /** 1 when the viewer follows the user. */
        public int is_focus;
        public ShopBean shop;
    }

    public static class ShopBean implements Serializable {
        public String shortname;
        public String merType;
        public String mobile;
        public String address;
        public String latitude;
        public String longitude;
        /** Title of the business licence. */
        public String shortmsg;
        /** Picture of the business licence. */
        public String pic_url;
    }
}
