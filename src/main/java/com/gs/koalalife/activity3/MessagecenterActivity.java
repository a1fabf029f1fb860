/*
 * Shows a paged list of system notices. getdata sends the page number p, merges the reply into
 * data and passes that list to SDMessageAdapter. Pull-to-refresh resets p to 1, load-more
 * increments it, and the back button closes the screen.
 */
package com.gs.koalalife.activity3;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.adapter.SDMessageAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.SystemNoticeReq;
import com.gs.koalalife.net.SystemNoticeRes;
import com.gs.koalalife.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class MessagecenterActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * 1-based page number. A failed reply does not lower it, so after a failed load-more the next
     * load-more requests the page after the one that failed.
     */
    private int p = 1;
    private SDMessageAdapter messageAdapter;
    /**
     * Holds notices from every page loaded so far. Only a successful page-1 reply clears it.
     */
    private List<SystemNoticeRes.DataKL> data = new ArrayList<>();
    @Override
    protected CharSequence getHeadTilte() {
        return "消息中心";
    }
    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_messagecenter);
    }

    @Override
    protected void initView() {
        initRecyclerView();
        getdata();
    }
    private void getdata() {
        // The indicator is cleared at the start of handleResponse, before the code is checked.
        startLoading("");
        SystemNoticeReq systemNoticeReq = new SystemNoticeReq();
        systemNoticeReq.p = String.valueOf(p);
        KLApi.getInstance().getSerrvice().SystemNotice(getTag(), getToken(), GsonUtil.parseMap(systemNoticeReq)).enqueue(new HandleCallBack<SystemNoticeRes>() {
            @Override
            public void handleResponse(SystemNoticeRes resObject) {
                stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    // Here the reply's data is itself the list. A null or empty list ends paging
                    // for the footer.
                    if ((resObject.data == null||resObject.data.size() == 0)&& refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // For example, p=1 with no notices clears data and shows the no-data label,
                    // while p=2 with none keeps the earlier rows.
                    if (p == 1) {
                        data.clear();
                        if (resObject.data == null||resObject.data.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    if (resObject.data != null&&resObject.data.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        data.addAll(resObject.data);
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    // The whole accumulated list is passed on each successful reply.
                    if (messageAdapter != null) {
                        messageAdapter.addData(data);
                    } else {
                        initRecyclerView();
                    }
                } else if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        });
    }
    /**
     * Runs from initView, and again from getdata when no adapter exists yet.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        messageAdapter = new SDMessageAdapter(mContext);
        recyclerView.setAdapter(messageAdapter);

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // p is raised before the request, and a failed reply leaves it raised.
                p++;
                getdata();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                p = 1;
                getdata();

            }
        });

    }

    /**
     * Back is the only view on this screen with a click binding.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
