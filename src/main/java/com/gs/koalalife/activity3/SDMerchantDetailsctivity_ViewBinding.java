/*
 * Binds the merchant-details screen's views to fields of SDMerchantDetailsctivity and sends clicks
 * on four of them to its onClick, then undoes all of it in unbind. The one-argument constructor
 * searches the activity's window decor view, so it must run after the layout has been set. Each
 * required lookup throws, naming the field, if the id is absent or the view has the wrong type.
 * The four view fields below keep the clickable views so that unbind can detach their listeners
 * after the target's fields are cleared.
 */
package com.gs.koalalife.activity3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SDMerchantDetailsctivity_ViewBinding implements Unbinder {
  private SDMerchantDetailsctivity target;

  /**
   * These are kept only so unbind can remove the click listeners, because the target's own fields
   * are nulled before that step.
   */
  private View backView;
  private View righttextView;
  private View shflView;
  private View hdxqView;

  public SDMerchantDetailsctivity_ViewBinding(SDMerchantDetailsctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SDMerchantDetailsctivity_ViewBinding(final SDMerchantDetailsctivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // untyped view is needed again to attach the listener and to store it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a fast double tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id for back comes from com.aliyun.svideo.editor.R and the rest from cn.quabevo.lmb.R, so
    // each id must be present in the layout set on the activity for its lookup to succeed.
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
    target.img = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.img, "field 'img'", RoundedImageView.class);
    target.mername = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.mername, "field 'mername'", TextView.class);
    target.zdname = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.zdname, "field 'zdname'", TextView.class);
    target.snname = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.snname, "field 'snname'", TextView.class);
    target.je = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.je, "field 'je'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.shfl, "field 'shfl' and method 'onClick'");
    target.shfl = Utils.castView(view, cn.quabevo.lmb.R.id.shfl, "field 'shfl'", LinearLayout.class);
    shflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zdmc = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.zdmc, "field 'zdmc'", TextView.class);
    target.snmc = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.snmc, "field 'snmc'", TextView.class);
    target.shbh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.shbh, "field 'shbh'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.hdxq, "field 'hdxq' and method 'onClick'");
    target.hdxq = Utils.castView(view, cn.quabevo.lmb.R.id.hdxq, "field 'hdxq'", LinearLayout.class);
    hdxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so a second unbind fails the
    // null check and throws instead of clearing twice.
    SDMerchantDetailsctivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.img = null;
    target.mername = null;
    target.zdname = null;
    target.snname = null;
    target.je = null;
    target.shfl = null;
    target.zdmc = null;
    target.snmc = null;
    target.shbh = null;
    target.hdxq = null;

    // The stored views still hold their listeners after the target's fields are nulled, so the
    // listeners are removed from them here.
    backView.setOnClickListener(null);
    backView = null;
    righttextView.setOnClickListener(null);
    righttextView = null;
    shflView.setOnClickListener(null);
    shflView = null;
    hdxqView.setOnClickListener(null);
    hdxqView = null;
  }
}
