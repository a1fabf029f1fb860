/*
 * Sets the main screen's content frame and bottom bar fields from the view tree. No click handlers
 * are bound, so unbind() only clears the two fields, and it may run only once.
 */
package com.gs.koalalife.activity3;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import com.gs.koalalife.widget.BottomBar;

/**
 * Binds MainActivity3's views from its layout; unbind() clears them.
 */
public class MainActivity3_ViewBinding implements Unbinder {
  private MainActivity3 target;

  public MainActivity3_ViewBinding(MainActivity3 target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both views are required, so construction throws with the field name if either is absent or of
   * another type.
   */
  public MainActivity3_ViewBinding(MainActivity3 target, View source) {
    this.target = target;

    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", FrameLayout.class);
    target.mainRg = Utils.findRequiredViewAsType(source, R.id.main_rg, "field 'mainRg'", BottomBar.class);
  }

  @Override
  public void unbind() {
    MainActivity3 target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContent = null;
    target.mainRg = null;
  }
}
