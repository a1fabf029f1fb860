/*
 * Connects a QRCodeActivity to its inflated layout. The constructor looks up eight required views
 * by id and stores each one into the activity's fields. Four of them (back, wx, dy, qrSave) get a
 * debouncing listener that forwards every click to the activity's single onClick method. unbind
 * reverses all of this by clearing the fields and detaching the listeners, and it may run only
 * once per binding.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  /**
   * The four click views are kept here, apart from the activity fields, so unbind can still detach
   * their listeners after the target reference has been cleared.
   */
  private View backClickView;

  private View wxClickView;

  private View dyClickView;

  private View qrSaveClickView;

  /**
   * Searches from the window's decor view, so the layout must already be set on the activity when
   * this runs; otherwise the required-view lookups fail.
   */
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, and
    // castView throws if the view is not an ImageView. The back id comes from
    // com.aliyun.svideo.editor.R, while the other ids come from cn.quabevo.lmb.R.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // All DebouncingOnClickListener instances share one enabled flag, which is reset on the next
    // main-thread message. A second tap on any bound view before that reset is ignored, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.wx, "field 'wx' and method 'onClick'");
    target.wx = Utils.castView(view, cn.quabevo.lmb.R.id.wx, "field 'wx'", TextView.class);
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.dy, "field 'dy' and method 'onClick'");
    target.dy = Utils.castView(view, cn.quabevo.lmb.R.id.dy, "field 'dy'", TextView.class);
    dyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.text, "field 'text'", TextView.class);
    target.qrImg = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.qr_img, "field 'qrImg'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.qr_save, "field 'qrSave' and method 'onClick'");
    target.qrSave = Utils.castView(view, cn.quabevo.lmb.R.id.qr_save, "field 'qrSave'", Button.class);
    qrSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // A second unbind fails fast here instead of touching click views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.wx = null;
    target.dy = null;
    target.text = null;
    target.qrImg = null;
    target.img = null;
    target.qrSave = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, so the
    // views no longer keep it reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    dyClickView.setOnClickListener(null);
    dyClickView = null;
    qrSaveClickView.setOnClickListener(null);
    qrSaveClickView = null;
  }
}
