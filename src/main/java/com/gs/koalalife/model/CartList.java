/*
 * The cart reply: data is a list of CartGoods.DataBean lines, one per goods item, and stays null
 * when the reply omits it.
 */
package com.gs.koalalife.model;

import java.util.List;

/**
 * The cart.
 */
public class CartList extends Result {

    private List<CartGoods.DataBean> data;

    public List<CartGoods.DataBean> getData() {
        return data;
    }

    public void setData(List<CartGoods.DataBean> data) {
        this.data = data;
    }
}
