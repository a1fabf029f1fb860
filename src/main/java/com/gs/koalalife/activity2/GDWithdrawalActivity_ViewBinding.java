/*
 * Binds a GDWithdrawalActivity's ten view fields to its layout and routes taps on four of them
 * (back, txjr, qbtx and qrtx) to the single onClick(View). Each tap passes the tapped view, so the
 * activity can switch on its id. Each clickable view is kept in its own field so unbind() can
 * detach exactly those listeners. The constructor fails at once if a required id is missing or a
 * view has the wrong type. unbind() can run once, after which the activity holds no view
 * references from this binding.
 */
package com.gs.koalalife.activity2;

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

public class GDWithdrawalActivity_ViewBinding implements Unbinder {
  private GDWithdrawalActivity target;

  /**
   * This field and the three below each hold one clickable view, kept only for clearing its
   * listener in unbind().
   */
  private View view7f090145;

  private View view7f090933;

  private View view7f09109b;

  private View view7f090943;

  public GDWithdrawalActivity_ViewBinding(GDWithdrawalActivity target) {
    // Searches under the decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public GDWithdrawalActivity_ViewBinding(final GDWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // The message text appears only in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onClick(View) tell the four clickable views apart by id.
        target.onClick(p0);
      }
    });
    // rlBack is bound but gets no listener here; back taps are handled on the back view.
    target.rlBack = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.txjr, "field 'txjr' and method 'onClick'");
    // castView throws if the found view is not a RelativeLayout, naming the field in the message.
    target.txjr = Utils.castView(view, cn.quabevo.lmb.R.id.txjr, "field 'txjr'", RelativeLayout.class);
    view7f09109b = view;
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
    view7f090933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ktxje = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.ktxje, "field 'ktxje'", TextView.class);
    target.xmEd = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.xm_ed, "field 'xmEd'", EditText.class);
    target.yzmEd = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.yzm_ed, "field 'yzmEd'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.qrtx, "field 'qrtx' and method 'onClick'");
    target.qrtx = Utils.castView(view, cn.quabevo.lmb.R.id.qrtx, "field 'qrtx'", Button.class);
    view7f090943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GDWithdrawalActivity target = this.target;
    // Guards against a second unbind(), which would otherwise reach the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rlBack = null;
    target.txjr = null;
    target.header = null;
    target.txje = null;
    target.qbtx = null;
    target.ktxje = null;
    target.xmEd = null;
    target.yzmEd = null;
    target.qrtx = null;

    // Listeners are removed after the fields are nulled; each removal drops that listener's hold
    // on the activity.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f09109b.setOnClickListener(null);
    view7f09109b = null;
    view7f090933.setOnClickListener(null);
    view7f090933 = null;
    view7f090943.setOnClickListener(null);
    view7f090943 = null;
  }
}
