/*
 * Connects ShopAddressAddActivity's four form views and three click handlers to a view tree. The
 * constructor looks up each view by id and wires back, save and location to the activity's methods
 * through debouncing listeners. It keeps the clicked views so that unbind can detach them later.
 * unbind may run only once: it nulls the activity's view fields and removes the listeners, and a
 * second call throws IllegalStateException.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.LineEditText;

public class ShopAddressAddActivity_ViewBinding implements Unbinder {
    private ShopAddressAddActivity target;

    private View view2131296581;
    private View view2131296758;
    private View view2131298823;

    public ShopAddressAddActivity_ViewBinding(ShopAddressAddActivity target) {
        // Binds against the window's decor view, so it needs the content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public ShopAddressAddActivity_ViewBinding(final ShopAddressAddActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is absent or the view has another type, and the error names the field
        // in the given text.
        target.tvAddressLocation = Utils.findRequiredViewAsType(source, R.id.tv_address_location, "field 'tvAddressLocation'", TextView.class);
        target.etReceiptPerson = Utils.findRequiredViewAsType(source, R.id.et_receipt_person, "field 'etReceiptPerson'", EditText.class);
        target.etReceiptPhone = Utils.findRequiredViewAsType(source, R.id.et_receipt_phone, "field 'etReceiptPhone'", EditText.class);
        target.etReceiptAddress = Utils.findRequiredViewAsType(source, R.id.et_receipt_address, "field 'etReceiptAddress'", LineEditText.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131296581 = view;
        // A debouncing listener ignores rapid repeat clicks, so a double tap on save does not post
        // twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save_address, "method 'save'");
        view2131296758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_choose_location, "method 'location'");
        view2131298823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.location();
            }
        });
    }

    @Override
    public void unbind() {
        ShopAddressAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the null check above.
        this.target = null;

        target.tvAddressLocation = null;
        target.etReceiptPerson = null;
        target.etReceiptPhone = null;
        target.etReceiptAddress = null;

        view2131296581.setOnClickListener(null);
        view2131296581 = null;
        view2131296758.setOnClickListener(null);
        view2131296758 = null;
        view2131298823.setOnClickListener(null);
        view2131298823 = null;
    }
}
