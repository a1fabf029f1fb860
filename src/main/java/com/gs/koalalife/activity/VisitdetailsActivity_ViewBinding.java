/*
 * Binds VisitdetailsActivity's views from a root view and clears them again. The one-argument
 * constructor uses the activity window's decor view as that root. The two-argument one looks up
 * each required view, stores it in the activity's fields, and routes clicks on back and tvFangwen
 * to the activity's onClick along with the clicked view. Those two clickable views are also kept
 * here so that unbind can detach their listeners after nulling the activity's fields; unbind may
 * run only once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class VisitdetailsActivity_ViewBinding implements Unbinder {
  private VisitdetailsActivity target;

  private View view7f090145;

  private View view7f090e9a;

  public VisitdetailsActivity_ViewBinding(VisitdetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitdetailsActivity_ViewBinding(final VisitdetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message built from the description string, when the id is
    // absent under source. A layout missing this view therefore fails during construction instead
    // of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090145 = view;
    // The listener passes the clicked view through, so a single onClick in the activity can tell
    // back from tvFangwen by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.tv_fangwen, "field 'tvFangwen' and method 'onClick'");
    target.tvFangwen = Utils.castView(view, cn.quabevo.lmb.R.id.tv_fangwen, "field 'tvFangwen'", TextView.class);
    view7f090e9a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so they are only cast and stored in the activity, with no
    // reference kept here.
    target.header = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.header, "field 'header'", Toolbar.class);
    target.tv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv, "field 'tv'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_share, "field 'tvShare'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.wv_ext_link, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    VisitdetailsActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvFangwen = null;
    target.header = null;
    target.tv = null;
    target.tvTotal = null;
    target.tvToday = null;
    target.tvShare = null;
    target.webView = null;

    // The listeners are removed through the references held here, because the activity's own
    // fields were already nulled above.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090e9a.setOnClickListener(null);
    view7f090e9a = null;
  }
}
