/*
 * Reply with the Huabei takings entries in data. The getters return the public fields unchanged,
 * and image_url has no getter, so it is read as the field.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * Takings by Huabei.
 */
public class HuabeiCollectionList extends Result {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String remark;
        /** Unix seconds, as a string. */
        public String addtime;
        /**
         * amount is a string, so adding entries up needs parsing first.
         */
        public String amount;
        public String image_url;

        public String getRemark() {
            return remark;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getAmount() {
            return amount;
        }
    }
}
