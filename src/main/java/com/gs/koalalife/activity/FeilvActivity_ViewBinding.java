/*
 * Binds FeilvActivity's back image and its text views from a source view, and sends clicks on the
 * back image to the activity's onClick. The one-argument constructor uses the window's decor view
 * as the source. The two-argument constructor looks up each required id and casts it to ImageView
 * or TextView in one step. unbind nulls every bound field and detaches the click listener, and a
 * second call throws.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class FeilvActivity_ViewBinding implements Unbinder {
    private FeilvActivity target;

    /**
     * Holds the back view so that unbind can remove its click listener later.
     */
    private View view7f090145;

    public FeilvActivity_ViewBinding(FeilvActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeilvActivity_ViewBinding(final FeilvActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and it appears in the exception
        // thrown when the id is absent from the source.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f090145 = view;
        // ButterKnife's debouncing listener keeps rapid repeat taps from calling onClick several
        // times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // The text views are looked up and cast in a single call, and a missing id or a wrong view
        // type throws an exception that names the field.
        target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tvZifubao = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_zifubao, "field 'tvZifubao'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_1, "field 'tv1'", TextView.class);
        target.tvWxin = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_wxin, "field 'tvWxin'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_2, "field 'tv2'", TextView.class);
        target.tvYsf = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_ysf, "field 'tvYsf'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_3, "field 'tv3'", TextView.class);
        target.tvYsf2 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_ysf2, "field 'tvYsf2'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_4, "field 'tv4'", TextView.class);
    }

    @Override
    public void unbind() {
        FeilvActivity target = this.target;
        // target is cleared on the first unbind, so a second call fails here instead of nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleTv = null;
        target.tvZifubao = null;
        target.tv1 = null;
        target.tvWxin = null;
        target.tv2 = null;
        target.tvYsf = null;
        target.tv3 = null;
        target.tvYsf2 = null;
        target.tv4 = null;

        // Detaching the listener drops the anonymous class's hold on the activity, which stops the
        // view from keeping it alive.
        view7f090145.setOnClickListener(null);
        view7f090145 = null;
    }
}
