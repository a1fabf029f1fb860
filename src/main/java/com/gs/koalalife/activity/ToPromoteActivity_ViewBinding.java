/*
 * Binds the views of a ToPromoteActivity's layout to its fields and routes four views' clicks to
 * its methods, then can undo both once. The constructor looks up every view by id under a root
 * view, checks its type and writes it into the activity; the four clickable views are also kept
 * here with a listener that calls selectAvatar, addForm, addTG or fini. unbind clears the
 * activity's fields, detaches those four listeners and marks the binding as spent. The layout must
 * already be set when the binding is built, because every lookup is required and throws if its
 * view is absent.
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

import cn.quabevo.lmb.R;

public class ToPromoteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it, and that is how a second unbind is
   * detected.
   */
  private ToPromoteActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener later.
   */
  private View imgSelectClickView;

  private View editLinkClickView;

  private View tvAdTgClickView;

  private View backClickView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the first required lookup throws.
   */
  public ToPromoteActivity_ViewBinding(ToPromoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToPromoteActivity_ViewBinding(final ToPromoteActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or it is not a RelativeLayout; the quoted text names the field
    // in that error.
    target.rlLinkLayout = Utils.findRequiredViewAsType(source, R.id.rl_edit_link, "field 'rlLinkLayout'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.input_icon, "field 'img'", ImageView.class);
    View view;
    // The view serves both a field and a click method, so it is found once untyped, then cast for
    // the field while the untyped reference keeps the listener.
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'selectAvatar'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    imgSelectClickView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been dispatched, so selectAvatar does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAvatar();
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.editShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'editShopName'", EditText.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_shop_product, "field 'tvProduct'", TextView.class);
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mtvTitle'", TextView.class);
    target.editProduct = Utils.findRequiredViewAsType(source, R.id.edit_shop_product, "field 'editProduct'", EditText.class);
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
    target.btnPreview = Utils.findRequiredViewAsType(source, R.id.btn_preview_look, "field 'btnPreview'", Button.class);
    view = Utils.findRequiredView(source, R.id.edit_link, "field 'editLink' and method 'addForm'");
    target.editLink = Utils.castView(view, R.id.edit_link, "field 'editLink'", EditText.class);
    editLinkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addForm();
      }
    });
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_tg, "field 'tvAdTg' and method 'addTG'");
    target.tvAdTg = Utils.castView(view, R.id.btn_add_tg, "field 'tvAdTg'", Button.class);
    tvAdTgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler passes the clicked view on to the activity.
        target.addTG(p0);
      }
    });
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // This id comes from com.aliyun.svideo.editor.R, not cn.quabevo.lmb.R. No field takes this view;
    // it is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'fini'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fini();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before clearing anything, so a repeated call fails
    // at the check instead of clearing twice.
    ToPromoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLinkLayout = null;
    target.img = null;
    target.imgSelect = null;
    target.tvShopName = null;
    target.tvType = null;
    target.editShopName = null;
    target.tvProduct = null;
    target.mtvTitle = null;
    target.editProduct = null;
    target.rlPreview = null;
    target.btnPreview = null;
    target.editLink = null;
    target.tvLink = null;
    target.tvAdTg = null;
    target.tvAdd = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable.
    imgSelectClickView.setOnClickListener(null);
    imgSelectClickView = null;
    editLinkClickView.setOnClickListener(null);
    editLinkClickView = null;
    tvAdTgClickView.setOnClickListener(null);
    tvAdTgClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
