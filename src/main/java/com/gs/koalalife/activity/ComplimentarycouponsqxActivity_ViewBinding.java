/*
 * Binds ComplimentarycouponsqxActivity's view fields by resource id and routes clicks on the back,
 * search and send buttons to the activity's single onClick. unbind clears all of it. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor
 * performs every lookup, so each bound id must exist in the layout. unbind may run only once after
 * construction.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ComplimentarycouponsqxActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the fields. It is nulled there, which marks the binding as cleared.
     */
    private ComplimentarycouponsqxActivity target;

    /**
     * The three clickable views are kept so unbind can detach exactly the listeners this class
     * set.
     */
    private View backClickView;
    private View ssClickView;
    private View btnClickView;

    public ComplimentarycouponsqxActivity_ViewBinding(ComplimentarycouponsqxActivity target) {
        // Uses the whole window's view tree, so the ids are found wherever they sit in the
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ComplimentarycouponsqxActivity_ViewBinding(final ComplimentarycouponsqxActivity target, View source) {
        this.target = target;

        View view;
        // For clickable views the view is fetched first and cast separately, so the same instance
        // can get a listener and be remembered.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handlers are found and type-checked in one call.
        target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
        target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
        target.edt = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt, "field 'edt'", EditText.class);
        view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.ss, "field 'ss' and method 'onClick'");
        target.ss = Utils.castView(view, cn.quabevo.lmb.R.id.ss, "field 'ss'", Button.class);
        ssClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.img, "field 'img'", RoundedImageView.class);
        target.xx = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.xx, "field 'xx'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.time, "field 'time'", TextView.class);
        target.dj = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.dj, "field 'dj'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The send button is bound last. Its clicks reach the same onClick, where the id selects
        // the dialog branch.
        view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn, "field 'btn' and method 'onClick'");
        target.btn = Utils.castView(view, cn.quabevo.lmb.R.id.btn, "field 'btn'", Button.class);
        btnClickView = view;
        // Each listener captures target, so the activity stays reachable until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ComplimentarycouponsqxActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleTv = null;
        target.righttext = null;
        target.edt = null;
        target.ss = null;
        target.img = null;
        target.xx = null;
        target.time = null;
        target.dj = null;
        target.recyclerView = null;
        target.btn = null;

        // Listeners are removed only after every field is nulled, and the stored view references
        // are dropped as well.
        backClickView.setOnClickListener(null);
        backClickView = null;
        ssClickView.setOnClickListener(null);
        ssClickView = null;
        btnClickView.setOnClickListener(null);
        btnClickView = null;
    }
}
