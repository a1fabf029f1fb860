/*
 * Binds the password field and the two click views of IntegralPsdDialog from the inflated layout.
 * Clicks on sureTv and cancelTv go through DebouncingOnClickListener, which suppresses rapid
 * repeated clicks, to the dialog's onSuer and onCancel. unbind releases the field and both
 * listeners, and it may run only once per binding.
 */
package cn.quabevo.lmb.module.coder.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.widget.password.PasswordEditText;

public class IntegralPsdDialog_ViewBinding implements Unbinder {
    private IntegralPsdDialog target;

    private View sureView;
    private View cancelView;

    public IntegralPsdDialog_ViewBinding(final IntegralPsdDialog target, View source) {
        this.target = target;

        // Throws if the layout has no passwordEt view or if that view is not a PasswordEditText.
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", PasswordEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sureTv, "method 'onSuer'");
        // The click views are kept in fields only so that unbind can detach their listeners.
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
        IntegralPsdDialog target = this.target;
        // A second unbind throws because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passwordEt = null;

        sureView.setOnClickListener(null);
        sureView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
