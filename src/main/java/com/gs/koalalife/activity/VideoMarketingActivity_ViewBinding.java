/*
 * Binds the four ImageView fields of a VideoMarketingActivity and sends a click on any of them to
 * its single onClick, passing the clicked view so the activity can switch on its id. The
 * constructor finds each view under a root view, stores it on the activity and keeps it here with
 * a debouncing listener. unbind clears the fields and all four listeners and works only once; a
 * second call throws. The layout must already be set before construction because every lookup is
 * required.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class VideoMarketingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which nulls it so a repeated call is detected.
   */
  private VideoMarketingActivity target;

  /**
   * The four click views are held only so unbind can remove their listeners.
   */
  private View backClickView;

  private View scspClickView;

  private View spjxClickView;

  private View dysqClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public VideoMarketingActivity_ViewBinding(VideoMarketingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoMarketingActivity_ViewBinding(final VideoMarketingActivity target, View source) {
    this.target = target;

    View view;
    // back's id is from com.aliyun.svideo.editor.R, the other three from cn.quabevo.lmb.R. A missing
    // id or a non-ImageView throws here with this description.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops a click that arrives before the previous one is dispatched;
    // each handler forwards the clicked view p0 so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up untyped once since the same view fills the field and takes the listener; the cast
    // checks it is an ImageView.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.scsp, "field 'scsp' and method 'onClick'");
    target.scsp = Utils.castView(view, cn.quabevo.lmb.R.id.scsp, "field 'scsp'", ImageView.class);
    scspClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.spjx, "field 'spjx' and method 'onClick'");
    target.spjx = Utils.castView(view, cn.quabevo.lmb.R.id.spjx, "field 'spjx'", ImageView.class);
    spjxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.dysq, "field 'dysq' and method 'onClick'");
    target.dysq = Utils.castView(view, cn.quabevo.lmb.R.id.dysq, "field 'dysq'", ImageView.class);
    dysqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before the views, so a second unbind throws at the check instead of
    // clearing again.
    VideoMarketingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.scsp = null;
    target.spjx = null;
    target.dysq = null;

    // Each listener captures the activity, so all four are detached before their references are
    // dropped.
    backClickView.setOnClickListener(null);
    backClickView = null;
    scspClickView.setOnClickListener(null);
    scspClickView = null;
    spjxClickView.setOnClickListener(null);
    spjxClickView = null;
    dysqClickView.setOnClickListener(null);
    dysqClickView = null;
  }
}
