/*
 * Holds a response whose data wraps a list of entries, each with a count, mobile number, user id
 * and name, plus a result status code and message.
 */
package com.gs.koalalife.model;

import java.util.List;

public class DeviceRow {

    public DataKL data;

    public ResultKL result;

    public static class DataKL {

        public List<ListKL> list;

        public static class ListKL {

            public String num;

            public String mobile;

            public String uid;

            public String oem_name;

        }

    }

    public static class ResultKL {

        public int code;

        public String msg;

    }

}
