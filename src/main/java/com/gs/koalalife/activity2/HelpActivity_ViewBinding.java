/*
 * Binds the HelpActivity layout. Three views, back, the rules link and the share button, get a
 * debounced click listener that forwards to HelpActivity.onClick(View), which branches on the view
 * id. The other views are only found, cast and assigned to the activity's fields. unbind() nulls
 * those fields and detaches the three listeners, and it throws if it is called a second time.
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

/**
 * This file imports the editor package's R, so bare R.id means that package's ids. The app's own
 * ids are qualified with cn.quabevo.lmb.R.
 */
public class HelpActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, and this field doubles as the guard against
   * unbinding twice.
   */
  private HelpActivity target;

  /**
   * These three fields keep the clickable views so their listeners can be removed in unbind.
   */
  private View viewBack;

  private View viewHpHdgz;

  private View viewHpBtn;

  /**
   * Finds views under the window's decor view, so this runs only after the activity has set its
   * content view.
   */
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required and throws if the id is absent or the view is not of the expected
    // type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops a repeated tap that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.hp_hdgz, "field 'hpHdgz' and method 'onClick'");
    target.hpHdgz = Utils.castView(view, cn.quabevo.lmb.R.id.hp_hdgz, "field 'hpHdgz'", TextView.class);
    viewHpHdgz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.hp_btn, "field 'hpBtn' and method 'onClick'");
    target.hpBtn = Utils.castView(view, cn.quabevo.lmb.R.id.hp_btn, "field 'hpBtn'", Button.class);
    viewHpBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler and are only assigned to the activity's fields.
    target.line1 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line1, "field 'line1'", LinearLayout.class);
    target.hpRen1 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.hp_ren1, "field 'hpRen1'", TextView.class);
    target.hpRen2 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.hp_ren2, "field 'hpRen2'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line2, "field 'line2'", LinearLayout.class);
    target.hpRecylerview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.hp_recylerview, "field 'hpRecylerview'", RecyclerView.class);
    target.hpCgImg = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.hp_cg_img, "field 'hpCgImg'", RoundedImageView.class);
    target.hpCgName = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.hp_cg_name, "field 'hpCgName'", TextView.class);
    target.hpCgQian = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.hp_cg_qian, "field 'hpCgQian'", TextView.class);
    target.line0 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line0, "field 'line0'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulls target before clearing the fields, so a second call throws IllegalStateException.
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.hpHdgz = null;
    target.hpBtn = null;
    target.line1 = null;
    target.hpRen1 = null;
    target.hpRen2 = null;
    target.line2 = null;
    target.hpRecylerview = null;
    target.hpCgImg = null;
    target.hpCgName = null;
    target.hpCgQian = null;
    target.line0 = null;

    // Detaching the listeners releases their reference to the activity held by each anonymous
    // callback.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHpHdgz.setOnClickListener(null);
    viewHpHdgz = null;
    viewHpBtn.setOnClickListener(null);
    viewHpBtn = null;
  }
}
