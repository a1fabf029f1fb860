/*
 * Binds CityActivity's eight view fields from its layout and routes taps on back and cy_cx to the
 * activity's single onClick(View), which tells them apart by view id. unbind clears the activity's
 * fields, detaches both listeners and may run only once.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.widget.SideLetterBar;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  private View backView;

  private View cyCxView;

  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast, so the field and the listener share one instance. The cast throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.cyDq = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.cy_dq, "field 'cyDq'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.cy_cx, "field 'cyCx' and method 'onClick'");
    target.cyCx = Utils.castView(view, cn.quabevo.lmb.R.id.cy_cx, "field 'cyCx'", TextView.class);
    cyCxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cyLine = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.cy_line, "field 'cyLine'", LinearLayout.class);
    target.cyListview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.cy_listview, "field 'cyListview'", ListView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.cyOverlay = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.cy_overlay, "field 'cyOverlay'", TextView.class);
    target.cyBar = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.cy_bar, "field 'cyBar'", SideLetterBar.class);
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.cyDq = null;
    target.cyCx = null;
    target.cyLine = null;
    target.cyListview = null;
    target.titleTv = null;
    target.cyOverlay = null;
    target.cyBar = null;

    // Both listeners capture the activity, so they are removed here along with the stored views.
    backView.setOnClickListener(null);
    backView = null;
    cyCxView.setOnClickListener(null);
    cyCxView = null;
  }
}
