/*
 * Binds PaymentActivity's fields to views under a root view and routes clicks on five of them to
 * its onClick. Each required lookup assigns a field. Clickable views also get a
 * DebouncingOnClickListener and are kept in one of the numbered view fields so that unbind() can
 * detach the listener. unbind() can run only once: it nulls every bound field, then removes and
 * drops the five listeners.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which makes this field the once-only guard.
   */
  private PaymentActivity target;

  private View view2131296581;

  private View view2131300770;

  private View view2131298899;

  private View view2131298900;

  private View view2131296740;

  /**
   * Searches from the decor view, so it must run after the activity's content view is set.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type throws, and the quoted description
   * names the field or method involved.
   */
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    // Looked up first as a plain View so that the same reference can take the listener and also be
    // cast into the typed field; castView checks the type.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, com.aliyun.svideo.editor.R.id.back, "field 'back'", ImageView.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view to the same onClick, which tells them apart by
        // id.
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xzmjj, "field 'xzmjj' and method 'onClick'");
    target.xzmjj = Utils.castView(view, R.id.xzmjj, "field 'xzmjj'", TextView.class);
    view2131300770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound with findRequiredView rather than the typed lookup because the field's type is plain
    // View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.etAtTradMoney = Utils.findRequiredViewAsType(source, R.id.et_at_trad_money, "field 'etAtTradMoney'", EditText.class);
    target.goodsTick2 = Utils.findRequiredViewAsType(source, R.id.goods_tick_2, "field 'goodsTick2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_wx, "field 'rlPayWx' and method 'onClick'");
    target.rlPayWx = Utils.castView(view, R.id.rl_pay_wx, "field 'rlPayWx'", LinearLayout.class);
    view2131298899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsTick1 = Utils.findRequiredViewAsType(source, R.id.goods_tick_1, "field 'goodsTick1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_ye, "field 'rlPayYe' and method 'onClick'");
    target.rlPayYe = Utils.castView(view, R.id.rl_pay_ye, "field 'rlPayYe'", LinearLayout.class);
    view2131298900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_money, "field 'btnMoney' and method 'onClick'");
    target.btnMoney = Utils.castView(view, R.id.btn_money, "field 'btnMoney'", Button.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kyye = Utils.findRequiredViewAsType(source, R.id.kyye, "field 'kyye'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // Because target is cleared first, a repeated unbind() reaches this throw rather than nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbar = null;
    target.back = null;
    target.titleTv = null;
    target.tvStoreName = null;
    target.xzmjj = null;
    target.view = null;
    target.tvMoney = null;
    target.tv = null;
    target.etAtTradMoney = null;
    target.goodsTick2 = null;
    target.rlPayWx = null;
    target.goodsTick1 = null;
    target.rlPayYe = null;
    target.btnMoney = null;
    target.kyye = null;

    // The listeners are removed from the views themselves; nulling the fields alone would leave
    // them attached, each still holding target.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131300770.setOnClickListener(null);
    view2131300770 = null;
    view2131298899.setOnClickListener(null);
    view2131298899 = null;
    view2131298900.setOnClickListener(null);
    view2131298900 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
  }
}
