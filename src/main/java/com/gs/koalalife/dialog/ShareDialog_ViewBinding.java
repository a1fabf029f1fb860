/*
 * Wires ShareDialog's shareMoment field and its two click handlers to views in a hierarchy, and
 * can undo it. Moment and friend clicks go through debouncing listeners to onShareMomentClick and
 * onShareFriendClick. The clicked views are kept so unbind can remove their listeners.
 */
package com.gs.koalalife.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;

    private View view2131299203;
    private View view2131299204;

    public ShareDialog_ViewBinding(ShareDialog target) {
        // The dialog's decor view is the lookup root, so the dialog's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.share_wx_moment, "field 'shareMoment' and method 'onShareMomentClick'");
        target.shareMoment = Utils.castView(view, R.id.share_wx_moment, "field 'shareMoment'", TextView.class);
        view2131299204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareMomentClick();
            }
        });
        // share_wx_friend binds a click method only, so no field is assigned.
        view = Utils.findRequiredView(source, R.id.share_wx_friend, "method 'onShareFriendClick'");
        view2131299203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareFriendClick();
            }
        });
    }


    @Override
    public void unbind() {
        ShareDialog target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareMoment = null;

        view2131299204.setOnClickListener(null);
        view2131299204 = null;
        view2131299203.setOnClickListener(null);
        view2131299203 = null;
    }
}
