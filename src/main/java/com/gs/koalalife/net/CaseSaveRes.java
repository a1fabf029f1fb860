/*
 * Reply to saving a case; data.case_id is an int, so it reads 0 when the key is missing.
 */
package com.gs.koalalife.net;

/**
 * 案例手动编辑包装返回体
 */

public class CaseSaveRes extends BaseResponse {


    /**
     * data : {"case_id":70}
     */

    public DataKL data;

    public static class DataKL {
        /**
         * case_id : 70
         */

        public int case_id;
    }
}
