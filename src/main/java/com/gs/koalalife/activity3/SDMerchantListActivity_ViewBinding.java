/*
 * Binds SDMerchantListActivity's seven view fields from the given root and sends clicks on back
 * and righttext to its onClick, and unbind reverses this. The one-argument constructor searches
 * the activity's decor view, so it has to run after the content view is set. Any missing id or
 * mismatched type throws during binding, naming the field.
 */
package com.gs.koalalife.activity3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SDMerchantListActivity_ViewBinding implements Unbinder {
  private SDMerchantListActivity target;

  /**
   * The clickable views are kept here so unbind can clear their listeners after the target's
   * fields have been nulled.
   */
  private View backView;
  private View righttextView;

  public SDMerchantListActivity_ViewBinding(SDMerchantListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SDMerchantListActivity_ViewBinding(final SDMerchantListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // A second tap that arrives while the first is still being processed is ignored by the
    // debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext' and method 'onClick'");
    target.righttext = Utils.castView(view, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    righttextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views use a typed lookup and get no listener, since no clicks on them are routed
    // through the binding.
    target.searchView = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.merchant_bind_search_view, "field 'searchView'", SearchView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SDMerchantListActivity target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.searchView = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    righttextView.setOnClickListener(null);
    righttextView = null;
  }
}
