/*
 * Connects ShopGoodsDetailActivity's annotated fields and click handlers to the views in its
 * layout. The constructor looks up each required view, assigns the nine fields and attaches seven
 * click listeners that call the matching activity methods. The views carrying listeners are kept
 * so unbind can detach them. unbind clears every field and listener, and a second call throws
 * IllegalStateException.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.AmountView;
import com.youth.banner.Banner;

public class ShopGoodsDetailActivity_ViewBinding implements Unbinder {
	/**
	 * The activity being bound. unbind sets it to null, which is how a repeated unbind is
	 * detected.
	 */
	private ShopGoodsDetailActivity target;

	/**
	 * The views that carry click listeners, kept only so unbind can remove those listeners.
	 */
	private View shareGoodsView;
	private View backView;
	private View cartDetailView;
	private View clientView;
	private View shopView;
	private View addCartView;
	private View buyView;

	public ShopGoodsDetailActivity_ViewBinding(ShopGoodsDetailActivity target) {
		// Binds against the window's decor view, so the activity's content view must already be
		// set before this runs.
		this(target, target.getWindow().getDecorView());
	}

	public ShopGoodsDetailActivity_ViewBinding(final ShopGoodsDetailActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is not found or the view has another type. The
		// quoted text names the field in that error.
		target.rlGoodsDetailBottom = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail_bottom, "field 'rlGoodsDetailBottom'",
		                                                          RelativeLayout.class);               target.rlGoodsDetailAmount = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail_amount, "field 'rlGoodsDetailAmount'",
		                                                                                                                                                           RelativeLayout.class);
		target.mAmountView = Utils.findRequiredViewAsType(source, R.id.goods_detail_amount_view, "field 'mAmountView'", AmountView.class);               target.banner = Utils.findRequiredViewAsType(source, R.id.goods_detail_preview_banner, "field 'banner'", Banner.class);
		target.tvGoodsDetailName = Utils.findRequiredViewAsType(source, R.id.tv_preview_goods_detail_title, "field 'tvGoodsDetailName'",
		                                                        TextView.class);               target.tvGoodsDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_preview_goods_detail_price, "field 'tvGoodsDetailPrice'",
		                                                                                                                                 TextView.class);
		target.tvGoodsDetailBrief = Utils.findRequiredViewAsType(source, R.id.tv_preview_goods_detail_brief, "field 'tvGoodsDetailBrief'",
		                                                         TextView.class);               target.recyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods_detail_image, "field 'recyclerViewDetail'",
		                                                                                                                                 RecyclerView.class);
		// The share icon is both a field and a click target, so one lookup serves both:
		// findRequiredView finds it and castView checks its type.
		View view = Utils.findRequiredView(source, R.id.iv_share_goods, "field 'iv_share_goods' and method 'shareGoods'");
		target.iv_share_goods = Utils.castView(view, R.id.iv_share_goods, "field 'iv_share_goods'", ImageView.class);
		shareGoodsView = view;
		// DebouncingOnClickListener drops a click that arrives too soon after another, so a rapid
		// double tap calls shareGoods once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.shareGoods();
			}
		});
		// Only a click handler is bound here. The activity keeps no field for the back view.
		view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.back();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_goods_detail_cart, "method 'cartDetail'");
		cartDetailView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cartDetail();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_goods_detail_client, "method 'client'");
		clientView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.client();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_goods_detail_shop, "method 'shop'");
		shopView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.shop();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "method 'addCart'");
		addCartView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.addCart();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_buy_now, "method 'buy'");
		buyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.buy();
			}
		});
	}

	@Override
	public void unbind() {
		// The target is read and cleared first, so a second unbind finds null and throws.
		ShopGoodsDetailActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Nulling the fields stops the activity from using views it no longer owns after
		// unbinding.
		target.rlGoodsDetailBottom = null;
		target.rlGoodsDetailAmount = null;
		target.mAmountView = null;
		target.banner = null;
		target.tvGoodsDetailName = null;
		target.tvGoodsDetailPrice = null;
		target.tvGoodsDetailBrief = null;
		target.recyclerViewDetail = null;
		target.iv_share_goods = null;

		// Removing the listeners means these views no longer reach back to the activity through
		// their click handlers.
		shareGoodsView.setOnClickListener(null);
		shareGoodsView = null;
		backView.setOnClickListener(null);
		backView = null;
		cartDetailView.setOnClickListener(null);
		cartDetailView = null;
		clientView.setOnClickListener(null);
		clientView = null;
		shopView.setOnClickListener(null);
		shopView = null;
		addCartView.setOnClickListener(null);
		addCartView = null;
		buyView.setOnClickListener(null);
		buyView = null;
	}
}
