/*
 * Binds GroupManageActivity's views and click handling through Butterknife. The constructor looks
 * up each id under the root view, stores the typed view in the activity's field, and routes clicks
 * on the four tabs and add_shop to the activity's single onClick. The clicked views are kept in
 * fields so that unbind can clear the activity's fields and detach those listeners.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.liaoinstan.springview.widget.SpringView;

public class GroupManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private GroupManageActivity target;

  /**
   * Each of these view fields holds one clickable view only so that unbind can remove its
   * listener.
   */
  private View view7f0904a2;

  private View view7f0904a3;

  private View view7f0904ae;

  private View view7f0904af;

  private View view7f090092;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups fail.
   */
  public GroupManageActivity_ViewBinding(GroupManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupManageActivity_ViewBinding(final GroupManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.gm_csz, "field 'gmCsz' and method 'onClick'");
    target.gmCsz = Utils.castView(view, R.id.gm_csz, "field 'gmCsz'", TextView.class);
    view7f0904a2 = view;
    // Butterknife's debouncing listener filters rapid repeat clicks before passing the view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gm_dsj, "field 'gmDsj' and method 'onClick'");
    target.gmDsj = Utils.castView(view, R.id.gm_dsj, "field 'gmDsj'", TextView.class);
    view7f0904a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gm_ysq, "field 'gmYsq' and method 'onClick'");
    target.gmYsq = Utils.castView(view, R.id.gm_ysq, "field 'gmYsq'", TextView.class);
    view7f0904ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gm_yxj, "field 'gmYxj' and method 'onClick'");
    target.gmYxj = Utils.castView(view, R.id.gm_yxj, "field 'gmYxj'", TextView.class);
    view7f0904af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the spring view get fields only, with no click listener.
    target.gmListview = Utils.findRequiredViewAsType(source, R.id.gm_listview, "field 'gmListview'", ListView.class);
    target.gmSpview = Utils.findRequiredViewAsType(source, R.id.gm_spview, "field 'gmSpview'", SpringView.class);
    // add_shop has no field in the activity, only the click route to onClick.
    view = Utils.findRequiredView(source, R.id.add_shop, "method 'onClick'");
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupManageActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gmCsz = null;
    target.gmDsj = null;
    target.gmYsq = null;
    target.gmYxj = null;
    target.gmListview = null;
    target.gmSpview = null;

    // Removing the listeners means the views no longer hold listeners that refer to the activity.
    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
    view7f0904a3.setOnClickListener(null);
    view7f0904a3 = null;
    view7f0904ae.setOnClickListener(null);
    view7f0904ae = null;
    view7f0904af.setOnClickListener(null);
    view7f0904af = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
  }
}
