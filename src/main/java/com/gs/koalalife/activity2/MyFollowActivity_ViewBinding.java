/*
 * Binds MyFollowActivity's title text and XListView into the activity's fields. The back icon is
 * not kept as a field; it is only wired to the activity's back method. unbind clears both fields
 * and the back icon's listener.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import com.gs.koalalife.widget.XListView;

/**
 * Binds MyFollowActivity's views and click handlers from its layout; unbind() clears them.
 */
public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  /**
   * This is the only reference to the back icon, and it is held just so unbind can detach the
   * listener.
   */
  private View ivBackView;

  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws right away, with the quoted field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    // Only the method is named here, because the icon is bound for its click and not as a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // back takes no arguments, so the tapped view is not passed on.
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled ahead of its fields.
    this.target = null;

    target.tvTitle = null;
    target.xListView = null;

    // The anonymous listener holds the activity, so it is cleared to release it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
