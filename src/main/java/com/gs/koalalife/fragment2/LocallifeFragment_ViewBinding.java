/*
 * Attaches the views of an inflated layout to the fields of a LocallifeFragment and routes taps on
 * ten of them to the fragment's single onClick(View) handler. The constructor does every lookup at
 * once and stops at the first id that is absent or of the wrong type. It keeps each clickable view
 * in a private field so unbind() can later detach that view's listener. unbind() is meant to run
 * once after construction: it empties the fragment's view fields, removes every listener it set,
 * and throws if called again.
 */
package com.gs.koalalife.fragment2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class LocallifeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private LocallifeFragment target;

  /**
   * Each view* field keeps a clicked view only so unbind() can remove its listener; views bound
   * without a click handler, such as localEdt or the recycler views, get no such field.
   */
  private View viewLocalCity;

  private View viewLocalSs;

  private View viewLocaBdyx;

  private View viewLocaCztc;

  private View viewLocaZxhd;

  private View viewLocaDrtd;

  private View viewLocaXsbkCkgd;

  private View viewLocaQttjSx1;

  private View viewLocaQttjSx2;

  private View viewSao;

  /**
   * source is the root searched for ids; target is final because every anonymous listener below
   * captures it to forward clicks.
   */
  public LocallifeFragment_ViewBinding(final LocallifeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description string if the id
    // is missing, so a layout lacking any required id stops binding here rather than leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.local_city, "field 'localCity' and method 'onClick'");
    // castView checks that the found view is a TextView and throws an IllegalStateException
    // otherwise.
    target.localCity = Utils.castView(view, R.id.local_city, "field 'localCity'", TextView.class);
    viewLocalCity = view;
    // The debouncing listener suppresses rapid repeated taps, then passes the view to the
    // fragment's shared onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one call, and nothing is stored for them
    // here because unbind() has no listener to detach.
    target.localEdt = Utils.findRequiredViewAsType(source, R.id.local_edt, "field 'localEdt'", EditText.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.local_ss, "field 'localSs' and method 'onClick'");
    target.localSs = Utils.castView(view, R.id.local_ss, "field 'localSs'", Button.class);
    viewLocalSs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.locaBanner = Utils.findRequiredViewAsType(source, R.id.loca_banner, "field 'locaBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.loca_bdyx, "field 'locaBdyx' and method 'onClick'");
    target.locaBdyx = Utils.castView(view, R.id.loca_bdyx, "field 'locaBdyx'", TextView.class);
    viewLocaBdyx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loca_cztc, "field 'locaCztc' and method 'onClick'");
    target.locaCztc = Utils.castView(view, R.id.loca_cztc, "field 'locaCztc'", TextView.class);
    viewLocaCztc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loca_zxhd, "field 'locaZxhd' and method 'onClick'");
    target.locaZxhd = Utils.castView(view, R.id.loca_zxhd, "field 'locaZxhd'", TextView.class);
    viewLocaZxhd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loca_drtd, "field 'locaDrtd' and method 'onClick'");
    target.locaDrtd = Utils.castView(view, R.id.loca_drtd, "field 'locaDrtd'", TextView.class);
    viewLocaDrtd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loca_xsbk_ckgd, "field 'locaXsbkCkgd' and method 'onClick'");
    target.locaXsbkCkgd = Utils.castView(view, R.id.loca_xsbk_ckgd, "field 'locaXsbkCkgd'", TextView.class);
    viewLocaXsbkCkgd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.locaXsbkRecylerview = Utils.findRequiredViewAsType(source, R.id.loca_xsbk_recylerview, "field 'locaXsbkRecylerview'", RecyclerView.class);
    target.locaLbtjRecylerview = Utils.findRequiredViewAsType(source, R.id.loca_lbtj_recylerview, "field 'locaLbtjRecylerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.loca_qttj_sx1, "field 'locaQttjSx1' and method 'onClick'");
    target.locaQttjSx1 = Utils.castView(view, R.id.loca_qttj_sx1, "field 'locaQttjSx1'", TextView.class);
    viewLocaQttjSx1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loca_qttj_sx2, "field 'locaQttjSx2' and method 'onClick'");
    target.locaQttjSx2 = Utils.castView(view, R.id.loca_qttj_sx2, "field 'locaQttjSx2'", TextView.class);
    viewLocaQttjSx2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sao, "field 'sao' and method 'onClick'");
    target.sao = Utils.castView(view, R.id.sao, "field 'sao'", ImageView.class);
    viewSao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.locaQttjRecylerview = Utils.findRequiredViewAsType(source, R.id.loca_qttj_recylerview, "field 'locaQttjRecylerview'", RecyclerView.class);
    // The field name differs from its id: bbRefreshLayout is bound to R.id.im_refreshLayout, so
    // renaming either side must keep this pairing.
    target.bbRefreshLayout = Utils.findRequiredViewAsType(source, R.id.im_refreshLayout, "field 'bbRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field at once, so any later unbind() hits the null
    // check and throws instead of clearing views twice.
    LocallifeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen bound fields are nulled so the fragment stops holding its views; fragment code
    // that runs after unbind() will see null in each of them.
    target.localCity = null;
    target.localEdt = null;
    target.header = null;
    target.localSs = null;
    target.locaBanner = null;
    target.locaBdyx = null;
    target.locaCztc = null;
    target.locaZxhd = null;
    target.locaDrtd = null;
    target.locaXsbkCkgd = null;
    target.locaXsbkRecylerview = null;
    target.locaLbtjRecylerview = null;
    target.locaQttjSx1 = null;
    target.locaQttjSx2 = null;
    target.sao = null;
    target.locaQttjRecylerview = null;
    target.bbRefreshLayout = null;

    // Removing each listener breaks the reference from the view to its anonymous listener, which
    // holds the captured target; these fields are set by every successful construction, because
    // findRequiredView throws rather than return null.
    viewLocalCity.setOnClickListener(null);
    viewLocalCity = null;
    viewLocalSs.setOnClickListener(null);
    viewLocalSs = null;
    viewLocaBdyx.setOnClickListener(null);
    viewLocaBdyx = null;
    viewLocaCztc.setOnClickListener(null);
    viewLocaCztc = null;
    viewLocaZxhd.setOnClickListener(null);
    viewLocaZxhd = null;
    viewLocaDrtd.setOnClickListener(null);
    viewLocaDrtd = null;
    viewLocaXsbkCkgd.setOnClickListener(null);
    viewLocaXsbkCkgd = null;
    viewLocaQttjSx1.setOnClickListener(null);
    viewLocaQttjSx1 = null;
    viewLocaQttjSx2.setOnClickListener(null);
    viewLocaQttjSx2 = null;
    viewSao.setOnClickListener(null);
    viewSao = null;
  }
}
