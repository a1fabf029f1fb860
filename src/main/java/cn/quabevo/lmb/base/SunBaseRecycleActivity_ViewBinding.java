/*
 * Fills the view fields of a SunBaseRecycleActivity from its layout and clears them again. The
 * constructor looks up each id, checks that the view exists and has the expected class, and
 * assigns it, while unbind sets the same fields back to null.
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

public class SunBaseRecycleActivity_ViewBinding implements Unbinder {
  private SunBaseRecycleActivity target;

  public SunBaseRecycleActivity_ViewBinding(SunBaseRecycleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SunBaseRecycleActivity_ViewBinding(SunBaseRecycleActivity target, View source) {
    this.target = target;

    // A missing view or one of another class throws here, with the quoted field name in the
    // message, instead of leaving the field null.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mFlBottom = Utils.findRequiredViewAsType(source, R.id.flBottom, "field 'mFlBottom'", FrameLayout.class);
    target.baseLine = Utils.findRequiredView(source, R.id.baseLine, "field 'baseLine'");
    target.mFlHeader = Utils.findRequiredViewAsType(source, R.id.flHeader, "field 'mFlHeader'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadPage = Utils.findRequiredViewAsType(source, R.id.loaddingPage, "field 'mLoadPage'", LoadingPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SunBaseRecycleActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mFlBottom = null;
    target.baseLine = null;
    target.mFlHeader = null;
    target.mRecyclerView = null;
    target.mLoadPage = null;
  }
}
