/*
 * Drives a checkout screen for one goods item. The goods id and quantity from the launching Intent
 * are posted to a confirm endpoint, and its reply fills the goods list, the delivery address and
 * the payable amount. Submitting posts the same id and quantity with the address's site_id and any
 * buyer note. The returned order id is then posted to a pay endpoint, whose prepay data goes to
 * WXpayUtils. The shared params map is cleared and refilled before each request, and
 * goodsOrderBean from the last confirm reply gates submission.
 */
package com.gs.koalalife.activity3;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.wxapi.WXPayEntryActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.activity2.ShopAddressManageActivity;
import com.gs.koalalife.activity2.ShopBuyerMessageActivity;
import com.gs.koalalife.adapter.OrderRequestGoodsAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.model.Address;
import com.gs.koalalife.model.Goods;
import com.gs.koalalife.model.GoodsOrder;
import com.gs.koalalife.model.OrderInfo;
import com.gs.koalalife.model.OrderRequestInfo;
import com.gs.koalalife.model.WechatPay;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.WXpayUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class SDShopOrderRequestActivity extends BaseActivity {
	public static final String TAG = "ShopOrderRequest";
	@BindView(R.id.recyclerview_shop_order_request)
	RecyclerView recyclerView;
	@BindView(R.id.tv_order_item_total_amount)
	TextView tvOrderItemTotalAmount;
	@BindView(R.id.tv_order_goods_total_num)
	TextView tvOrderGoodsTotalNum;
	@BindView(R.id.rl_receipt_address_display)
	RelativeLayout rlReceiptAddressDisplay;
	@BindView(R.id.tv_receipt_name)
	TextView tvReceiptName;
	@BindView(R.id.tv_receipt_phone)
	TextView tvReceiptPhone;
	@BindView(R.id.tv_receipt_address)
	TextView tvReceiptAddress;
	@BindView(R.id.rl_receipt_address_empty)
	RelativeLayout rlReceiptAddressEmpty;
	@BindView(R.id.tv_buyer_message_content)
	TextView tvBuyerMessage;


	LinearLayoutManager linearLayoutManager;
	OrderRequestGoodsAdapter orderRequestAdapter;
	OrderRequestGoodsAdapter.OrderRequestGoodsHolder cartHolder;
	private List<Goods.GoodsBean> goodsList = new ArrayList<>();    //商品列表集合
	/**
	 * Shared by getData, submitOrder and orderPay; each clears it first, so it holds one request's
	 * parameters at a time.
	 */
	private HashMap<String, String> params = new HashMap<>();
	private GoodsOrder.DataBean goodsOrderBean;    //商品列表bean
	private Address.DataBean addressBean;    //地址列表bean

	/**
	 * Read from the launching Intent; the confirm request runs only if both this and num are
	 * non-null.
	 */
	private String goods_id;
	private String num;
	/**
	 * Set from the submit reply; the pay callback reads it to decide whether to open the order
	 * detail.
	 */
	private String orderid;
	WechatPay.DataBean wechatBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setRootView() {
		setContentView(R.layout.activity_sdshop_order_request);
	}

	@Override
	protected void initView() {
		initRecyclerView();
		Intent intent = getIntent();
		goods_id = intent.getStringExtra("goods_id");
		num = intent.getStringExtra("num");
		// Without both extras no request is made, so the list stays empty and the address and
		// amount views keep their layout state.
		if (goods_id != null && num != null) getData();   //请求订单数据

		//微信支付回调
		WXPayEntryActivity.setWXPayCallback(new WXPayEntryActivity.WXPayCallback() {
			@Override
			public void onPayFinish(boolean isSuccess, String msg) {
				if(orderid != null && isSuccess) {
					// A minimal bean holding just the order id and the user order type is all the
					// detail screen receives under the "orderbean" key.
					OrderInfo.DataBean orderBean = new OrderInfo.DataBean();
					orderBean.orderid = orderid;
					orderBean.order_type = Constants.KEY.ORDER_TYPE_USER;
					Intent intent = new Intent(mContext, SDShopOrderDetailActivity.class);
					intent.putExtra("orderbean", orderBean);
					mContext.startActivity(intent);
				}
			}
		});
	}

	//初始化列表
	private void initRecyclerView(){
		linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setVerticalScrollBarEnabled(false); //滑动条隐藏
		recyclerView.setHasFixedSize(true);  //固定列表大小
		recyclerView.setNestedScrollingEnabled(false);
		orderRequestAdapter = new OrderRequestGoodsAdapter(this);

		// goodsList is still empty here; attaching it now lets later replies refill the same list
		// and only notify.
		orderRequestAdapter.addData(goodsList);
		recyclerView.setAdapter(orderRequestAdapter);
	}

	//获取订单数据
	public void getData(){
		params.clear();
		params.put("access_token", getToken());
		params.put("uid", KLApplication.getInstance().getUid());
		params.put("goods_id", goods_id);
		params.put("num", num);
		OkHttpUtils.post()
				.url("https://shop-api.example/api.php/CollectSingle/goodOrderConfirm")
				.params(params)
				.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				ToastUtil.showToast("网络异常");
			}

			@Override
			public void onResponse(String response, int id) {
				GoodsOrder goodsOrder = FastJsonUtil.parseObject(response, GoodsOrder.class);
				if (goodsOrder != null) {
					// A non-success code is dropped with no toast; only an unparseable reply shows
					// the failure toast.
					if (goodsOrder.getResult().getCode() == Constant.CODE_SUCCESS) {
						try {
							goodsOrderBean = goodsOrder.getData();
							if (goodsOrderBean != null) {
								List<Goods.GoodsBean> goods = goodsOrderBean.goods;
								// Clearing and copying keeps goodsList as the same list instance
								// the adapter already holds.
								goodsList.clear();
								goodsList.addAll(goods);
								orderRequestAdapter.addData(goodsList);
								orderRequestAdapter.notifyDataSetChanged();
							}
							// Also runs when data is null; bindDataView then leaves every view
							// untouched.
							bindDataView();   //绑定数据到视图
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				} else {
					ToastUtil.showToast("订单确认失败");
				}
			}
		});
	}

	//绑定到视图
	public void bindDataView(){
		if(goodsOrderBean != null){
			// With no address in the reply, the display block is hidden and the empty placeholder
			// is shown; submitOrder later refuses to send in this state.
			if(goodsOrderBean.address != null){
				rlReceiptAddressDisplay.setVisibility(View.VISIBLE);
				rlReceiptAddressEmpty.setVisibility(View.GONE);
				tvReceiptName.setText("收货人:"+goodsOrderBean.address.name);
				tvReceiptPhone.setText("手机:"+goodsOrderBean.address.mobile);
				tvReceiptAddress.setText("地址:"+goodsOrderBean.address.region+goodsOrderBean.address.address_name);
			}else{
				rlReceiptAddressDisplay.setVisibility(View.GONE);
				rlReceiptAddressEmpty.setVisibility(View.VISIBLE);
			}
			// The count comes from the num extra, not from goodsList, so a num of "3" shows 共3件商品.
			tvOrderGoodsTotalNum.setText("共" + num + "件商品  实付金额");
			// The amount goes through Double, so its text follows Double.toString: an amount of 12
			// prints as ¥ 12.0.
			tvOrderItemTotalAmount.setText("¥ " + Double.valueOf(goodsOrderBean.amount));
		}
	}

	//提交订单按钮
	public void submitOrder(){
		// Nothing happens until a confirm reply has been stored. Each check below shows a toast
		// and returns before any request is sent.
		if(goodsOrderBean != null){
			params.clear();
			params.put("access_token", getToken());
			params.put("uid", KLApplication.getInstance().getUid());
			if (goods_id != null){
				params.put("goods_id", goods_id);
			}else{
				ToastUtil.showToast("订单商品为空");return;
			}
			if (num != null) {
				params.put("num", num);
			} else{
				ToastUtil.showToast("数量出错");return;
			}
			// site_id must be non-empty; a null address and an empty site_id give the same toast.
			if (goodsOrderBean.address != null ) {
				if (!TextUtils.isEmpty(goodsOrderBean.address.site_id)){
					params.put("site_id", goodsOrderBean.address.site_id);
				} else {
					ToastUtil.showToast("地址信息为空");return;
				}
			} else {
				ToastUtil.showToast("地址信息为空");return;
			}
            // The note is read back from the view, so it is whatever the message screen last
            // returned; an empty note leaves out the remark key.
            if (!TextUtils.isEmpty(tvBuyerMessage.getText().toString())) {
                params.put("remark", tvBuyerMessage.getText().toString());
            }

			// Both callbacks call stopLoading first, so the indicator clears on error, on a
			// failure code and on success alike.
			startLoading("");
			OkHttpUtils.post()
					.url("https://shop-api.example/api.php/CollectSingle/goodOrderSubmit")
					.params(params)
					.build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					stopLoading();
					ToastUtil.showToast("订单提交失败");
				}

				@Override
				public void onResponse(String response, int id) {
					stopLoading();
					OrderRequestInfo orderRequestInfo = FastJsonUtil.parseObject(response, OrderRequestInfo.class);
					if (orderRequestInfo != null) {
						if (orderRequestInfo.getResult().getCode() == Constant.CODE_SUCCESS) {
							OrderRequestInfo.DataBean orderRequestBean = orderRequestInfo.getData();
							if(orderRequestBean != null){
								// Stored in the field before paying so the pay callback can check
								// it.
								orderid = orderRequestBean.orderid;
								Log.e(TAG, "orderid:"+ orderid);
								ToastUtil.showToast("订单提交成功");
								orderPay(orderid);
							}else {
								ToastUtil.showToast(orderRequestInfo.getResult().getMsg());
							}
						} else {
							ToastUtil.showToast(orderRequestInfo.getResult().getMsg());
						}
					}
				}
			});

		}
	}

	public void orderPay(String orderid){
		// TextUtils.isEmpty also returns true for null, so a null or empty id returns before
		// params is touched.
		if(orderid == null || TextUtils.isEmpty(orderid)) return;
		params.clear();
		params.put("access_token", getToken());
		params.put("uid", KLApplication.getInstance().getUid());
		params.put("orderid", orderid);
		params.put("appid", "YOUR_WECHAT_APP_ID");

		OkHttpUtils.post()
				.url("https://shop-api.example/api.php/CollectSingle/DqbPay")
				.params(params)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						ToastUtil.showToast("商品发布失败");
					}

					@Override
					public void onResponse(String response, int id) {
						Log.d("fuck", "onResponse: " + response);
						WechatPay wechatPay = FastJsonUtil.parseObject(response, WechatPay.class);
						// Payment starts only when the reply parsed with a success code and
						// carries both orderid and prepay_id; any other reply is ignored without a
						// toast.
						if (wechatPay != null && wechatPay.getResult().getCode() == Constant.CODE_SUCCESS) {
							wechatBean = wechatPay.getData();
							if (wechatBean != null && wechatBean.orderid != null && wechatBean.prepay_id != null){
								// The whole reply bean is handed to WXpayUtils before Pay is
								// called with the prepay id.
								WXpayUtils.setDataBean(wechatBean);
								WXpayUtils.Pay(wechatBean.prepay_id);
							}
						}
					}
				});
	}

	@OnClick(com.aliyun.svideo.editor.R.id.back)
	public void back(){
		finish();
	}

	//地址选择按钮
	@OnClick(R.id.rl_receipt_address)
	public void address(){
		Intent intent = new Intent(this, ShopAddressManageActivity.class);
		// Request code 1012 has no case in onActivityResult, so its return only triggers the
		// reload there.
		startActivityForResult(intent, 1012);
	}

	//买家留言按钮
	@OnClick(R.id.rl_buyer_message)
	public void message(){
		Intent intent = new Intent(this, ShopBuyerMessageActivity.class);
		// 1018 is the code onActivityResult matches to read the returned note.
		startActivityForResult(intent, 1018);
	}

	//确认订单按钮(提交订单)
	@OnClick(R.id.btn_submit_order)
	public void submit(){
		submitOrder();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads after every returned request, whatever the result code, so the address shown
		// comes from a fresh confirm reply, not from the returned Intent.
		getData();   //重新获取订单数据
		switch (requestCode){
			case 1018:
				// data can be null, for example when the message screen is left with back; the
				// current note is then kept.
				String message = data != null ? data.getStringExtra(Constants.KEY.BUYER_MESSAGE) : null;
				if(message != null){
					tvBuyerMessage.setText(message);
				}
				break;
		}
	}
}
