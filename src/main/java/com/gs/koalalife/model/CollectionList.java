/*
 * The takings reply: data holds the total, the filter fields and the list of entries. The same
 * DataBean is also the filter that the takings screens pass in an Intent, which is why both it and
 * ListBean are Serializable.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * Takings of the shop, and the filter the takings screens send back and forth in an Intent.
 */
public class CollectionList extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String total_collection;
        public String starttime;
        public String endtime;
        public String pay_type;
        public String arrive_type;
        public String invoice_status;
        /**
         * ListBean must stay Serializable too, or writing a DataBean that holds entries throws
         * NotSerializableException.
         */
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            public String orderid;
            /** 1 and 2 open the takings detail. */
            public int type;
            public String remark;
            public String addtime;
            public String amount;
            public String image_url;
        }
    }
}
