/*
 * Shows a vertical, paged list of goods for one status value, fetched with a POST request, and
 * reloads page 1 each time the fragment resumes. A button opens the product release screen.
 * Refresh sets page to 1, load-more increments it, and a failed or refused request rolls it back.
 * goodsList is the list the adapter is given; a page-1 response replaces it and a later page
 * appends to it.
 */
package com.gs.koalalife.fragment2;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.gs.koalalife.activity.ProductreleaseActivity;
import com.gs.koalalife.adapter.FoodAdapter;
import com.gs.koalalife.model.FoodBean;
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

public class FoodFragment extends BaseFragment {
    @BindView(R.id.recyclerview_goods_manage)
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    FoodAdapter goodsAdapter;
    @BindView(R.id.refreshLayout_goods_manage)
    SmartRefreshLayout refreshLayout;
    private int page = 1;
    /**
     * Set by the constructor and used both in every request and by the adapter.
     */
    private int status = 1;
    private HashMap<String, String> params = new HashMap<>();
    private List<FoodBean.DataKL> goodsList = new ArrayList();// adapter数据源
    
    public FoodFragment(Activity activity, int status) {
        this.status = status;
    }

    @BindView(R.id.xzsp)
    Button xzsp;
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_manage;
    }

    @Override
    protected void initView() {
        // The refresh listener is installed in initRecyclerView, before autoRefresh, so the
        // triggered refresh reaches getData.
        initRecyclerView();
        refreshLayout.autoRefresh();
        xzsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProductreleaseActivity.class);
                startActivity(intent);
            }
        });
        xzsp.setVisibility(View.VISIBLE);
    }

    public void refreshData() {
        page = 1;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this fragment, for example from the product release screen, reloads page 1
        // and replaces the list.
        refreshData();
    }

    private void getData() {
        // Cleared so no key from an earlier request is sent again.
        params.clear();
        params.put("access_token", KLApplication.getInstance().getAccessToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("p", page + "");
        params.put("status", String.valueOf(status));
        OkHttpUtils.post()
                .url("https://shop-api.example/api.php/KaoLagoods/goodsList")
                .params(params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                        // A failed load-more asks for the same page again next time.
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
                        FoodBean bean = FastJsonUtil.parseObject(response, FoodBean.class);
                        if (bean != null) {
                            if (bean.result.code == Constant.CODE_SUCCESS) {
                                Log.d("fuck", "onResponse: " + new Gson().toJson(bean));
                                try {
                                    List<FoodBean.DataKL> data = bean.data;
                                    // An empty page is only logged; both indicators still finish
                                    // normally and the footer is not marked as having no more
                                    // data.
                                    if (data == null || data.size() == 0) {
                                        Log.e("nResponse", "finishLoadMoreWithNoMoreData()");
                                    }
                                    // Page 1 replaces the list; any later page is appended.
                                    if (page == 1) {
                                        goodsList.clear();
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMore();
                                    }
                                    if (data != null) {
                                        goodsList.addAll(data);
                                    }
                                    if (goodsAdapter != null) {
                                        // The full list is handed to the adapter again and every
                                        // row is redrawn.
                                        goodsAdapter.addData(goodsList);
                                        goodsAdapter.notifyDataSetChanged();
                                    } else {
                                        // With no adapter yet, the recycler is built and binds
                                        // goodsList as it now stands.
                                        initRecyclerView();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A code other than 10000 stops both indicators and leaves the
                                // list unchanged; a refused load-more page is asked for again.
                                if (page > 1) {
                                    page--;
                                }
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
        // The adapter receives this fragment, the host activity and the status value.
        goodsAdapter = new FoodAdapter(this,getActivity(), status);
        goodsAdapter.addData(goodsList);
        recyclerView.setAdapter(goodsAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Each call to initRecyclerView installs this listener again, replacing the previous one.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page; a failure or a refused result code undoes the increment.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the response clear goodsList before adding.
                page = 1;
                getData();
            }
        });
    }

}
