/*
 * Binds the views of SuperEmployeeAddGifBagActivity to its fields and sends clicks on five of them
 * to the activity's single onClick handler, which tells them apart by view id. The constructor
 * looks up each view by id under the given root, casts it to the widget type of the field and
 * stores it in the target. The five clickable views are also kept in this binder so that unbind
 * can detach their listeners. unbind may be called once after binding: it nulls the target's view
 * fields and the kept views, and a second call throws.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class SuperEmployeeAddGifBagActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null in unbind, which is how a repeated unbind
   * is detected.
   */
  private SuperEmployeeAddGifBagActivity target;

  /**
   * Clickable views are kept only so unbind can clear their listeners; the target's own fields are
   * nulled separately.
   */
  private View viewBack;

  private View viewImg;

  private View viewLineStarttime;

  private View viewLineEndttime;

  private View viewBtn;

  public SuperEmployeeAddGifBagActivity_ViewBinding(SuperEmployeeAddGifBagActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole window; the
    // content view must be set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SuperEmployeeAddGifBagActivity_ViewBinding(final SuperEmployeeAddGifBagActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, then forwards the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields without a click binding use findRequiredViewAsType, which finds and casts in one step
    // and attaches no listener.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, cn.quabevo.lmb.R.id.img, "field 'img'", ImageView.class);
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five inputs must be EditTexts in the layout, or the cast throws while binding.
    target.hdmc = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.hdmc, "field 'hdmc'", EditText.class);
    target.zkyh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.zkyh, "field 'zkyh'", EditText.class);
    target.fxsl = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.fxsl, "field 'fxsl'", EditText.class);
    target.mrxl = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.mrxl, "field 'mrxl'", EditText.class);
    target.syxz = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.syxz, "field 'syxz'", EditText.class);
    target.starttime = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.starttime, "field 'starttime'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.line_starttime, "field 'lineStarttime' and method 'onClick'");
    target.lineStarttime = Utils.castView(view, cn.quabevo.lmb.R.id.line_starttime, "field 'lineStarttime'", LinearLayout.class);
    viewLineStarttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.endttime = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.endttime, "field 'endttime'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.line_endttime, "field 'lineEndttime' and method 'onClick'");
    target.lineEndttime = Utils.castView(view, cn.quabevo.lmb.R.id.line_endttime, "field 'lineEndttime'", LinearLayout.class);
    viewLineEndttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, cn.quabevo.lmb.R.id.btn, "field 'btn'", Button.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuperEmployeeAddGifBagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.img = null;
    target.hdmc = null;
    target.zkyh = null;
    target.fxsl = null;
    target.mrxl = null;
    target.syxz = null;
    target.starttime = null;
    target.lineStarttime = null;
    target.endttime = null;
    target.lineEndttime = null;
    target.btn = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that reference the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewLineStarttime.setOnClickListener(null);
    viewLineStarttime = null;
    viewLineEndttime.setOnClickListener(null);
    viewLineEndttime = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
