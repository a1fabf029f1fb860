/*
 * Connects SDShopOrderRequestActivity's annotated fields and click handlers to views under a root
 * view. The one-argument constructor uses the window's decor view. Each lookup throws if no view
 * of that id and type exists. Each of the four listeners forwards to back, address, message or
 * submit. unbind nulls the activity's fields and detaches the listeners, and a second call throws
 * IllegalStateException because the target reference is cleared first.
 */
package com.gs.koalalife.activity3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class SDShopOrderRequestActivity_ViewBinding implements Unbinder {
	private SDShopOrderRequestActivity target;

	/**
	 * Kept only so unbind can detach the listeners; the activity itself holds no reference to
	 * these four views.
	 */
	private View backView;
	private View addressView;
	private View messageView;
	private View submitView;

	public SDShopOrderRequestActivity_ViewBinding(SDShopOrderRequestActivity target) {
		// Must run after setContentView, since every lookup searches the decor view.
		this(target, target.getWindow().getDecorView());
	}

	public SDShopOrderRequestActivity_ViewBinding(final SDShopOrderRequestActivity target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_shop_order_request, "field 'recyclerView'", RecyclerView.class);
		target.tvOrderItemTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_item_total_amount, "field 'tvOrderItemTotalAmount'", TextView.class);
		target.tvOrderGoodsTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_total_num, "field 'tvOrderGoodsTotalNum'", TextView.class);
		target.rlReceiptAddressDisplay = Utils.findRequiredViewAsType(source, R.id.rl_receipt_address_display, "field 'rlReceiptAddressDisplay'", RelativeLayout.class);
		target.tvReceiptName = Utils.findRequiredViewAsType(source, R.id.tv_receipt_name, "field 'tvReceiptName'", TextView.class);
		target.tvReceiptPhone = Utils.findRequiredViewAsType(source, R.id.tv_receipt_phone, "field 'tvReceiptPhone'", TextView.class);
		target.tvReceiptAddress = Utils.findRequiredViewAsType(source, R.id.tv_receipt_address, "field 'tvReceiptAddress'", TextView.class);
		target.rlReceiptAddressEmpty = Utils.findRequiredViewAsType(source, R.id.rl_receipt_address_empty, "field 'rlReceiptAddressEmpty'", RelativeLayout.class);
		target.tvBuyerMessage = Utils.findRequiredViewAsType(source, R.id.tv_buyer_message_content, "field 'tvBuyerMessage'", TextView.class);

		// The back id comes from com.aliyun.svideo.editor.R, matching the activity's @OnClick,
		// while the other ids come from cn.quabevo.lmb.R.
		backView = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
		// ButterKnife's DebouncingOnClickListener ignores clicks until a re-enable it posts to the
		// main thread has run, so a rapid double tap calls the handler once.
		backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.back();
			}
		});
		addressView = Utils.findRequiredView(source, R.id.rl_receipt_address, "method 'address'");
		addressView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.address();
			}
		});
		messageView = Utils.findRequiredView(source, R.id.rl_buyer_message, "method 'message'");
		messageView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.message();
			}
		});
		submitView = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'submit'");
		submitView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.submit();
			}
		});
	}

	@Override
	public void unbind() {
		SDShopOrderRequestActivity target = this.target;
		// Because the target is nulled before the fields, a repeat call fails here instead of
		// working on already cleared views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.tvOrderItemTotalAmount = null;
		target.tvOrderGoodsTotalNum = null;
		target.rlReceiptAddressDisplay = null;
		target.tvReceiptName = null;
		target.tvReceiptPhone = null;
		target.tvReceiptAddress = null;
		target.rlReceiptAddressEmpty = null;
		target.tvBuyerMessage = null;

		backView.setOnClickListener(null);
		backView = null;
		addressView.setOnClickListener(null);
		addressView = null;
		messageView.setOnClickListener(null);
		messageView = null;
		submitView.setOnClickListener(null);
		submitView = null;
	}
}
