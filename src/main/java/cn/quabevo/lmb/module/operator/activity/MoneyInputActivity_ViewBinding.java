/*
 * Looks up each view of MoneyInputActivity in the given root and writes it into the activity's
 * fields. Clicks on back and btnMoney are routed to the activity's onClick. The two clickable
 * views are kept here so that unbind can detach their listeners after it nulls the activity's
 * fields.
 */
package cn.quabevo.lmb.module.operator.activity;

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

/**
 * Binds MoneyInputActivity's views and click handlers from its layout; unbind() clears them.
 */
public class MoneyInputActivity_ViewBinding implements Unbinder {
  private MoneyInputActivity target;

  private View backView;

  private View btnMoneyView;

  public MoneyInputActivity_ViewBinding(MoneyInputActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyInputActivity_ViewBinding(final MoneyInputActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the string only names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // The back id comes from a different R class than the other ids, so it must match the id used
    // in this activity's layout.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the shared onClick can tell back from btnMoney.
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.view, "field 'view'");
    target.tv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv, "field 'tv'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etAtTradMoney = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.et_at_trad_money, "field 'etAtTradMoney'", EditText.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn_money, "field 'btnMoney' and method 'onClick'");
    target.btnMoney = Utils.castView(view, cn.quabevo.lmb.R.id.btn_money, "field 'btnMoney'", Button.class);
    btnMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyInputActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.llToolbar = null;
    target.view = null;
    target.tv = null;
    target.tvMoney = null;
    target.etAtTradMoney = null;
    target.tvStoreName = null;
    target.btnMoney = null;

    // The listeners are removed as well as the fields cleared, since each listener holds the
    // activity through target.
    backView.setOnClickListener(null);
    backView = null;
    btnMoneyView.setOnClickListener(null);
    btnMoneyView = null;
  }
}
