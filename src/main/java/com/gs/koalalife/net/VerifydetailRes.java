/*
 * Reply with one verification's details: order, user, times, package name, paid amount, image,
 * name and code.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

/**
 * 获取用户商家套餐信息
 */

public class VerifydetailRes extends BaseResponse {

	@SerializedName("data")
	public Data data;

	public static class Data {

		@SerializedName("orderid")
		public String orderid;
		@SerializedName("user_name")
		public String userName;
		@SerializedName("addtime")
		public String addtime;
		@SerializedName("group_name")
		public String groupName;
		@SerializedName("group_payamount")
		public String groupPayamount;
		@SerializedName("group_image")
		public String groupImage;
		@SerializedName("name")
		public String name;
		@SerializedName("usetime")
		public String usetime;
		@SerializedName("code")
		public String code;

	}
}
