/*
 * Response holding a list of entries, each carrying only a unit string.
 */
package com.gs.koalalife.net;

import java.util.List;

public class GoodsunitRes extends BaseResponse {

    public List<DataKL> data;

    public static class DataKL {
        public String unit;
    }
}
