/*
 * Binds BankcardChangeActivity's views and click handlers: the constructor looks up each required
 * view under a source view, stores it in the activity's fields and attaches click listeners, and
 * unbind reverses all of it. The back button calls target.back(), while seven other views all call
 * target.onClick with the clicked view, so the activity must branch on that view. Each clickable
 * view is also kept in a private field here so unbind can detach its listener.
 */
package com.gs.koalalife.activity3;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class BankcardChangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BankcardChangeActivity target;

  /**
   * Each of these eight view fields keeps one clickable view only so unbind can remove its
   * listener; all are set in the constructor.
   */
  private View view7f090145;

  private View view7f090138;

  private View view7f090137;

  private View view7f090139;

  private View view7f09013d;

  private View view7f090135;

  private View view7f090132;

  private View view7f09012a;

  public BankcardChangeActivity_ViewBinding(BankcardChangeActivity target) {
    // Without an explicit source, lookups run against the window's decor view, so every id must
    // already be in the content set on that window.
    this(target, target.getWindow().getDecorView());
  }

  public BankcardChangeActivity_ViewBinding(final BankcardChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // absent, so a layout missing any of these ids stops binding here.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090145 = view;
    // DebouncingOnClickListener drops a repeat click until it re-enables itself on a later
    // main-thread pass, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views with no click handler are found and cast in one call; a view of another class fails
    // the cast, with the quoted field in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    target.authEdtYhk = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.auth_edt_yhk, "field 'authEdtYhk'", EditText.class);
    target.authTextKhh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.auth_text_khh, "field 'authTextKhh'", TextView.class);
    // The three row layouts, the code text view, both image views and the button all route to the
    // same onClick(View), passing the tapped view.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.auth_line_khh, "field 'authLineKhh' and method 'onClick'");
    target.authLineKhh = Utils.castView(view, cn.quabevo.lmb.R.id.auth_line_khh, "field 'authLineKhh'", LinearLayout.class);
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authTextKhdz = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.auth_text_khdz, "field 'authTextKhdz'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.auth_line_khdz, "field 'authLineKhdz' and method 'onClick'");
    target.authLineKhdz = Utils.castView(view, cn.quabevo.lmb.R.id.auth_line_khdz, "field 'authLineKhdz'", LinearLayout.class);
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authTextKhzh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.auth_text_khzh, "field 'authTextKhzh'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.auth_line_khzh, "field 'authLineKhzh' and method 'onClick'");
    target.authLineKhzh = Utils.castView(view, cn.quabevo.lmb.R.id.auth_line_khzh, "field 'authLineKhzh'", LinearLayout.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authEdtSjh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.auth_edt_sjh, "field 'authEdtSjh'", EditText.class);
    target.authEdtYzm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.auth_edt_yzm, "field 'authEdtYzm'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.auth_text_yzm, "field 'authTextYzm' and method 'onClick'");
    target.authTextYzm = Utils.castView(view, cn.quabevo.lmb.R.id.auth_text_yzm, "field 'authTextYzm'", TextView.class);
    view7f09013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.auth_img_yhkzm, "field 'authImgYhkzm' and method 'onClick'");
    target.authImgYhkzm = Utils.castView(view, cn.quabevo.lmb.R.id.auth_img_yhkzm, "field 'authImgYhkzm'", ImageView.class);
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.auth_img_scsfz, "field 'authImgScsfz' and method 'onClick'");
    target.authImgScsfz = Utils.castView(view, cn.quabevo.lmb.R.id.auth_img_scsfz, "field 'authImgScsfz'", ImageView.class);
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.auth_btn, "field 'authBtn' and method 'onClick'");
    target.authBtn = Utils.castView(view, cn.quabevo.lmb.R.id.auth_btn, "field 'authBtn'", Button.class);
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankcardChangeActivity target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the check above catches any later call.
    this.target = null;

    // All sixteen activity fields are cleared so the activity no longer holds the views after
    // unbinding.
    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.authEdtYhk = null;
    target.authTextKhh = null;
    target.authLineKhh = null;
    target.authTextKhdz = null;
    target.authLineKhdz = null;
    target.authTextKhzh = null;
    target.authLineKhzh = null;
    target.authEdtSjh = null;
    target.authEdtYzm = null;
    target.authTextYzm = null;
    target.authImgYhkzm = null;
    target.authImgScsfz = null;
    target.authBtn = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable; the view fields are then dropped too.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f09013d.setOnClickListener(null);
    view7f09013d = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
  }
}
