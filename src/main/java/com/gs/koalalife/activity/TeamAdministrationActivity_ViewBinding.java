/*
 * Binds the back image, the count text, the list and the right-hand text of
 * TeamAdministrationActivity, and sends back taps to its onClick(); unbind() reverses all of it.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

/**
 * Binds TeamAdministrationActivity's views and click handlers from its layout; unbind() clears
 * them.
 */
public class TeamAdministrationActivity_ViewBinding implements Unbinder {
  private TeamAdministrationActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on it.
   */
  private View backView;

  public TeamAdministrationActivity_ViewBinding(TeamAdministrationActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TeamAdministrationActivity_ViewBinding(final TeamAdministrationActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the back field and its click handler; this id is read from
    // com.aliyun.svideo.editor.R while the ids below come from cn.quabevo.lmb.R, and each must
    // name a view in this layout or binding throws.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each required lookup throws IllegalStateException if the id is missing or the view has
    // another type.
    target.num = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.num, "field 'num'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamAdministrationActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.num = null;
    target.recyclerView = null;
    target.righttext = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
