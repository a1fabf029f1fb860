/*
 * Binds ComplimentarycouponsActivity's view fields by resource id and routes clicks on its back
 * and search buttons to the activity's onClick. unbind later undoes both. The one-argument
 * constructor searches the activity's decor view. The two-argument constructor does the lookups,
 * and unbind may be called at most once after it.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComplimentarycouponsActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the fields. unbind sets it to null, which is how a second call is
     * detected.
     */
    private ComplimentarycouponsActivity target;

    /**
     * The clickable views are kept separately so unbind can remove their listeners after the
     * fields are cleared.
     */
    private View backClickView;
    private View ssClickView;

    public ComplimentarycouponsActivity_ViewBinding(ComplimentarycouponsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ComplimentarycouponsActivity_ViewBinding(final ComplimentarycouponsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClickView = view;
        // DebouncingOnClickListener drops rapid repeated clicks and forwards the rest to onClick,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
        target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
        target.edt = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt, "field 'edt'", EditText.class);
        view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.ss, "field 'ss' and method 'onClick'");
        target.ss = Utils.castView(view, cn.quabevo.lmb.R.id.ss, "field 'ss'", Button.class);
        ssClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ComplimentarycouponsActivity target = this.target;
        // A second unbind throws here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleTv = null;
        target.righttext = null;
        target.edt = null;
        target.ss = null;
        target.tvNoData = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
        ssClickView.setOnClickListener(null);
        ssClickView = null;
    }
}
