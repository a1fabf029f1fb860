/*
 * Binds FZZLActivity's form from a source view: the back button, several layout containers, the
 * img_bussiness, yingye_img and img_mendian images, btn_ok, the start and end date fields,
 * text_xw_dz, the edit fields and the label text views. Eight of these are clickable, and each
 * calls onClick(View) through a debounced listener, so the activity branches on the clicked view's
 * id. The eight clickable views are also held here. unbind nulls the activity's twenty-five bound
 * fields and then detaches those eight listeners, and a second unbind throws.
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

import com.aliyun.svideo.editor.R;

/**
 * Binds FZZLActivity's views and click handlers from its layout; unbind() clears them.
 */
public class FZZLActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private FZZLActivity target;

  /**
   * This field and the seven below keep the clickable views so that unbind can detach their
   * listeners; each is set right after its view is found.
   */
  private View backView;

  private View img_bussinessView;

  private View yingye_imgView;

  private View btn_okView;

  private View tvDateEndView;

  private View tvDateStartView;

  private View text_xw_dzView;

  private View img_mendianView;

  /**
   * Binding from the decor view covers the whole window, so any view the layout places under it
   * can be found.
   */
  public FZZLActivity_ViewBinding(FZZLActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view that contains the layout; the one-argument constructor passes the
   * decor view.
   */
  public FZZLActivity_ViewBinding(final FZZLActivity target, View source) {
    this.target = target;

    View view;
    // Every clickable view follows one pattern: findRequiredView, castView to the field type, keep
    // the view, then attach a DebouncingOnClickListener that calls onClick with the clicked view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are bound with findRequiredViewAsType, which finds and casts in one
    // call and throws, naming the field, if the id is missing or the type differs.
    target.relat1 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.relat1, "field 'relat1'", RelativeLayout.class);
    target.relat2 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.relat2, "field 'relat2'", RelativeLayout.class);
    target.rl_xw_jy = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.rl_xw_jy, "field 'rl_xw_jy'", RelativeLayout.class);
    // img_bussiness and yingye_img are both clickable images and reach the same onClick, so only
    // their ids tell them apart.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_bussiness, "field 'img_bussiness' and method 'onClick'");
    target.img_bussiness = Utils.castView(view, cn.quabevo.lmb.R.id.img_bussiness, "field 'img_bussiness'", ImageView.class);
    img_bussinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.yingye_img, "field 'yingye_img' and method 'onClick'");
    target.yingye_img = Utils.castView(view, cn.quabevo.lmb.R.id.yingye_img, "field 'yingye_img'", ImageView.class);
    yingye_imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_ok is cast to Button, so if the layout used another view type for this id, castView
    // would throw at bind time.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, cn.quabevo.lmb.R.id.btn_ok, "field 'btn_ok'", Button.class);
    btn_okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvDateEnd comes from the date_end id and tvDateStart from tv_date_start, so clicks on them
    // arrive with those ids.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.date_end, "field 'tvDateEnd' and method 'onClick'");
    target.tvDateEnd = Utils.castView(view, cn.quabevo.lmb.R.id.date_end, "field 'tvDateEnd'", TextView.class);
    tvDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.tv_date_start, "field 'tvDateStart' and method 'onClick'");
    target.tvDateStart = Utils.castView(view, cn.quabevo.lmb.R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    tvDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit fields and the containers and labels that follow are bound without listeners,
    // except text_xw_dz and img_mendian.
    target.editStoreName = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edit_store_name, "field 'editStoreName'", EditText.class);
    target.editRegistNumber = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edit_regist_number, "field 'editRegistNumber'", EditText.class);
    target.editFRname = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edit__fr_name, "field 'editFRname'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edit_address, "field 'editAddress'", EditText.class);
    target.ed_xxdz = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.ed_xxdz, "field 'ed_xxdz'", EditText.class);
    target.ll_qiye = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.ll_qiye, "field 'll_qiye'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv3, "field 'tv3'", TextView.class);
    target.relat = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.relat, "field 'relat'", RelativeLayout.class);
    // text_xw_dz is a clickable text view, unlike the labels around it.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_xw_dz, "field 'text_xw_dz' and method 'onClick'");
    target.text_xw_dz = Utils.castView(view, cn.quabevo.lmb.R.id.text_xw_dz, "field 'text_xw_dz'", TextView.class);
    text_xw_dzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_xw_xx = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.rl_xw_xx, "field 'rl_xw_xx'", RelativeLayout.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_mendian, "field 'img_mendian' and method 'onClick'");
    target.img_mendian = Utils.castView(view, cn.quabevo.lmb.R.id.img_mendian, "field 'img_mendian'", ImageView.class);
    img_mendianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_1_1, tv_2_2 and tv_3_3 close the binding; with no listener, they need no view field of
    // their own here.
    target.tv_1_1 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_1_1, "field 'tv_1_1'", TextView.class);
    target.tv_2_2 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_2_2, "field 'tv_2_2'", TextView.class);
    target.tv_3_3 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_3_3, "field 'tv_3_3'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first, so the fields can still be cleared after this.target is nulled.
    FZZLActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-five fields are cleared, including the ones bound without listeners.
    target.back = null;
    target.relat1 = null;
    target.relat2 = null;
    target.rl_xw_jy = null;
    target.img_bussiness = null;
    target.yingye_img = null;
    target.btn_ok = null;
    target.tvDateEnd = null;
    target.tvDateStart = null;
    target.editStoreName = null;
    target.editRegistNumber = null;
    target.editFRname = null;
    target.editAddress = null;
    target.ed_xxdz = null;
    target.ll_qiye = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.relat = null;
    target.text_xw_dz = null;
    target.rl_xw_xx = null;
    target.img_mendian = null;
    target.tv_1_1 = null;
    target.tv_2_2 = null;
    target.tv_3_3 = null;

    // Each of the eight listeners is removed before its view reference is dropped. The listeners
    // capture target, so leaving them attached would keep the activity reachable from its views.
    backView.setOnClickListener(null);
    backView = null;
    img_bussinessView.setOnClickListener(null);
    img_bussinessView = null;
    yingye_imgView.setOnClickListener(null);
    yingye_imgView = null;
    btn_okView.setOnClickListener(null);
    btn_okView = null;
    tvDateEndView.setOnClickListener(null);
    tvDateEndView = null;
    tvDateStartView.setOnClickListener(null);
    tvDateStartView = null;
    text_xw_dzView.setOnClickListener(null);
    text_xw_dzView = null;
    img_mendianView.setOnClickListener(null);
    img_mendianView = null;
  }
}
