/*
 * Lists members page by page, with an optional mobile-number filter taken from the search box.
 * initView builds the list and the refresh layout, then loads page 1. Pull-to-refresh and the
 * search button reset the page to 1, while load-more advances it. getdata sends the filter and
 * page and merges each successful page into the shared data list, which is then handed to the
 * adapter. The data list and the page counter p are shared by the callbacks, so each request reads
 * the page value current when it is sent.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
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
import com.gs.koalalife.adapter.HYListAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.MemberListReq;
import com.gs.koalalife.net.MemberListRes;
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
 *   会员列表；
 */
public class HYListActivity extends BaseActivity {
    /**
     * The bare R here is com.aliyun.svideo.editor.R, which is only used for back. Every other id
     * is qualified with cn.quabevo.lmb.R.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.edt)
    EditText edt;
    @BindView(cn.quabevo.lmb.R.id.ss)
    Button ss;
    @BindView(cn.quabevo.lmb.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(cn.quabevo.lmb.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    private HYListAdapter rechargeAdapter;
    /**
     * Page numbers are 1-based and are sent to the server as a string, for example "2".
     */
    private int p = 1;
    /**
     * Collects the rows of every loaded page and is cleared only when page 1 comes back.
     */
    private List<MemberListRes.DataKL> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_hylist);
    }

    @Override
    protected void initView() {
        initRecyclerView();
        getdata();
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "会员列表";
    }

    //获取会员列表；

    private void getdata() {
        startLoading("");
        MemberListReq req = new MemberListReq();
        // Refresh and load-more also send the current box text, so an empty box queries with an
        // empty mobile value; only the search button rejects empty input.
        req.mobile = edt.getText().toString();
        req.p = "" + p;
        KLApi.getInstance().getSerrvice().memberList(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<MemberListRes>() {
            @Override
            public void handleResponse(MemberListRes resObject) {
                stopLoading();
                // Only a success code changes the list; any other reply just ends the loading
                // dialog.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    // An empty page switches the footer to its no-more-data state, so further
                    // pulls to load more stop.
                    if (resObject.data == null || resObject.data.size() == 0) {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // With p == 1 the earlier rows are dropped first, and if page 1 itself is
                    // empty the no-data label is shown.
                    if (p == 1) {
                        data.clear();
                        if (resObject.data == null || resObject.data.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    // Worked case: page 1 returns 10 rows, then page 2 returns 5, so data holds 15
                    // rows after the second call.
                    if (resObject.data != null && resObject.data.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        data.addAll(resObject.data);
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    if (rechargeAdapter != null) {
                        // The whole accumulated list is passed each time, not just the rows of the
                        // latest page.
                        rechargeAdapter.addData(data);
                    } else {
                        // If no adapter exists yet, the list is rebuilt, which creates the adapter
                        // and installs it with the current data.
                        initRecyclerView();
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setVerticalScrollBarEnabled(false);
        // Marks the list as a fixed size, a RecyclerView optimisation hint that rows will not
        // change its size.
        recyclerView.setHasFixedSize(true);
        rechargeAdapter = new HYListAdapter(mContext,HYListActivity.this);
        rechargeAdapter.addData(data);
        recyclerView.setAdapter(rechargeAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page, for example from p = 1 to p = 2, before
                // fetching.
                p++;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, so the callback clears the existing rows.
                p = 1;
                getdata();
            }
        });
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.ss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.ss:
                String guanjianzi = edt.getText().toString();
                if (guanjianzi.isEmpty()) {
                    ToastUtil.showToast("请输入搜索内容");
                    return;
                }
                // A new search restarts paging so the results replace rather than extend the
                // previous list.
                p = 1;
                getdata();
                break;
        }
    }
}
