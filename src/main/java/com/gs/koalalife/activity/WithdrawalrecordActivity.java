/*
 * Shows a paged withdrawal history in a RecyclerView inside a SmartRefreshLayout, fetching the
 * pages from one of two services. initView sets up pull-to-refresh, which resets the page counter
 * p to 1, and load-more, which increments it, and then loads the first page. Every load goes to
 * getdata (KLApi2) when the launching Intent carries a non-null "type" string, and to getData
 * (KLApi) otherwise. Both fetchers send p as the page, then either clear and refill mDatas or
 * append to it, and notify the adapter built on that list. A non-success reply lowers p again so
 * the same page is asked for on the next load-more.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.google.gson.Gson;
import com.gs.koalalife.adapter.WdlrAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.CashListReq;
import com.gs.koalalife.net.CashListRes;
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
 * Description:提现记录
 */
public class WithdrawalrecordActivity extends BaseActivity {


    @BindView(cn.quabevo.lmb.R.id.goods_detail_sv)
    NestedScrollView goodsDetailSv;
    @BindView(cn.quabevo.lmb.R.id.mygridview)
    RecyclerView mygridview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number shared by both fetchers. Load-more raises it before the request, and a
     * non-success reply on a later page lowers it again.
     */
    private int p = 1;
    private WdlrAdapter wdlrAdapter;
    /**
     * The adapter holds this exact list, so it is only cleared and appended to. Assigning a new
     * list here would leave the adapter showing the old one.
     */
    private List<CashListRes.Data> mDatas = new ArrayList<>();
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_withdrawalrecord);
    }

    @Override
    protected void initView() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Both callbacks repeat the Intent check from initView, so refresh and load-more always
        // call the same service as the first load.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                p++;
                if (getIntent().getStringExtra("type") != null) {
                    getdata();
                } else {
                    getData();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p = 1;
                if (getIntent().getStringExtra("type") != null) {
                    getdata();
                } else {
                    getData();
                }

            }
        });
        // The adapter is created before the first request so the response handlers can call
        // notifyDataSetChanged on it.
        initRecyclerView();

        if (getIntent().getStringExtra("type") != null) {
            getdata();
        } else {
            getData();
        }
    }

    /**
     * 提现记录（KLApi2 接口）
     */
    private void getdata() {
        CashListReq req = new CashListReq();
        // The page number is sent as a string. For example, after two load-mores on a fresh screen
        // p is 3, and the request carries "3".
        req.p = "" + p;
        startLoading("");
        KLApi2.getInstance()
                .getSerrvice()
                .gdcashlist(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<CashListRes>() {
                    @Override
                    public void handleResponse(CashListRes resObject) {

                        stopLoading();
                        // Only a result code of 10000 changes the list or the no-data text here.
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            // A missing or empty page tells the footer there is nothing more to
                            // load. This also happens when the first page is empty.
                            if (resObject.data == null || resObject.data.size() == 0) {
                                //最后一页
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            // A first-page reply, from the initial load or a pull-to-refresh,
                            // replaces the whole list. The no-data text is shown only when that
                            // first page is empty.
                            if (p == 1) {
                                mDatas.clear();
                                if (resObject.data == null || resObject.data.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                }
                            }

                            // Any non-empty page hides the no-data text, so rows that arrive after
                            // an empty first page clear it.
                            if (resObject.data != null && resObject.data.size() > 0) {
                                tvNoData.setVisibility(View.GONE);
                                mDatas.addAll(resObject.data);
                            }
                            // Both finish calls are made whichever gesture started the request, so
                            // the refresh header and the load-more footer are both stopped.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            if (wdlrAdapter != null) {
                                wdlrAdapter.notifyDataSetChanged();
                            } else {
                                // Without an adapter, the list view is rebuilt around mDatas
                                // instead of being notified.
                                initRecyclerView();
                            }
                        } else {
                            // Takes back the increment made by onLoadMore so the failed page is
                            // requested again. Page 1 is never lowered: a failure at p=4 returns p
                            // to 3, while p=1 stays 1.
                            if (p > 1) {
                                p--;
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }

                    }
                });
    }

    //提现记录（KLApi 接口）
    private void getData() {
        // Handles pages exactly as getdata does, but calls KLApi's cashlist. It also logs the
        // response as JSON before using it.
        CashListReq req = new CashListReq();
        req.p = "" + p;
        startLoading("");
        KLApi.getInstance()
                .getSerrvice()
                .cashlist(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<CashListRes>() {
                    @Override
                    public void handleResponse(CashListRes resObject) {
                        Log.d("fuck", "handleResponse: " + new Gson().toJson(resObject));
                        stopLoading();
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            if (resObject.data == null || resObject.data.size() == 0) {
                                //最后一页
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            if (p == 1) {
                                mDatas.clear();
                                if (resObject.data == null || resObject.data.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                }
                            }

                            if (resObject.data != null && resObject.data.size() > 0) {
                                tvNoData.setVisibility(View.GONE);
                                mDatas.addAll(resObject.data);
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            if (wdlrAdapter != null) {
                                wdlrAdapter.notifyDataSetChanged();
                            } else {
                                initRecyclerView();
                            }
                        } else {
                            if (p > 1) {
                                p--;
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * Builds a vertical list bound to mDatas. Calling it again replaces both the layout manager
     * and the adapter.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mygridview.setLayoutManager(linearLayoutManager);
        wdlrAdapter = new WdlrAdapter(cn.quabevo.lmb.R.layout.wdlr_item, mDatas);
        mygridview.setAdapter(wdlrAdapter);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "提现记录";
    }

    /**
     * The back icon only closes this screen. Its click is wired in
     * WithdrawalrecordActivity_ViewBinding.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }


}
