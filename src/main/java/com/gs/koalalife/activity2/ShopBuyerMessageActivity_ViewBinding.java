/*
 * Binds ShopBuyerMessageActivity's message field and three clickable views to a view tree. Both
 * the back view and the confirm button are wired to confirm(), so leaving through back also
 * returns the typed message; the cancel button calls cancel(). The constructor keeps each clicked
 * view for unbind. unbind runs only once: it nulls the field and removes all three listeners, and
 * a second call throws IllegalStateException.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ShopBuyerMessageActivity_ViewBinding implements Unbinder {
    private ShopBuyerMessageActivity target;

    private View view2131296785;
    private View view2131296715;
    private View view2131296714;

    public ShopBuyerMessageActivity_ViewBinding(ShopBuyerMessageActivity target) {
        // Uses the window's decor view, so it must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public ShopBuyerMessageActivity_ViewBinding(final ShopBuyerMessageActivity target, View source) {
        this.target = target;

        View view;
        target.etBuyerMessage = Utils.findRequiredViewAsType(source, R.id.et_buyer_message, "field 'etBuyerMessage'", EditText.class);
        // The back view is routed to confirm rather than to a separate back handler.
        view = Utils.findRequiredView(source, R.id.buyer_message_back, "method 'confirm'");
        view2131296785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buyer_confirm, "method 'confirm'");
        view2131296715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        // Only this view reaches cancel(), the path that returns no message.
        view = Utils.findRequiredView(source, R.id.btn_buyer_cancel, "method 'cancel'");
        view2131296714 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        ShopBuyerMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw at the check above.
        this.target = null;

        target.etBuyerMessage = null;

        view2131296785.setOnClickListener(null);
        view2131296785 = null;
        view2131296715.setOnClickListener(null);
        view2131296715 = null;
        view2131296714.setOnClickListener(null);
        view2131296714 = null;
    }
}
