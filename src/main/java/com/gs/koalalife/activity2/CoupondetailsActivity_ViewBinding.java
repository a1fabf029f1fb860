/*
 * Binds the coupon details screen's views to fields of CoupondetailsActivity, sends clicks on
 * back, address, mobile and btn to its onClick, and undoes all of this in unbind. The constructor
 * looks up each id under the given root and stores the cast view in the activity. For each
 * clickable view it also keeps its own reference, because unbind needs that reference to detach
 * the listener. Ids come from two resource classes, the editor R and cn.quabevo.lmb.R, so the
 * inflated layout must contain every one of them.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoupondetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, which is what makes a second unbind
   * throw.
   */
  private CoupondetailsActivity target;

  /**
   * These four references are kept only so unbind can remove the click listeners after the
   * activity's fields have been nulled.
   */
  private View backView;
  private View addressView;
  private View mobileView;
  private View btnView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set before
   * this runs, or the required lookups below throw.
   */
  public CoupondetailsActivity_ViewBinding(CoupondetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoupondetailsActivity_ViewBinding(final CoupondetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and puts the description text in its message, so
    // a layout without this view fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears it. The debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.name, "field 'name'", TextView.class);
    target.manjian = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.manjian, "field 'manjian'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.address, "field 'address' and method 'onClick'");
    target.address = Utils.castView(view, cn.quabevo.lmb.R.id.address, "field 'address'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.mobile, "field 'mobile' and method 'onClick'");
    target.mobile = Utils.castView(view, cn.quabevo.lmb.R.id.mobile, "field 'mobile'", TextView.class);
    mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.synopsis = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.synopsis, "field 'synopsis'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, cn.quabevo.lmb.R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.line = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line, "field 'line'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.img, "field 'img'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    CoupondetailsActivity target = this.target;
    // Guards against a double unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.name = null;
    target.manjian = null;
    target.time = null;
    target.address = null;
    target.mobile = null;
    target.synopsis = null;
    target.btn = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.line = null;
    target.img = null;

    // Clearing each listener drops the reference that the anonymous listener holds back to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
