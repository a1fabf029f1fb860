/*
 * Wires SDWithdrawalActivity's layout to its fields and click handler through Butter Knife. The
 * constructor finds each required view in the source hierarchy, casts it to the field's type and
 * stores it on the activity. For the five clickable views it also keeps the view and installs a
 * DebouncingOnClickListener that forwards to target.onClick(View), which then switches on the view
 * id. unbind reverses this by nulling every field, removing each listener and dropping the kept
 * views.
 */
package com.gs.koalalife.activity3;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class SDWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; set to null by unbind so that a second call is detected.
   */
  private SDWithdrawalActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View rlBackClick;
  private View txjrClick;
  private View qbtxClick;
  private View yzmTxtClick;
  private View qrtxClick;

  public SDWithdrawalActivity_ViewBinding(SDWithdrawalActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SDWithdrawalActivity_ViewBinding(final SDWithdrawalActivity target, View source) {
    this.target = target;

    // back has no click handler in this class, so it is only found and cast.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    View view;
    // The description string names both the field and the method and goes into the error reported
    // if the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, cn.quabevo.lmb.R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps a fast
    // double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.txjr, "field 'txjr' and method 'onClick'");
    target.txjr = Utils.castView(view, cn.quabevo.lmb.R.id.txjr, "field 'txjr'", RelativeLayout.class);
    txjrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.header, "field 'header'", Toolbar.class);
    target.txje = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.txje, "field 'txje'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.qbtx, "field 'qbtx' and method 'onClick'");
    target.qbtx = Utils.castView(view, cn.quabevo.lmb.R.id.qbtx, "field 'qbtx'", TextView.class);
    qbtxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ktxje = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.ktxje, "field 'ktxje'", TextView.class);
    target.feilv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.feilv, "field 'feilv'", TextView.class);
    target.yjdz = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.yjdz, "field 'yjdz'", TextView.class);
    target.yzmEd = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.yzm_ed, "field 'yzmEd'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.yzm_txt, "field 'yzmTxt' and method 'onClick'");
    target.yzmTxt = Utils.castView(view, cn.quabevo.lmb.R.id.yzm_txt, "field 'yzmTxt'", TextView.class);
    yzmTxtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.max = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.max, "field 'max'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.qrtx, "field 'qrtx' and method 'onClick'");
    target.qrtx = Utils.castView(view, cn.quabevo.lmb.R.id.qrtx, "field 'qrtx'", Button.class);
    qrtxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.phone, "field 'phoneTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SDWithdrawalActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rlBack = null;
    target.txjr = null;
    target.header = null;
    target.txje = null;
    target.qbtx = null;
    target.ktxje = null;
    target.feilv = null;
    target.yjdz = null;
    target.yzmEd = null;
    target.yzmTxt = null;
    target.max = null;
    target.title = null;
    target.qrtx = null;
    target.phoneTv = null;

    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    txjrClick.setOnClickListener(null);
    txjrClick = null;
    qbtxClick.setOnClickListener(null);
    qbtxClick = null;
    yzmTxtClick.setOnClickListener(null);
    yzmTxtClick = null;
    qrtxClick.setOnClickListener(null);
    qrtxClick = null;
  }
}
