/*
 * Connects ShareholderActivity to its inflated layout. The constructor finds each id in the source
 * view, casts it to the field's declared type and assigns it to the activity. For the ten ids in
 * the activity's @OnClick, it also installs a DebouncingOnClickListener that calls target.onClick
 * and keeps the view in a bound field. unbind reverses this: it nulls the activity's fields and
 * detaches those listeners, and it refuses a second call because target is cleared.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareholderActivity_ViewBinding implements Unbinder {
  private ShareholderActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener even after the activity's
   * field for that view has been set to null.
   */
  private View boundImgFinishView;
  private View boundIconView;
  private View boundDarenGradeView;
  private View boundGdQrcodeView;
  private View boundPerCwdrView;
  private View boundWdgbView;
  private View boundWdfhView;
  private View boundYtxjeView;
  private View boundQfxzfhView;
  private View boundCkwdkyView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or every lookup fails.
   */
  public ShareholderActivity_ViewBinding(ShareholderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any lookup that finds no view with the id throws, and the quoted description names the field
   * in that error, so a layout missing one of these ids fails here rather than later in initView.
   */
  public ShareholderActivity_ViewBinding(final ShareholderActivity target, View source) {
    this.target = target;

    // title and userName only need a typed lookup because neither is in the activity's @OnClick,
    // so neither gets a listener or a bound field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // Clickable views are found first as plain Views and then cast, so the same reference can
    // serve as the typed field, the bound field and the listener host.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onClick'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    boundImgFinishView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself on
    // the main thread, so a double tap opens the next activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view on, and the activity's switch on getId decides
        // what happens.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onClick'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", CircleImageView.class);
    boundIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.daren_grade, "field 'darenGrade' and method 'onClick'");
    target.darenGrade = Utils.castView(view, R.id.daren_grade, "field 'darenGrade'", TextView.class);
    boundDarenGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gd_qrcode, "field 'gdQrcode' and method 'onClick'");
    target.gdQrcode = Utils.castView(view, R.id.gd_qrcode, "field 'gdQrcode'", TextView.class);
    boundGdQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_cwdr, "field 'perCwdr' and method 'onClick'");
    target.perCwdr = Utils.castView(view, R.id.per_cwdr, "field 'perCwdr'", ImageView.class);
    boundPerCwdrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdgb, "field 'wdgb' and method 'onClick'");
    target.wdgb = Utils.castView(view, R.id.wdgb, "field 'wdgb'", TextView.class);
    boundWdgbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdfh, "field 'wdfh' and method 'onClick'");
    target.wdfh = Utils.castView(view, R.id.wdfh, "field 'wdfh'", TextView.class);
    boundWdfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ytxje, "field 'ytxje' and method 'onClick'");
    target.ytxje = Utils.castView(view, R.id.ytxje, "field 'ytxje'", TextView.class);
    boundYtxjeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qfxzfh, "field 'qfxzfh' and method 'onClick'");
    target.qfxzfh = Utils.castView(view, R.id.qfxzfh, "field 'qfxzfh'", ImageView.class);
    boundQfxzfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckwdky, "field 'ckwdky' and method 'onClick'");
    target.ckwdky = Utils.castView(view, R.id.ckwdky, "field 'ckwdky'", ImageView.class);
    boundCkwdkyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareholderActivity target = this.target;
    // target is the only marker of a live binding, so a second unbind throws instead of calling
    // setOnClickListener on bound fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views after unbind, so any later use
    // of them, for example in a late network callback, finds null.
    target.title = null;
    target.imgFinish = null;
    target.icon = null;
    target.userName = null;
    target.darenGrade = null;
    target.gdQrcode = null;
    target.perCwdr = null;
    target.wdgb = null;
    target.wdfh = null;
    target.ytxje = null;
    target.qfxzfh = null;
    target.ckwdky = null;

    // Listeners are removed before the bound fields are cleared, because those fields are the only
    // remaining handle on the views.
    boundImgFinishView.setOnClickListener(null);
    boundImgFinishView = null;
    boundIconView.setOnClickListener(null);
    boundIconView = null;
    boundDarenGradeView.setOnClickListener(null);
    boundDarenGradeView = null;
    boundGdQrcodeView.setOnClickListener(null);
    boundGdQrcodeView = null;
    boundPerCwdrView.setOnClickListener(null);
    boundPerCwdrView = null;
    boundWdgbView.setOnClickListener(null);
    boundWdgbView = null;
    boundWdfhView.setOnClickListener(null);
    boundWdfhView = null;
    boundYtxjeView.setOnClickListener(null);
    boundYtxjeView = null;
    boundQfxzfhView.setOnClickListener(null);
    boundQfxzfhView = null;
    boundCkwdkyView.setOnClickListener(null);
    boundCkwdkyView = null;
  }
}
