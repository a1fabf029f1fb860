/*
 * Holds one shop entry as seven strings: a type, the shop's name, product and link, and a hint
 * string paired with each of those three. The only constructor sets all seven at once. After that,
 * each getter and setter pair reads or replaces one field with no checks, so null or empty values
 * pass through unchanged. Being Serializable, a whole entry can travel as one object.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

public class TG implements Serializable {


    private String mType;
    private String ShopName;
    private String ShopProduct;
    private String ShopLink;
    private String shopNameHint;
    private String productHint;
    private String LinkHint;

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    /**
     * Arguments are matched by position, not by name: the fourth is the link, and the last three
     * are the hints in name, product, link order. Swapping two strings still compiles but fills
     * the wrong fields.
     */
    public TG(String mType, String shopName, String shopProduct, String shopLink, String shopNameHint, String productHint,String linkHint) {
        this.mType = mType;
        this.ShopName = shopName;
        this.ShopProduct = shopProduct;
        this.ShopLink = shopLink;
        this.shopNameHint = shopNameHint;
        this.productHint = productHint;
        this.LinkHint = linkHint;
    }


    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getShopProduct() {
        return ShopProduct;
    }

    public void setShopProduct(String ShopProduct) {
        this.ShopProduct = ShopProduct;
    }

    public String getShopLink() {
        return ShopLink;
    }

    public void setShopLink(String ShopLink) {
        this.ShopLink = ShopLink;
    }

    public String getShopNameHint() {
        return shopNameHint;
    }

    public void setShopNameHint(String shopNameHint) {
        this.shopNameHint = shopNameHint;
    }

    public String getProductHint() {
        return productHint;
    }

    public void setProductHint(String productHint) {
        this.productHint = productHint;
    }

    public String getLinkHint() {
        return LinkHint;
    }

    public void setLinkHint(String LinkHint) {
        this.LinkHint = LinkHint;
    }
}
