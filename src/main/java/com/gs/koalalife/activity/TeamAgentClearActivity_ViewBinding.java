/*
 * Connects TeamAgentClearActivity's annotated fields to views found under a root view and routes
 * clicks on the back view to its onClick method; unbind reverses both steps. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set. Each lookup throws with a message naming the field if the id is missing or the view has
 * another type.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.androidkun.xtablayout.XTabLayout;

public class TeamAgentClearActivity_ViewBinding implements Unbinder {
  private TeamAgentClearActivity target;

  private View backView;

  public TeamAgentClearActivity_ViewBinding(TeamAgentClearActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamAgentClearActivity_ViewBinding(final TeamAgentClearActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The back view is kept here so that unbind can remove its listener after the target's field
    // has been cleared.
    backView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tab_title, "field 'tabTitle'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeamAgentClearActivity target = this.target;
    // The first call sets target to null, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.tabTitle = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
