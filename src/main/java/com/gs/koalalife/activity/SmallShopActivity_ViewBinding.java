/*
 * Binds the shop screen's layout views into the activity's fields and forwards clicks to the
 * activity's single onClick. The constructor looks up each view by resource id from a root view,
 * casts it to the field's type, and stores it on the target. For clickable views it also keeps the
 * View in a local field and attaches a listener that passes the clicked view to target.onClick,
 * where the activity dispatches on the id. unbind reverses this: it clears the target's fields,
 * detaches every listener and drops the kept views, and it can run only once per binding.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SmallShopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null first, so a null value marks
   * the binding as already cleared.
   */
  private SmallShopActivity target;

  /**
   * Each of these View fields holds the same view that gets a click listener in the constructor.
   * It is kept only so unbind can detach that listener. Views bound without a click handler have
   * no such field.
   */
  private View shopfgUserimhView;

  private View homefgUseridView;

  private View homefgShopmsgView;

  private View homefgZdyView;

  private View shopfgBzView;

  private View shopfgZtView;

  private View shopfgJtView;

  private View homefgDdglView;

  private View shopfgDfhView;

  private View shopfgYfhView;

  private View shopfgShView;

  private View homefgSpglView;

  private View shopfgSszView;

  private View shopfgDsjView;

  private View shopfgXzdpView;

  private View homefgSyspView;

  private View shopfgSpglView;

  private View shopfgCcglView;

  private View shopfgFbspImgView;

  /**
   * Holds the back button, which is wired only for clicks and has no matching field on the target.
   */
  private View backView;

  public SmallShopActivity_ViewBinding(SmallShopActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise every required lookup fails and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  public SmallShopActivity_ViewBinding(final SmallShopActivity target, View source) {
    // The listeners below capture the constructor parameter, not this field. So after unbind nulls
    // the field, clicks would still reach the activity; detaching the listeners in unbind is what
    // stops them.
    this.target = target;

    View view;
    // The pattern repeated for every clickable view: findRequiredView throws
    // IllegalStateException, using the description text, if the id is absent from the tree.
    // castView throws if the found view is not of the expected class. The View is then stored both
    // on the target and in the local field for unbind.
    view = Utils.findRequiredView(source, R.id.shopfg_userimh, "field 'shopfgUserimh' and method 'onClick'");
    target.shopfgUserimh = Utils.castView(view, R.id.shopfg_userimh, "field 'shopfgUserimh'", CircleImageView.class);
    shopfgUserimhView = view;
    // DebouncingOnClickListener turns the platform onClick into doClick and drops a second click
    // that arrives while an earlier one is still being handled. The activity tells the sources
    // apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only view: it is found and cast in one call, and it gets no listener and no kept
    // View.
    target.shopfgUsername = Utils.findRequiredViewAsType(source, R.id.shopfg_username, "field 'shopfgUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.homefg_userid, "field 'homefgUserid' and method 'onClick'");
    target.homefgUserid = Utils.castView(view, R.id.homefg_userid, "field 'homefgUserid'", TextView.class);
    homefgUseridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homefg_shopmsg, "field 'homefgShopmsg' and method 'onClick'");
    target.homefgShopmsg = Utils.castView(view, R.id.homefg_shopmsg, "field 'homefgShopmsg'", TextView.class);
    homefgShopmsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homefg_zdy, "field 'homefgZdy' and method 'onClick'");
    target.homefgZdy = Utils.castView(view, R.id.homefg_zdy, "field 'homefgZdy'", TextView.class);
    homefgZdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopfg_bz, "field 'shopfgBz' and method 'onClick'");
    target.shopfgBz = Utils.castView(view, R.id.shopfg_bz, "field 'shopfgBz'", TextView.class);
    shopfgBzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopfg_zt, "field 'shopfgZt' and method 'onClick'");
    target.shopfgZt = Utils.castView(view, R.id.shopfg_zt, "field 'shopfgZt'", TextView.class);
    shopfgZtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopfg_jt, "field 'shopfgJt' and method 'onClick'");
    target.shopfgJt = Utils.castView(view, R.id.shopfg_jt, "field 'shopfgJt'", TextView.class);
    shopfgJtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three count TextViews and their LinearLayout rows are bound for display only. Unlike
    // the later rows (shopfgDfh onward), none of them gets a click listener here.
    target.shopfgXdfkNum = Utils.findRequiredViewAsType(source, R.id.shopfg_xdfk_num, "field 'shopfgXdfkNum'", TextView.class);
    target.shopfgXdfk = Utils.findRequiredViewAsType(source, R.id.shopfg_xdfk, "field 'shopfgXdfk'", LinearLayout.class);
    target.shopfgYyeNum = Utils.findRequiredViewAsType(source, R.id.shopfg_yye_num, "field 'shopfgYyeNum'", TextView.class);
    target.shopfgYye = Utils.findRequiredViewAsType(source, R.id.shopfg_yye, "field 'shopfgYye'", LinearLayout.class);
    target.shopfgDdbsNum = Utils.findRequiredViewAsType(source, R.id.shopfg_ddbs_num, "field 'shopfgDdbsNum'", TextView.class);
    target.shopfgDdbs = Utils.findRequiredViewAsType(source, R.id.shopfg_ddbs, "field 'shopfgDdbs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.homefg_ddgl, "field 'homefgDdgl' and method 'onClick'");
    target.homefgDdgl = Utils.castView(view, R.id.homefg_ddgl, "field 'homefgDdgl'", TextView.class);
    homefgDdglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopfgDfhNum = Utils.findRequiredViewAsType(source, R.id.shopfg_dfh_num, "field 'shopfgDfhNum'", TextView.class);
    // Here the LinearLayout row is the clickable view, and its count TextView bound just above is
    // display-only. The same row/count pairing repeats for yfh, sh, ssz, dsj, spgl and ccgl.
    view = Utils.findRequiredView(source, R.id.shopfg_dfh, "field 'shopfgDfh' and method 'onClick'");
    target.shopfgDfh = Utils.castView(view, R.id.shopfg_dfh, "field 'shopfgDfh'", LinearLayout.class);
    shopfgDfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopfgYfhNum = Utils.findRequiredViewAsType(source, R.id.shopfg_yfh_num, "field 'shopfgYfhNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopfg_yfh, "field 'shopfgYfh' and method 'onClick'");
    target.shopfgYfh = Utils.castView(view, R.id.shopfg_yfh, "field 'shopfgYfh'", LinearLayout.class);
    shopfgYfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopfgShNum = Utils.findRequiredViewAsType(source, R.id.shopfg_sh_num, "field 'shopfgShNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopfg_sh, "field 'shopfgSh' and method 'onClick'");
    target.shopfgSh = Utils.castView(view, R.id.shopfg_sh, "field 'shopfgSh'", LinearLayout.class);
    shopfgShView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homefg_spgl, "field 'homefgSpgl' and method 'onClick'");
    target.homefgSpgl = Utils.castView(view, R.id.homefg_spgl, "field 'homefgSpgl'", TextView.class);
    homefgSpglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopfgSszNum = Utils.findRequiredViewAsType(source, R.id.shopfg_ssz_num, "field 'shopfgSszNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopfg_ssz, "field 'shopfgSsz' and method 'onClick'");
    target.shopfgSsz = Utils.castView(view, R.id.shopfg_ssz, "field 'shopfgSsz'", LinearLayout.class);
    shopfgSszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopfgDsjNum = Utils.findRequiredViewAsType(source, R.id.shopfg_dsj_num, "field 'shopfgDsjNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopfg_dsj, "field 'shopfgDsj' and method 'onClick'");
    target.shopfgDsj = Utils.castView(view, R.id.shopfg_dsj, "field 'shopfgDsj'", LinearLayout.class);
    shopfgDsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image is display-only, while its container shopfgXzdp below is the clickable view.
    target.shopfgXzspImg = Utils.findRequiredViewAsType(source, R.id.shopfg_xzsp_img, "field 'shopfgXzspImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shopfg_xzdp, "field 'shopfgXzdp' and method 'onClick'");
    target.shopfgXzdp = Utils.castView(view, R.id.shopfg_xzdp, "field 'shopfgXzdp'", LinearLayout.class);
    shopfgXzdpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homefg_sysp, "field 'homefgSysp' and method 'onClick'");
    target.homefgSysp = Utils.castView(view, R.id.homefg_sysp, "field 'homefgSysp'", TextView.class);
    homefgSyspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopfgSpglNum = Utils.findRequiredViewAsType(source, R.id.shopfg_spgl_num, "field 'shopfgSpglNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopfg_spgl, "field 'shopfgSpgl' and method 'onClick'");
    target.shopfgSpgl = Utils.castView(view, R.id.shopfg_spgl, "field 'shopfgSpgl'", LinearLayout.class);
    shopfgSpglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopfgCcglNum = Utils.findRequiredViewAsType(source, R.id.shopfg_ccgl_num, "field 'shopfgCcglNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopfg_ccgl, "field 'shopfgCcgl' and method 'onClick'");
    target.shopfgCcgl = Utils.castView(view, R.id.shopfg_ccgl, "field 'shopfgCcgl'", LinearLayout.class);
    shopfgCcglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reverse of the row pairs: the image is clickable and its container shopfgFbsp is bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.shopfg_fbsp_img, "field 'shopfgFbspImg' and method 'onClick'");
    target.shopfgFbspImg = Utils.castView(view, R.id.shopfg_fbsp_img, "field 'shopfgFbspImg'", ImageView.class);
    shopfgFbspImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopfgFbsp = Utils.findRequiredViewAsType(source, R.id.shopfg_fbsp, "field 'shopfgFbsp'", LinearLayout.class);
    // The id comes from com.aliyun.svideo.editor.R rather than the app's R class. The lookup
    // succeeds only if the inflated layout contains a view with that id value. No target field is
    // set, because only the click method is bound.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local and nulls the field before doing the cleanup. A second call
    // therefore sees null and throws instead of clearing twice.
    SmallShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields are null. Any code in the activity that touches them
    // after unbind gets a NullPointerException.
    target.shopfgUserimh = null;
    target.shopfgUsername = null;
    target.homefgUserid = null;
    target.homefgShopmsg = null;
    target.homefgZdy = null;
    target.shopfgBz = null;
    target.shopfgZt = null;
    target.shopfgJt = null;
    target.shopfgXdfkNum = null;
    target.shopfgXdfk = null;
    target.shopfgYyeNum = null;
    target.shopfgYye = null;
    target.shopfgDdbsNum = null;
    target.shopfgDdbs = null;
    target.homefgDdgl = null;
    target.shopfgDfhNum = null;
    target.shopfgDfh = null;
    target.shopfgYfhNum = null;
    target.shopfgYfh = null;
    target.shopfgShNum = null;
    target.shopfgSh = null;
    target.homefgSpgl = null;
    target.shopfgSszNum = null;
    target.shopfgSsz = null;
    target.shopfgDsjNum = null;
    target.shopfgDsj = null;
    target.shopfgXzspImg = null;
    target.shopfgXzdp = null;
    target.homefgSysp = null;
    target.shopfgSpglNum = null;
    target.shopfgSpgl = null;
    target.shopfgCcglNum = null;
    target.shopfgCcgl = null;
    target.shopfgFbspImg = null;
    target.shopfgFbsp = null;

    // Each listener references the activity through its captured target. Clearing the listeners
    // breaks the link from the views back to the activity, and then the kept references are
    // dropped.
    shopfgUserimhView.setOnClickListener(null);
    shopfgUserimhView = null;
    homefgUseridView.setOnClickListener(null);
    homefgUseridView = null;
    homefgShopmsgView.setOnClickListener(null);
    homefgShopmsgView = null;
    homefgZdyView.setOnClickListener(null);
    homefgZdyView = null;
    shopfgBzView.setOnClickListener(null);
    shopfgBzView = null;
    shopfgZtView.setOnClickListener(null);
    shopfgZtView = null;
    shopfgJtView.setOnClickListener(null);
    shopfgJtView = null;
    homefgDdglView.setOnClickListener(null);
    homefgDdglView = null;
    shopfgDfhView.setOnClickListener(null);
    shopfgDfhView = null;
    shopfgYfhView.setOnClickListener(null);
    shopfgYfhView = null;
    shopfgShView.setOnClickListener(null);
    shopfgShView = null;
    homefgSpglView.setOnClickListener(null);
    homefgSpglView = null;
    shopfgSszView.setOnClickListener(null);
    shopfgSszView = null;
    shopfgDsjView.setOnClickListener(null);
    shopfgDsjView = null;
    shopfgXzdpView.setOnClickListener(null);
    shopfgXzdpView = null;
    homefgSyspView.setOnClickListener(null);
    homefgSyspView = null;
    shopfgSpglView.setOnClickListener(null);
    shopfgSpglView = null;
    shopfgCcglView.setOnClickListener(null);
    shopfgCcglView = null;
    shopfgFbspImgView.setOnClickListener(null);
    shopfgFbspImgView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
