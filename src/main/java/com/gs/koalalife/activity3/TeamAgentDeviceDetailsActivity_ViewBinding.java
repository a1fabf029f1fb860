/*
 * Binds TeamAgentDeviceDetailsActivity's fields to views found under a root view and sends clicks
 * on the back view to its no-argument onClick. Only the back view gets a listener, so only it is
 * stored for unbind; the other five views are looked up and cast. Without an explicit root, the
 * activity window's decor view is searched, so the activity's content view must already be set.
 */
package com.gs.koalalife.activity3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamAgentDeviceDetailsActivity_ViewBinding implements Unbinder {

    private TeamAgentDeviceDetailsActivity target;

    private View backView;

    public TeamAgentDeviceDetailsActivity_ViewBinding(TeamAgentDeviceDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeamAgentDeviceDetailsActivity_ViewBinding(final TeamAgentDeviceDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The clicked view is dropped here because the target's onClick takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
        target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TeamAgentDeviceDetailsActivity target = this.target;
        // unbind works only once: with target cleared, a second call throws instead of touching
        // views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleTv = null;
        target.righttext = null;
        target.tvNoData = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Removing the listener drops the anonymous listener's reference to the activity, which it
        // holds through target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
