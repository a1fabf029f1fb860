/*
 * Binds ShareholdercardeditorActivity's view fields from a root view and routes clicks on the back
 * image and the submit button to its onClick. The constructor looks up every required id in the
 * source view and assigns the cast result to the activity's fields. unbind later nulls those
 * fields and removes the two click listeners, and it can succeed only once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class ShareholdercardeditorActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected
   * and rejected.
   */
  private ShareholdercardeditorActivity target;

  /**
   * Keeps the back view so unbind can clear its click listener.
   */
  private View view2131296581;

  /**
   * Keeps the submit button view for the same reason.
   */
  private View view2131296699;

  public ShareholdercardeditorActivity_ViewBinding(ShareholdercardeditorActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareholdercardeditorActivity_ViewBinding(final ShareholdercardeditorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message text names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title, background, input fields, number and list are bound as fields only and get no click
    // handling.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.bg, "field 'bg'", ImageView.class);
    target.gdDj = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.gd_dj, "field 'gdDj'", EditText.class);
    target.gdJg = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.gd_jg, "field 'gdJg'", EditText.class);
    target.gdNo = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.gd_no, "field 'gdNo'", TextView.class);
    target.recylerview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, cn.quabevo.lmb.R.id.btn, "field 'btn'", Button.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareholdercardeditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.bg = null;
    target.gdDj = null;
    target.gdJg = null;
    target.gdNo = null;
    target.recylerview = null;
    target.btn = null;

    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
  }
}
