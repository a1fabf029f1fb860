/*
 * Holds a response whose data is a list of records, each with an optional nested order block, plus
 * a result status. Both record types implement Serializable, so a record can be written out
 * together with its order info.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

public class Cash {

    public List<DataKL> data;

    public ResultKL result;

    public static class DataKL implements Serializable {

        public String title;

        public String addtime;

        public String remark;

        public String amount;

        public OrderInfoKL orderInfo;

        public static class OrderInfoKL implements Serializable {

            public String addtime;
            public String mobile;
            public String amount;
            public String title;
            public String orderid;
            public String payamount;

        }

    }

    public static class ResultKL {

        public int code;

        public String msg;

    }

}
