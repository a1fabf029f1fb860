/*
 * Loads one page at a time of the shop's goods for a single status from a POST endpoint and shows
 * them in a pull-to-refresh list. initView reads the status back from the arguments, builds the
 * list and adapter, then calls autoRefresh. The refresh callback resets page to 1 and calls
 * getData, and load-more raises page first. Each response that succeeds clears the shared
 * goodsList on page 1, appends its page and hands the whole list to the adapter. The fields page,
 * goodsList and params are shared by every request, so a failed load-more steps page back.
 */
package com.gs.koalalife.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.adapter.GoodsAdapter;
import com.gs.koalalife.model.Goods;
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

public class ShopGoodsManageFragment extends BaseFragment {
    @BindView(R.id.refreshLayout_goods_manage)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_goods_manage)
    RecyclerView recyclerView;

    LinearLayoutManager linearLayoutManager;
    GoodsAdapter goodsAdapter;
    GoodsAdapter.GoodsHolder goodsHolder;

    /**
     * Holds every goods item loaded since the last page-1 response; the adapter is always handed
     * this whole list, not just the newest page.
     */
    private List<Goods.GoodsBean> goodsList = new ArrayList<>();
    /**
     * Reused by each request: getData clears and refills it, so it only carries the current call's
     * four fields.
     */
    private HashMap<String, String> params = new HashMap<>();

    /**
     * 1-based page number sent as "p". onLoadMore raises it before requesting, and failures lower
     * it again but never below 1.
     */
    private int page = 1;
    private int goodsStatus = 1;

    public ShopGoodsManageFragment() {
    }

    /**
     * The activity argument is not kept; only status is stored, and it is sent as the "status"
     * field on every request. It is kept in the arguments too, which initView reads it back from,
     * so a fragment that the system recreates keeps it.
     */
    public ShopGoodsManageFragment(Activity activity, int status){
        this.goodsStatus = status;
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        setArguments(bundle);
    }

    /**
     * Builds the request from the shared page and goodsStatus, so callers set page first
     * (refreshData and the refresh callback set 1, load-more adds 1) and then call this.
     */
    public void getData(){
        params.clear();
        params.put("access_token", KLApplication.getInstance().getAccessToken());
        params.put("uid", KLApplication.getInstance().getUid());
        // String concatenation sends the page as decimal text, e.g. page 3 becomes "3".
        params.put("p", "" + page);
        params.put("status", String.valueOf(goodsStatus));

        OkHttpUtils.post().url("https://shop-api.example/api.php/good/goodManage").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
                // A failed load-more asks for the same page again next time.
                if (page > 1) {
                    page--;
                }
                if (null!=refreshLayout){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Goods goods = FastJsonUtil.parseObject(response, Goods.class);
                if (null!=goods){
                    if (goods.getResult().getCode()==Constant.CODE_SUCCESS){
                        try {
                            List<Goods.GoodsBean> pageGoods = goods.getData();
                            // An empty or missing page is only logged; the list and the refresh
                            // layout are handled below as for any other page.
                            if (pageGoods==null || pageGoods.size()==0){
                                Log.e("nResponse","finishLoadMoreWithNoMoreData()");
                            }

                            // Clearing only on page 1 makes a refresh replace the list while
                            // load-more extends it; e.g. pages 1 and 2 with 10 items each leave
                            // 20, and a new refresh brings it back to 10.
                            if (page==1){
                                goodsList.clear();
                            }

                            // Both calls are made because the same callback serves pull-down and
                            // pull-up, and only one of the two animations is running.
                            if (null!=refreshLayout){
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }

                            if (null!=pageGoods){
                                goodsList.addAll(pageGoods);
                            }

                            // The adapter only exists once initRecyclerView has run; otherwise
                            // that method builds it around the goodsList just filled.
                            if (null!=goodsAdapter){
                                goodsAdapter.addData(goodsList);
                                goodsAdapter.notifyDataSetChanged();
                            }else {
                                initRecyclerView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else {
                        // A refused load-more asks for the same page again next time.
                        if (page > 1) {
                            page--;
                        }
                        if (null!=refreshLayout){
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            }
        });
    }

    /**
     * Reloads from the first page by calling getData directly, not through the refresh layout's
     * gesture callbacks.
     */
    public void refreshData(){
        page = 1;
        getData();
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);  // 禁止滚动条
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter receives the same status that the requests filter on.
        goodsAdapter = new GoodsAdapter(getContext(), getActivity(), goodsStatus);
        goodsAdapter.addData(goodsList);
        recyclerView.setAdapter(goodsAdapter);

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));//设置 Header 为 经典 样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));//设置 Footer 为 经典 样式
        // Pull-down resets to page 1 and pull-up asks for the next page; both go through getData,
        // whose callbacks end whichever animation started.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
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
        // Overwrites the field with the value the two-argument constructor put in the arguments.
        goodsStatus = getArguments().getInt("status");
        initRecyclerView();

        // Starts the refresh animation and fires onRefresh, which loads page 1; this is the first
        // request the fragment makes.
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_manage;
    }
}
