/*
 * ButterKnife binding for ProductPosterFragment. The constructor finds each view by id, assigns it
 * to the fragment's field, and routes clicks on the two share buttons and the save button to
 * onClickHandle through DebouncingOnClickListener. unbind reverses this by nulling the fields and
 * removing the listeners, so it must run once after construction; a second call throws.
 */
package com.gs.koalalife.fragment2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ProductPosterFragment_ViewBinding implements Unbinder {
	private ProductPosterFragment target;
	/**
	 * The three clickable views are kept so unbind can remove their click listeners after the
	 * fragment's fields are cleared.
	 */
	private View view7f090b83;
	private View view7f090b84;
	private View view7f090adf;

	public ProductPosterFragment_ViewBinding(final ProductPosterFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing from source or the view has the wrong
		// type, using the quoted field description in the message.
		target.mIv = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'mIv'", ImageView.class);
		target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
		view = Utils.findRequiredView(source, R.id.share_wx_friend, "field 'mShareFriendTv' and method 'onClickHandle'");
		target.mShareFriendTv = Utils.castView(view, R.id.share_wx_friend, "field 'mShareFriendTv'", TextView.class);
		view7f090b83 = view;
		// The debouncing listener collapses rapid repeat taps before calling onClickHandle.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickHandle(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.share_wx_moment, "field 'mShareWxTv' and method 'onClickHandle'");
		target.mShareWxTv = Utils.castView(view, R.id.share_wx_moment, "field 'mShareWxTv'", TextView.class);
		view7f090b84 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickHandle(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.save_image, "field 'mSaveImageTv' and method 'onClickHandle'");
		target.mSaveImageTv = Utils.castView(view, R.id.save_image, "field 'mSaveImageTv'", TextView.class);
		view7f090adf = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickHandle(p0);
			}
		});

	}

	@Override
	public void unbind() {
		ProductPosterFragment target = this.target;
		// target doubles as the bound flag: it is null after the first unbind, so a repeated call
		// fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIv = null;
		target.mTextContent = null;
		target.mShareFriendTv = null;
		target.mShareWxTv = null;
		target.mSaveImageTv = null;

		// Removing the listeners drops their references to the fragment held by the inner classes.
		view7f090b83.setOnClickListener(null);
		view7f090b83 = null;
		view7f090b84.setOnClickListener(null);
		view7f090b84 = null;
		view7f090adf.setOnClickListener(null);
		view7f090adf = null;

	}
}
