/*
 * Binds FormListActivity's list, refresh layout and use-form button, and routes clicks on the back
 * view to back(). The back id comes from a different R class than the other ids. unbind nulls the
 * three fields and detaches the back listener, and a second call throws.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FormListActivity_ViewBinding implements Unbinder {
    private FormListActivity target;

    /**
     * Holds the back view so that unbind can remove its listener.
     */
    private View view7f090145;

    public FormListActivity_ViewBinding(FormListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FormListActivity_ViewBinding(final FormListActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.form_list_recylerview, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.form_list_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.btnUseForm = Utils.findRequiredViewAsType(source, R.id.btn_use_form, "field 'btnUseForm'", Button.class);
        // Only a click listener is bound to this view, with no field; the description string
        // appears in the exception thrown if the id is missing.
        view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
        view7f090145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener calls the activity's back(), which finishes it.
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        FormListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.btnUseForm = null;

        // Removing the listener releases the anonymous class's reference to target.
        view7f090145.setOnClickListener(null);
        view7f090145 = null;
    }
}
