/*
 * Binds WechatAuthActivity's views by hand. It finds pic_iv and back under a source view, stores
 * pic_iv in the activity's picIv, and attaches a long-press handler to it and a click handler to
 * back. The ids come from com.aliyun.svideo.editor.R and must match the inflated layout, or
 * findRequiredView fails. unbind clears everything and may run only once.
 */
package com.gs.koalalife.moudle.merchant.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class WechatAuthActivity_ViewBinding implements Unbinder {
    private WechatAuthActivity target;

    private View picIvView;
    private View backView;

    public WechatAuthActivity_ViewBinding(WechatAuthActivity target) {
        // The one-argument form searches from the decor view, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public WechatAuthActivity_ViewBinding(final WechatAuthActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.pic_iv, "field 'picIv' and method 'onPicLongClick'");
        target.picIv = Utils.castView(view, R.id.pic_iv, "field 'picIv'", ImageView.class);
        picIvView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                target.onPicLongClick();
                // Returning true marks the long press as handled, so no plain click fires after
                // it.
                return true;
            }
        });

        view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
        backView = view;
        // The debouncing listener ignores clicks until its posted reset runs, so repeated taps
        // finish the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        WechatAuthActivity target = this.target;
        // Clearing target first makes a repeated unbind throw. Removing the listeners afterwards
        // stops the views from reaching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picIv = null;

        picIvView.setOnLongClickListener(null);
        picIvView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
