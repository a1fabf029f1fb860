/*
 * Connects a WindowContentFragment to its inflated layout. The header image, refresh layout and
 * list go into the fragment's fields, and a debounced listener forwards header clicks to
 * createWindow. The lookups throw if any id is missing or has the wrong widget type. unbind nulls
 * these fields, detaches the listener and throws if it is called a second time.
 */
package com.gs.koalalife.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WindowContentFragment_ViewBinding implements Unbinder {
  private WindowContentFragment target;

  /**
   * Kept so unbind can still detach the header listener after target.ivWindowTitle has been
   * nulled.
   */
  private View viewWindowTitle;

  public WindowContentFragment_ViewBinding(final WindowContentFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_window_title, "field 'ivWindowTitle' and method 'createWindow'");
    target.ivWindowTitle = Utils.castView(view, R.id.fragment_window_title, "field 'ivWindowTitle'", ImageView.class);
    viewWindowTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createWindow();
      }
    });
    // The fragment's network callback checks this field for null after unbind clears it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.window_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.window_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WindowContentFragment target = this.target;
    // Reading target into a local and nulling the field first makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWindowTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    viewWindowTitle.setOnClickListener(null);
    viewWindowTitle = null;
  }
}
