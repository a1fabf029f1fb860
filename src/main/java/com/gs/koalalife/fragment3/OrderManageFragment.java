/*
 * Shows the user's orders in a vertical list with pull-to-refresh and load-more paging, optionally
 * narrowed by an order status. getData posts the access token, uid, page and, when it is positive,
 * the status, then rebuilds the accumulated list: page 1 replaces it and later pages append.
 * Refresh, a WX payment reported as successful and the adapter's click callback all reload from
 * page 1, while load-more advances the page. setOrderStatus passes the status on to the adapter
 * when one exists.
 */
package com.gs.koalalife.fragment3;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;
import cn.quabevo.lmb.wxapi.WXPayEntryActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.adapter.SDUserOrderAdapter;
import com.gs.koalalife.model.OrderInfo;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class OrderManageFragment extends BaseFragment implements SDUserOrderAdapter.MyClickListener {
    @BindView(R.id.recyclerview_order_manage) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout_order_manage) SmartRefreshLayout refreshLayout;
    SDUserOrderAdapter orderAdapter;
    LinearLayoutManager linearLayoutManager;
    SDUserOrderAdapter.OrderHolder orderHolder;
    /**
     * Orders accumulated over all loaded pages; the adapter is handed this whole list each time.
     */
    private List<OrderInfo.DataBean> orderList = new ArrayList<>();
    private HashMap<String, String> params = new HashMap<>();
    private int page = 1;
    /**
     * Order status sent with each request; 0 leaves the parameter out.
     */
    private int status = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_manage;
    }


    @Override
    protected void initView() {

        initRecyclerView();
        getData();
        // Registered through a static call on WXPayEntryActivity each time initView runs; a
        // successful payment reloads from page 1, while a failed one only shows the message.
        WXPayEntryActivity.setWXPayCallback(new WXPayEntryActivity.WXPayCallback() {
            @Override
            public void onPayFinish(boolean isPaySuccess, String msg) {
                ToastUtil.showToast(msg);
                if (isPaySuccess) {
                    page = 1;
                    getData();
                }
            }
        });
    }

    /**
     * The status is stored even without an adapter, because initRecyclerView passes it to the
     * adapter it builds later; the next getData sends it.
     */
    public void setOrderStatus(int orderStatus) {
        status = orderStatus;
        if (orderAdapter != null) orderAdapter.setOrderStatus(orderStatus);
    }

    public void getData() {
        params.clear();
        params.put("access_token", KLApplication.getInstance().getAccessToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("p", "" + page);
        // A status of 0 or below leaves the status parameter out of the request.
        if (status > 0) {
            params.put("status", String.valueOf(status));
        }
        OkHttpUtils.post().url("https://shop-api.example/api.php/CollectSingle/GoodOrderList").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                ToastUtil.showToast("\u7f51\u7edc\u5f02\u5e38");
                // A failed load-more puts the page back, for example from 3 to 2, so the next
                // load-more asks for 3 again; page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                Log.d("fuck", "onResponse: "+response);
                OrderInfo orderInfo = FastJsonUtil.parseObject(response, OrderInfo.class);
                if (orderInfo != null) {
                    if (orderInfo.getResult().getCode() == Constant.CODE_SUCCESS) {

                        try {
                            List<OrderInfo.DataBean> list = orderInfo.getData();
                            if (list == null || list.size() == 0) {
                                Log.e("nResponse", "finishLoadMoreWithNoMoreData()");
                            }
                            // Page 1 replaces the list, so a refresh or a reload after payment
                            // does not duplicate orders.
                            if (page == 1) orderList.clear();
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            if (list != null) {
                                orderList.addAll(list);
                            }
                            // The adapter gets the whole accumulated list and is then told the
                            // data set changed so it redraws.
                            if (orderAdapter != null) {
                                orderAdapter.addData(orderList);
                                orderAdapter.notifyDataSetChanged();
                            } else {
                                // Building the adapter now also hands it the accumulated list.
                                initRecyclerView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-success code only finishes the indicators; the page number and the
                        // list stay as they are.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        // Vertical list; nested scrolling is off, so it does not pass scroll events to a parent.
        linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter takes the current status and this fragment as its click listener, which
        // calls back into clickListener.
        orderAdapter = new SDUserOrderAdapter(mContext, status, OrderManageFragment.this);
        orderAdapter.addData(orderList);
        recyclerView.setAdapter(orderAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more increments page before the request, and onError rolls it back.
                page += 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void clickListener() {
        page = 1;
        getData();
    }
}
