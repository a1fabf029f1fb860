/*
 * Shows one product's detail screen. initBaseView reads the goods id and seller uid from the
 * launching Intent and sets up the views, then getData and getUserInfo start two POST requests,
 * one for the product and one for the seller's profile. When the product arrives, bindDataView
 * fills the banner, texts and detail images and sets the quantity limit. The buttons then act on
 * the shared fields: add-to-cart and buy-now post the same goodCartSave endpoint with type 1 or 3
 * and the quantity from mAmountView, and the shop button fetches merchant info. The chat button
 * uses mUserInfoBean only if that reply has already arrived.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.gs.koalalife.activity2.MessageDetailActivity;
import com.gs.koalalife.activity2.ShopOrderRequestActivity;
import com.gs.koalalife.adapter.GoodsLongImageAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.dialog.ShareDialog;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.Cart;
import com.gs.koalalife.model.GoodsDetail;
import com.gs.koalalife.model.Merchant;
import com.gs.koalalife.model.MerchantInfo;
import com.gs.koalalife.model.User;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ShareUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.AmountView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * 商品详情页
 */
public class ShopGoodsDetailActivity extends BaseActivity {
	public static final String TAG = "ShopGoodsDetailActivity";

	@BindView(R.id.goods_detail_preview_banner)
	Banner banner;

	@BindView(R.id.tv_preview_goods_detail_title)
	TextView tvGoodsDetailName;

	@BindView(R.id.tv_preview_goods_detail_price)
	TextView tvGoodsDetailPrice;

	@BindView(R.id.rl_goods_detail_bottom)
	RelativeLayout rlGoodsDetailBottom;

	@BindView(R.id.rl_goods_detail_amount)
	RelativeLayout rlGoodsDetailAmount;

	@BindView(R.id.tv_preview_goods_detail_brief)
	TextView tvGoodsDetailBrief;

	@BindView(R.id.recyclerview_goods_detail_image)
	RecyclerView recyclerViewDetail;

	@BindView(R.id.goods_detail_amount_view)
	AmountView mAmountView;

	@BindView(R.id.iv_share_goods)
	ImageView iv_share_goods;

	/**
	 * The product returned by getData. It stays null until that request succeeds, and bindDataView
	 * and shareGoods do nothing while it is null.
	 */
	private GoodsDetail.GoodsBean goodsDetailBean;

	LinearLayoutManager detailLinearLayoutManager;
	GoodsLongImageAdapter goodsLongImageAdapter;
	GoodsLongImageAdapter.GoodsImageDetailHolder goodsImageDetailHolder;

	/**
	 * Holds one empty string, so the detail list shows a single placeholder row until real images
	 * arrive. bindDataView installs a new adapter instead of refilling this list.
	 */
	private List<String> goodsDetailImageList = new ArrayList<>();

	/**
	 * Read from the Intent. When it is absent, initView sends neither request and the screen keeps
	 * its placeholder content.
	 */
	private String goods_id;

	/**
	 * The seller uid: the "user_id" extra, or the logged-in uid when that extra is missing.
	 * Comparing it with the logged-in uid decides whether the viewer owns the goods.
	 */
	private String mUid;

	/**
	 * The seller's profile from getUserInfo. It is null until that callback succeeds.
	 */
	private User.DataBean mUserInfoBean;

	@Override
	protected void setRootView() {
		setContentView(R.layout.activity_shop_goods_detail);
	}

	@Override
	protected void initView() {
		// initBaseView must run first, because it sets goods_id and mUid, and both requests send
		// them.
		initBaseView();
		if (goods_id != null) {
			getData();
			getUserInfo();
		}
	}

