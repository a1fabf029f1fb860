/*
 * Looks up BillboardActivity's views in a given root and stores them in the activity's fields.
 * Four of those views also route their clicks to the activity's onClick. The clickable views are
 * kept here so unbind can detach their listeners after it nulls the activity's fields.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds BillboardActivity's views and click handlers from its layout; unbind() clears them.
 */
public class BillboardActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is nulled on unbind, which marks this binder as spent.
   */
  private BillboardActivity target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View backView;

  private View bbRqbdView;

  private View bbDrsxView;

  private View bbCztcView;

  public BillboardActivity_ViewBinding(BillboardActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source, and its description string
   * becomes part of the error message. A layout without any of these ids fails here, not later at
   * first use.
   */
  public BillboardActivity_ViewBinding(final BillboardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // A debouncing listener drops further clicks until the main thread re-enables it, so a double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onClick with the view that was tapped, which
        // leaves it to the activity to tell back, bbRqbd, bbDrsx and bbCztc apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bb_rqbd, "field 'bbRqbd' and method 'onClick'");
    target.bbRqbd = Utils.castView(view, R.id.bb_rqbd, "field 'bbRqbd'", TextView.class);
    bbRqbdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bb_drsx, "field 'bbDrsx' and method 'onClick'");
    target.bbDrsx = Utils.castView(view, R.id.bb_drsx, "field 'bbDrsx'", TextView.class);
    bbDrsxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bb_cztc, "field 'bbCztc' and method 'onClick'");
    target.bbCztc = Utils.castView(view, R.id.bb_cztc, "field 'bbCztc'", TextView.class);
    bbCztcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound as fields only, with no click handling.
    target.localLine1 = Utils.findRequiredViewAsType(source, R.id.bill_line1, "field 'localLine1'", RadioGroup.class);
    target.localLine2 = Utils.findRequiredViewAsType(source, R.id.bill_line2, "field 'localLine2'", RadioGroup.class);
    target.localShaixuan = Utils.findRequiredViewAsType(source, R.id.bill_shaixuan, "field 'localShaixuan'", TextView.class);
    target.bbRecylerview = Utils.findRequiredViewAsType(source, R.id.bb_recylerview, "field 'bbRecylerview'", RecyclerView.class);
    target.bbRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bb_refreshLayout, "field 'bbRefreshLayout'", SmartRefreshLayout.class);
    target.baImg = Utils.findRequiredViewAsType(source, R.id.ba_img, "field 'baImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    BillboardActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before any field is cleared.
    this.target = null;

    target.back = null;
    target.bbRqbd = null;
    target.bbDrsx = null;
    target.bbCztc = null;
    target.localLine1 = null;
    target.localLine2 = null;
    target.localShaixuan = null;
    target.bbRecylerview = null;
    target.bbRefreshLayout = null;
    target.baImg = null;

    // The listeners are anonymous classes that hold the activity, so removing them lets go of it
    // once the views outlive the binding.
    backView.setOnClickListener(null);
    backView = null;
    bbRqbdView.setOnClickListener(null);
    bbRqbdView = null;
    bbDrsxView.setOnClickListener(null);
    bbDrsxView = null;
    bbCztcView.setOnClickListener(null);
    bbCztcView = null;
  }
}
