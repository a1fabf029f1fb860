/*
 * Binds SelectproductActivity's fields to its layout views and sends taps on back, sv_text1,
 * sv_text2 and queren to the activity's onClick. The unqualified R here is the editor module's, so
 * back and smartRefreshLayout resolve there, while the other ids name cn.quabevo.lmb.R, matching
 * the activity's annotations. Each clickable view is kept in a field so unbind can detach its
 * listener.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectproductActivity_ViewBinding implements Unbinder {
  private SelectproductActivity target;

  /**
   * Kept only so unbind can clear the listener attached in the constructor.
   */
  private View backView;

  private View svText1View;

  private View svText2View;

  private View querenView;

  public SelectproductActivity_ViewBinding(SelectproductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectproductActivity_ViewBinding(final SelectproductActivity target, View source) {
    this.target = target;

    View view;
    // Found once and used both to fill the field and to attach the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.sv_text1, "field 'svText1' and method 'onClick'");
    target.svText1 = Utils.castView(view, cn.quabevo.lmb.R.id.sv_text1, "field 'svText1'", TextView.class);
    svText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.sv_text2, "field 'svText2' and method 'onClick'");
    target.svText2 = Utils.castView(view, cn.quabevo.lmb.R.id.sv_text2, "field 'svText2'", TextView.class);
    svText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cmRecylerview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recylerview, "field 'cmRecylerview'", RecyclerView.class);
    target.cmRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'cmRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.queren, "field 'queren' and method 'onClick'");
    target.queren = Utils.castView(view, cn.quabevo.lmb.R.id.queren, "field 'queren'", TextView.class);
    querenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectproductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching released views.
    this.target = null;

    // After this the activity's view fields read null, which getdata's response handler checks for
    // cmRefreshLayout.
    target.back = null;
    target.titleTv = null;
    target.svText1 = null;
    target.svText2 = null;
    target.cmRecylerview = null;
    target.cmRefreshLayout = null;
    target.queren = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    backView.setOnClickListener(null);
    backView = null;
    svText1View.setOnClickListener(null);
    svText1View = null;
    svText2View.setOnClickListener(null);
    svText2View = null;
    querenView.setOnClickListener(null);
    querenView = null;
  }
}
