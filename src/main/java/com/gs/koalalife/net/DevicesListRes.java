/*
 * Response whose data carries totalNum and a list of per-type ListKL counts, with all numbers held
 * as strings.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * DevicesListRes
 */
public class DevicesListRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {


        public String totalNum;

        public List<ListKL> list;


        public static class ListKL {

            public String typeName;

            public String num;

            public String type;



        }
    }





}
