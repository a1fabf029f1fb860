/*
 * Shows the user's saved addresses in a vertical RecyclerView and reloads them from the server.
 * initView builds the adapter over addressList, then requests the list with the access token and
 * uid. A successful reply replaces the contents of addressList and refreshes the adapter. The plus
 * button opens ShopAddressAddActivity with request code 1012; a RESULT_OK for that request, or for
 * 1018, triggers another fetch.
 */
package com.gs.koalalife.activity2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.adapter.AddressAdapter;
import com.gs.koalalife.model.Address;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class ShopAddressManageActivity extends BaseActivity {
    public static final String TAG = ShopAddressManageActivity.class.getSimpleName();

    @BindView(R.id.recyclerview_address_manage)
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    AddressAdapter addressAdapter;
    AddressAdapter.AddressHolder addressHolder;

    /**
     * One list instance is shared with the adapter; getData changes it in place rather than
     * replacing it.
     */
    private List<Address.DataBean> addressList = new ArrayList<>();
    /**
     * Reused for every request and cleared first, so no keys from an earlier call carry over.
     */
    private HashMap<String, String> params = new HashMap<>();
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_address_manage);
    }

    @Override
    protected void initView() {
        // The RecyclerView is set up before the fetch, so the response callback normally finds a
        // non-null adapter.
        initRecyclerView();
        getData();
    }

    private void getData() {
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        final String url = "https://shop.example/api.php/user/addressList";
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Address address = FastJsonUtil.parseObject(response, Address.class);
                        if (address != null && address.getResult().getCode() == Constant.CODE_SUCCESS) {
                            try {
                                List<Address.DataBean> data = address.getData();
                                if (data != null) {
                                    // Only a non-null data list replaces the entries; a null one
                                    // leaves the previous addresses shown.
                                    addressList.clear();
                                    addressList.addAll(data);
                                }

                                // When the adapter exists it gets the refreshed list and is
                                // redrawn; the else branch builds it only if it was never created.
                                if (addressAdapter != null) {
                                    addressAdapter.addData(addressList);
                                    addressAdapter.notifyDataSetChanged();
                                } else {
                                    initRecyclerView();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    @OnClick(R.id.back)
    public void back() {
        // The result intent carries no extras.
        Intent intent = new Intent(ShopAddressManageActivity.this, ShopOrderRequestActivity.class);
        setResult(RESULT_OK, intent);
        finish();

    }

    @OnClick(R.id.address_plus)
    public void plus() {
        // onActivityResult matches 1012 to reload after a save.
        startActivityForResult(new Intent(ShopAddressManageActivity.this, ShopAddressAddActivity.class), 1012);
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        addressAdapter = new AddressAdapter(this);
        addressAdapter.addData(addressList);
        recyclerView.setAdapter(addressAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload on RESULT_OK; any other code or result leaves the list as it
        // is.
        if (requestCode == 1012) {
            if (resultCode == Activity.RESULT_OK) {
                getData();
            }
        } else if (requestCode == 1018) {
            if (resultCode == Activity.RESULT_OK) {
                getData();
            }
        }
    }
}
