/*
 * Binds SkCodeDialog's four view fields to its layout and routes parentCl clicks to onParent
 * through a DebouncingOnClickListener. unbind clears the fields and that listener, and it throws
 * if called a second time.
 */
package cn.quabevo.lmb.module.merHome.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class SkCodeDialog_ViewBinding implements Unbinder {
  private SkCodeDialog target;

  private View view7f0910c0;

  public SkCodeDialog_ViewBinding(final SkCodeDialog target, View source) {
    this.target = target;

    View view;
    target.codeIv = Utils.findRequiredViewAsType(source, R.id.codeIv, "field 'codeIv'", ImageView.class);
    target.snTv = Utils.findRequiredViewAsType(source, R.id.snTv, "field 'snTv'", TextView.class);
    // saveBtn is bound as a field only, since its listener is set in SkCodeDialog.onViewCreated.
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
    // contentCl is looked up without a cast because its field type is plain View.
    target.contentCl = Utils.findRequiredView(source, R.id.contentCl, "field 'contentCl'");
    view = Utils.findRequiredView(source, R.id.parentCl, "method 'onParent'");
    view7f0910c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParent();
      }
    });
  }

  @Override
  public void unbind() {
    SkCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeIv = null;
    target.snTv = null;
    target.saveBtn = null;
    target.contentCl = null;

    // Removing the listener drops the dialog reference captured by parentCl's callback.
    view7f0910c0.setOnClickListener(null);
    view7f0910c0 = null;
  }
}
