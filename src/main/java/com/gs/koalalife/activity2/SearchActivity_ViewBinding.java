/*
 * Connects SearchActivity's fields to the views of its layout and sends taps on the back image and
 * the search button to the activity's onClick, which tells them apart by view id. The lookups are
 * required, so each listed id must exist in the source view tree or construction throws. unbind
 * may run only once: it clears target, nulls the six activity fields, then removes both listeners
 * held here.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept apart from the activity's fields so the listener can still be removed after those fields
   * are nulled.
   */
  private View backView;

  private View localSsView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.localEdt = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.local_edt, "field 'localEdt'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.local_ss, "field 'localSs' and method 'onClick'");
    target.localSs = Utils.castView(view, cn.quabevo.lmb.R.id.local_ss, "field 'localSs'", Button.class);
    localSsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.header, "field 'header'", RelativeLayout.class);
    target.localRecylerview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.local_recylerview, "field 'localRecylerview'", RecyclerView.class);
    target.localRefreshLayout = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.local_refreshLayout, "field 'localRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.localEdt = null;
    target.localSs = null;
    target.header = null;
    target.localRecylerview = null;
    target.localRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    localSsView.setOnClickListener(null);
    localSsView = null;
  }
}
