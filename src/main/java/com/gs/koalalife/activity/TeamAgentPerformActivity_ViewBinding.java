/*
 * Assigns TeamAgentPerformActivity's title, two deal text views, tab strip and pager from the
 * layout, and sends back taps to target.back(); unbind() nulls those fields and removes the
 * listener.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import com.androidkun.xtablayout.XTabLayout;

/**
 * Binds TeamAgentPerformActivity's views and click handlers from its layout; unbind() clears them.
 */
public class TeamAgentPerformActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check in unbind() relies on this.
   */
  private TeamAgentPerformActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on it.
   */
  private View backView;

  public TeamAgentPerformActivity_ViewBinding(TeamAgentPerformActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TeamAgentPerformActivity_ViewBinding(final TeamAgentPerformActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes findRequiredViewAsType throw
    // IllegalStateException naming the field in quotes.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvAgentDealAmount = Utils.findRequiredViewAsType(source, R.id.tv_agent_deal_amount, "field 'tvAgentDealAmount'", TextView.class);
    target.tvAgentDealName = Utils.findRequiredViewAsType(source, R.id.tv_agent_deal_name, "field 'tvAgentDealName'", TextView.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_team_perform, "field 'tabTitle'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The back view gets no field of its own; only its click is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    TeamAgentPerformActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be collected even if the activity object lives on.
    target.title = null;
    target.tvAgentDealAmount = null;
    target.tvAgentDealName = null;
    target.tabTitle = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
