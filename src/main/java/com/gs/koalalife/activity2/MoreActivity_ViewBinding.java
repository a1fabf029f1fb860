/*
 * Looks up a MoreActivity screen's views by id inside a root view and stores them in the
 * activity's fields. A view that is missing or of the wrong type fails with the library's
 * descriptive error. The city label, the filter label and the search button also send debounced
 * clicks to the activity's single onClick method. unbind reverses all of this: it clears the
 * fields and removes the three click listeners, and it may be called only once per binding.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreActivity_ViewBinding implements Unbinder {
    private MoreActivity target;

    /**
     * Kept only so unbind can remove the click listeners, because by then the matching activity
     * fields have already been set to null.
     */
    private View localCityView;
    private View localShaixuanView;
    private View localSsView;

    public MoreActivity_ViewBinding(MoreActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MoreActivity_ViewBinding(final MoreActivity target, View source) {
        this.target = target;

        View view;
        // The view found here goes into the activity field and also gets the click listener, so
        // both refer to the same widget.
        view = Utils.findRequiredView(source, R.id.local_city, "field 'localCity' and method 'onClick'");
        target.localCity = Utils.castView(view, R.id.local_city, "field 'localCity'", TextView.class);
        localCityView = view;
        // All three clickable views call the same onClick method, which must tell them apart by
        // the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.localEdt = Utils.findRequiredViewAsType(source, R.id.local_edt, "field 'localEdt'", EditText.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
        target.localLine1 = Utils.findRequiredViewAsType(source, R.id.local_line1, "field 'localLine1'", RadioGroup.class);
        target.localLine2 = Utils.findRequiredViewAsType(source, R.id.local_line2, "field 'localLine2'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.local_shaixuan, "field 'localShaixuan' and method 'onClick'");
        target.localShaixuan = Utils.castView(view, R.id.local_shaixuan, "field 'localShaixuan'", TextView.class);
        localShaixuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.localRecylerview = Utils.findRequiredViewAsType(source, R.id.local_recylerview, "field 'localRecylerview'", RecyclerView.class);
        target.localRefreshLayout = Utils.findRequiredViewAsType(source, R.id.local_refreshLayout, "field 'localRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.local_ss, "field 'localSs' and method 'onClick'");
        target.localSs = Utils.castView(view, R.id.local_ss, "field 'localSs'", Button.class);
        localSsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MoreActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.localCity = null;
        target.localEdt = null;
        target.header = null;
        target.localLine1 = null;
        target.localLine2 = null;
        target.localShaixuan = null;
        target.localRecylerview = null;
        target.localRefreshLayout = null;
        target.localSs = null;

        // Removing the listeners drops the views' references to the anonymous listeners, and
        // through them to the activity.
        localCityView.setOnClickListener(null);
        localCityView = null;
        localShaixuanView.setOnClickListener(null);
        localShaixuanView = null;
        localSsView.setOnClickListener(null);
        localSsView = null;
    }
}
