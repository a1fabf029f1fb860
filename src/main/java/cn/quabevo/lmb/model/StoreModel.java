/*
 * Store details mapped by Gson. The SerializedName annotations fix each JSON key, so shopDescribe
 * and isOpen read shop_describe and is_open. Renaming a field does not change the key it reads.
 */
package cn.quabevo.lmb.model;

import com.google.gson.annotations.SerializedName;

public class StoreModel {

    @SerializedName("merchantname")
    public String merchantname;

    @SerializedName("omid")
    public String omid;

    @SerializedName("address")
    public String address;

    @SerializedName("shortname")
    public String shortname;
    @SerializedName("merType")
    public String merType;

    @SerializedName("region")
    public String region;
    @SerializedName("mobile")
    public String mobile;

    @SerializedName("shop_describe")
    public String shopDescribe;

    @SerializedName("is_open")
    public String isOpen;

    @SerializedName("headimgurl")
    public String headimgurl;
    @SerializedName("legal")
    public String legal;
    @SerializedName("openTime")
    public String openTime;
}
