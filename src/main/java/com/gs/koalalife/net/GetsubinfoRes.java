/*
 * Response whose data list feeds a wheel picker: each Data implements IPickerViewData and shows
 * its bank_name.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;
import com.gs.koalalife.widget.sun.wheel.interfaces.IPickerViewData;

import java.util.List;

/**
 * GetsubinfoRes
 */
public class GetsubinfoRes extends BaseResponse {

    public List<Data> data;

    public static class Data implements IPickerViewData {

        @SerializedName("bank_name")
        public String bank_name;

        // 下次请求对应的参数，把net_bank_code 字段存起来
        @SerializedName("net_bank_code")
        public String net_bank_code;

        /**
         * Returns bank_name as it is, so a null name gives the picker a null label.
         */
        @Override
        public String getPickerViewText() {
            return bank_name;//展示的name
        }
    }

}
