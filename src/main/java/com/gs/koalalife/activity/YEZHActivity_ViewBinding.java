/*
 * Attaches the views of the YEZHActivity screen, found in an inflated tree, to that activity's
 * fields, and routes eight clickable views to its onClick method. The constructor fails fast on
 * the first missing id or wrong widget class. unbind() later nulls every bound field, detaches the
 * eight listeners through views kept in its own fields, and throws if called again.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class YEZHActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses that as its sole record that teardown already happened.
   */
  private YEZHActivity target;

  /**
   * The eight click view fields survive the nulling of the activity's fields in unbind(). Without
   * them the listeners could not be detached afterwards.
   */
  private View dateStartClickView;

  private View dateEndClickView;

  private View xwDzClickView;

  private View mendianClickView;

  private View yingyeClickView;

  private View bussinessClickView;

  private View backClickView;

  private View okClickView;

  /**
   * Searches from the window's decor view, so setContentView must have run first or every required
   * lookup throws.
   */
  public YEZHActivity_ViewBinding(YEZHActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stops at the first lookup that fails; fields already assigned on the activity by then are left
   * set.
   */
  public YEZHActivity_ViewBinding(final YEZHActivity target, View source) {
    this.target = target;

    View view;
    target.editStoreName = Utils.findRequiredViewAsType(source, R.id.edit_store_name, "field 'editStoreName'", EditText.class);
    target.editRegistNumber = Utils.findRequiredViewAsType(source, R.id.edit_regist_number, "field 'editRegistNumber'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.editFRname = Utils.findRequiredViewAsType(source, R.id.edit__fr_name, "field 'editFRname'", EditText.class);
    target.ed_xxdz = Utils.findRequiredViewAsType(source, R.id.ed_xxdz, "field 'ed_xxdz'", EditText.class);
    // The exception descriptions name the Java field, not the resource id. A failure for
    // tvDateEnd, for example, reports 'tvDateEnd' although its id is date_end.
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'onClick'");
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    dateStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field is looked up under the id date_end, not tv_date_end, so the layout must use that
    // id for the end-date view.
    view = Utils.findRequiredView(source, R.id.date_end, "field 'tvDateEnd' and method 'onClick'");
    target.tvDateEnd = Utils.castView(view, R.id.date_end, "field 'tvDateEnd'", TextView.class);
    dateEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six plain text views get no listener, so clicks on them reach nothing through this
    // binder.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv_1_1 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv_1_1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv_2_2 = Utils.findRequiredViewAsType(source, R.id.tv_2_2, "field 'tv_2_2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv_3_3 = Utils.findRequiredViewAsType(source, R.id.tv_3_3, "field 'tv_3_3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_xw_dz, "field 'text_xw_dz' and method 'onClick'");
    target.text_xw_dz = Utils.castView(view, R.id.text_xw_dz, "field 'text_xw_dz'", TextView.class);
    xwDzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mendian, "field 'img_mendian' and method 'onClick'");
    target.img_mendian = Utils.castView(view, R.id.img_mendian, "field 'img_mendian'", ImageView.class);
    mendianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yingye_img, "field 'yingye_img' and method 'onClick'");
    target.yingye_img = Utils.castView(view, R.id.yingye_img, "field 'yingye_img'", ImageView.class);
    yingyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bussiness, "field 'img_bussiness' and method 'onClick'");
    target.img_bussiness = Utils.castView(view, R.id.img_bussiness, "field 'img_bussiness'", ImageView.class);
    bussinessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only this id comes from com.aliyun.svideo.editor.R; the imported R is cn.quabevo.lmb.R. The
    // layout's back view must carry that class's id value.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, com.aliyun.svideo.editor.R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_xw_jy = Utils.findRequiredViewAsType(source, R.id.rl_xw_jy, "field 'rl_xw_jy'", RelativeLayout.class);
    target.rl_xw_xx = Utils.findRequiredViewAsType(source, R.id.rl_xw_xx, "field 'rl_xw_xx'", RelativeLayout.class);
    target.ll_qiye = Utils.findRequiredViewAsType(source, R.id.ll_qiye, "field 'll_qiye'", LinearLayout.class);
    // btn_ok is cast to Button; any other widget class at this id makes castView throw during
    // binding.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    okClickView = view;
    // Like the other seven listeners, this one forwards to the shared onClick. Its debounce flag
    // is shared too, so a tap here and a near-simultaneous tap on another bound view may yield a
    // single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relat2 = Utils.findRequiredViewAsType(source, R.id.relat2, "field 'relat2'", RelativeLayout.class);
    target.relat1 = Utils.findRequiredViewAsType(source, R.id.relat1, "field 'relat1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for the field clearing below after this.target has
    // been set to null.
    YEZHActivity target = this.target;
    // Throws on a second call rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-four bound fields, so any activity code that runs after unbind() and still
    // reads them will throw a NullPointerException.
    target.editStoreName = null;
    target.editRegistNumber = null;
    target.editAddress = null;
    target.editFRname = null;
    target.ed_xxdz = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.tv1 = null;
    target.tv_1_1 = null;
    target.tv2 = null;
    target.tv_2_2 = null;
    target.tv3 = null;
    target.tv_3_3 = null;
    target.text_xw_dz = null;
    target.img_mendian = null;
    target.yingye_img = null;
    target.img_bussiness = null;
    target.back = null;
    target.rl_xw_jy = null;
    target.rl_xw_xx = null;
    target.ll_qiye = null;
    target.btn_ok = null;
    target.relat2 = null;
    target.relat1 = null;

    // Removes each listener through the views saved here; the activity's matching fields are
    // already null at this point.
    dateStartClickView.setOnClickListener(null);
    dateStartClickView = null;
    dateEndClickView.setOnClickListener(null);
    dateEndClickView = null;
    xwDzClickView.setOnClickListener(null);
    xwDzClickView = null;
    mendianClickView.setOnClickListener(null);
    mendianClickView = null;
    yingyeClickView.setOnClickListener(null);
    yingyeClickView = null;
    bussinessClickView.setOnClickListener(null);
    bussinessClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
  }
}
