/*
 * Lists paged device detail records fetched from the DevicDdetail endpoint, using page number p
 * and the type and hbhs values taken from the intent. initView reads the extras, sets up the list
 * and refresh layout, and loads page 1. Pull-to-refresh resets p to 1, and load-more increments
 * it, before getdata runs again. Rows build up in the shared data list, which is cleared only on a
 * successful page-1 reply. The whole list is handed to the adapter after each success.
 */
package com.gs.koalalife.activity3;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.TeamAgentDeviceDetailsdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.DevicDdetailReq;
import com.gs.koalalife.net.DevicDdetailRes;
import com.gs.koalalife.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class TeamAgentDeviceDetailsActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number sent as req.p. It starts at 1, rises with load-more, and drops back by one when
     * a later page fails, so the next load-more asks for the same page again.
     */
    private int p = 1;
    private String type;
    private String hbhs;
    private TeamAgentDeviceDetailsdapter deviceAdapter;
    /**
     * Rows gathered across pages; the adapter receives this whole list, not just the latest page.
     */
    private List<DevicDdetailRes.DataKL.ListKL> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_team_agent_device_details);
    }

    @Override
    protected CharSequence getHeadTilte() {
        // The extras are read here as well as in initView, so the title and the request see the
        // same values whichever method runs first. hbhs "1" and "hs" each pick one fixed title;
        // any other value gives an empty title.
        type = getIntent().getStringExtra("type");
        hbhs = getIntent().getStringExtra("hbhs");
        if (hbhs.equals("1")) {
            return "划拨详情";
        } else if (hbhs.equals("hs")) {
            return "回收详情";
        } else {
            return "";
        }
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        hbhs = getIntent().getStringExtra("hbhs");
        initRecyclerView();
        getdata();
    }

    private void getdata() {
        DevicDdetailReq req = new DevicDdetailReq();
        req.p = String.valueOf(p);
        // The hbhs extra is sent as the request's mold, and the same value is passed to the
        // adapter.
        req.mold = hbhs;
        req.type = type;
        // stopLoading is only reached from handleResponse, and any reply finishes the
        // refresh or load-more state.
        startLoading("");
        KLApi.getInstance().getSerrvice().DevicDdetail(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<DevicDdetailRes>() {
            @Override
            public void handleResponse(DevicDdetailRes resObject) {
                stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    // An empty or missing list on any page marks the footer as having no more
                    // data. For example, if page 3 returns no rows, load-more stops and p stays at
                    // 3.
                    if (resObject.data == null || resObject.data.list.size() == 0) {
                        if (refreshLayout != null)
                            refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Clearing happens only on a successful page-1 reply, so a failed refresh
                    // keeps the rows already shown.
                    if (p == 1) {
                        data.clear();
                        if (resObject.data == null || resObject.data.list.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    if (resObject.data != null && resObject.data.list.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        data.addAll(resObject.data.list);
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    if (deviceAdapter != null) {
                        deviceAdapter.addData(data);
                    } else {
                        initRecyclerView();
                    }
                } else {
                    // p is stepped back only when it is above 1. A failed load of page 2 returns p
                    // to 1, while a failed refresh leaves it at 1.
                    if (p > 1) {
                        p--;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                }
            }
        });
    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        // The adapter is built with hbhs, so this must run after the extra has been read, as
        // initView does.
        deviceAdapter=new TeamAgentDeviceDetailsdapter(mContext, hbhs);
        recyclerView.setAdapter(deviceAdapter);
        //刷新
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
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

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
