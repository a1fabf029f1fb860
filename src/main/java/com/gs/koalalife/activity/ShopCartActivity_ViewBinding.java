/*
 * Binds ShopCartActivity's list, select-all buttons and sum text from a root view, and wires five
 * clickable views to checkAll, checkAllBottom, back, delCart and doClear. Each clickable view is
 * kept in a numbered field so unbind can remove its listener. The field references are nulled too,
 * and a second unbind throws. The back, delete and checkout views are bound only for clicks and
 * get no activity field.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.CheckRadioButton;

public class ShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it, so it also marks whether bindings are still live.
   */
  private ShopCartActivity target;

  private View view2131298665;

  private View view2131298666;

  private View view2131296581;

  private View view2131297796;

  private View view2131296725;

  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_shop_cart_list, "field 'recyclerView'", RecyclerView.class);
    // The select-all button is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.rb_cart_select_all, "field 'rbCartCheckedAll' and method 'checkAll'");
    target.rbCartCheckedAll = Utils.castView(view, R.id.rb_cart_select_all, "field 'rbCartCheckedAll'", CheckRadioButton.class);
    view2131298665 = view;
    // Each listener calls its activity method without passing the clicked view, since every method
    // here handles a single view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_cart_select_all_bottom, "field 'rbCartCheckedAllBottom' and method 'checkAllBottom'");
    target.rbCartCheckedAllBottom = Utils.castView(view, R.id.rb_cart_select_all_bottom, "field 'rbCartCheckedAllBottom'", CheckRadioButton.class);
    view2131298666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAllBottom();
      }
    });
    target.tvCartSum = Utils.findRequiredViewAsType(source, R.id.tv_cart_sum, "field 'tvCartSum'", TextView.class);
    // This id comes from com.aliyun.svideo.editor.R, not cn.quabevo.lmb.R like the others. It must
    // still be present in activity_shop_cart, or findRequiredView throws.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart_delete, "method 'delCart'");
    view2131297796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_do_clear, "method 'doClear'");
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClear();
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    // A second call throws because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rbCartCheckedAll = null;
    target.rbCartCheckedAllBottom = null;
    target.tvCartSum = null;

    // Each stored view has its listener removed so it no longer calls into the activity.
    view2131298665.setOnClickListener(null);
    view2131298665 = null;
    view2131298666.setOnClickListener(null);
    view2131298666 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131297796.setOnClickListener(null);
    view2131297796 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
  }
}
