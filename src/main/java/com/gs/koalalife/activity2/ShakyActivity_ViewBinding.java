/*
 * Wires ShakyActivity's annotated fields and its click handler to views in the content layout. The
 * clickable views are back, details, activity, service, phone, main button and share. Each gets a
 * debouncing listener that forwards to onClick and is kept in a field so unbind can detach it. The
 * two images and the type and amount labels are only assigned. unbind clears the target's fields
 * and all listeners, and it throws if run twice.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ShakyActivity_ViewBinding implements Unbinder {
  private ShakyActivity target;

  /**
   * Each of these fields holds one clicked view so unbind can remove its listener.
   */
  private View view2131296581;

  private View view2131299187;

  private View view2131299185;

  private View view2131299186;

  private View view2131299184;

  private View view2131299183;

  private View view2131299191;

  public ShakyActivity_ViewBinding(ShakyActivity target) {
    // Searching from the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ShakyActivity_ViewBinding(final ShakyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its type, failing with the field name
    // in the message if either is wrong.
    target.shakyTopimg = Utils.findRequiredViewAsType(source, R.id.shaky_topimg, "field 'shakyTopimg'", ImageView.class);
    // back comes from a different resource class than the other views, but it must still exist in
    // this layout.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, com.aliyun.svideo.editor.R.id.back, "field 'back'", ImageView.class);
    view2131296581 = view;
    // Every listener forwards to the same onClick, which picks its branch by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shakyType = Utils.findRequiredViewAsType(source, R.id.shaky_type, "field 'shakyType'", TextView.class);
    target.shakyQian = Utils.findRequiredViewAsType(source, R.id.shaky_qian, "field 'shakyQian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shaky_mingxi, "field 'shakyMingxi' and method 'onClick'");
    target.shakyMingxi = Utils.castView(view, R.id.shaky_mingxi, "field 'shakyMingxi'", TextView.class);
    view2131299187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shakyBomimg = Utils.findRequiredViewAsType(source, R.id.shaky_bomimg, "field 'shakyBomimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shaky_huodong, "field 'shakyHuodong' and method 'onClick'");
    target.shakyHuodong = Utils.castView(view, R.id.shaky_huodong, "field 'shakyHuodong'", TextView.class);
    view2131299185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shaky_kefu, "field 'shakyKefu' and method 'onClick'");
    target.shakyKefu = Utils.castView(view, R.id.shaky_kefu, "field 'shakyKefu'", TextView.class);
    view2131299186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shaky_dianhua, "field 'shakyDianhua' and method 'onClick'");
    target.shakyDianhua = Utils.castView(view, R.id.shaky_dianhua, "field 'shakyDianhua'", TextView.class);
    view2131299184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shaky_btn, "field 'shakyBtn' and method 'onClick'");
    target.shakyBtn = Utils.castView(view, R.id.shaky_btn, "field 'shakyBtn'", Button.class);
    view2131299183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share view is only given a listener; no activity field keeps it.
    view = Utils.findRequiredView(source, R.id.shaky_zhuanfa, "method 'onClick'");
    view2131299191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShakyActivity target = this.target;
    // Nulling target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the views be released while the activity object may still be
    // alive.
    target.shakyTopimg = null;
    target.back = null;
    target.shakyType = null;
    target.shakyQian = null;
    target.shakyMingxi = null;
    target.shakyBomimg = null;
    target.shakyHuodong = null;
    target.shakyKefu = null;
    target.shakyDianhua = null;
    target.shakyBtn = null;

    // Listeners are detached before the fields are cleared, because only these fields still point
    // at the clicked views.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131299187.setOnClickListener(null);
    view2131299187 = null;
    view2131299185.setOnClickListener(null);
    view2131299185 = null;
    view2131299186.setOnClickListener(null);
    view2131299186 = null;
    view2131299184.setOnClickListener(null);
    view2131299184 = null;
    view2131299183.setOnClickListener(null);
    view2131299183 = null;
    view2131299191.setOnClickListener(null);
    view2131299191 = null;
  }
}
