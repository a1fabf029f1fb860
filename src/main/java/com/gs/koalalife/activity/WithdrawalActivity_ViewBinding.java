/*
 * Binds the withdrawal screen's views into the activity's fields and routes clicks on six of them
 * to the activity's single onClick, which switches on the view id. Lookups start from a root view
 * and throw if any id is missing. unbind may run once; it clears the fields and detaches the six
 * listeners.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind finds null and throws.
   */
  private WithdrawalActivity target;

  /**
   * These six View fields exist only so unbind can detach their click listeners.
   */
  private View backView;

  private View txjrView;

  private View relatTsfsView;

  private View qbtxView;

  private View yzmTxtView;

  private View qrtxView;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // back is resolved from the editor module's resource class, matching the ids in the activity's
    // @BindView and @OnClick; the other ids use the app's resource class.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Every listener forwards the clicked view so onClick can tell the six sources apart by id;
    // debouncing drops a second click that arrives before the first has been dispatched, so a
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBack = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.txjr, "field 'txjr' and method 'onClick'");
    target.txjr = Utils.castView(view, cn.quabevo.lmb.R.id.txjr, "field 'txjr'", RelativeLayout.class);
    txjrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.relat_tsfs, "field 'relat_tsfs' and method 'onClick'");
    target.relat_tsfs = Utils.castView(view, cn.quabevo.lmb.R.id.relat_tsfs, "field 'relat_tsfs'", RelativeLayout.class);
    relatTsfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only found and cast, and have no listener to remove in
    // unbind.
    target.txje = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.txje, "field 'txje'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.qbtx, "field 'qbtx' and method 'onClick'");
    target.qbtx = Utils.castView(view, cn.quabevo.lmb.R.id.qbtx, "field 'qbtx'", TextView.class);
    qbtxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ktxje = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.ktxje, "field 'ktxje'", TextView.class);
    target.yzmEd = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.yzm_ed, "field 'yzmEd'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.yzm_txt, "field 'yzmTxt' and method 'onClick'");
    target.yzmTxt = Utils.castView(view, cn.quabevo.lmb.R.id.yzm_txt, "field 'yzmTxt'", TextView.class);
    yzmTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.qrtx, "field 'qrtx' and method 'onClick'");
    target.qrtx = Utils.castView(view, cn.quabevo.lmb.R.id.qrtx, "field 'qrtx'", Button.class);
    qrtxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txfs = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.txfs, "field 'txfs'", TextView.class);
    target.txdn = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.txdn, "field 'txdn'", TextView.class);
    target.txdnn = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.txdnn, "field 'txdnn'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind throw.
    this.target = null;

    target.back = null;
    target.rlBack = null;
    target.txjr = null;
    target.relat_tsfs = null;
    target.txje = null;
    target.qbtx = null;
    target.ktxje = null;
    target.yzmEd = null;
    // After this, the activity's countdown runnable sees yzmTxt as null and skips its label
    // updates.
    target.yzmTxt = null;
    target.qrtx = null;
    target.txfs = null;
    target.txdn = null;
    target.txdnn = null;

    // Each listener holds the activity, so detaching it removes the views' path back to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    txjrView.setOnClickListener(null);
    txjrView = null;
    relatTsfsView.setOnClickListener(null);
    relatTsfsView = null;
    qbtxView.setOnClickListener(null);
    qbtxView = null;
    yzmTxtView.setOnClickListener(null);
    yzmTxtView = null;
    qrtxView.setOnClickListener(null);
    qrtxView = null;
  }
}
