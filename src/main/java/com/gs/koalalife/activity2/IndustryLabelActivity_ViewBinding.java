/*
 * Connects an IndustryLabelActivity to its layout through ButterKnife. The constructor finds the
 * recycler view and two buttons under a root view and stores the recycler in the activity. It
 * gives each button a debounced click listener that forwards to the activity's Oncklick or
 * btnFinish. unbind undoes all of this and may run only once per instance.
 */
package com.gs.koalalife.activity2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class IndustryLabelActivity_ViewBinding implements Unbinder {
    private IndustryLabelActivity target;

    private View view7f0901e8;
    private View view7f0905b7;

    public IndustryLabelActivity_ViewBinding(IndustryLabelActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public IndustryLabelActivity_ViewBinding(final IndustryLabelActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.industry_label_recycler, "field 'recyclerView'", RecyclerView.class);
        // findRequiredView throws if the id is absent, and the quoted description names the
        // binding in that error message.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'Oncklick'");
        view7f0901e8 = view;
        // The debouncing listener collapses rapid repeated taps, so a double tap reaches Oncklick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Oncklick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.industry_close, "method 'btnFinish'");
        view7f0905b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnFinish();
            }
        });
    }

    @Override
    public void unbind() {
        IndustryLabelActivity target = this.target;
        // The target is nulled on the first call, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Clearing the listeners drops the anonymous listeners, and with them their reference to
        // the activity, from views that may outlive it.
        view7f0901e8.setOnClickListener(null);
        view7f0901e8 = null;
        view7f0905b7.setOnClickListener(null);
        view7f0905b7 = null;
    }
}
