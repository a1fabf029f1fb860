/*
 * Connects MyOrderActivity's annotated view fields and its onClick handler to the views of its
 * layout. The constructor looks up each id in the source view, casts it and stores it in the
 * activity, and unbind clears those fields again. The six clickable views are also kept in this
 * object's own fields, so that unbind can remove their listeners. Binding must happen after the
 * layout is set, because lookup searches the view hierarchy as it is at that moment.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.liaoinstan.springview.widget.SpringView;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View backView;
  private View omQbView;
  private View omDhxView;
  private View omYhxView;
  private View omXqtkView;
  private View omSxView;

  /**
   * Uses the window's decor view as the root, so each id is searched for anywhere in the
   * activity's window.
   */
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the lookup reports when the id is missing or the view is of
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Every clickable view forwards to the single target.onClick, which branches on the view id.
    // The debouncing listener filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_tv, the list and the SpringView are bound without click listeners.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.om_qb, "field 'omQb' and method 'onClick'");
    target.omQb = Utils.castView(view, cn.quabevo.lmb.R.id.om_qb, "field 'omQb'", TextView.class);
    omQbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.om_dhx, "field 'omDhx' and method 'onClick'");
    target.omDhx = Utils.castView(view, cn.quabevo.lmb.R.id.om_dhx, "field 'omDhx'", TextView.class);
    omDhxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.om_yhx, "field 'omYhx' and method 'onClick'");
    target.omYhx = Utils.castView(view, cn.quabevo.lmb.R.id.om_yhx, "field 'omYhx'", TextView.class);
    omYhxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.om_xqtk, "field 'omXqtk' and method 'onClick'");
    target.omXqtk = Utils.castView(view, cn.quabevo.lmb.R.id.om_xqtk, "field 'omXqtk'", TextView.class);
    omXqtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.om_sx, "field 'omSx' and method 'onClick'");
    target.omSx = Utils.castView(view, cn.quabevo.lmb.R.id.om_sx, "field 'omSx'", TextView.class);
    omSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.omListview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.om_listview, "field 'omListview'", ListView.class);
    target.omSpview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.om_spview, "field 'omSpview'", SpringView.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.omQb = null;
    target.omDhx = null;
    target.omYhx = null;
    target.omXqtk = null;
    target.omSx = null;
    target.omListview = null;
    target.omSpview = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    omQbView.setOnClickListener(null);
    omQbView = null;
    omDhxView.setOnClickListener(null);
    omDhxView = null;
    omYhxView.setOnClickListener(null);
    omYhxView = null;
    omXqtkView.setOnClickListener(null);
    omXqtkView = null;
    omSxView.setOnClickListener(null);
    omSxView = null;
  }
}
