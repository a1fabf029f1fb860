/*
 * Reply listing bank types; each Data row works as a wheel picker item through IPickerViewData,
 * showing baf_name while bankcode travels with the row.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;
import com.gs.koalalife.widget.sun.wheel.interfaces.IPickerViewData;

import java.util.List;

/**
 *
 * 获取银行类型返回体
 */

public class BanktypeRes extends BaseResponse{

    public List<Data> data;
    public static class Data implements IPickerViewData {
     @SerializedName("baf_name")
         public String baf_name;
      @SerializedName("bankcode")
        public String bankcode;

        /**
         * The picker shows this text; a row whose baf_name is missing returns null here.
         */
        @Override
        public String getPickerViewText() {
            return baf_name;
        }
    }
}
