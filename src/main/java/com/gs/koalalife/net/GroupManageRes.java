/*
 * Response listing group entries. Each Data item uses @SerializedName to map snake_case JSON keys
 * onto camelCase Java fields, and every value is kept as a string.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupManageRes extends BaseResponse {

    public List<Data> data;

    public static class Data {
        /**
         * The annotation, not the field name, fixes the JSON key, so a Java field can be renamed
         * without affecting parsing; changing an annotation string breaks that field's binding.
         */
        @SerializedName("group_id")
        public String groupId;
        @SerializedName("group_name")
        public String groupName;
        @SerializedName("addtime")
        public String addtime;
        @SerializedName("group_image")
        public String groupImage;
        @SerializedName("number")
        public String number;
        @SerializedName("group_inventory")
        public String groupInventory;
        @SerializedName("status")
        public String status;
        @SerializedName("group_payamount")
        public String groupPayamount;
        @SerializedName("group_amount")
        public String groupAmount;
        @SerializedName("sales")
        public String sales;
    }
}
