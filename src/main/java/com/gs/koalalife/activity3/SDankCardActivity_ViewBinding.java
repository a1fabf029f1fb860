/*
 * Connects SDankCardActivity's annotated fields to views under a given root and routes clicks on
 * the back view and the change-card button to its onClick(View). The one-argument constructor
 * searches the activity window's decor view. The two-argument constructor looks up each id, casts
 * it to the field's type, and keeps the two clickable views so unbind can detach their listeners.
 * unbind clears the target reference first, so it works once and a second call throws.
 */
package com.gs.koalalife.activity3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class SDankCardActivity_ViewBinding implements Unbinder {
    private SDankCardActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the target's own fields are nulled
     * separately.
     */
    private View backView;
    private View btnChangeCardView;

    public SDankCardActivity_ViewBinding(SDankCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SDankCardActivity_ViewBinding(final SDankCardActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The listener forwards the clicked view itself, which is what lets onClick switch on
        // view.getId() to tell the two buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivBankcardManage = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.iv_bankcard_manage, "field 'ivBankcardManage'", ImageView.class);
        target.tvBankcardName = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_bankcard_name, "field 'tvBankcardName'", TextView.class);
        target.tvStorageCard = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_storage_card, "field 'tvStorageCard'", TextView.class);
        target.tvBankcardNumber = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_bankcard_number, "field 'tvBankcardNumber'", TextView.class);
        view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn_change_card, "field 'btnChangeCard' and method 'onClick'");
        target.btnChangeCard = Utils.castView(view, cn.quabevo.lmb.R.id.btn_change_card, "field 'btnChangeCard'", Button.class);
        btnChangeCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SDankCardActivity target = this.target;
        // A null target serves as the already-unbound flag, because target is the first thing
        // cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.ivBankcardManage = null;
        target.tvBankcardName = null;
        target.tvStorageCard = null;
        target.tvBankcardNumber = null;
        target.btnChangeCard = null;

        backView.setOnClickListener(null);
        backView = null;
        btnChangeCardView.setOnClickListener(null);
        btnChangeCardView = null;
    }
}
