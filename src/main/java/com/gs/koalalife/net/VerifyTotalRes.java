/*
 * Reply with verification totals: the traded amount, a count and a total count, each a string
 * mapped by @SerializedName.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

/**
 * 获取核销的基本数据
 */

public class VerifyTotalRes extends BaseResponse {

	@SerializedName("data")
	public Data data;

	public static class Data {
		@SerializedName("destroy_trade")
		public String destroyTrade;
		@SerializedName("destroy_num")
		public String destroyNum;
		@SerializedName("destroy_Totalnum")
		public String destroyTotalnum;

	}
}
