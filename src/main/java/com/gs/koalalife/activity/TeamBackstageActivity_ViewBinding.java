/*
 * Wires TeamBackstageActivity's nine click targets for ButterKnife. For each id, it finds the
 * required view, keeps it in a field and sets a debouncing listener that calls the matching
 * handler method on the activity. There are only click bindings here, no view fields are assigned
 * on the activity. unbind detaches every listener and clears the stored views, and a second call
 * throws.
 */
package com.gs.koalalife.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class TeamBackstageActivity_ViewBinding implements Unbinder {
  private TeamBackstageActivity target;

  /**
   * Each of these fields holds one clicked view only so that unbind can remove its listener.
   */
  private View view2131296581;

  private View view2131299864;

  private View view2131298807;

  private View view2131298884;

  private View view2131298883;

  private View view2131298885;

  private View view2131298978;

  private View view2131298845;

  private View view2131298956;

  public TeamBackstageActivity_ViewBinding(TeamBackstageActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TeamBackstageActivity_ViewBinding(final TeamBackstageActivity target, View source) {
    this.target = target;

    View view;
    // R.id.back comes from the imported R, and every other id comes from cn.quabevo.lmb.R by full
    // name. Changing the import therefore changes only the back lookup.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296581 = view;
    // The debouncing listener ignores a click while an earlier one has not yet been handled on the
    // main thread, so a double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // findRequiredView throws if the id is absent from the layout; the quoted method name appears
    // only in that error message.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.tv_consult, "method 'consult'");
    view2131299864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consult();
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_agent_manage, "method 'agentManage'");
    view2131298807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agentManage();
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_machine_buy, "method 'machineBuy'");
    view2131298884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.machineBuy();
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_machine_allocate, "method 'machine_allcoate'");
    view2131298883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.machine_allcoate();
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_machine_manage, "method 'machine_manage'");
    view2131298885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.machine_manage();
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_user_revenue, "method 'user_revenue'");
    view2131298978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user_revenue();
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_deal_query, "method 'deal_query'");
    view2131298845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deal_query();
      }
    });
    // The real-name entry is wired just like the gated ones; the auth check lives only in the
    // activity's handlers, not in this binding.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_smrz, "method 'smrz'");
    view2131298956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smrz();
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second call; the check runs before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    target = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which it
    // captured as target.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131299864.setOnClickListener(null);
    view2131299864 = null;
    view2131298807.setOnClickListener(null);
    view2131298807 = null;
    view2131298884.setOnClickListener(null);
    view2131298884 = null;
    view2131298883.setOnClickListener(null);
    view2131298883 = null;
    view2131298885.setOnClickListener(null);
    view2131298885 = null;
    view2131298978.setOnClickListener(null);
    view2131298978 = null;
    view2131298845.setOnClickListener(null);
    view2131298845 = null;
    view2131298956.setOnClickListener(null);
    view2131298956 = null;
  }
}
