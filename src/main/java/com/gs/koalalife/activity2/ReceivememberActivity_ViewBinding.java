/*
 * Connects a ReceivememberActivity to its inflated views through ButterKnife. The constructor
 * looks up each required view in the source tree and casts it into the activity's field. It also
 * gives the back and qrlq views debouncing click listeners, and both listeners call the activity's
 * single onClick(View). unbind() reverses this by nulling the activity fields and detaching both
 * listeners, and it can succeed only once per binding.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ReceivememberActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() runs; a null here means the binding is already cleared, which is how
   * unbind() detects a second call.
   */
  private ReceivememberActivity target;

  /**
   * Kept apart from target.back so that unbind() can still detach the listener after the activity
   * field has been nulled.
   */
  private View backView;

  private View qrlqView;

  public ReceivememberActivity_ViewBinding(ReceivememberActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivememberActivity_ViewBinding(final ReceivememberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ids come from cn.quabevo.lmb.R, but back uses com.aliyun.svideo.editor.R. Every id must
    // exist in the inflated layout.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.img, "field 'img'", RoundedImageView.class);
    target.memberName = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.member_name, "field 'memberName'", TextView.class);
    target.memberZhe = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.member_zhe, "field 'memberZhe'", TextView.class);
    target.memberNo = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.member_no, "field 'memberNo'", TextView.class);
    target.lx = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.lx, "field 'lx'", TextView.class);
    target.kh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.kh, "field 'kh'", TextView.class);
    target.xq = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.xq, "field 'xq'", TextView.class);
    target.yhxz = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.yhxz, "field 'yhxz'", TextView.class);
    // qrlq is both a field and a click source, so it goes through the same find, cast and listen
    // steps as back; both reach onClick(View), which receives the clicked view.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.qrlq, "field 'qrlq' and method 'onClick'");
    target.qrlq = Utils.castView(view, cn.quabevo.lmb.R.id.qrlq, "field 'qrlq'", Button.class);
    qrlqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceivememberActivity target = this.target;
    // Makes a second unbind() fail with an exception instead of detaching already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.img = null;
    target.memberName = null;
    target.memberZhe = null;
    target.memberNo = null;
    target.lx = null;
    target.kh = null;
    target.xq = null;
    target.yhxz = null;
    target.qrlq = null;

    // Listeners are removed through the saved views rather than the now-null fields, so the
    // anonymous listeners stop referencing the activity.
    backView.setOnClickListener(null);
    backView = null;
    qrlqView.setOnClickListener(null);
    qrlqView = null;
  }
}
