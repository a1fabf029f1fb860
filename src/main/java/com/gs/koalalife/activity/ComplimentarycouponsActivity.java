/*
 * Shows a searchable, paged list of members who can be given a coupon. initView reads the coupon
 * id from the launching intent, queues the first page request, and sets up the list and its
 * pull-to-refresh layout. The page counter p and the shared data list carry state from one request
 * to the next. Pull-down refresh and the search button reset p to 1, and pull-up load more
 * increments it. Every path goes through getdata, whose asynchronous callback clears or appends
 * rows and hands the list to the adapter.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.google.gson.Gson;
import com.gs.koalalife.adapter.GetMembersAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.GetMembersReq;
import com.gs.koalalife.net.GetMembersRes;
import com.gs.koalalife.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class ComplimentarycouponsActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;

    @BindView(cn.quabevo.lmb.R.id.edt)
    EditText edt;
    @BindView(cn.quabevo.lmb.R.id.ss)
    Button ss;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Coupon id from the "cou_id" intent extra. initView sets it before initRecyclerView, which
     * passes it to each new GetMembersAdapter.
     */
    private String cou_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_complimentarycoupons);
    }

    @Override
    protected void initView() {
        cou_id = getIntent().getStringExtra("cou_id");
        // getdata only queues the request, and its callback runs later. If rechargeAdapter is
        // still null at that point, the callback creates it through initRecyclerView.
        getdata();
        initRecyclerView();
    }

    /**
     * One-based page number sent with each request. Refresh and search reset it to 1, and load
     * more increments it.
     */
    private int p = 1;
    private void getdata() {
        startLoading("");
        GetMembersReq Daily = new GetMembersReq();
        // The search box text is sent as the mobile filter on every page, so pages fetched by load
        // more keep the same filter.
        Daily.mobile=edt.getText().toString();
        Daily.p=String.valueOf(p);
        Log.d("fuck", "handleResponse: "+new Gson().toJson(Daily));
        KLApi.getInstance().getSerrvice().GetMembers(getTag(), getToken(), GsonUtil.parseMap(Daily)).enqueue(new HandleCallBack<GetMembersRes>() {
            @Override
            public void handleResponse(GetMembersRes resObject) {
                stopLoading();

                // Only a success code touches the list. Any other code leaves data, the no-data
                // text and the refresh layout unchanged.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    Log.d("fuck", "handleResponse: "+new Gson().toJson(resObject));
                    //进行分页操作
                    if (resObject.data == null || resObject.data.size() == 0) {
                        if(refreshLayout!=null)refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    }
                    // Page 1 drops the old rows first, so a refresh or a new search replaces the
                    // list instead of appending to it. An empty first page also shows the no-data
                    // text.
                    if (p == 1) {
                        //如果页数是第一页的话，就要先进行清空数据操作
                        data.clear();
                        if (resObject.data == null || resObject.data.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    // Any non-empty page hides the no-data text. For example, if page 1 returns 10
                    // rows and load more then returns 5, data holds 15 rows.
                    if (resObject.data != null && resObject.data.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        //此处将获取的到的数据加到 data 数组
                        data.addAll(resObject.data);
                    }
                    // Both finish calls run because either gesture, refresh or load more, may have
                    // started this request.
                    if(refreshLayout!=null){
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    if (rechargeAdapter != null) {
                       // The whole accumulated list is passed here, not just the page that just
                       // arrived.
                       rechargeAdapter.addData(data);
                    }else{
                        initRecyclerView();
                    }

                }
            }
        });
    }

    private GetMembersAdapter rechargeAdapter;
    /**
     * Accumulates rows across pages and is emptied only when a page-1 response succeeds.
     */
    private List<GetMembersRes.DataKL> data = new ArrayList<>();

    /**
     * Creates a fresh adapter carrying the coupon id, attaches it, and registers the refresh and
     * load-more handlers. It also runs from the getdata callback when no adapter exists yet.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        rechargeAdapter = new GetMembersAdapter(mContext,this,cou_id);
        recyclerView.setAdapter(rechargeAdapter);

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));//设置 Header 为 经典 样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));//设置 Footer 为 经典 样式
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // p is raised before the request, so the callback sees p > 1 and appends instead
                // of clearing.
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


    @Override
    protected CharSequence getHeadTilte() {
        return "赠送优惠券";
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.ss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.ss:
                // Restarting at page 1 makes the results for the newly typed number replace the
                // old list.
                p=1;
                getdata();
                break;
        }
    }

}
