/*
 * Binds ShopAddressManageActivity's RecyclerView and its back and plus click handlers to a view
 * tree. The constructor looks up the views by id and keeps the clicked views so that unbind can
 * detach them. unbind runs only once: it nulls the activity's field and removes both listeners,
 * and a second call throws IllegalStateException.
 */
package com.gs.koalalife.activity2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ShopAddressManageActivity_ViewBinding implements Unbinder {
    private ShopAddressManageActivity target;

    private View view2131296581;
    private View view2131296406;

    public ShopAddressManageActivity_ViewBinding(ShopAddressManageActivity target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ShopAddressManageActivity_ViewBinding(final ShopAddressManageActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_address_manage, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131296581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.address_plus, "method 'plus'");
        view2131296406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.plus();
            }
        });
    }

    @Override
    public void unbind() {
        ShopAddressManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat unbind hit the null check above.
        this.target = null;

        target.recyclerView = null;

        view2131296581.setOnClickListener(null);
        view2131296581 = null;
        view2131296406.setOnClickListener(null);
        view2131296406 = null;
    }
}
