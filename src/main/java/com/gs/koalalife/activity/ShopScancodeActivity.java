/*
 * Shows a merchant's scan-code orders in a paged list, with a header of merchant name and totals,
 * and opens the related settings, pay, table-code and goods screens. initView sets up the list and
 * pull-to-refresh, then getData posts the current page and type to the liteInfo endpoint. Its
 * callback merges each page into one of two accumulated lists and refreshes the header. The fields
 * page and type are shared state: refresh and the two tab clicks reset page to 1, load-more
 * advances it, and a failed request steps it back. The latest response's liteBean is passed on to
 * the settings and pay screens.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.music.music.FastJsonUtil;
import com.google.gson.Gson;
import com.gs.koalalife.adapter.ScanOrderAdapter;
import com.gs.koalalife.adapter.ScanOrderSYAdapter;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.LiteInfo;
import com.gs.koalalife.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * @Description :   二维码点单
 */
public class ShopScancodeActivity extends BaseActivity {

    /**
     * These view fields are filled by ShopScancodeActivity_ViewBinding, and its unbind sets them
     * back to null.
     */
    @BindView(R.id.refreshLayout_scan_order_list)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_scan_order_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_scancode_nodata)
    LinearLayout llScanNoData;
    @BindView(R.id.tv_scancode_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_real_receipt_value)
    TextView tvReceiptValue;
    @BindView(R.id.tv_scancode_order_value)
    TextView tvScancodeOrderValue;

    /**
     * Both adapters are created up front, and each response attaches the one that matches the
     * current type.
     */
    ScanOrderAdapter scanOrderAdapter;
    ScanOrderSYAdapter scanOrdersyAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Data part of the latest response that had one; null until then, and passed as the "fee"
     * extra to the settings and pay screens.
     */
    private LiteInfo.LiteBean liteBean;
    /**
     * goodsBeanList accumulates the pages for type "1" and listBean those for any other type; each
     * is cleared only when a page-1 response for its type arrives.
     */
    private List<LiteInfo.GoodsBean> goodsBeanList = new ArrayList<>();
    private List<LiteInfo.ListBean> listBean = new ArrayList<>();
    /**
     * One-based page number, sent as the "p" parameter.
     */
    private int page = 1;
    /**
     * Either "1" or "2", set by the two tab clicks and sent as the "type" parameter.
     */
    private String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_scancode);
    }

    @Override
    protected void initView() {
        // The no-data view starts visible and is hidden once a response leaves a non-empty list;
        // nothing in this class shows it again.
        refreshLayout.setVisibility(View.VISIBLE);
        llScanNoData.setVisibility(View.VISIBLE);
        initRecyclerView();
        getData();
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(ShopScancodeActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        scanOrderAdapter = new ScanOrderAdapter(this, this);

        scanOrdersyAdapter = new ScanOrderSYAdapter(this, this);


        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before fetching; onError steps it back if the request fails.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the response clear the accumulated list instead of
                // appending to it.
                page = 1;
                getData();

            }
        });

    }

    public void getData() {
        // Starts from the shared base parameters and adds only the page and type.
        Map<String, String> param = HttpRequestUtils.getRequestStr();
        param.put("p", page + "");
        param.put("type", type);
        OkHttpUtils.post().url("https://shop.example/api.php/Lite/liteInfo").params(param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
                // Rolls back a failed load-more so the next attempt asks for the same page: page 1
                // becomes 2, the request fails, page returns to 1, and the next pull asks for 2
                // again. A failed page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                // refreshLayout is null once the bindings are cleared; finishing both refresh and
                // load-more stops whichever indicator started this request.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // A response that arrives after the views were unbound is dropped.
                if (refreshLayout == null) {
                    return;
                }
                // If parsing yields null, or the response has no data part, only the final finish
                // calls below run.
                LiteInfo liteInfo = FastJsonUtil.parseObject(response, LiteInfo.class);
                Log.d("fuck", "onResponse: " + new Gson().toJson(liteInfo));
                if (liteInfo != null) {
                    liteBean = liteInfo.getData();
                    if (liteBean != null) {
                        if (type.equals("1")) {
                            List<LiteInfo.GoodsBean> goodsBeans = liteInfo.getData().goods;
                            // A missing or empty page tells the footer there is nothing more to
                            // load; on page 1 the accumulated list is still cleared below.
                            if (goodsBeans == null || goodsBeans.size() == 0) {
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            // Page 1 means a refresh or a tab switch, so the earlier items are
                            // dropped before this page is appended.
                            if (page == 1) {
                                goodsBeanList.clear();
                                // 清除所有数据
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            if (goodsBeans != null) {
                                goodsBeanList.addAll(goodsBeans);
                                if (goodsBeanList.size() > 0) {
                                    llScanNoData.setVisibility(View.GONE);
                                }
                                // The adapter receives the whole accumulated list, not just this
                                // page, and is attached again so the list shows this type's
                                // adapter.
                                scanOrderAdapter.addData(goodsBeanList);
                                recyclerView.setAdapter(scanOrderAdapter);
                            }
                        } else {
                            // Any type other than "1" reads the list field and uses the other
                            // adapter.
                            List<LiteInfo.ListBean> listBeans = liteInfo.getData().list;
                            if (listBeans == null || listBeans.size() == 0) {
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            if (page == 1) {
                                listBean.clear();
                                // 清除所有数据
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            if (listBeans != null) {
                                listBean.addAll(listBeans);
                                if (listBean.size() > 0) {
                                    llScanNoData.setVisibility(View.GONE);
                                }
                                scanOrdersyAdapter.addData(listBean);
                                recyclerView.setAdapter(scanOrdersyAdapter);
                            }
                        }
                        // The header is updated only when the response carried a data part.
                        bindDataView();
                    }
                }
                // Repeated here so the indicators also stop on the paths that skipped the branch
                // above.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }

    public void bindDataView() {
        // String.valueOf gives setText text for the two values; if they were passed as int,
        // setText would read them as a resource id.
        tvMerchantName.setText(liteBean.merchantname);
        tvReceiptValue.setText(String.valueOf(liteBean.payDay));
        tvScancodeOrderValue.setText(String.valueOf(liteBean.payNum));
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.rl_scancode_setting)
    public void scancodeSetting() {
        Intent intent = new Intent(ShopScancodeActivity.this, ShopScancodeSettingActivity.class);
        // Passed as a Serializable extra under "fee", the same key ShopScancodePackSettingActivity
        // reads. It is still null if no response has arrived yet.
        intent.putExtra("fee", liteBean);
        startActivity(intent);
    }

    @OnClick(R.id.ll_scancode_amount)
    public void scancodeAmount() {
        Intent intent = new Intent(ShopScancodeActivity.this, ShopScancodePayActivity.class);
        intent.putExtra("fee", liteBean);
        startActivity(intent);
    }

    @OnClick(R.id.tv_scancode_order)
    public void changetypecy() {
        // Switching tabs resets the page so the response replaces this type's list instead of
        // appending to it.
        type = "1";
        page = 1;
        getData();
    }

    @OnClick(R.id.tv_scancode_syorder)
    public void changetypesy() {
        type = "2";
        page = 1;
        getData();
    }

    @OnClick(R.id.tv_scancode_code)
    public void scancodeCode() {
        startActivity(new Intent(ShopScancodeActivity.this, TableCodeActivity.class));

    }

    @OnClick(R.id.tv_scancode_goods)
    public void scancodeGoods(){
        startActivity(new Intent(ShopScancodeActivity.this, FoodActivity.class));
    }

    /**
     * Handles no request codes of its own and only delegates to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
