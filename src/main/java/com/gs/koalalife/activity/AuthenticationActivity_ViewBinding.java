/*
 * Binds the views of an AuthenticationActivity layout to the activity's fields and routes their
 * clicks to its handlers, using ButterKnife's helpers. The constructor looks up each view under
 * one root view, casting it to its field type, and throws an IllegalStateException if a view is
 * absent or of the wrong class. Twelve views get debounced click listeners: ten pass the clicked
 * view to the activity's shared onClick, while the back image and khIv call back() and onKh().
 * Those twelve views are also kept in this object's own fields, so unbind can detach their
 * listeners after it clears the activity's fields.
 */
package com.gs.koalalife.activity;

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
import com.gs.koalalife.widget.sun.SegmentedGroup;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; after unbind it is null, which also marks
   * that unbinding has already happened.
   */
  private AuthenticationActivity target;

  /**
   * Each View field below keeps a view that was given a click listener. unbind nulls the
   * activity's fields before it clears listeners, so it needs these copies to reach the views;
   * views without a listener are not kept.
   */
  private View backView;

  private View khLineView;

  private View khdzLineView;

  private View khzhLineView;

  private View yzmView;

  private View sfzzmView;

  private View sfzfmView;

  private View scsfzView;

  private View yhkzmView;

  private View yyzzView;

  private View authBtnView;

  private View khIvView;

  /**
   * Searches the whole window from its decor view, so the activity's content must already be set,
   * or the first required lookup throws.
   */
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, with no rollback. If a view is missing or has the wrong
   * type, binding stops partway, and the fields and listeners set before that point stay in place.
   */
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a listener: the view is fetched once as a plain View,
    // cast for the field, saved for unbind, and then given the listener.
    View view;
    // This id comes from com.aliyun.svideo.editor.R, not from cn.quabevo.lmb.R like most ids here. It
    // must still resolve to a view under source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // post has run, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views with no click handler use the one-step lookup that finds and casts together; the
    // description string appears in the exception if it fails.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    target.authEdtFwsbh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.auth_edt_fwsbh, "field 'authEdtFwsbh'", EditText.class);
    target.authEdtMc = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.auth_edt_mc, "field 'authEdtMc'", EditText.class);
    target.authEdtName = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.auth_edt_name, "field 'authEdtName'", EditText.class);
    target.authEdtIdcard = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.auth_edt_idcard, "field 'authEdtIdcard'", EditText.class);
    target.authEdtYhk = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.auth_edt_yhk, "field 'authEdtYhk'", EditText.class);
    target.authEdtSjh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.auth_edt_sjh, "field 'authEdtSjh'", EditText.class);
    target.authTextKhh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.auth_text_khh, "field 'authTextKhh'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.auth_line_khh, "field 'authLineKhh' and method 'onClick'");
    target.authLineKhh = Utils.castView(view, cn.quabevo.lmb.R.id.auth_line_khh, "field 'authLineKhh'", LinearLayout.class);
    khLineView = view;
    // Passing the clicked view p0 lets the shared onClick tell this row apart from the other nine
    // views routed to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authTextKhdz = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.auth_text_khdz, "field 'authTextKhdz'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.auth_line_khdz, "field 'authLineKhdz' and method 'onClick'");
    target.authLineKhdz = Utils.castView(view, cn.quabevo.lmb.R.id.auth_line_khdz, "field 'authLineKhdz'", LinearLayout.class);
    khdzLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authTextKhzh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.auth_text_khzh, "field 'authTextKhzh'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.auth_line_khzh, "field 'authLineKhzh' and method 'onClick'");
    target.authLineKhzh = Utils.castView(view, cn.quabevo.lmb.R.id.auth_line_khzh, "field 'authLineKhzh'", LinearLayout.class);
    khzhLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authEdtYzm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.auth_edt_yzm, "field 'authEdtYzm'", EditText.class);
    // This text view is clickable as well as bound as a field, so it is handled like the rows
    // above rather than with the one-step lookup.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.auth_text_yzm, "field 'authTextYzm' and method 'onClick'");
    target.authTextYzm = Utils.castView(view, cn.quabevo.lmb.R.id.auth_text_yzm, "field 'authTextYzm'", TextView.class);
    yzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five image views below follow the same pattern: each one is cast to ImageView, saved for
    // unbind and routed to the shared onClick.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.auth_img_sfzzm, "field 'authImgSfzzm' and method 'onClick'");
    target.authImgSfzzm = Utils.castView(view, cn.quabevo.lmb.R.id.auth_img_sfzzm, "field 'authImgSfzzm'", ImageView.class);
    sfzzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.auth_img_sfzfm, "field 'authImgSfzfm' and method 'onClick'");
    target.authImgSfzfm = Utils.castView(view, cn.quabevo.lmb.R.id.auth_img_sfzfm, "field 'authImgSfzfm'", ImageView.class);
    sfzfmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.auth_img_scsfz, "field 'authImgScsfz' and method 'onClick'");
    target.authImgScsfz = Utils.castView(view, cn.quabevo.lmb.R.id.auth_img_scsfz, "field 'authImgScsfz'", ImageView.class);
    scsfzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.auth_img_yhkzm, "field 'authImgYhkzm' and method 'onClick'");
    target.authImgYhkzm = Utils.castView(view, cn.quabevo.lmb.R.id.auth_img_yhkzm, "field 'authImgYhkzm'", ImageView.class);
    yhkzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.auth_img_yyzz, "field 'authImgYyzz' and method 'onClick'");
    target.authImgYyzz = Utils.castView(view, cn.quabevo.lmb.R.id.auth_img_yyzz, "field 'authImgYyzz'", ImageView.class);
    yyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button also goes through the shared onClick, so it reaches the same handler as
    // the rows and images with only its view to tell it apart.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.auth_btn, "field 'authBtn' and method 'onClick'");
    target.authBtn = Utils.castView(view, cn.quabevo.lmb.R.id.auth_btn, "field 'authBtn'", Button.class);
    authBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like back, this id comes from the R class imported at the top, not from the fully qualified
    // one. Both resource sets must name views reachable under source.
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmentedGroup, "field 'segmentedGroup'", SegmentedGroup.class);
    // These four are looked up with no cast, so any view class satisfies them; only their presence
    // is checked.
    target.selfLl = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.selfLl, "field 'selfLl'");
    target.publicLl = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.publicLl, "field 'publicLl'");
    target.phoneLl = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.phoneLl, "field 'phoneLl'");
    target.codeLl = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.codeLl, "field 'codeLl'");
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.khIv, "field 'khIv' and method 'onKh'");
    target.khIv = Utils.castView(view, cn.quabevo.lmb.R.id.khIv, "field 'khIv'", ImageView.class);
    khIvView = view;
    // Unlike the rows, this listener calls onKh with no argument, so the clicked view is not
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKh();
      }
    });
    target.bankNameEt = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.bankNameEt, "field 'bankNameEt'", EditText.class);
    target.bankEt = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.bankEt, "field 'bankEt'", EditText.class);
  }

  /**
   * May run at most once; a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast, and drops this object's reference to
    // the activity.
    this.target = null;

    // Nulls every view field this binder set on the activity, including the four set without a
    // cast. This happens before listeners are cleared, which is why the kept View fields are
    // needed below.
    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.authEdtFwsbh = null;
    target.authEdtMc = null;
    target.authEdtName = null;
    target.authEdtIdcard = null;
    target.authEdtYhk = null;
    target.authEdtSjh = null;
    target.authTextKhh = null;
    target.authLineKhh = null;
    target.authTextKhdz = null;
    target.authLineKhdz = null;
    target.authTextKhzh = null;
    target.authLineKhzh = null;
    target.authEdtYzm = null;
    target.authTextYzm = null;
    target.authImgSfzzm = null;
    target.authImgSfzfm = null;
    target.authImgScsfz = null;
    target.authImgYhkzm = null;
    target.authImgYyzz = null;
    target.authBtn = null;
    target.segmentedGroup = null;
    target.selfLl = null;
    target.publicLl = null;
    target.phoneLl = null;
    target.codeLl = null;
    target.khIv = null;
    target.bankNameEt = null;
    target.bankEt = null;

    // Each anonymous listener captured the final target, so detaching it removes the view's path
    // back to the activity. Nulling the kept field then drops this binder's own reference to the
    // view.
    backView.setOnClickListener(null);
    backView = null;
    khLineView.setOnClickListener(null);
    khLineView = null;
    khdzLineView.setOnClickListener(null);
    khdzLineView = null;
    khzhLineView.setOnClickListener(null);
    khzhLineView = null;
    yzmView.setOnClickListener(null);
    yzmView = null;
    sfzzmView.setOnClickListener(null);
    sfzzmView = null;
    sfzfmView.setOnClickListener(null);
    sfzfmView = null;
    scsfzView.setOnClickListener(null);
    scsfzView = null;
    yhkzmView.setOnClickListener(null);
    yhkzmView = null;
    yyzzView.setOnClickListener(null);
    yyzzView = null;
    authBtnView.setOnClickListener(null);
    authBtnView = null;
    khIvView.setOnClickListener(null);
    khIvView = null;
  }
}
