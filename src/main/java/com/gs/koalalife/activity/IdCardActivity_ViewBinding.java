/*
 * Connects IdCardActivity's fields to views from its layout. It routes six of them (back, both
 * card images, both date rows and the OK button) to the activity's single onClick, which tells
 * them apart by the view passed in. The constructor must run after the layout is set. Each
 * required lookup throws if the id is missing or the view has the wrong type, and the message
 * names the field. The six clickable views are also kept here, so unbind can detach their
 * listeners after it nulls the activity's fields.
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

import com.aliyun.svideo.editor.R;

/**
 * Binds IdCardActivity's views and click handlers from its layout; unbind() clears them.
 */
public class IdCardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as spent.
   */
  private IdCardActivity target;

  /**
   * Kept only so unbind can remove the listener, because the activity's own field is nulled before
   * that.
   */
  private View backView;

  private View imgZhengmianView;

  private View imgFanmianView;

  private View rlStartDateView;

  private View rlEndDateView;

  private View btnOkView;

  public IdCardActivity_ViewBinding(IdCardActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains these ids; the one-argument form passes the decor view.
   */
  public IdCardActivity_ViewBinding(final IdCardActivity target, View source) {
    this.target = target;

    View view;
    // Back is looked up with one R class and the other views with cn.quabevo.lmb.R. Both must
    // resolve to ids present in the inflated layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a rapid second tap, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one handler serves all six views.
        target.onClick(p0);
      }
    });
    // Plain typed lookups: these views get fields but no listener.
    target.tv3 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv3, "field 'tv3'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv2, "field 'tv2'", TextView.class);
    // Each card image is both a field and a click source, so the cast and the listener share one
    // untyped lookup.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_zhengmian, "field 'imgZhengmian' and method 'onClick'");
    target.imgZhengmian = Utils.castView(view, cn.quabevo.lmb.R.id.img_zhengmian, "field 'imgZhengmian'", ImageView.class);
    imgZhengmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_fanmian, "field 'imgFanmian' and method 'onClick'");
    target.imgFanmian = Utils.castView(view, cn.quabevo.lmb.R.id.img_fanmian, "field 'imgFanmian'", ImageView.class);
    imgFanmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIdcardName = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_idcard_name, "field 'tvIdcardName'", TextView.class);
    target.editIdcardName = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edit_idcard_name, "field 'editIdcardName'", EditText.class);
    target.tvIdcardNo = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_idcard_no, "field 'tvIdcardNo'", TextView.class);
    target.editCardNumber = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edit_card_number, "field 'editCardNumber'", EditText.class);
    // Clicks are taken on the whole date row, not on the text views inside it.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_start_date, "field 'rlStartDate' and method 'onClick'");
    target.rlStartDate = Utils.castView(view, cn.quabevo.lmb.R.id.rl_start_date, "field 'rlStartDate'", RelativeLayout.class);
    rlStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDateStart = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    target.tvIdcardDateStart = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_idcard_date_start, "field 'tvIdcardDateStart'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_end_date, "field 'rlEndDate' and method 'onClick'");
    target.rlEndDate = Utils.castView(view, cn.quabevo.lmb.R.id.rl_end_date, "field 'rlEndDate'", RelativeLayout.class);
    rlEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDateEnd = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    target.tvIdcardDateEnd = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_idcard_date_end, "field 'tvIdcardDateEnd'", TextView.class);
    target.rlIdcardBack = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.rl_idcard_back, "field 'rlIdcardBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, cn.quabevo.lmb.R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is nulled before any view is released, so even an unbind that stops partway marks
    // the binding as spent.
    IdCardActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including those without a listener, so the activity holds no
    // views after unbind.
    target.back = null;
    target.tv3 = null;
    target.tv2 = null;
    target.imgZhengmian = null;
    target.imgFanmian = null;
    target.tvIdcardName = null;
    target.editIdcardName = null;
    target.tvIdcardNo = null;
    target.editCardNumber = null;
    target.rlStartDate = null;
    target.tvDateStart = null;
    target.tvIdcardDateStart = null;
    target.rlEndDate = null;
    target.tvDateEnd = null;
    target.tvIdcardDateEnd = null;
    target.rlIdcardBack = null;
    target.btnOk = null;

    // Each listener captured the activity, so removing it breaks the link from the view back to
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    imgZhengmianView.setOnClickListener(null);
    imgZhengmianView = null;
    imgFanmianView.setOnClickListener(null);
    imgFanmianView = null;
    rlStartDateView.setOnClickListener(null);
    rlStartDateView = null;
    rlEndDateView.setOnClickListener(null);
    rlEndDateView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
