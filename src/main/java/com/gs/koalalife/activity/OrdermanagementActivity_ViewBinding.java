/*
 * Connects the order-management activity to its layout by looking up twenty-two views into the
 * activity's fields and attaching a click listener to thirteen of them. Every listener forwards
 * the clicked view to the activity's single onClick, so that method has to tell the sources apart
 * by view id. The constructor does all lookups and wiring in one pass, and unbind undoes them.
 * Each clickable view is also kept in a private field here, because unbind needs it to detach the
 * listener after the activity's own fields have been nulled.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.liaoinstan.springview.widget.SpringView;

public class OrdermanagementActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is how unbind detects that it
   * already ran.
   */
  private OrdermanagementActivity target;

  /**
   * The thirteen View fields hold only the views that received a listener, including three with no
   * activity field, so unbind can reach them.
   */
  private View view7f09085d;

  private View view7f09085b;

  private View view7f090858;

  private View view7f090860;

  private View view7f09085f;

  private View view7f09085e;

  private View view7f090533;

  private View view7f09051e;

  private View view7f090535;

  private View view7f090527;

  private View view7f09034a;

  private View view7f090514;

  private View view7f090d67;

  /**
   * The window's decor view is the search root, so the whole window is searched; setContentView
   * must already have run or the first required lookup throws.
   */
  public OrdermanagementActivity_ViewBinding(OrdermanagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id that is missing from the layout, or a view of the wrong class, throws while binding, so
   * layout mismatches fail here rather than later as a null field.
   */
  public OrdermanagementActivity_ViewBinding(final OrdermanagementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast for views that need no listener; the
    // quoted text only labels the error message.
    target.omEdt = Utils.findRequiredViewAsType(source, R.id.om_edt, "field 'omEdt'", EditText.class);
    // Clickable views use the two-step form, findRequiredView then castView, because the untyped
    // view is needed again for the listener and the field below.
    view = Utils.findRequiredView(source, R.id.om_ss, "field 'omSs' and method 'onClick'");
    target.omSs = Utils.castView(view, R.id.om_ss, "field 'omSs'", TextView.class);
    view7f09085d = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.om_qb, "field 'omQb' and method 'onClick'");
    target.omQb = Utils.castView(view, R.id.om_qb, "field 'omQb'", TextView.class);
    view7f09085b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.om_dhx, "field 'omDhx' and method 'onClick'");
    target.omDhx = Utils.castView(view, R.id.om_dhx, "field 'omDhx'", TextView.class);
    view7f090858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.om_yhx, "field 'omYhx' and method 'onClick'");
    target.omYhx = Utils.castView(view, R.id.om_yhx, "field 'omYhx'", TextView.class);
    view7f090860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.om_xqtk, "field 'omXqtk' and method 'onClick'");
    target.omXqtk = Utils.castView(view, R.id.om_xqtk, "field 'omXqtk'", TextView.class);
    view7f09085f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.om_sx, "field 'omSx' and method 'onClick'");
    target.omSx = Utils.castView(view, R.id.om_sx, "field 'omSx'", TextView.class);
    view7f09085e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, the spring view and the following text views are bound without listeners, so they
    // never reach onClick.
    target.omListview = Utils.findRequiredViewAsType(source, R.id.om_listview, "field 'omListview'", ListView.class);
    target.omSpview = Utils.findRequiredViewAsType(source, R.id.om_spview, "field 'omSpview'", SpringView.class);
    target.homefgSjsj = Utils.findRequiredViewAsType(source, R.id.homefg_sjsj, "field 'homefgSjsj'", TextView.class);
    target.homefgTime = Utils.findRequiredViewAsType(source, R.id.homefg_time, "field 'homefgTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.homefg_zdy, "field 'homefgZdy' and method 'onClick'");
    target.homefgZdy = Utils.castView(view, R.id.homefg_zdy, "field 'homefgZdy'", TextView.class);
    view7f090533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homefg_bz, "field 'homefgBz' and method 'onClick'");
    target.homefgBz = Utils.castView(view, R.id.homefg_bz, "field 'homefgBz'", TextView.class);
    view7f09051e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homefg_zt, "field 'homefgZt' and method 'onClick'");
    target.homefgZt = Utils.castView(view, R.id.homefg_zt, "field 'homefgZt'", TextView.class);
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homefg_jt, "field 'homefgJt' and method 'onClick'");
    target.homefgJt = Utils.castView(view, R.id.homefg_jt, "field 'homefgJt'", TextView.class);
    view7f090527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each amount or count TextView is bound next to a LinearLayout of a matching name; only the
    // last text has no paired layout.
    target.homefgYyjeNum = Utils.findRequiredViewAsType(source, R.id.homefg_yyje_num, "field 'homefgYyjeNum'", TextView.class);
    target.homefgYyje = Utils.findRequiredViewAsType(source, R.id.homefg_yyje, "field 'homefgYyje'", LinearLayout.class);
    target.homefgDdbsNum = Utils.findRequiredViewAsType(source, R.id.homefg_ddbs_num, "field 'homefgDdbsNum'", TextView.class);
    target.homefgDdbs = Utils.findRequiredViewAsType(source, R.id.homefg_ddbs, "field 'homefgDdbs'", LinearLayout.class);
    target.homefgHxjeNum = Utils.findRequiredViewAsType(source, R.id.homefg_hxje_num, "field 'homefgHxjeNum'", TextView.class);
    target.homefgHxje = Utils.findRequiredViewAsType(source, R.id.homefg_hxje, "field 'homefgHxje'", LinearLayout.class);
    target.homefgHxbsNum = Utils.findRequiredViewAsType(source, R.id.homefg_hxbs_num, "field 'homefgHxbsNum'", TextView.class);
    // These last three views only trigger onClick and are never stored on the activity, so the
    // private fields are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.dingdan_hexiao_tv, "method 'onClick'");
    view7f09034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hexiao_recoder_tv, "method 'onClick'");
    view7f090514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuangou_manage_tv, "method 'onClick'");
    view7f090d67 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrdermanagementActivity target = this.target;
    // A second unbind call throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the nulling steps lets a later call detect the cleared state even if
    // one of those steps throws.
    this.target = null;

    // Nulling the fields drops the activity's references to views of a layout that is no longer in
    // use.
    target.omEdt = null;
    target.omSs = null;
    target.omQb = null;
    target.omDhx = null;
    target.omYhx = null;
    target.omXqtk = null;
    target.omSx = null;
    target.omListview = null;
    target.omSpview = null;
    target.homefgSjsj = null;
    target.homefgTime = null;
    target.homefgZdy = null;
    target.homefgBz = null;
    target.homefgZt = null;
    target.homefgJt = null;
    target.homefgYyjeNum = null;
    target.homefgYyje = null;
    target.homefgDdbsNum = null;
    target.homefgDdbs = null;
    target.homefgHxjeNum = null;
    target.homefgHxje = null;
    target.homefgHxbsNum = null;

    // Removing each listener drops the anonymous listener, which holds the activity as target; the
    // field is then nulled so this binding keeps no view either.
    view7f09085d.setOnClickListener(null);
    view7f09085d = null;
    view7f09085b.setOnClickListener(null);
    view7f09085b = null;
    view7f090858.setOnClickListener(null);
    view7f090858 = null;
    view7f090860.setOnClickListener(null);
    view7f090860 = null;
    view7f09085f.setOnClickListener(null);
    view7f09085f = null;
    view7f09085e.setOnClickListener(null);
    view7f09085e = null;
    view7f090533.setOnClickListener(null);
    view7f090533 = null;
    view7f09051e.setOnClickListener(null);
    view7f09051e = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f090527.setOnClickListener(null);
    view7f090527 = null;
    view7f09034a.setOnClickListener(null);
    view7f09034a = null;
    view7f090514.setOnClickListener(null);
    view7f090514 = null;
    view7f090d67.setOnClickListener(null);
    view7f090d67 = null;
  }
}
