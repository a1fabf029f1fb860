/*
 * Reply to a queue submission, carrying only the new record's id.
 */
package com.gs.koalalife.net;

/**
 * 提交排号
 */

public class TakeanoRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {
        public String id;

    }
}
