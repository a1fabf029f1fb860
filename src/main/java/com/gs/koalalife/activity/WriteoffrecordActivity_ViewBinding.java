/*
 * Binds WriteoffrecordActivity's annotated fields by looking up each id under a root view, and
 * sends taps on the search text wffSs to the activity's onClick with the tapped view. Every lookup
 * is required and type-checked against the field's class, so this must run after the activity's
 * layout is set. unbind nulls every bound field and removes the click listener from the stored
 * search view. It may be called only once, and a second call throws.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.liaoinstan.springview.widget.SpringView;

public class WriteoffrecordActivity_ViewBinding implements Unbinder {
  private WriteoffrecordActivity target;

  private View wffSsView;

  public WriteoffrecordActivity_ViewBinding(WriteoffrecordActivity target) {
    // Searches from the window's decor view, so any id inside the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WriteoffrecordActivity_ViewBinding(final WriteoffrecordActivity target, View source) {
    this.target = target;

    View view;
    target.wffEdt = Utils.findRequiredViewAsType(source, R.id.wff_edt, "field 'wffEdt'", EditText.class);
    // wffSs is first fetched as a plain View and then cast, because the same view also gets the
    // click listener. It is kept in wffSsView so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.wff_ss, "field 'wffSs' and method 'onClick'");
    target.wffSs = Utils.castView(view, R.id.wff_ss, "field 'wffSs'", TextView.class);
    wffSsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the tapped view so the activity's onClick can switch on its id.
        target.onClick(clickedView);
      }
    });
    // The remaining views only need to be found and type-checked. A missing view or a view of the
    // wrong class fails with a message naming the field.
    target.wffJrhxNum = Utils.findRequiredViewAsType(source, R.id.wff_jrhx_num, "field 'wffJrhxNum'", TextView.class);
    target.wffJrhx = Utils.findRequiredViewAsType(source, R.id.wff_jrhx, "field 'wffJrhx'", LinearLayout.class);
    target.wffZhxNum = Utils.findRequiredViewAsType(source, R.id.wff_zhx_num, "field 'wffZhxNum'", TextView.class);
    target.wffZhx = Utils.findRequiredViewAsType(source, R.id.wff_zhx, "field 'wffZhx'", LinearLayout.class);
    target.wffHxfsNum = Utils.findRequiredViewAsType(source, R.id.wff_hxfs_num, "field 'wffHxfsNum'", TextView.class);
    target.wffHxfs = Utils.findRequiredViewAsType(source, R.id.wff_hxfs, "field 'wffHxfs'", LinearLayout.class);
    target.wffListview = Utils.findRequiredViewAsType(source, R.id.wff_listview, "field 'wffListview'", ListView.class);
    target.wffSpview = Utils.findRequiredViewAsType(source, R.id.wff_spview, "field 'wffSpview'", SpringView.class);
  }

  @Override
  public void unbind() {
    WriteoffrecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind throws
    // IllegalStateException instead of running twice.
    this.target = null;

    target.wffEdt = null;
    target.wffSs = null;
    target.wffJrhxNum = null;
    target.wffJrhx = null;
    target.wffZhxNum = null;
    target.wffZhx = null;
    target.wffHxfsNum = null;
    target.wffHxfs = null;
    target.wffListview = null;
    target.wffSpview = null;

    wffSsView.setOnClickListener(null);
    wffSsView = null;
  }
}
