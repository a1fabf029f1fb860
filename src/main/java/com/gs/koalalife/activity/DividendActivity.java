/*
 * Pages through one shareholder's bonus records. initView reads holder_uid, sets up the list and
 * the refresh layout, and loads page 1. The refresh and load-more callbacks change the shared page
 * counter p before calling getData. getData sends p and holder_uid; its reply ends both spinners,
 * merges the page into data and hands the list to the adapter. The same reply drives the no-data
 * label and the no-more-data footer.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.adapter.DividendAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.BonusListReq;
import com.gs.koalalife.net.BonusListRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

/**
 * 累计分红: the paged bonus records of one shareholder (extra "holder_uid") from
 * KaoLaMer/bonusList. Refresh starts again at page 1, load-more appends the next page.
 */
public class DividendActivity extends BaseActivity {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView tvNoData;

    /**
     * Taken from the launching intent and sent as it is; it is null if the extra is missing.
     */
    private String holderUid;
    /**
     * The page last requested: 1 at start and on refresh, raised by one before each load-more.
     */
    private int p = 1;
    private DividendAdapter adapter;
    /**
     * All rows loaded so far across pages; cleared when page 1 comes back.
     */
    private List<BonusListRes.DataKL> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_dividend);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "累计分红";
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        tvNoData = findViewById(R.id.tv_no_data);
        holderUid = getIntent().getStringExtra("holder_uid");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new DividendAdapter(mContext);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request, so getData sends the new page number.
                p++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p = 1;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        BonusListReq req = new BonusListReq();
        // Sent as a string, so for p = 3 the request carries "3".
        req.p = String.valueOf(p);
        req.holder_uid = holderUid;
        KLApi.getInstance().getSerrvice().bonusList(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<BonusListRes>() {
            @Override
            public void handleResponse(BonusListRes resObject) {
                // Both finish calls run whichever gesture started the request, so a reply that
                // reaches here closes the spinner.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // On a failed code the rows, the label and the adapter stay as they were.
                if (resObject.result.code != Constant.CODE_SUCCESS) {
                    ToastUtil.showToast(resObject.result.msg);
                    return;
                }
                // Page 1 replaces the rows and later pages append; an empty page ends load-more,
                // and an empty page 1 shows the no-data label.
                if (p == 1) {
                    data.clear();
                }
                // Suppose pages 1 and 2 each return 10 rows, so data holds 20. If page 3 then
                // comes back empty, data stays at 20 and the footer switches to no more data.
                if (resObject.data == null || resObject.data.isEmpty()) {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    data.addAll(resObject.data);
                }
                tvNoData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                // The whole accumulated list is passed, not just the new page.
                adapter.addData(data);
            }
        });
    }
}
