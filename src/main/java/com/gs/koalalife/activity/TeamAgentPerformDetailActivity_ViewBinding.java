/*
 * Binds TeamAgentPerformDetailActivity's views for ButterKnife. The constructor finds each view by
 * id and stores it in the matching activity field, then makes the back button call back() through
 * a debouncing listener. Each lookup throws if the view is missing or has the wrong type, and the
 * quoted field or method name appears in the message. unbind clears those fields and the click
 * listener, and may run only once per binding.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class TeamAgentPerformDetailActivity_ViewBinding implements Unbinder {
  private TeamAgentPerformDetailActivity target;

  private View view2131296581;

  public TeamAgentPerformDetailActivity_ViewBinding(TeamAgentPerformDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TeamAgentPerformDetailActivity_ViewBinding(final TeamAgentPerformDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAgentDealAmount = Utils.findRequiredViewAsType(source, R.id.tv_agent_deal_amount, "field 'tvAgentDealAmount'", TextView.class);
    target.tvAgentDealName = Utils.findRequiredViewAsType(source, R.id.tv_agent_deal_name, "field 'tvAgentDealName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_perform_detail_title, "field 'tvTitle'", TextView.class);
    target.rlQrcodePerformDetail = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_perform_detail, "field 'rlQrcodePerformDetail'", RelativeLayout.class);
    target.tvWpayNum = Utils.findRequiredViewAsType(source, R.id.tv_wpay_num, "field 'tvWpayNum'", TextView.class);
    target.tvWpayAmount = Utils.findRequiredViewAsType(source, R.id.tv_wpay_amount, "field 'tvWpayAmount'", TextView.class);
    target.tvAlipayNum = Utils.findRequiredViewAsType(source, R.id.tv_alipay_num, "field 'tvAlipayNum'", TextView.class);
    target.tvAlipayAmount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_amount, "field 'tvAlipayAmount'", TextView.class);
    target.tvCloudpayNum = Utils.findRequiredViewAsType(source, R.id.tv_cloudpay_num, "field 'tvCloudpayNum'", TextView.class);
    target.tvCloudpayAmount = Utils.findRequiredViewAsType(source, R.id.tv_cloudpay_amount, "field 'tvCloudpayAmount'", TextView.class);
    target.rlMposPerformDetail = Utils.findRequiredViewAsType(source, R.id.rl_mpos_perform_detail, "field 'rlMposPerformDetail'", RelativeLayout.class);
    // The RecyclerView is bound here even though the activity only configures it on the "mpos"
    // path, so the layout must contain it for either type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    // Kept so that unbind can detach the listener later.
    view2131296581 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    TeamAgentPerformDetailActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.target = null;

    target.tvAgentDealAmount = null;
    target.tvAgentDealName = null;
    target.tvTitle = null;
    target.rlQrcodePerformDetail = null;
    target.tvWpayNum = null;
    target.tvWpayAmount = null;
    target.tvAlipayNum = null;
    target.tvAlipayAmount = null;
    target.tvCloudpayNum = null;
    target.tvCloudpayAmount = null;
    target.rlMposPerformDetail = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which it
    // captured as target.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}
