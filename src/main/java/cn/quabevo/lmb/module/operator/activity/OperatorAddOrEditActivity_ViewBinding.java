/*
 * Binds only a click: the roleTv view of OperatorAddOrEditActivity calls showShopList through a
 * debouncing listener that ignores a fast repeat tap. The view is kept so that unbind can remove
 * that listener. No fields of the activity are written.
 */
package cn.quabevo.lmb.module.operator.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

/**
 * Binds OperatorAddOrEditActivity's views and click handlers from its layout; unbind() clears them.
 */
public class OperatorAddOrEditActivity_ViewBinding implements Unbinder {
  private OperatorAddOrEditActivity target;

  private View roleTvView;

  public OperatorAddOrEditActivity_ViewBinding(OperatorAddOrEditActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OperatorAddOrEditActivity_ViewBinding(final OperatorAddOrEditActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the layout has no roleTv, and names showShopList in the error.
    view = Utils.findRequiredView(source, R.id.roleTv, "method 'showShopList'");
    roleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShopList();
      }
    });
  }

  @Override
  public void unbind() {
    OperatorAddOrEditActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener lets the activity go, since the listener holds it.
    roleTvView.setOnClickListener(null);
    roleTvView = null;
  }
}
