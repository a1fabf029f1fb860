/*
 * Loads coupons for one store page by page and shows them in a list with pull-to-refresh and
 * load-more. initView reads omid back from the arguments, builds the list and adapter, prepares
 * the request and loads page 1. The refresh listener resets p to 1 and the load-more listener
 * raises it, and both call getdata. On a successful reply, page 1 empties couponList, the new rows
 * are appended, and the adapter is handed the whole list. Both refresh animations end on success
 * and on failure.
 */
package com.gs.koalalife.fragment2;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.gs.koalalife.adapter.StorYHJAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.MerCouponsReq;
import com.gs.koalalife.net.MerCouponsRes;
import com.gs.koalalife.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

/**
 * Paged coupon list for the store identified by omid. couponList accumulates every page loaded
 * since the last refresh.
 */
public class StorYHJFragment extends BaseFragment {

    @BindView(R.id.mygridview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    LinearLayoutManager linearLayoutManager;

    private StorYHJAdapter storYHJAdapter;
    private MerCouponsReq merCouponsReq;
    /**
     * One-based page counter shared by the request builder and the reply handler.
     */
    private int p = 1;
    private List<MerCouponsRes.DataKL> couponList = new ArrayList<>();
    private String omid;

    public StorYHJFragment() {
        // The no-argument form stores null, so requests from a fragment built this way carry no
        // omid.
        this(null);
    }

    /**
     * omid is sent with every coupon request. It is kept in the arguments too, so a fragment that
     * the system recreates with the empty constructor reads it back in initView.
     */
    public StorYHJFragment(String omid){
        this.omid=omid;
        Bundle bundle = new Bundle();
        bundle.putString("omid", omid);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_storyhj;
    }

    @Override
    protected void initView() {
        // The argument value replaces the field, so recreation by the system keeps the same store.
        omid = getArguments().getString("omid");
        initRecyclerView();
        merCouponsReq = new MerCouponsReq();
        merCouponsReq.omid = omid;
        // Only a starting value; getdata sets p again before each request.
        merCouponsReq.p = p + "";
        getdata();
    }

    public void getdata() {
        // request the current page
        merCouponsReq.p = p + "";
        KLApi2.getInstance().getSerrvice().merCoupons(getTag(), getToken(), GsonUtil.parseMap(merCouponsReq)).enqueue(new HandleCallBack<MerCouponsRes>() {
            @Override
            public void handleResponse(MerCouponsRes resObject) {
                if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                    Log.d("fuck", "onResponse: " + new Gson().toJson(resObject));
                    try {
                        List<MerCouponsRes.DataKL> data = resObject.data;
                        // Clearing happens only when the reply arrives and p is 1, so a refresh
                        // replaces the rows instead of adding to them.
                        if (p == 1) {
                            couponList.clear();
                        }
                        // Inside the success branch both animations end here; the else branch
                        // below does the same for a refused reply.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();// 传入false表示刷新失败
                            refreshLayout.finishLoadMore();// 传入false表示刷新失败
                        }
                        if (data != null) {
                            // A page with no rows adds nothing, but p stays raised, so the next
                            // load-more asks for the following page.
                            couponList.addAll(data);
                        }
                        if (storYHJAdapter != null) {
                            // The adapter receives the whole accumulated couponList, not just the
                            // new page.
                            storYHJAdapter.addData(couponList);
                            storYHJAdapter.notifyDataSetChanged();
                        } else {
                            // If no adapter exists yet, initRecyclerView builds one from
                            // couponList.
                            initRecyclerView();
                        }
                    } catch (JSONException e) {
                        // Only JSONException is caught; any other exception from the adapter calls
                        // propagates.
                        e.printStackTrace();
                    }
                } else {
                    // A refused reply keeps couponList and p as they were.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();// 传入false表示刷新失败
                        refreshLayout.finishLoadMore();// 传入false表示刷新失败
                    }
                }
            }
        });


    }


    private void initRecyclerView() {
        //默认垂直显示
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Each call also creates a new layout manager and adapter and registers the refresh
        // listener again.
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter gets this fragment as well as the context.
        storYHJAdapter = new StorYHJAdapter(mContext, this);

        // The adapter is seeded with the current couponList, which is empty on the first call.
        storYHJAdapter.addData(couponList);
        recyclerView.setAdapter(storYHJAdapter);

        // Both gestures are turned on here, so a reply always needs finishRefresh and
        // finishLoadMore to end whichever animation is running.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after two load-mores p is 3 and getdata requests "3".
                p++;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p = 1;
                getdata();
            }
        });


    }
}
