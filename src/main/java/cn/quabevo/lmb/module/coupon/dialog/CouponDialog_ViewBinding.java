/*
 * Binds the four coupon labels and the confirm and cancel views of CouponDialog from the inflated
 * layout. Each label lookup fails with an exception when the id is missing or the view is not a
 * TextView. Clicks are routed through DebouncingOnClickListener, which suppresses rapid repeated
 * clicks, to onSuer and onCancel. unbind nulls the labels and detaches both listeners.
 */
package cn.quabevo.lmb.module.coupon.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class CouponDialog_ViewBinding implements Unbinder {
    private CouponDialog target;

    private View sureView;
    private View cancelView;

    public CouponDialog_ViewBinding(final CouponDialog target, View source) {
        this.target = target;

        // Each label is written straight into the dialog's package-private field, so the dialog
        // can use it once binding finishes.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
        target.userTv = Utils.findRequiredViewAsType(source, R.id.userTv, "field 'userTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sureTv, "method 'onSuer'");
        // The click views are stored only so that unbind can later remove their listeners.
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSuer();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind() {
        CouponDialog target = this.target;
        // unbind may run only once, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.numTv = null;
        target.userTv = null;
        target.timeTv = null;

        // Removing the listeners drops their references to the dialog, along with the target
        // reference above.
        sureView.setOnClickListener(null);
        sureView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
