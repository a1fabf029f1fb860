/*
 * Connects a ProductImageFragment's grid, text view and two image buttons from its layout, sends
 * clicks on both buttons to onClickHandle, and clears these fields and listeners again on unbind.
 */
package com.gs.koalalife.fragment2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ProductImageFragment_ViewBinding implements Unbinder {
  private ProductImageFragment target;

  /**
   * Kept only so unbind can detach this view's listener; the fragment's own field for the same
   * view is set to null separately.
   */
  private View view7f09016b;

  private View view7f090b80;

  public ProductImageFragment_ViewBinding(final ProductImageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing, so fragment_product_image must contain all four
    // views.
    target.mImageContentLy = Utils.findRequiredViewAsType(source, R.id.image_content, "field 'mImageContentLy'", RecyclerView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.batch_image, "field 'mBatchIv' and method 'onClickHandle'");
    target.mBatchIv = Utils.castView(view, R.id.batch_image, "field 'mBatchIv'", ImageView.class);
    view7f09016b = view;
    // Both buttons share one debounced listener type, and onClickHandle tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHandle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_images, "field 'mShareIv' and method 'onClickHandle'");
    target.mShareIv = Utils.castView(view, R.id.share_images, "field 'mShareIv'", ImageView.class);
    view7f090b80 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHandle(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductImageFragment target = this.target;
    // A second unbind fails here instead of reaching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageContentLy = null;
    target.mTextContent = null;
    target.mBatchIv = null;
    target.mShareIv = null;

    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f090b80.setOnClickListener(null);
    view7f090b80 = null;
  }
}
