/*
 * Shows a paged, pull-to-refresh list of the current user's coupons, filtered by a status code.
 * initView runs initData, which sets up the list and refresh layout and then sends the first
 * request. After that, the refresh layout's listener moves the shared page counter and calls
 * getData again. Each successful response either replaces couponList (page 1) or appends to it,
 * and the adapter is handed the whole list. A status set through setOrderStatus is read only when
 * getData next builds its parameters.
 */
package com.gs.koalalife.fragment;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.adapter.CouponAdapter;
import com.gs.koalalife.model.Coupon;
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

public class ShopCouponManageFragment extends BaseFragment {

    /**
     * Created by initRecyclerView; onResponse falls back to initRecyclerView if this is still null
     * when data arrives.
     */
    CouponAdapter couponAdapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * Rows gathered across pages; cleared only when a page-1 request succeeds, so a refresh
     * replaces the rows and a load-more appends to them.
     */
    private List<Coupon.DataBean> couponList = new ArrayList<>();
    /**
     * One map reused for every request and cleared first, so no key from an earlier call carries
     * over.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * 1-based page sent as "p": onLoadMore raises it, onRefresh sets it back to 1, and a failed
     * request above page 1 lowers it again.
     */
    private int page = 1;
    /**
     * Sent as "status"; stays 1 until setOrderStatus changes it.
     */
    private int status = 1;

    @BindView(R.id.recyclerview_coupon_manage)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout_coupon_manage)
    SmartRefreshLayout refreshLayout;


    protected void initData() {

        // The view setup comes before the request, so the adapter and listeners exist by the time
        // the response arrives.
        initRecyclerView();
        getData();
    }

    /**
     * 设置优惠券状态
     * @param couponStatus 请求时使用的状态
     */
    public void setOrderStatus(int couponStatus) {
        // Takes effect only on the next getData; no request is started here.
        this.status = couponStatus;

    }

    public void getData() {

        params.clear();
        params.put("access_token", KLApplication.getInstance().getAccessToken());
        params.put("uid", KLApplication.getInstance().getUid());
        // For example, after two load-mores from a fresh start page is 3, so the request carries
        // "p"=3.
        params.put("p", "" + page);
        params.put("status", String.valueOf(status));
        startLoading("");
        OkHttpUtils.post().url("https://shop-api.example/api.php/mer_coupons/Couponslist").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopLoading();
                // A failed load-more steps back so the next pull asks for the same page: page 3
                // failing leaves 2, and the next onLoadMore sends 3 again. Page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                // unbind in the binding class sets refreshLayout to null, so a response that
                // arrives after that must not touch it.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                stopLoading();
                Coupon coupon = FastJsonUtil.parseObject(response, Coupon.class);
                if (coupon != null) {
                    if (coupon.getResult().getCode() == Constant.CODE_SUCCESS) {
                        try {
                            List<Coupon.DataBean> data = coupon.getData();
                            // An empty page is only logged; load-more stays enabled and the list
                            // is unchanged.
                            if (data == null || data.size() == 0) {
                                Log.e("nResponse", "finishLoadMoreWithNoMoreData()");
                            }
                            // On page 1 the old rows are dropped before the new ones are added, so
                            // a refresh shows only the fresh data.
                            if (page == 1) {
                                couponList.clear();
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            if (data != null) {
                                couponList.addAll(data);
                            }
                            if (couponAdapter != null) {
                                // The adapter receives the whole gathered list, not just this
                                // page, followed by a full redraw.
                                couponAdapter.addData(couponList);
                                couponAdapter.notifyDataSetChanged();
                            } else {
                                initRecyclerView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A refused request only stops the animations; page and the list are left
                        // as they are.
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


        couponAdapter = new CouponAdapter(mContext, getActivity());
        // The new adapter starts from whatever couponList already holds.
        couponAdapter.addData(couponList);
        recyclerView.setAdapter(couponAdapter);


        // Both pull-down refresh and pull-up load-more are enabled; the listener below moves page
        // and then calls getData.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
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
    protected void initView() {
        // initData dereferences recyclerView and refreshLayout, so it needs the view bindings to
        // be in place.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_manage;
    }

}
