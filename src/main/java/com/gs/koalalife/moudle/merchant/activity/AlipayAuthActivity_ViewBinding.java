/*
 * Binds AlipayAuthActivity's views by hand. It finds pic_iv, title_tv and back under a source view
 * and stores the first two in the activity's fields. It attaches a long-press handler to pic_iv
 * and a click handler to back. unbind reverses all of this and may run only once.
 */
package com.gs.koalalife.moudle.merchant.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

/**
 * The ids come from com.aliyun.svideo.editor.R, not the activity's cn.quabevo.lmb.R. They must match
 * the ids in the inflated layout, or findRequiredView fails.
 */
public class AlipayAuthActivity_ViewBinding implements Unbinder {
    private AlipayAuthActivity target;

    private View picIvView;
    private View backView;

    public AlipayAuthActivity_ViewBinding(AlipayAuthActivity target) {
        // With no source given, the lookup starts at the window's decor view, so the layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AlipayAuthActivity_ViewBinding(final AlipayAuthActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.pic_iv, "field 'picIv' and method 'onPicLongClick'");
        target.picIv = Utils.castView(view, R.id.pic_iv, "field 'picIv'", ImageView.class);
        picIvView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                target.onPicLongClick();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
        // title_tv gets no listener, so, unlike the other two views, it needs no field of its own
        // for unbind.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
        backView = view;
        // DebouncingOnClickListener drops further clicks until a reset it posts after the first
        // one, so a quick double tap calls onBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        AlipayAuthActivity target = this.target;
        // target is nulled first, so a second unbind throws instead of clearing twice. The
        // listeners are removed so the views no longer call into the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picIv = null;
        target.titleTv = null;

        picIvView.setOnLongClickListener(null);
        picIvView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
