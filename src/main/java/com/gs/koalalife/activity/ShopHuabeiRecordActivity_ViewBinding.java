/*
 * Connects a ShopHuabeiRecordActivity to its layout by looking up ten views into the activity's
 * fields and sending taps on the back view to back(). Only the back view's listener is set here;
 * the activity attaches its other listeners in initView. unbind() nulls every field and detaches
 * that one listener, and it can run only once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopHuabeiRecordActivity_ViewBinding implements Unbinder {
  private ShopHuabeiRecordActivity target;

  private View view7f080041;

  public ShopHuabeiRecordActivity_ViewBinding(ShopHuabeiRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopHuabeiRecordActivity_ViewBinding(final ShopHuabeiRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is absent or the view
    // has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_cloud_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvCloudReceive = Utils.findRequiredViewAsType(source, R.id.tv_cloud_receive, "field 'tvCloudReceive'", TextView.class);
    target.tvCloudStartTime = Utils.findRequiredViewAsType(source, R.id.tv_cloud_starttime, "field 'tvCloudStartTime'", TextView.class);
    target.tvCloudEndTime = Utils.findRequiredViewAsType(source, R.id.tv_cloud_endtime, "field 'tvCloudEndTime'", TextView.class);
    target.ivCloudPaySelect = Utils.findRequiredViewAsType(source, R.id.tv_cloud_pay_date_select, "field 'ivCloudPaySelect'", TextView.class);
    target.rlCloudStartTime = Utils.findRequiredViewAsType(source, R.id.rl_cloud_starttime, "field 'rlCloudStartTime'", RelativeLayout.class);
    target.rlCloudEndTime = Utils.findRequiredViewAsType(source, R.id.rl_cloud_endtime, "field 'rlCloudEndTime'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'recyclerView'", RecyclerView.class);
    // The back id comes from another package's R class, unlike the ids above.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
    view7f080041 = view;
    // Debouncing drops a tap that follows too soon after one already handled, so finish() is not
    // run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ShopHuabeiRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() hit the check above and throw.
    this.target = null;

    // Once refreshLayout is null, the activity's network callbacks detect the teardown through
    // their null checks.
    target.refreshLayout = null;
    target.tvPayTime = null;
    target.tvCloudReceive = null;
    target.tvCloudStartTime = null;
    target.tvCloudEndTime = null;
    target.ivCloudPaySelect = null;
    target.rlCloudStartTime = null;
    target.rlCloudEndTime = null;
    target.tvNoData = null;
    target.recyclerView = null;

    // Detaching the listener stops it from keeping a reference to the activity after unbinding.
    view7f080041.setOnClickListener(null);
    view7f080041 = null;
  }
}
