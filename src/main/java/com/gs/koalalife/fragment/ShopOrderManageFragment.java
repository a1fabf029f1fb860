/*
 * Loads the shop's orders a page at a time into a pull-to-refresh list, filtered by status only
 * when one above 0 is set. initView sets up the list and its refresh listeners and then calls
 * getData. getData only triggers autoRefresh, and its onRefresh resets page to 1 and runs
 * queryData, while load-more raises page first. A successful page-1 reply installs a new adapter,
 * and later pages append to it. setOrderStatus changes only the next query, so it must be called
 * before a refresh for the filter to apply.
 */
package com.gs.koalalife.fragment;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.gs.koalalife.adapter.OrderAdapter;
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

public class ShopOrderManageFragment extends BaseFragment {
    @BindView(R.id.refreshLayout_order_manage)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_order_manage)
    RecyclerView recyclerView;

    LinearLayoutManager linearLayoutManager;
    OrderAdapter orderAdapter;
    OrderAdapter.OrderHolder orderHolder;

    private List<OrderInfo.DataBean> orderList = new ArrayList<>();
    private HashMap<String, String> params = new HashMap<>();

    private int page = 1;
    /**
     * 0 means no filter: queryData sends a "status" field only for values above 0.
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
    }

    /**
     * Stores the filter without reloading; call getData afterwards to fetch with it.
     */
    public void setOrderStatus(int orderStatus){
        this.status = orderStatus;
    }

    /**
     * Goes through autoRefresh instead of requesting directly, so the header is shown and
     * onRefresh does the actual load from page 1.
     */
    public void getData(){
        refreshLayout.autoRefresh();
    }

    void queryData() {
        params.clear();
        params.put("access_token", KLApplication.getInstance().getAccessToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("p", "" + page);
        if (status>0){
            params.put("status", String.valueOf(status));
        }

        OkHttpUtils.post().url("https://shop-api.example/api.php/good/goodOrderList").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more steps back so that the next pull asks for the same page
                // again; page 1 stays as it is.
                if (page>1){
                    page--;
                }

                ToastUtil.showToast("网络异常");

                if (null!=refreshLayout){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Both animations end first, so a reply that is refused or fails to parse still
                // stops the spinner.
                if (null!=refreshLayout){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                // A null list view means the views have been unbound, so a reply that comes after
                // the screen has gone is dropped.
                if (null==recyclerView){
                    return;
                }

                OrderInfo orderInfo = FastJsonUtil.parseObject(response, OrderInfo.class);
                if (null!=orderInfo){
                    // A reply with any other code changes neither the list nor page, which keeps
                    // its raised value.
                    if (orderInfo.getResult().getCode()==Constant.CODE_SUCCESS){
                        List<OrderInfo.DataBean> pageOrders = orderInfo.getData();
                        // Only logged; the footer is not changed and the page is still passed on
                        // to the adapter below.
                        if (pageOrders==null || pageOrders.size()==0){
                            Log.e("nResponse","finishLoadMoreWithNoMoreData()");
                        }

                        // Page 1 installs a fresh adapter, dropping all earlier orders. Later
                        // pages append to the existing adapter, or install one if no page-1
                        // response has created it yet.
                        if (page==1 || orderAdapter==null){
                            orderAdapter = new OrderAdapter(getContext());
                            orderAdapter.addData(pageOrders);
                            recyclerView.setAdapter(orderAdapter);
                        }else {
                            orderAdapter.addData(pageOrders);
                            orderAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);  // 禁止滚动条
        recyclerView.setHasFixedSize(true);

        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));//设置 Header 为 经典 样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));//设置 Footer 为 经典 样式
        // Pull-down resets page to 1 and pull-up asks for the next one; both call queryData, whose
        // callbacks end the animation.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                page++;
                queryData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                queryData();
            }
        });
    }

}
