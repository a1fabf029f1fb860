/*
 * Binds BankSelectActivity's view fields by ID from a root view and routes clicks on the back and
 * search views to its onClick. unbind undoes all of this. The two click views are kept in fields
 * only so that unbind can detach their listeners. Each binding is meant to be unbound once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankSelectActivity_ViewBinding implements Unbinder {
  private BankSelectActivity target;

  private View view2131296581;

  private View view2131299374;

  public BankSelectActivity_ViewBinding(BankSelectActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BankSelectActivity_ViewBinding(final BankSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from the layout, and the description string
    // names the field in the message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296581 = view;
    // ButterKnife's debouncing listener drops a second click that arrives right after the first,
    // so a double tap doesn't run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt, "field 'edt'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.ss, "field 'ss' and method 'onClick'");
    target.ss = Utils.castView(view, cn.quabevo.lmb.R.id.ss, "field 'ss'", TextView.class);
    view2131299374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    BankSelectActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edt = null;
    target.ss = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvNoData = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131299374.setOnClickListener(null);
    view2131299374 = null;
  }
}
