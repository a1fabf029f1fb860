/*
 * Binds the required ExpandableListView of ShopCatFragment by id with ButterKnife, and unbind sets
 * it back to null, throwing if called a second time.
 */
package com.gs.koalalife.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ShopCatFragment_ViewBinding implements Unbinder {
    private ShopCatFragment target;

    public ShopCatFragment_ViewBinding(ShopCatFragment target, View source) {
        this.target = target;

        target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.shop_cat_expandable_view, "field 'mExpandableListView'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        ShopCatFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExpandableListView = null;
    }
}
