/*
 * Attaches the registration screen's views, found in an inflated view tree, to fields of an
 * XWRegistrationActivity and wires seventeen of them to that activity's single onClick handler.
 * The constructor does every lookup in one pass. Any missing id or mismatched widget class throws
 * before the activity sees a partial binding. Each clickable view is kept twice: once in the
 * activity's field and once in a private field here. That lets unbind() drop the activity's
 * references first and still detach every listener afterwards. unbind() may be called once; a
 * second call throws.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class XWRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. unbind() sets this to null, and the null check there
   * relies on it as the only marker that bindings were cleared.
   */
  private XWRegistrationActivity target;

  /**
   * This field and the sixteen like it below hold the views that got a click listener. They are
   * needed because unbind() nulls the activity's copies before it detaches the listeners, so those
   * fields can no longer be used to reach the views.
   */
  private View backClickView;

  private View ssdqClickView;

  private View sfzzmClickView;

  private View sfzfmClickView;

  private View yxqClickView;

  private View yhkClickView;

  private View scyhkClickView;

  private View khhClickView;

  private View khzhClickView;

  private View hqyzmClickView;

  private View mtzClickView;

  private View cszClickView;

  private View sytClickView;

  private View bcclClickView;

  private View btnClickView;

  private View xgClickView;

  private View lxyzmClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; otherwise the required lookups throw.
   */
  public XWRegistrationActivity_ViewBinding(XWRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order listed, and the first failure aborts the constructor. Fields assigned
   * before that point stay set on the activity, but no binder exists to clear them. The quoted
   * description strings are used only to build the exception message for a missing view or a wrong
   * type.
   */
  public XWRegistrationActivity_ViewBinding(final XWRegistrationActivity target, View source) {
    this.target = target;

    View view;
    // This id is taken from com.aliyun.svideo.editor.R, while every other id here comes from
    // cn.quabevo.lmb.R. The inflated layout must carry the id value from that class, or this lookup
    // throws.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The anonymous listener captures the final target, so the view holds a reference to the
    // activity until unbind() removes the listener. The DebouncingOnClickListener base drops a
    // click that arrives before the previous debounced click has been re-enabled. That flag is
    // shared by all such listeners, so two quick taps on different views here can collapse to one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards the clicked view unchanged, so the activity's
        // onClick must tell the seventeen sources apart itself, typically by view id.
        target.onClick(p0);
      }
    });
    // Views bound only as fields use findRequiredViewAsType, which does the lookup and the cast in
    // one call. No click view is recorded for them, and unbind() only nulls the activity field.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    target.edtXwsh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_xwsh, "field 'edtXwsh'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_ssdq, "field 'textSsdq' and method 'onClick'");
    target.textSsdq = Utils.castView(view, cn.quabevo.lmb.R.id.text_ssdq, "field 'textSsdq'", TextView.class);
    ssdqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtXxdz = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_xxdz, "field 'edtXxdz'", EditText.class);
    // The two image views bound here and below each get their own listener instance, even though
    // every instance delegates to the same method.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_sfzzm, "field 'imgSfzzm' and method 'onClick'");
    target.imgSfzzm = Utils.castView(view, cn.quabevo.lmb.R.id.img_sfzzm, "field 'imgSfzzm'", ImageView.class);
    sfzzmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_sfzfm, "field 'imgSfzfm' and method 'onClick'");
    target.imgSfzfm = Utils.castView(view, cn.quabevo.lmb.R.id.img_sfzfm, "field 'imgSfzfm'", ImageView.class);
    sfzfmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtXm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_xm, "field 'edtXm'", EditText.class);
    target.edtSfzhm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_sfzhm, "field 'edtSfzhm'", EditText.class);
    target.edtLxhm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_lxhm, "field 'edtLxhm'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_yxq, "field 'textYxq' and method 'onClick'");
    target.textYxq = Utils.castView(view, cn.quabevo.lmb.R.id.text_yxq, "field 'textYxq'", TextView.class);
    yxqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_yhk, "field 'imgYhk' and method 'onClick'");
    target.imgYhk = Utils.castView(view, cn.quabevo.lmb.R.id.img_yhk, "field 'imgYhk'", ImageView.class);
    yhkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_scyhk, "field 'imgScyhk' and method 'onClick'");
    target.imgScyhk = Utils.castView(view, cn.quabevo.lmb.R.id.img_scyhk, "field 'imgScyhk'", ImageView.class);
    scyhkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Interleaving field-only and clickable bindings follows no dependency between them;
    // reordering lines only changes which failure surfaces first when several ids are missing.
    target.edtYhkh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_yhkh, "field 'edtYhkh'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_khh, "field 'textKhh' and method 'onClick'");
    target.textKhh = Utils.castView(view, cn.quabevo.lmb.R.id.text_khh, "field 'textKhh'", TextView.class);
    khhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_khzh, "field 'textKhzh' and method 'onClick'");
    target.textKhzh = Utils.castView(view, cn.quabevo.lmb.R.id.text_khzh, "field 'textKhzh'", TextView.class);
    khzhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtSjh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_sjh, "field 'edtSjh'", EditText.class);
    target.edtYzm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_yzm, "field 'edtYzm'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_hqyzm, "field 'textHqyzm' and method 'onClick'");
    target.textHqyzm = Utils.castView(view, cn.quabevo.lmb.R.id.text_hqyzm, "field 'textHqyzm'", TextView.class);
    hqyzmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_mtz, "field 'imgMtz' and method 'onClick'");
    target.imgMtz = Utils.castView(view, cn.quabevo.lmb.R.id.img_mtz, "field 'imgMtz'", ImageView.class);
    mtzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_csz, "field 'imgCsz' and method 'onClick'");
    target.imgCsz = Utils.castView(view, cn.quabevo.lmb.R.id.img_csz, "field 'imgCsz'", ImageView.class);
    cszClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_syt, "field 'imgSyt' and method 'onClick'");
    target.imgSyt = Utils.castView(view, cn.quabevo.lmb.R.id.img_syt, "field 'imgSyt'", ImageView.class);
    sytClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_bccl, "field 'imgBccl' and method 'onClick'");
    target.imgBccl = Utils.castView(view, cn.quabevo.lmb.R.id.img_bccl, "field 'imgBccl'", ImageView.class);
    bcclClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line_fryzm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line_fryzm, "field 'line_fryzm'", LinearLayout.class);
    // btn is cast to Button, so the layout must put a Button, or a subclass, at this id; a plain
    // TextView there makes castView throw.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, cn.quabevo.lmb.R.id.btn, "field 'btn'", Button.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line_title = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line_title, "field 'line_title'", LinearLayout.class);
    target.line_lxhm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line_lxhm, "field 'line_lxhm'", LinearLayout.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_xg, "field 'text_xg' and method 'onClick'");
    target.text_xg = Utils.castView(view, cn.quabevo.lmb.R.id.text_xg, "field 'text_xg'", TextView.class);
    xgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line_lxyzm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line_lxyzm, "field 'line_lxyzm'", LinearLayout.class);
    target.edt_lxyzm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_lxyzm, "field 'edt_lxyzm'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_lxyzm, "field 'text_lxyzm' and method 'onClick'");
    target.text_lxyzm = Utils.castView(view, cn.quabevo.lmb.R.id.text_lxyzm, "field 'text_lxyzm'", TextView.class);
    lxyzmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two bindings carry no listener. Any reaction to the checkbox being toggled must be
    // set up by the activity itself after binding.
    target.agreeTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.agreeTv, "field 'agreeTv'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method can still
    // reach the activity after this.target is nulled.
    XWRegistrationActivity target = this.target;
    // A second call, or a call after a failed clear, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, a retry reports "already cleared" rather than
    // re-running half of the teardown.
    this.target = null;

    // Nulls each of the thirty-four bound fields so the activity no longer pins the view tree. Any
    // activity code that touches these fields after unbind() gets a NullPointerException.
    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.edtXwsh = null;
    target.textSsdq = null;
    target.edtXxdz = null;
    target.imgSfzzm = null;
    target.imgSfzfm = null;
    target.edtXm = null;
    target.edtSfzhm = null;
    target.edtLxhm = null;
    target.textYxq = null;
    target.imgYhk = null;
    target.imgScyhk = null;
    target.edtYhkh = null;
    target.textKhh = null;
    target.textKhzh = null;
    target.edtSjh = null;
    target.edtYzm = null;
    target.textHqyzm = null;
    target.imgMtz = null;
    target.imgCsz = null;
    target.imgSyt = null;
    target.imgBccl = null;
    target.line_fryzm = null;
    target.btn = null;
    target.line_title = null;
    target.line_lxhm = null;
    target.text_xg = null;
    target.line_lxyzm = null;
    target.edt_lxyzm = null;
    target.text_lxyzm = null;
    target.agreeTv = null;
    target.checkbox = null;

    // Listeners are detached through this binder's own view fields, because the activity's fields
    // were already nulled above. Passing null removes the listener and with it the captured
    // activity reference.
    backClickView.setOnClickListener(null);
    backClickView = null;
    ssdqClickView.setOnClickListener(null);
    ssdqClickView = null;
    sfzzmClickView.setOnClickListener(null);
    sfzzmClickView = null;
    sfzfmClickView.setOnClickListener(null);
    sfzfmClickView = null;
    yxqClickView.setOnClickListener(null);
    yxqClickView = null;
    yhkClickView.setOnClickListener(null);
    yhkClickView = null;
    scyhkClickView.setOnClickListener(null);
    scyhkClickView = null;
    khhClickView.setOnClickListener(null);
    khhClickView = null;
    khzhClickView.setOnClickListener(null);
    khzhClickView = null;
    hqyzmClickView.setOnClickListener(null);
    hqyzmClickView = null;
    mtzClickView.setOnClickListener(null);
    mtzClickView = null;
    cszClickView.setOnClickListener(null);
    cszClickView = null;
    sytClickView.setOnClickListener(null);
    sytClickView = null;
    bcclClickView.setOnClickListener(null);
    bcclClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    xgClickView.setOnClickListener(null);
    xgClickView = null;
    // Nulling each saved view here is what lets the view tree be collected while this binder
    // object is still referenced.
    lxyzmClickView.setOnClickListener(null);
    lxyzmClickView = null;
  }
}
