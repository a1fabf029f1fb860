/*
 * Connects MyDeviceActivity's annotated fields to the views in its layout by id and wires five
 * views' clicks to the activity's handlers. back, tv_scan_add and commitBtn all go to onClick,
 * which tells them apart by view id, while setTypeTv and operatorTv each have their own method.
 * The views that received listeners are also kept here so unbind can detach those listeners after
 * clearing the activity's fields. unbind can run once per binding; a second call throws.
 */
package cn.quabevo.lmb.module.operator.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class MyDeviceActivity_ViewBinding implements Unbinder {
  private MyDeviceActivity target;

  /**
   * These references survive unbind's clearing of the activity fields and are used to remove the
   * listeners afterwards.
   */
  private View backClickView;
  private View tvScanAddClickView;
  private View commitBtnClickView;
  private View setTypeTvClickView;
  private View operatorTvClickView;

  public MyDeviceActivity_ViewBinding(MyDeviceActivity target) {
    // The activity's window decor view is used as the search root, so the layout must already be
    // set by setContentView. Otherwise the required-view lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyDeviceActivity_ViewBinding(final MyDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the message names the
    // field and method that need it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // Clicks arrive through ButterKnife's debouncing listener, which ignores rapid repeated clicks
    // before forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.etInputDeviceSn = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.et_input_device_sn, "field 'etInputDeviceSn'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.tv_scan_add, "field 'tvScanAdd' and method 'onClick'");
    target.tvScanAdd = Utils.castView(view, cn.quabevo.lmb.R.id.tv_scan_add, "field 'tvScanAdd'", TextView.class);
    tvScanAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlInputDeviceNo = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.rl_input_device_no, "field 'rlInputDeviceNo'", RelativeLayout.class);
    target.ivDevicePackageSn = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.iv_device_package_sn, "field 'ivDevicePackageSn'", ImageView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.commitBtn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, cn.quabevo.lmb.R.id.commitBtn, "field 'commitBtn'", Button.class);
    commitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This click reaches onSetType, which opens the device type picker.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.setTypeTv, "field 'setTypeTv' and method 'onSetType'");
    target.setTypeTv = Utils.castView(view, cn.quabevo.lmb.R.id.setTypeTv, "field 'setTypeTv'", TextView.class);
    setTypeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetType();
      }
    });
    // This click reaches showOperatorList, which opens or first loads the operator list.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.operatorTv, "field 'operatorTv' and method 'showOperatorList'");
    target.operatorTv = Utils.castView(view, cn.quabevo.lmb.R.id.operatorTv, "field 'operatorTv'", TextView.class);
    operatorTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOperatorList();
      }
    });
  }

  @Override
  public void unbind() {
    MyDeviceActivity target = this.target;
    // A null target means unbind already ran, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.etInputDeviceSn = null;
    target.tvScanAdd = null;
    target.rlInputDeviceNo = null;
    target.ivDevicePackageSn = null;
    target.commitBtn = null;
    target.setTypeTv = null;
    target.operatorTv = null;

    // Each listener is detached so the views no longer call into the activity after unbinding.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvScanAddClickView.setOnClickListener(null);
    tvScanAddClickView = null;
    commitBtnClickView.setOnClickListener(null);
    commitBtnClickView = null;
    setTypeTvClickView.setOnClickListener(null);
    setTypeTvClickView = null;
    operatorTvClickView.setOnClickListener(null);
    operatorTvClickView = null;
  }
}
