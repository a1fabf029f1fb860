/*
 * Reply model: a Result holding the address list in data, which may be null. Each entry is
 * Serializable, so it can go into a Bundle or Intent extra.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's delivery addresses.
 */
public class Address extends Result {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String site_id;
        public String name;
        public String mobile;
        public String region;
        public String address_name;
        /** "1" for the default address. */
        public String is_default;
    }
}
