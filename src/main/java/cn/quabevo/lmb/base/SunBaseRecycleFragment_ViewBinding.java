/*
 * Connects a SunBaseRecycleFragment to the views under a given root. The constructor looks up each
 * bound id in source, checks that it exists and has the expected type, and stores it in the
 * matching field, and unbind sets those fields back to null.
 */
package cn.quabevo.lmb.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.widget.load.LoadingPage;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SunBaseRecycleFragment_ViewBinding implements Unbinder {
  private SunBaseRecycleFragment target;

  public SunBaseRecycleFragment_ViewBinding(SunBaseRecycleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or has the wrong class, naming the field
    // in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mFlBottom = Utils.findRequiredViewAsType(source, R.id.flBottom, "field 'mFlBottom'", FrameLayout.class);
    target.baseLine = Utils.findRequiredView(source, R.id.baseLine, "field 'baseLine'");
    target.mFlHeader = Utils.findRequiredViewAsType(source, R.id.flHeader, "field 'mFlHeader'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadPage = Utils.findRequiredViewAsType(source, R.id.loaddingPage, "field 'mLoadPage'", LoadingPage.class);
    // The header is looked up without a class check because its field is a plain View.
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SunBaseRecycleFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mFlBottom = null;
    target.baseLine = null;
    target.mFlHeader = null;
    target.mRecyclerView = null;
    target.mLoadPage = null;
    target.header = null;
  }
}
