/*
 * Connects TakenumberManageActivity's fields and its single onClick handler to the views in its
 * window. Each clickable view is looked up, cast into its field, kept in a private field, and
 * given a listener that forwards the clicked view to onClick, which tells the views apart by id.
 * The title and the two lists are only bound, with no listener. unbind clears every field and
 * listener and can succeed only once per instance.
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

public class TakenumberManageActivity_ViewBinding implements Unbinder {
  private TakenumberManageActivity target;

  private View view2131296581;

  private View view2131298797;

  private View view2131299498;

  private View view2131299499;

  private View view2131299495;

  private View view2131296825;

  public TakenumberManageActivity_ViewBinding(TakenumberManageActivity target) {
    // Searches the whole window, starting from the decor view, for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  public TakenumberManageActivity_ViewBinding(final TakenumberManageActivity target, View source) {
    this.target = target;

    View view;
    // The back id comes from com.aliyun.svideo.editor.R, while the others come from cn.quabevo.lmb.R.
    // Both must match the ids in this layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks that the view found under the id is the type of the field, and names the
    // field in the error if it is not.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick can tell by its id which of the six views was
        // tapped.
        target.onClick(p0);
      }
    });
    // The title is bound as a field only; it has no click listener.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext' and method 'onClick'");
    target.righttext = Utils.castView(view, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    view2131298797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.take_xz, "field 'takeXz' and method 'onClick'");
    target.takeXz = Utils.castView(view, cn.quabevo.lmb.R.id.take_xz, "field 'takeXz'", TextView.class);
    view2131299498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.take_zz, "field 'takeZz' and method 'onClick'");
    target.takeZz = Utils.castView(view, cn.quabevo.lmb.R.id.take_zz, "field 'takeZz'", TextView.class);
    view2131299499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.take_dz, "field 'takeDz' and method 'onClick'");
    target.takeDz = Utils.castView(view, cn.quabevo.lmb.R.id.take_dz, "field 'takeDz'", TextView.class);
    view2131299495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.cdz, "field 'cdz' and method 'onClick'");
    target.cdz = Utils.castView(view, cn.quabevo.lmb.R.id.cdz, "field 'cdz'", TextView.class);
    view2131296825 = view;
    // Like the other five listeners, this one drops fast repeat taps, so a double tap on a tab
    // starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Neither list has a listener here; the activity sets their layout managers and adapters.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TakenumberManageActivity target = this.target;
    // Throws if unbind has already run, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.takeXz = null;
    target.takeZz = null;
    target.takeDz = null;
    target.cdz = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;

    // Each stored view has its listener removed before the reference is dropped, so that no
    // listener keeps the activity reachable.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131298797.setOnClickListener(null);
    view2131298797 = null;
    view2131299498.setOnClickListener(null);
    view2131299498 = null;
    view2131299499.setOnClickListener(null);
    view2131299499 = null;
    view2131299495.setOnClickListener(null);
    view2131299495 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
  }
}
