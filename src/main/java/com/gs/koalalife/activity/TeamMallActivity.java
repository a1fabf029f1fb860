/*
 * Shows a two-column grid of goods, loaded page by page from one endpoint, plus an optional image,
 * with pull to refresh and load more. getData() sends the token, the application's uid and the
 * page. A successful response either replaces goodsList (page 1) or appends to it, then hands the
 * list to the adapter. policy() opens the order management screen with fixed extras. A result for
 * request code 1024 with RESULT_OK sets isWithdraw, and back() then finishes with RESULT_OK so the
 * caller learns of it.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.music.music.FastJsonUtil;
import com.gs.koalalife.activity2.UserOrderManageActivity;
import com.gs.koalalife.adapter.SDGoodsDetailAdapter;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.GoodDqbList;
import com.gs.koalalife.util.GlideUtils;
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
import com.gs.koalalife.config.Constant;

public class TeamMallActivity extends BaseActivity {

    @BindView(R.id.recyclerview_point_exchange)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout_point_exchange)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_goods_gift)
    ImageView ivGoodsGift;

    private String mUid;
    private List<GoodDqbList.DataKL.ListKL> goodsList = new ArrayList<>();
    /**
     * 1-based page sent as p; raised by load-more, reset by refresh, and lowered again only when a
     * request fails.
     */
    private int page = 1;
    private int mType = -1;
    /**
     * Set only by onActivityResult and never cleared, so every later back() returns RESULT_OK.
     */
    private boolean isWithdraw = false;
    private String mUrl = "";
    private String policyUrl = "https://portal.agreements.example/api.php/agreement/Policyagreement";
    GridLayoutManager gridLayoutManager;
    SDGoodsDetailAdapter goodsDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_team_mall);
    }

    @OnClick(2131298810)
    public void back() {
        // Without the flag no result is set here, so the caller gets the default canceled result.
        if (isWithdraw) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void initView() {
        initRecyclerView();
        getData();
    }

    @OnClick(R.id.policy)
    public void policy() {
        Intent intent = new Intent(mContext, UserOrderManageActivity.class);
        // Started without a request code, so this launch alone never reaches onActivityResult
        // below.
        intent.putExtra("ORDER_TYPE", "ORDER_TYPE_ALL");
        intent.putExtra("type", "SD");
        startActivity(intent);
    }

    private void initRecyclerView() {
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // goodsList itself is handed to the adapter; responses later refill this same list.
        goodsDetailAdapter = new SDGoodsDetailAdapter(mContext, mUid);
        goodsDetailAdapter.addData(goodsList);
        recyclerView.setAdapter(goodsDetailAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
    }

    //获取列表
    public void getData() {
        // Request fields are read at call time, so page must already hold the wanted page.
        Map<String, String> map = HttpRequestUtils.getRequestStr();
        map.put("access_token", getToken());
        map.put("uid", KLApplication.getInstance().getUid());
        map.put("p", page + "");
        Log.d("fuck", "onResponse: " + page);
        OkHttpUtils.post().url("https://api.shop.example/api.php/CollectSingle/GoodDqbList").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
                if (page > 1) {
                    // Undoes the load-more increment so the failed page is requested again: for
                    // example, if page 2 fails, page returns to 1 and the next load-more asks for
                    // 2.
                    page--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Animations are stopped before parsing, so they end even when the response is not
                // a success or does not parse.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                GoodDqbList list = FastJsonUtil.parseObject(response, GoodDqbList.class);
                if (list != null) {
                    if (list.result.code == Constant.CODE_SUCCESS) {
                        if (list.data != null) {
                            // An empty image URL hides the image view; otherwise GlideUtils loads
                            // the URL into it.
                            if (list.data.imgurl.isEmpty()) {
                                ivGoodsGift.setVisibility(View.GONE);
                            } else {
                                GlideUtils.loadImage(list.data.imgurl, ivGoodsGift);
                            }
                            // An empty page marks the footer as having no more data; on page 1 the
                            // list is still cleared below, leaving an empty grid.
                            if ((list.data == null || list.data.list.size() == 0)) {
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            if (page == 1) {
                                // Page 1 replaces rather than appends, so a refresh shows only
                                // fresh results.
                                goodsList.clear();
                            }

                            if (list.data != null) {
                                if (list.data.list.size() > 0)
                                    goodsList.addAll(list.data.list);
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                                refreshLayout.finishRefresh();
                            }
                            // If the adapter is missing, the grid is rebuilt, which creates a new
                            // adapter over goodsList.
                            if (goodsDetailAdapter != null) {
                                goodsDetailAdapter.addData(goodsList);
                            } else {
                                initRecyclerView();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code paired with RESULT_OK counts; any other result leaves the flag
        // unchanged.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            isWithdraw = true;
        }
    }
}
