/*
 * Wires ShareDialog3's annotated view fields and click methods to views in a given hierarchy, and
 * can undo the wiring. The constructor looks up each id under the source view, assigns the six
 * fields, and installs debouncing listeners that forward to onShareMomentClick, onShareFriendClick
 * and onSavePicClick. It keeps the three clicked views so unbind can detach their listeners.
 * Unbinding is allowed only once.
 */
package com.gs.koalalife.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ShareDialog3_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, so a null target marks bindings as already released.
     */
    private ShareDialog3 target;

    private View view2131299203;
    private View view2131299204;
    private View view2131299201;

    public ShareDialog3_ViewBinding(ShareDialog3 target) {
        // Uses the dialog window's decor view as the root, so setContentView must have run first,
        // or the required lookups find nothing and fail.
        this(target, target.getWindow().getDecorView());
    }

    public ShareDialog3_ViewBinding(final ShareDialog3 target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the shareMoment field and the onShareMomentClick click handler.
        view = Utils.findRequiredView(source, R.id.share_wx_moment, "field 'shareMoment' and method 'onShareMomentClick'");
        target.shareMoment = Utils.castView(view, R.id.share_wx_moment, "field 'shareMoment'", TextView.class);
        view2131299204 = view;
        // The debouncing listener forwards to the dialog's handler, which runs the subclass
        // callback and then dismisses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareMomentClick();
            }
        });
        // Each required lookup fails with an exception if the id is absent or the view is not of
        // the requested class, rather than leaving the field null.
        target.rlQrcodePostal = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_postal, "field 'rlQrcodePostal'", RelativeLayout.class);
        target.ivPostalPic = Utils.findRequiredViewAsType(source, R.id.iv_postal_pic, "field 'ivPostalPic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.ivPostalQrcode = Utils.findRequiredViewAsType(source, R.id.img_postal_qrcode, "field 'ivPostalQrcode'", ImageView.class);
        // share_wx_friend and share_save_pic have only click methods and no fields, so their views
        // are kept solely for unbind.
        view = Utils.findRequiredView(source, R.id.share_wx_friend, "method 'onShareFriendClick'");
        view2131299203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareFriendClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_save_pic, "method 'onSavePicClick'");
        view2131299201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSavePicClick();
            }
        });
    }


    @Override
    public void unbind() {
        ShareDialog3 target = this.target;
        // target is cleared before the fields are nulled, so a second unbind call throws instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareMoment = null;
        target.rlQrcodePostal = null;
        target.ivPostalPic = null;
        target.tvName = null;
        target.tvMobile = null;
        target.ivPostalQrcode = null;

        // Removing the listeners drops the anonymous classes' reference to the dialog held by
        // these views.
        view2131299204.setOnClickListener(null);
        view2131299204 = null;
        view2131299203.setOnClickListener(null);
        view2131299203 = null;
        view2131299201.setOnClickListener(null);
        view2131299201 = null;
    }
}
