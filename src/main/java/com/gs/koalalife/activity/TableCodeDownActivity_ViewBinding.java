/*
 * Connects TableCodeDownActivity's annotated fields and click handlers to the views in its window.
 * The constructor looks up each required view by id and stores it in the activity. It then
 * attaches click listeners that call back, btnDownCode1 and btnDownCode2. unbind reverses all of
 * this and can succeed only once per instance.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class TableCodeDownActivity_ViewBinding implements Unbinder {
  private TableCodeDownActivity target;

  private View view2131296581;

  private View view2131296771;

  private View view2131296772;

  public TableCodeDownActivity_ViewBinding(TableCodeDownActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public TableCodeDownActivity_ViewBinding(final TableCodeDownActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different class. The
    // quoted text names the field in that error.
    target.rlTableCode1 = Utils.findRequiredViewAsType(source, R.id.rl_table_code_1, "field 'rlTableCode1'", RelativeLayout.class);
    target.rlTableCode2 = Utils.findRequiredViewAsType(source, R.id.rl_table_code_2, "field 'rlTableCode2'", RelativeLayout.class);
    target.ivTablecodeDown1 = Utils.findRequiredViewAsType(source, R.id.iv_tablecode_down_1, "field 'ivTablecodeDown1'", ImageView.class);
    target.ivTablecodeDown2 = Utils.findRequiredViewAsType(source, R.id.iv_tablecode_down_2, "field 'ivTablecodeDown2'", ImageView.class);
    target.tvSeatInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_tablecode_seat_info, "field 'tvSeatInfo1'", TextView.class);
    target.tvSeatInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_tablecode_seat_info_2, "field 'tvSeatInfo2'", TextView.class);
    // The back id is taken from com.aliyun.svideo.editor.R, not cn.quabevo.lmb.R. It must resolve to
    // the id actually used in this layout.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
    // The view is kept so that unbind can detach its listener later. The fields below do the same
    // for the other two buttons.
    view2131296581 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap saves the image only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tablecode_down_1, "method 'btnDownCode1'");
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDownCode1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tablecode_down_2, "method 'btnDownCode2'");
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDownCode2();
      }
    });
  }

  @Override
  public void unbind() {
    TableCodeDownActivity target = this.target;
    // A second call fails here because target was cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTableCode1 = null;
    target.rlTableCode2 = null;
    target.ivTablecodeDown1 = null;
    target.ivTablecodeDown2 = null;
    target.tvSeatInfo1 = null;
    target.tvSeatInfo2 = null;

    // Detaching the listeners releases the anonymous classes that hold the activity, and then the
    // stored views are dropped.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
  }
}