	private void initBaseView() {
		Intent intent = getIntent();
		goods_id = intent.getStringExtra(Constants.KEY.GOODS_ID);
		mUid = intent.getStringExtra("user_id");
		// A "type" of "1" shows the share icon. Any other value hides it.
		if (intent.getStringExtra("type").equals("1")) {
			iv_share_goods.setVisibility(View.VISIBLE);
		} else {
			iv_share_goods.setVisibility(View.GONE);
		}
		Log.e("detail", "uid: " + mUid);
		// With no seller uid passed in, the goods count as the viewer's own, so the check below
		// hides the buy controls.
		if (mUid == null) {
			mUid = KLApplication.getInstance().getUid();
		}
		// When the viewer is the seller, the cart/buy bar and the quantity picker are hidden.
		// Otherwise the picker gets a limit of 50 until bindDataView replaces it with the real
		// inventory.
		if (mUid != null && mUid.equals(KLApplication.getInstance().getUid())) {
			rlGoodsDetailBottom.setVisibility(View.GONE);
			rlGoodsDetailAmount.setVisibility(View.GONE);
		} else {
			mAmountView.setGoods_storage(50);
			mAmountView.setGoods_storage(50);
		}
		// Vertical scrolling is turned off, and nested scrolling is turned off below, so the list
		// does not scroll by itself.
		detailLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
			@Override
			public boolean canScrollVertically() {
				return false;//禁止滑动
			}
		};
		recyclerViewDetail.setLayoutManager(detailLinearLayoutManager);
		recyclerViewDetail.setVerticalScrollBarEnabled(false);
		recyclerViewDetail.setHasFixedSize(true);
		recyclerViewDetail.setNestedScrollingEnabled(false);
		// This adapter only carries the one-row placeholder. It is replaced once the product
		// loads.
		goodsLongImageAdapter = new GoodsLongImageAdapter(this);
		goodsDetailImageList.add(new String());
		goodsLongImageAdapter.addData(goodsDetailImageList);
		recyclerViewDetail.setAdapter(goodsLongImageAdapter);
	}

	private void getData() {
		// Starts from the map that HttpRequestUtils.getRequestStr returns and adds goods_id to it.
		Map<String, String> map = HttpRequestUtils.getRequestStr();
		map.put("goods_id", goods_id);
		OkHttpUtils
				.post()
				.url("https://api.mall.example/api.php/good/goodDetails")
				.params(map)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						ToastUtil.showToast("网络异常");
					}

					@Override
					public void onResponse(String response, int id) {
						Log.e("detail", "goods detail: " + response);
						// If the reply does not parse or its code is not success, goodsDetailBean
						// stays unchanged and no message is shown.
						GoodsDetail detail = FastJsonUtil.parseObject(response, GoodsDetail.class);
						if (detail != null && detail.getResult().getCode() == Constant.CODE_SUCCESS) {
							try {
								goodsDetailBean = detail.getData();
								bindDataView();
							} catch (com.alibaba.fastjson.JSONException e) {
								e.printStackTrace();
							}
						}
					}
				});

	}

	private void getUserInfo() {
		Map<String, String> map = HttpRequestUtils.getRequestStr();
		map.put("uid", mUid);
		OkHttpUtils
				.post()
				.url("https://api.mall.example/api.php/Video/userInfo")
				.params(map)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						ToastUtil.showToast("网络异常");
					}

					@Override
					public void onResponse(String response, int id) {
						// The profile is stored for client() to read later. A failed parse or a
						// non-success code leaves it null.
						User user = FastJsonUtil.parseObject(response, User.class);
						if (user != null && user.getResult().getCode() == Constant.CODE_SUCCESS) {
							try {
								mUserInfoBean = user.getData();
							} catch (com.alibaba.fastjson.JSONException e) {
								e.printStackTrace();
							}
						}
					}
				});
	}

	private void bindDataView() {
		if (goodsDetailBean == null) {
			return;
		}
		// Arrays.asList wraps the shop_image array. Everything below runs only when that array has
		// at least one entry, so with zero banner images the name, price, brief and detail images
		// are not filled either.
		List<String> bannerImageList = Arrays.asList(goodsDetailBean.shop_image);
		if (bannerImageList != null && bannerImageList.size() > 0) {
			banner.setAdapter(new BannerImageAdapter<String>(bannerImageList) {
				@Override
				public void onBindView(BannerImageHolder holder, String url, int position, int size) {
					holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					Glide.with(holder.itemView.getContext())
							.load(url)
							.into(holder.imageView);
				}
			}).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(mContext));

			tvGoodsDetailName.setText(goodsDetailBean.good_name);
			tvGoodsDetailPrice.setText("¥ " + goodsDetailBean.price);
			tvGoodsDetailBrief.setText(goodsDetailBean.good_remark);
			List<String> detailImageList = Arrays.asList(goodsDetailBean.shop_details);
			// A fresh layout manager replaces the non-scrolling one from initBaseView. This one
			// keeps the default vertical scrolling.
			detailLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
			recyclerViewDetail.setLayoutManager(detailLinearLayoutManager);
			recyclerViewDetail.setVerticalScrollBarEnabled(false);
			// A new adapter, so the empty-string placeholder row from initBaseView is dropped.
			goodsLongImageAdapter = new GoodsLongImageAdapter(this);
			if (detailImageList != null) {
				goodsLongImageAdapter.addData(detailImageList);
			}
			recyclerViewDetail.setAdapter(goodsLongImageAdapter);

			// For another seller's goods, the quantity limit becomes the inventory string parsed
			// as an int; for example, "12" caps the picker at 12.
			if (!mUid.equals(KLApplication.getInstance().getUid())) {
				mAmountView.setGoods_storage(Integer.parseInt(goodsDetailBean.inventory));
			}
		}
	}

	@OnClick(R.id.back)
	public void back() {
		finish();
	}

	@OnClick(R.id.tv_goods_detail_cart)
	public void cartDetail() {
		// Opens the cart for the same seller uid this screen uses.
		Intent intent = new Intent(this, ShopCartActivity.class);
		intent.putExtra("user_id", mUid);
		startActivity(intent);
	}

	@OnClick(R.id.tv_goods_detail_client)
	public void client() {
		Intent intent = new Intent(this, MessageDetailActivity.class);
		// The receiver is the seller, the "user_id" extra.
		intent.putExtra("receive_uid", getIntent().getStringExtra("user_id"));
		// Before the user info arrives the chat opens without the shop's name.
		if (mUserInfoBean != null) {
			intent.putExtra("receive_name", mUserInfoBean.shop.shortname);
		}
		startActivity(intent);
	}

	@OnClick(R.id.tv_goods_detail_shop)
	public void shop() {
		merchantInfo();
	}

	/**
	 * Asks for the seller's (mUid) shop. It combines the returned name and avatar with mUid
	 * into a Merchant.DataBean for ShopDetailActivity.
	 */
	public void merchantInfo() {
		Map<String, String> map = HttpRequestUtils.getRequestStr();
		map.put("uid", mUid);
		OkHttpUtils
				.post()
				.url("https://api.mall.example/api.php/good/merchantInfo")
				.params(map)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						ToastUtil.showToast("网络异常");
					}

					@Override
					public void onResponse(String response, int id) {
						MerchantInfo shopWrapper = FastJsonUtil.parseObject(response, MerchantInfo.class);
						if (shopWrapper != null && shopWrapper.getResult().getCode() == Constant.CODE_SUCCESS) {
							try {
								MerchantInfo.DataBean merchant = shopWrapper.getData();
								Merchant.DataBean dataBean = new Merchant.DataBean();
								try {
									// The uid comes from this activity, not from the reply.
									dataBean.uid = mUid;
									dataBean.shortname = merchant.shortname;
									dataBean.headimgurl = merchant.headimgurl;
								} catch (IndexOutOfBoundsException e) {
									e.printStackTrace();
								}
								Intent intent = new Intent(ShopGoodsDetailActivity.this, ShopDetailActivity.class);
								intent.putExtra(Constants.KEY.MERCHANT, dataBean);
								startActivity(intent);
							} catch (com.alibaba.fastjson.JSONException e) {
								e.printStackTrace();
							}
						}
					}
				});
	}

	@OnClick(R.id.btn_add_to_cart)
	public void addCart() {
		addGoodsToCart();
	}

	//添加购物车
	public void addGoodsToCart() {
		// mUid is null here only when neither the Intent extra nor the application supplied a uid.
		if (mUid == null) {
			ToastUtil.showToast("商家uid为空");
			return;
		}
		Map<String, String> map = HttpRequestUtils.getRequestStr();
		map.put("goods_id", goods_id);
		// The quantity is read from the picker at the moment of the tap.
		map.put("num", String.valueOf(mAmountView.getAmount()));
		// Type 1 adds the goods to the cart. buyGoods posts the same endpoint with type 3.
		map.put("type", "1");
		OkHttpUtils
				.post()
				.url("https://api.mall.example/api.php/good/goodCartSave")
				.params(map)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						ToastUtil.showToast("网络异常");
					}

					@Override
					public void onResponse(String response, int id) {
						Cart cart = FastJsonUtil.parseObject(response, Cart.class);
						// On success the cart screen opens. A reply that parses but carries
						// another code shows nothing; only a reply that fails to parse shows the
						// failure toast.
						if (cart != null) {
							if (cart.getResult().getCode() == Constant.CODE_SUCCESS) {
								ToastUtil.showToast("加入购物车成功");
								Intent intent = new Intent(ShopGoodsDetailActivity.this, ShopCartActivity.class);
								intent.putExtra("user_id", mUid);
								startActivity(intent);
							}
						} else {
							ToastUtil.showToast("创建购物车失败");
						}
					}
				});
	}

	@OnClick(R.id.iv_share_goods)
	public void shareGoods() {
		// Sharing needs the product to be loaded and to have at least one banner image. The first
		// image is used as the share picture.
		if (goodsDetailBean != null && goodsDetailBean.shop_image.length > 0) {
			final String pic_url = goodsDetailBean.shop_image[0];
			//这里进行具体的分享
			ShareDialog dialog = new ShareDialog(mContext) {
				@Override
				public void shareFriend() {
					// shareFriend passes channel 0 and shareMoment passes channel 1. Both share
					// the same link, picture, title and text.
					ShareUtils.shareUrl(mContext, 0, goodsDetailBean.share_good_url, pic_url, goodsDetailBean.good_name, goodsDetailBean
							.good_remark);
				}

				@Override
				public void shareMoment() {
					ShareUtils.shareUrl(mContext, 1, goodsDetailBean.share_good_url, pic_url, goodsDetailBean.good_name, goodsDetailBean
							.good_remark);
				}
			};
			dialog.show();
		}
	}

	@OnClick(R.id.btn_buy_now)
	public void buy() {
		buyGoods();
	}

	//立即购买
	public void buyGoods() {
		if (mUid == null) {
			ToastUtil.showToast("商家uid为空");
			return;
		}

		Map<String, String> map = HttpRequestUtils.getRequestStr();
		map.put("goods_id", goods_id);
		map.put("num", String.valueOf(mAmountView.getAmount()));
		//等于3代表着“立即购买”
		map.put("type", "3");
		OkHttpUtils
				.post()
				.url("https://api.mall.example/api.php/good/goodCartSave")
				.params(map)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						ToastUtil.showToast("网络异常");
					}

					@Override
					public void onResponse(String response, int id) {
						// On success the server's cart_id goes to the order screen together with
						// the seller uid. If the data object is missing, nothing happens, and a
						// reply that fails to parse shows the failure toast.
						Cart cart = FastJsonUtil.parseObject(response, Cart.class);
						if (cart != null) {
							if (cart.getResult().getCode() == Constant.CODE_SUCCESS) {
								try {
									Cart.DataBean databean = cart.getData();
									if (databean != null) {
										String cartID = String.valueOf(databean.cart_id);
										Intent intent = new Intent(ShopGoodsDetailActivity.this, ShopOrderRequestActivity.class);
										intent.putExtra(Constants.KEY.CART_ID, cartID);
										intent.putExtra("user_id", mUid);
										startActivity(intent);
									}
								} catch (com.alibaba.fastjson.JSONException e) {
									e.printStackTrace();
								}
							}
						} else {
							ToastUtil.showToast("创建购物车失败");
						}
					}
				});
	}
}
