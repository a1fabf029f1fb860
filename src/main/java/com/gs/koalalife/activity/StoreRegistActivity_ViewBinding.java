/*
 * Binds StoreRegistActivity's views to its fields and sends taps on seven views (the back image,
 * five row layouts and the review button) to the activity's one onClick method. The one-argument
 * constructor searches the window's decor view, so it has to run after the activity has set its
 * content view. The two-argument constructor does every lookup and throws if a required view is
 * missing or has the wrong type. Each clickable view is also kept in a private field so that
 * unbind can remove its listener. unbind clears the activity's fields and may run only once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class StoreRegistActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here means unbind has already run.
   */
  private StoreRegistActivity target;

  /**
   * This and the six fields below hold the clickable views apart from the activity's fields,
   * because unbind nulls those fields first and still needs these references to remove the
   * listeners.
   */
  private View view2131296581;

  private View view2131298873;

  private View view2131298870;

  private View view2131298813;

  private View view2131298987;

  private View view2131298856;

  private View view2131296765;

  public StoreRegistActivity_ViewBinding(StoreRegistActivity target) {
    // The decor view is the root of the whole window, so the lookups below can find every view the
    // activity inflated.
    this(target, target.getWindow().getDecorView());
  }

  public StoreRegistActivity_ViewBinding(final StoreRegistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method so that the error says what is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // Lookup and cast are separate steps here because this same view also gets a click listener,
    // which plain fields do not need.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296581 = view;
    // Every listener in this class forwards to the same target.onClick, so that method has to
    // branch on the view's id. The debouncing base class drops a repeat tap that arrives before
    // the earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display content are found and type-checked in one step and get no listener.
    target.tvStoreType = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    target.imgW0 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.img_w0, "field 'imgW0'", ImageView.class);
    target.tvCk0 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_ck0, "field 'tvCk0'", TextView.class);
    target.tvWaitWrite0 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_wait_write0, "field 'tvWaitWrite0'", TextView.class);
    // The four row layouts from here down to rl_fzzl follow the same steps as back: look up, cast,
    // remember and attach the forwarding listener.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_industry0, "field 'rlIndustry0' and method 'onClick'");
    target.rlIndustry0 = Utils.castView(view, cn.quabevo.lmb.R.id.rl_industry0, "field 'rlIndustry0'", RelativeLayout.class);
    view2131298873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgW2 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.img_w2, "field 'imgW2'", ImageView.class);
    target.ck2 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.ck2, "field 'ck2'", TextView.class);
    target.tvWaitWrite1 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_wait_write1, "field 'tvWaitWrite1'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_idcard, "field 'rlIdcard' and method 'onClick'");
    target.rlIdcard = Utils.castView(view, cn.quabevo.lmb.R.id.rl_idcard, "field 'rlIdcard'", RelativeLayout.class);
    view2131298870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgWBank = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.img_w_bank, "field 'imgWBank'", ImageView.class);
    target.ck3 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.ck3, "field 'ck3'", TextView.class);
    target.tvWaitWrite2 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_wait_write2, "field 'tvWaitWrite2'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_brank_card, "field 'rlBrankCard' and method 'onClick'");
    target.rlBrankCard = Utils.castView(view, cn.quabevo.lmb.R.id.rl_brank_card, "field 'rlBrankCard'", RelativeLayout.class);
    view2131298813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgW1 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.img_w1, "field 'imgW1'", ImageView.class);
    target.tvCk1 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_ck1, "field 'tvCk1'", TextView.class);
    target.tvWaitWrite = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_wait_write, "field 'tvWaitWrite'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_yezhizhao, "field 'rlYezhizhao' and method 'onClick'");
    target.rlYezhizhao = Utils.castView(view, cn.quabevo.lmb.R.id.rl_yezhizhao, "field 'rlYezhizhao'", RelativeLayout.class);
    view2131298987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWaitWrite3 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_wait_write3, "field 'tvWaitWrite3'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_fzzl, "field 'rl_fzzl' and method 'onClick'");
    target.rl_fzzl = Utils.castView(view, cn.quabevo.lmb.R.id.rl_fzzl, "field 'rl_fzzl'", RelativeLayout.class);
    view2131298856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvAuthResult = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_auth_result, "field 'tvAuthResult'", TextView.class);
    // The button follows the same steps as back. It is the seventh and last view that unbind must
    // detach.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn_shenhe, "field 'btnShenhe' and method 'onClick'");
    target.btnShenhe = Utils.castView(view, cn.quabevo.lmb.R.id.btn_shenhe, "field 'btnShenhe'", Button.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreRegistActivity target = this.target;
    // A second call fails loudly instead of doing nothing, because the activity's fields were
    // already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this runs, the activity must not touch any of these fields, since each one is now null.
    target.back = null;
    target.tvStoreType = null;
    target.imgW0 = null;
    target.tvCk0 = null;
    target.tvWaitWrite0 = null;
    target.rlIndustry0 = null;
    target.imgW2 = null;
    target.ck2 = null;
    target.tvWaitWrite1 = null;
    target.rlIdcard = null;
    target.imgWBank = null;
    target.ck3 = null;
    target.tvWaitWrite2 = null;
    target.rlBrankCard = null;
    target.imgW1 = null;
    target.tvCk1 = null;
    target.tvWaitWrite = null;
    target.rlYezhizhao = null;
    target.tvWaitWrite3 = null;
    target.rl_fzzl = null;
    target.ll1 = null;
    target.tvAuthResult = null;
    target.btnShenhe = null;

    // Removing the listeners means the views stop holding the anonymous listeners, which capture
    // the activity. The reference is nulled after its listener is cleared.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131298873.setOnClickListener(null);
    view2131298873 = null;
    view2131298870.setOnClickListener(null);
    view2131298870 = null;
    view2131298813.setOnClickListener(null);
    view2131298813 = null;
    view2131298987.setOnClickListener(null);
    view2131298987 = null;
    view2131298856.setOnClickListener(null);
    view2131298856 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
  }
}
