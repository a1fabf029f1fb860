/*
 * Fills the number-taking screen's list, title, right-hand text, back button and action button
 * from the view tree. Taps on both buttons go to the same onClick(View), which tells them apart by
 * the view it receives. unbind() clears the fields and both listeners, and may run only once.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

/**
 * Binds TakenumberActivity's views and click handlers from its layout; unbind() clears them.
 */
public class TakenumberActivity_ViewBinding implements Unbinder {
  private TakenumberActivity target;

  private View backView;

  /**
   * The second view with a listener, cleared in unbind() along with backView.
   */
  private View btnView;

  public TakenumberActivity_ViewBinding(TakenumberActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TakenumberActivity_ViewBinding(final TakenumberActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so onClick can tell back from btn by its id.
        target.onClick(p0);
      }
    });
    // The lookup message names both the field and the method, so a missing button reports what
    // needed it.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, cn.quabevo.lmb.R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakenumberActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTv = null;
    target.righttext = null;
    target.back = null;
    target.btn = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and the views would otherwise keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
