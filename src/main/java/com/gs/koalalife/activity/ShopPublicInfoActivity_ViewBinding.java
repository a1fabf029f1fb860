/*
 * Routes debounced clicks on ShopPublicInfoActivity's back control and cert proof row to its back
 * and certProof methods, and detaches both listeners on unbind. No activity fields are assigned;
 * both views are held here only so that their listeners can be removed.
 */
package com.gs.koalalife.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class ShopPublicInfoActivity_ViewBinding implements Unbinder {
    private ShopPublicInfoActivity target;

    /**
     * Kept solely so unbind can clear the listeners set in the constructor.
     */
    private View backView;
    private View certProofView;

    public ShopPublicInfoActivity_ViewBinding(ShopPublicInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopPublicInfoActivity_ViewBinding(final ShopPublicInfoActivity target, View source) {
        this.target = target;

        // R.id.back resolves through the imported R class, while rl_cert_proof is qualified with
        // cn.quabevo.lmb.R. Both ids must exist in the inflated layout.
        View view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        // The anonymous listener captures the final target, so a tap reaches back() on that
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

        view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_cert_proof, "method 'certProof'");
        certProofView = view;
        // Tapping the row calls certProof, which starts the next screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.certProof();
            }
        });
    }

    @Override
    public void unbind() {
        // The field itself is checked and cleared, so a second unbind throws before the listener
        // views are touched again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold callbacks into the activity.
        backView.setOnClickListener(null);
        backView = null;
        certProofView.setOnClickListener(null);
        certProofView = null;
    }
}
