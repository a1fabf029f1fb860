/*
 * Reply with the verification list. Each entry gives an id, order number, package name, paid
 * amount, name, image, use time and code.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 核销列表
 */

public class VerifyRes extends BaseResponse {

	public List<Data> data;

	/**
	 * group_payamount keeps its snake_case name while the other fields are camelCase. The
	 * annotation sets the key either way.
	 */
	public static class Data {

		@SerializedName("id")
		public String id;
		@SerializedName("orderid")
		public String orderid;
		@SerializedName("group_name")
		public String groupName;
		@SerializedName("group_payamount")
		public String group_payamount;
		@SerializedName("name")
		public String name;
		@SerializedName("group_image")
		public String groupImage;
		@SerializedName("usetime")
		public String usetime;
		@SerializedName("code")
		public String code;

	}
}
