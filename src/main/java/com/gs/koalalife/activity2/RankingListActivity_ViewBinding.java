/*
 * Binds two tab text views, the back image, the recycler view and the refresh layout into
 * RankingListActivity. The three clickable views all route to the activity's single onClick, which
 * switches on the view id. Views with listeners are kept in private fields so that unbind can
 * detach them. unbind nulls every bound field and may run only once.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankingListActivity_ViewBinding implements Unbinder {
  private RankingListActivity target;

  private View zhouView;
  private View yueView;
  private View backView;

  public RankingListActivity_ViewBinding(RankingListActivity target) {
    // The search starts from the decor view, so every id must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
    this.target = target;

    // This one lookup serves both the rankZhou field and its click listener.
    View view = Utils.findRequiredView(source, R.id.rank_zhou, "field 'rankZhou' and method 'onClick'");
    target.rankZhou = Utils.castView(view, R.id.rank_zhou, "field 'rankZhou'", TextView.class);
    zhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so onClick can pick its case from getId.
        target.onClick(p0);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.rank_yue, "field 'rankYue' and method 'onClick'");
    target.rankYue = Utils.castView(view2, R.id.rank_yue, "field 'rankYue'", TextView.class);
    yueView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back resolves from the editor module's R class. The other ids come from cn.quabevo.lmb.R.
    View view1 = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view1, com.aliyun.svideo.editor.R.id.back, "field 'back'", ImageView.class);
    backView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups throw if the id is missing or the view is not of the stated type.
    target.rankRecylerview = Utils.findRequiredViewAsType(source, R.id.rank_recylerview, "field 'rankRecylerview'", RecyclerView.class);
    target.rankRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rank_refreshLayout, "field 'rankRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RankingListActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankZhou = null;
    target.rankYue = null;
    target.back = null;
    target.rankRecylerview = null;
    target.rankRefreshLayout = null;

    // Clearing the listeners drops their references to the activity before the view fields are
    // nulled.
    zhouView.setOnClickListener(null);
    zhouView = null;
    yueView.setOnClickListener(null);
    yueView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
