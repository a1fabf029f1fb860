/*
 * Connects TurnActivity's view fields to their layout ids and routes taps to its handlers. The
 * constructor looks up each required view and stores it in the matching field. For views that have
 * a handler, it keeps the view in its own field and attaches a debouncing listener that calls
 * onTime, onOperator, showOptions, onCommit, onQuestion or onTimer. unbind nulls the fields and
 * removes the listeners, and it can run only once.
 */
package cn.quabevo.lmb.module.merchant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class TurnActivity_ViewBinding implements Unbinder {
  private TurnActivity target;

  private View view2131299385;

  private View view2131298479;

  private View view2131299694;

  private View view2131296917;

  private View view2131298631;

  private View view2131299608;

  public TurnActivity_ViewBinding(TurnActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TurnActivity_ViewBinding(final TurnActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, with the quoted field name in the message.
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv' and method 'onTime'");
    target.startTimeTv = Utils.castView(view, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    view2131299385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.peopleTv, "field 'peopleTv' and method 'onOperator'");
    target.peopleTv = Utils.castView(view, R.id.peopleTv, "field 'peopleTv'", TextView.class);
    view2131298479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperator();
      }
    });
    view = Utils.findRequiredView(source, R.id.turnPeopleTv, "field 'turnPeopleTv' and method 'showOptions'");
    target.turnPeopleTv = Utils.castView(view, R.id.turnPeopleTv, "field 'turnPeopleTv'", TextView.class);
    view2131299694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOptions();
      }
    });
    target.jyTv = Utils.findRequiredViewAsType(source, R.id.jyTv, "field 'jyTv'", TextView.class);
    target.jyNumTv = Utils.findRequiredViewAsType(source, R.id.jyNumTv, "field 'jyNumTv'", TextView.class);
    target.shNumTv = Utils.findRequiredViewAsType(source, R.id.shNumTv, "field 'shNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onCommit'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.questionIv, "field 'questionIv' and method 'onQuestion'");
    target.questionIv = Utils.castView(view, R.id.questionIv, "field 'questionIv'", ImageView.class);
    view2131298631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestion();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.hzTv = Utils.findRequiredView(source, R.id.hzTv, "field 'hzTv'");
    target.hzCl = Utils.findRequiredView(source, R.id.hzCl, "field 'hzCl'");
    // timerClick has only a click handler and no field on the activity.
    view = Utils.findRequiredView(source, R.id.timerClick, "method 'onTimer'");
    view2131299608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimer();
      }
    });
  }

  @Override
  public void unbind() {
    TurnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call hits the null check and throws.
    this.target = null;

    target.endTimeTv = null;
    target.startTimeTv = null;
    target.peopleTv = null;
    target.turnPeopleTv = null;
    target.jyTv = null;
    target.jyNumTv = null;
    target.shNumTv = null;
    target.commitBtn = null;
    target.questionIv = null;
    target.recyclerView = null;
    target.hzTv = null;
    target.hzCl = null;

    // Removing each listener stops a view that is still alive from calling back into the destroyed
    // activity.
    view2131299385.setOnClickListener(null);
    view2131299385 = null;
    view2131298479.setOnClickListener(null);
    view2131298479 = null;
    view2131299694.setOnClickListener(null);
    view2131299694 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131298631.setOnClickListener(null);
    view2131298631 = null;
    view2131299608.setOnClickListener(null);
    view2131299608 = null;
  }
}
