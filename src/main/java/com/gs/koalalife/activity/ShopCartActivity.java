/*
 * Lists the user's cart, tracks which rows are selected, shows their total, and lets the user
 * delete the selected rows or go on to order them. initView reads the user id from the intent,
 * builds the list with an adapter wired to the check callbacks, then fetches the cart. Each check,
 * uncheck or select-all click updates the two selection sets and recomputes the sum through
 * doCartSum. Deletion posts the selected ids and, on success, clears the selection and fetches
 * again; checkout passes the ids and user id to the order screen. The two select-all buttons
 * mirror each other.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.activity2.ShopOrderRequestActivity;
import com.gs.koalalife.adapter.CartAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.listener.OnItemCheckedListener;
import com.gs.koalalife.model.CartGoods;
import com.gs.koalalife.model.CartList;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.StringUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.CheckRadioButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

// 购物车列表
public class ShopCartActivity extends BaseActivity {

    public static final String TAG = "ShopCartActivity";
    @BindView(R.id.recyclerview_shop_cart_list)
    RecyclerView recyclerView;
    @BindView(R.id.rb_cart_select_all)
    CheckRadioButton rbCartCheckedAll;
    @BindView(R.id.rb_cart_select_all_bottom)
    CheckRadioButton rbCartCheckedAllBottom;
    @BindView(R.id.tv_cart_sum)
    TextView tvCartSum;
    LinearLayoutManager linearLayoutManager;
    CartAdapter cartAdapter;
    /**
     * Rows in the order the server returned them; the check callbacks look up rows here by
     * position.
     */
    private List<CartGoods.DataBean> cartGoodsList = new ArrayList<>();
    /**
     * Cart ids of the selected rows; being a set, a row checked twice adds its id once. Delete and
     * checkout both join these ids.
     */
    private HashSet<String> cartIdList = new HashSet<>();
    /**
     * The selected rows themselves, kept alongside cartIdList so the sum can read num and price;
     * every handler changes both sets together.
     */
    private HashSet<CartGoods.DataBean> selectedCartGoodsList = new HashSet<>();
    /**
     * User id from the intent; when it is null, neither getData nor delCart sends a request.
     */
    private String mUid;
    /**
     * Holder last looked up by the select-all loops; it is only used inside them.
     */
    CartAdapter.CartHolder cartHolder;


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_cart);
    }

    @Override
    protected void initView() {
        mUid = this.getIntent().getStringExtra("user_id");
        initBaseView();
        //获取网络数据
        getData();
    }

    private void initBaseView() {
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        cartAdapter = new CartAdapter(this);
        cartAdapter.setUid(mUid);
        cartAdapter.setOnItemCheckedListener(new OnItemCheckedListener() {
            @Override
            public void onItemChecked(View view, int position) {
                // position indexes cartGoodsList, so the row is found by its place in the list at
                // click time; a null row is skipped, but the sum is still recomputed.
                CartGoods.DataBean cartGoodsBean = cartGoodsList.get(position);
                if (cartGoodsBean != null) {
                    cartIdList.add(cartGoodsBean.cart_id);
                    selectedCartGoodsList.add(cartGoodsBean);
                }
                doCartSum();
                Log.e(TAG, "cart id list:" + cartIdList.toString());
            }

            @Override
            public void onItemUnchecked(View view, int position) {
                CartGoods.DataBean cartGoodsBean = cartGoodsList.get(position);
                if (cartGoodsBean != null) {
                    cartIdList.remove(cartGoodsBean.cart_id);
                    selectedCartGoodsList.remove(cartGoodsBean);
                }
                doCartSum();
                Log.e(TAG, "cart id list:" + cartIdList.toString());
            }
        });
        // The list is still empty at this point; rows arrive later from getData.
        cartAdapter.addData(cartGoodsList);
        recyclerView.setAdapter(cartAdapter);
    }

    private void getData() {
        if (mUid != null) {
            // The loading indicator started here is stopped in both callbacks, so it is dismissed
            // on error and on success.
            startLoading("");
            // build post form
            Map<String, String> stringMap = HttpRequestUtils.getRequestStr();

            PostFormBuilder postFormBuilder = OkHttpUtils.post()
                    .url("https://shop.example/api.php/good/goodCartList");

            postFormBuilder.params(stringMap).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    stopLoading();
                    ToastUtil.showToast("网络异常");
                }

                @Override
                public void onResponse(String response, int id) {
                    stopLoading();
                    CartList cartList = FastJsonUtil.parseObject(response, CartList.class);
                    if (cartList != null) {
                        // The server message is shown on every parsed reply, success included.
                        ToastUtil.showToast(cartList.getResult().getMsg());
                        if (cartList.getResult().getCode() == Constant.CODE_SUCCESS) {
                            try {
                                // Old rows are cleared first; when data is null the list stays
                                // empty and no rows show.
                                cartGoodsList.clear();
                                if (cartList.getData() != null) {
                                    cartGoodsList = cartList.getData();
                                }

                                if (cartAdapter != null) {
                                    // The new list is passed to the adapter, and the adapter is
                                    // attached again to redraw it.
                                    cartAdapter.addData(cartGoodsList);
                                    recyclerView.setAdapter(cartAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Empty selection shows the cart_sum_zero text. Otherwise the total is the sum of num × price
     * over the selected rows, the price in hundredths as the rows show it, e.g. 2 × 990 + 1 × 500
     * = 24.8, shown as "合计: 24.8".
     */
    public void doCartSum() {
        // The empty check uses the id set while the loop sums the row set; the callbacks keep the
        // two in step.
        if (cartIdList.isEmpty()) {
            tvCartSum.setText(getResources().getString(R.string.cart_sum_zero));
        } else {
            double total = 0d;
            for (CartGoods.DataBean cartGoodsDb : selectedCartGoodsList) {
                total += cartGoodsDb.num * cartGoodsDb.price / 100;
            }
            tvCartSum.setText("合计: " + total);
        }
    }

    //点击全选按钮
    @OnClick(R.id.rb_cart_select_all)
    public void checkAll() {
        // Top button checked means select every row: the bottom button is set to match, and every
        // row's id and object are added. Each row with a laid-out holder gets its check button
        // set; rows without one return null and are skipped.
        if (rbCartCheckedAll.isChecked()) {
            rbCartCheckedAllBottom.setChecked(true);
            for (int i = 0; i < cartGoodsList.size(); i++) {
                CartGoods.DataBean cartGoodsDb = cartGoodsList.get(i);
                cartIdList.add(cartGoodsDb.cart_id);
                selectedCartGoodsList.add(cartGoodsDb);
                cartHolder = (CartAdapter.CartHolder) recyclerView.findViewHolderForLayoutPosition(i);
                if (cartHolder != null) {
                    cartHolder.checkRadioButton.setChecked(true);
                }
            }

        } else {
            rbCartCheckedAllBottom.setChecked(false);
            // Unchecking empties both sets at once rather than removing rows one by one.
            cartIdList.clear();
            selectedCartGoodsList.clear();
            for (int i = 0; i < cartGoodsList.size(); i++) {
                cartHolder = (CartAdapter.CartHolder) recyclerView.findViewHolderForLayoutPosition(i);
                if (cartHolder != null) {
                    cartHolder.checkRadioButton.setChecked(false);
                }
            }
        }
        doCartSum();
        Log.e(TAG, "cart id list:" + cartIdList.toString());
    }

    @OnClick(R.id.rb_cart_select_all_bottom)
    public void checkAllBottom() {
        // Mirror of checkAll with the two buttons swapped, so both methods must keep the same
        // logic.
        if (rbCartCheckedAllBottom.isChecked()) {
            rbCartCheckedAll.setChecked(true);
            for (int i = 0; i < cartGoodsList.size(); i++) {
                CartGoods.DataBean cartGoodsDb = cartGoodsList.get(i);
                cartIdList.add(cartGoodsDb.cart_id);
                selectedCartGoodsList.add(cartGoodsDb);
                cartHolder = (CartAdapter.CartHolder) recyclerView.findViewHolderForLayoutPosition(i);
                if (cartHolder != null) {
                    cartHolder.checkRadioButton.setChecked(true);
                }
            }

        } else {
            rbCartCheckedAll.setChecked(false);
            cartIdList.clear();
            selectedCartGoodsList.clear();
            for (int i = 0; i < cartGoodsList.size(); i++) {
                cartHolder = (CartAdapter.CartHolder) recyclerView.findViewHolderForLayoutPosition(i);
                if (cartHolder != null) {
                    cartHolder.checkRadioButton.setChecked(false);
                }
            }
        }
        doCartSum();
        Log.e(TAG, "cart id list:" + cartIdList.toString());
    }


    //点击删除
    @OnClick(R.id.iv_cart_delete)
    public void delCart() {
        if (!cartIdList.isEmpty()) {
            if (mUid != null) {
                // build post form
                Map<String, String> stringMap = HttpRequestUtils.getRequestStr();
                // Ids are joined with commas, e.g. {"3","8"} gives "3,8" or "8,3", since HashSet
                // order is not defined.
                stringMap.put("cart_id_str", StringUtils.join(cartIdList.toArray(), ","));

                PostFormBuilder postFormBuilder = OkHttpUtils.post()
                        .url("https://shop.example/api.php/good/goodCartDel");

                postFormBuilder.params(stringMap).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Result result = FastJsonUtil.parseObject(response, Result.class);
                        if (result != null) {
                            if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                                //重新请求网络数据
                                cartIdList.clear();
                                selectedCartGoodsList.clear();
                                doCartSum();
                                getData();
                            } else {
                                ToastUtil.showToast(result.getResult().getMsg());
                            }
                        }
                    }
                });
            }
        } else {
            ToastUtil.showToast("请选择商品删除");
        }
        // Runs right after the request is queued, before any reply arrives.
        Log.e(TAG, "cart id list:" + cartIdList.toString());
    }


    //点击结算
    @OnClick(R.id.btn_do_clear)
    public void doClear() {
        // Both sets must be non-empty; only the joined ids and the user id are passed on, not the
        // rows.
        if (!cartIdList.isEmpty() && !selectedCartGoodsList.isEmpty()) {
            String cartIdStr = StringUtils.join(cartIdList.toArray(), ",");

            Intent intent = new Intent(this, ShopOrderRequestActivity.class);
            // Ids go under Constants.KEY.CART_ID and the user id under the literal "user_id" key.
            intent.putExtra(Constants.KEY.CART_ID, cartIdStr);
            intent.putExtra("user_id", mUid);
            startActivity(intent);
        } else {
            ToastUtil.showToast("请选择购物车商品");
        }
    }

    //点击返回
    @OnClick(com.aliyun.svideo.editor.R.id.back)
    public void back() {
        finish();
    }
}
