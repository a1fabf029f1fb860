/*
 * Response whose data wraps a list of device ListKL records with id, typeName and sn.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * DeviceOperationRes
 */
public class DeviceOperationRes extends BaseResponse {

    public DataKL data;



    public static class DataKL {

        public List<ListKL> list;

        public static class ListKL {

            public String id;

            public String typeName;

            public String sn;

            /**
             * Local selection flag, false unless the JSON carries an isselect key.
             */
            public boolean isselect =false;

        }

    }

}
