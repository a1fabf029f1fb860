/*
 * Binds TeamDealQueryActivity's list, refresh layout, search box and date label into its fields.
 * The three text views xzday, smjy and mposjy are bound both into fields and to click handlers
 * that call the methods of the same names, while the back control is bound only to back(). Lookups
 * run against the given root view, or against the window decor view when only the activity is
 * passed. Each clickable view is also kept in its own field so unbind() can remove its listener;
 * unbind() clears those listeners and the activity's fields, and may be called only once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamDealQueryActivity_ViewBinding implements Unbinder {
    private TeamDealQueryActivity target;
    private View viewc7c;
    private View viewb14;
    private View view947;
    private View view3ab;

    public TeamDealQueryActivity_ViewBinding(TeamDealQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeamDealQueryActivity_ViewBinding(final TeamDealQueryActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.deal_query_recylerview, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.deal_query_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.deal_query_search_view, "field 'searchView'", SearchView.class);
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
        View view;
        // For a view that is both a field and a click target, the view is found once as a plain
        // View and castView then checks its type; the description string names both uses in any
        // error.
        view = Utils.findRequiredView(source, R.id.xzday, "field 'xzday' and method 'xzday'");
        target.xzday = Utils.castView(view, R.id.xzday, "field 'xzday'", TextView.class);
        viewb14 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.xzday();
            }
        });
        view = Utils.findRequiredView(source, R.id.smjy, "field 'smjy' and method 'smjy'");
        target.smjy = Utils.castView(view, R.id.smjy, "field 'smjy'", TextView.class);
        view947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.smjy();
            }
        });
        view = Utils.findRequiredView(source, R.id.mposjy, "field 'mposjy' and method 'mposjy'");
        target.mposjy = Utils.castView(view, R.id.mposjy, "field 'mposjy'", TextView.class);
        view3ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mposjy();
            }
        });
        view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
        viewc7c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        TeamDealQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a second unbind() fails at the check above.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.searchView = null;
        target.day = null;
        target.xzday = null;
        target.smjy = null;
        target.mposjy = null;

        // Removing the listeners breaks the link from each view back to the activity through the
        // anonymous listener classes.
        viewb14.setOnClickListener(null);
        viewb14 = null;
        view947.setOnClickListener(null);
        view947 = null;
        view3ab.setOnClickListener(null);
        view3ab = null;
        viewc7c.setOnClickListener(null);
        viewc7c = null;
    }
}
