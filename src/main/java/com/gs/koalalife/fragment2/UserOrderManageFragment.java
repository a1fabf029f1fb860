/*
 * Shows the user's orders, loaded page by page from USER_ORDER_LIST with an optional status
 * filter, pull-to-refresh and load-more. initView builds the list first, then requests page 1,
 * then registers a payment callback that reloads page 1 when a payment succeeds. setOrderStatus
 * changes the filter used by later requests and passes it on to the adapter. The adapter reports
 * actions back through clickListener, which also reloads page 1. Successful responses are gathered
 * in orderList, which is then handed to the adapter.
 */
package com.gs.koalalife.fragment2;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;
import cn.quabevo.lmb.wxapi.WXPayEntryActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.adapter.UserOrderAdapter;
import com.gs.koalalife.config.Constants;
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

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class UserOrderManageFragment extends BaseFragment implements UserOrderAdapter.MyClickListener {
    UserOrderAdapter orderAdapter;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.recyclerview_order_manage)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout_order_manage)
    SmartRefreshLayout refreshLayout;

    /**
     * Rows from all loaded pages. It is emptied when page 1 is loaded.
     */
    private List<OrderInfo.DataBean> orderList = new ArrayList<>();
    /**
     * Reused for every request. It is cleared at the start of getData, so a status key from an
     * earlier call is gone when status is 0.
     */
    private HashMap<String, String> params = new HashMap<>();
    private int page = 1;
    /**
     * Order status filter. 0 means no status parameter is sent.
     */
    private int status = 0;

    UserOrderAdapter.OrderHolder orderHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_manage;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        getData();

        // The callback is set through a static method on WXPayEntryActivity. On success the list
        // is reloaded from page 1, so the orders are fetched again.
        WXPayEntryActivity.setWXPayCallback(new WXPayEntryActivity.WXPayCallback() {
            @Override
            public void onPayFinish(boolean isSuccess, String message) {
                ToastUtil.showToast(message);

                if (isSuccess) {
                    page = 1;
                    getData();
                }
            }
        });
    }

    /**
     * This can be called before the adapter exists; then only the field is stored. The new status
     * takes effect on the next getData.
     */
    public void setOrderStatus(int status) {
        this.status = status;

        if (orderAdapter != null) {
            orderAdapter.setOrderStatus(status);
        }
    }

    public void getData() {
        params.clear();
        params.put("access_token", KLApplication.getInstance().getAccessToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("p", "" + page);
        // For example, status 2 adds status=2, while a status of 0 or below leaves the key out.
        if (status > 0) {
            params.put("status", String.valueOf(status));
        }
        Log.e("fuck", "status: " + status);
        OkHttpUtils.post().url(Constants.URL.USER_ORDER_LIST).params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                        // Rolls back the load-more increment, so a retry asks for the same page
                        // again.
                        if (page > 1) {
                            page--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        OrderInfo orderInfo = FastJsonUtil.parseObject(response, OrderInfo.class);
                        if (orderInfo != null) {
                            if (orderInfo.getResult().getCode() == Constant.CODE_SUCCESS) {
                                try {
                                    List<OrderInfo.DataBean> data = orderInfo.getData();
                                    if (data == null || data.size() == 0) {
                                       Log.e("nResponse","finishLoadMoreWithNoMoreData()");
                                    }
                                    // Page 1 drops the earlier rows before the new ones are added.
                                    if (page == 1) {
                                        orderList.clear();
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMore();
                                    }

                                    if (data != null) {
                                        orderList.addAll(data);
                                    }
                                    // If the adapter has not been created yet, initRecyclerView
                                    // builds it and seeds it with orderList.
                                    if (orderAdapter != null) {
                                        orderAdapter.addData(orderList);
                                        orderAdapter.notifyDataSetChanged();
                                    } else {
                                        initRecyclerView();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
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
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter receives the current status and this fragment as its click listener.
        orderAdapter = new UserOrderAdapter(mContext, status, this);
        orderAdapter.addData(orderList);
        recyclerView.setAdapter(orderAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void clickListener() {
        // An action in the adapter reloads from page 1, which replaces the list.
        page = 1;
        getData();
    }
}
