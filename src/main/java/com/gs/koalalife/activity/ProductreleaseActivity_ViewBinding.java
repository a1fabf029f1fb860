/*
 * Looks up the views of a ProductreleaseActivity layout, stores them in the activity's fields, and
 * sends clicks on five of them to the activity's single onClick method. The constructor does all
 * lookups at once through ButterKnife's Utils, so a missing id or a view of the wrong class throws
 * there rather than later. Each clickable view is also kept in one of the five view fields so that
 * unbind can remove its listener. unbind clears the fields and listeners and may run only once per
 * binding.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class ProductreleaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and a second unbind detects this and
   * throws.
   */
  private ProductreleaseActivity target;

  /**
   * This and the next four fields each hold one view that received a click listener, so unbind can
   * detach it without searching again.
   */
  private View view2131298550;

  private View view2131298553;

  private View view2131298554;

  private View view2131298552;

  private View view2131298544;

  public ProductreleaseActivity_ViewBinding(ProductreleaseActivity target) {
    // Searches the whole window from its decor view, so the layout must already be set on the
    // activity before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public ProductreleaseActivity_ViewBinding(final ProductreleaseActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.proEdtMc = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.pro_edt_mc, "field 'proEdtMc'", EditText.class);
    target.proEdtMs = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.pro_edt_ms, "field 'proEdtMs'", EditText.class);
    // Clickable views use findRequiredView and then castView, so one lookup fills both the field
    // and the listener target; the description names both so a failure message shows which binding
    // broke.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.pro_img, "field 'proImg' and method 'onClick'");
    target.proImg = Utils.castView(view, cn.quabevo.lmb.R.id.pro_img, "field 'proImg'", ImageView.class);
    view2131298550 = view;
    // ButterKnife's debouncing listener drops further clicks until a re-enable task posted on the
    // clicked view runs, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view, so the activity's onClick must tell them apart
        // by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.pro_text_fl, "field 'proTextFl' and method 'onClick'");
    target.proTextFl = Utils.castView(view, cn.quabevo.lmb.R.id.pro_text_fl, "field 'proTextFl'", TextView.class);
    view2131298553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.pro_text_gg, "field 'proTextGg' and method 'onClick'");
    target.proTextGg = Utils.castView(view, cn.quabevo.lmb.R.id.pro_text_gg, "field 'proTextGg'", TextView.class);
    view2131298554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.proEdtJg = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.pro_edt_jg, "field 'proEdtJg'", EditText.class);
    target.proEdtKc = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.pro_edt_kc, "field 'proEdtKc'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.pro_text_dw, "field 'proTextDw' and method 'onClick'");
    target.proTextDw = Utils.castView(view, cn.quabevo.lmb.R.id.pro_text_dw, "field 'proTextDw'", TextView.class);
    view2131298552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dw = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.dw, "field 'dw'", TextView.class);
    target.proEdtSpxq = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.pro_edt_spxq, "field 'proEdtSpxq'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.pro_btn, "field 'proBtn' and method 'onClick'");
    target.proBtn = Utils.castView(view, cn.quabevo.lmb.R.id.pro_btn, "field 'proBtn'", Button.class);
    view2131298544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything, so a repeated call
    // fails at the check instead of partly clearing again.
    ProductreleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity holds no views once bindings are cleared.
    target.back = null;
    target.proEdtMc = null;
    target.proEdtMs = null;
    target.proImg = null;
    target.proTextFl = null;
    target.proTextGg = null;
    target.proEdtJg = null;
    target.proEdtKc = null;
    target.proTextDw = null;
    target.dw = null;
    target.proEdtSpxq = null;
    target.proBtn = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    view2131298550.setOnClickListener(null);
    view2131298550 = null;
    view2131298553.setOnClickListener(null);
    view2131298553 = null;
    view2131298554.setOnClickListener(null);
    view2131298554 = null;
    view2131298552.setOnClickListener(null);
    view2131298552 = null;
    view2131298544.setOnClickListener(null);
    view2131298544 = null;
  }
}
