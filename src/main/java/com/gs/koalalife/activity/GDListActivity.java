/*
 * Loads a list of holders page by page, filtered by the mobile text typed into edt. The field p
 * holds the page number: refresh and search reset it to 1, load-more increments it, and a failed
 * response steps it back. Rows from each page accumulate in data, which is cleared when page 1
 * arrives. The whole accumulated list is then passed to the adapter. tvNoData appears when the
 * first page is empty.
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
import com.gs.koalalife.adapter.GDListAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.HolderListReq;
import com.gs.koalalife.net.HolderListRes;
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

public class GDListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.edt)
    EditText edt;
    @BindView(cn.quabevo.lmb.R.id.ss)
    Button ss;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;

    private GDListAdapter rechargeAdapter;
    /**
     * A 1-based page number, shared by the refresh listener, the search button and getdata, and
     * sent as a string.
     */
    private int p = 1;

    /**
     * Rows from all pages loaded so far, cleared only when a page 1 response arrives.
     */
    private List<HolderListRes.DataKL> data = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_gdlist);
    }


    @Override
    protected void initView() {


        initRecyclerView();
        getdata();

    }

    private void getdata() {
        // The loading indicator is stopped at the start of handleResponse.
        startLoading("");
        HolderListReq holderListReq = new HolderListReq();
        holderListReq.p = p+"";
        // On the first load or a refresh, the current edt text is sent even when it is empty; only
        // the search button rejects empty text.
        holderListReq.mobile = edt.getText().toString();
        KLApi.getInstance().getSerrvice().holderList(getTag(), getToken(), GsonUtil.parseMap(holderListReq)).enqueue(new HandleCallBack<HolderListRes>() {
            @Override
            public void handleResponse(HolderListRes resObject) {
                stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    // An empty page marks the end of the data on the refresh layout. For example,
                    // if page 3 returns nothing after two full pages, the layout reports no more
                    // data.
                    if (resObject.data == null || resObject.data.size() == 0) {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    if (p == 1) {
                        // Clearing before appending makes a refresh replace the list instead of
                        // duplicating rows.
                        data.clear();
                        if (resObject.data == null || resObject.data.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }

                    }
                    // Any non-empty page hides the no-data text, including a page 1 that follows
                    // an empty search.
                    if (resObject.data != null && resObject.data.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        data.addAll(resObject.data);
                    }

                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    if (rechargeAdapter != null) {
                        // The whole accumulated list is passed each time. For example, after pages
                        // 1 and 2 with 10 rows each, addData receives 20 rows.
                        rechargeAdapter.addData(data);
                    } else {
                        initRecyclerView();
                    }
                } else {
                    // If page 3 fails, p drops back to 2, so the next load-more asks for page 3
                    // again; page 1 is never decremented.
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
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setVerticalScrollBarEnabled(false);// 隐藏垂直滚动条
        recyclerView.setHasFixedSize(true);// 固定大小
        // The adapter starts empty, and rows arrive later through addData in getdata.
        rechargeAdapter = new GDListAdapter(mContext, this);
        recyclerView.setAdapter(rechargeAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment happens before the request, and a failed response undoes it.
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

    /**
     * The two ids come from different R classes, and the comparisons below use the same classes.
     */
    @OnClick({cn.quabevo.lmb.R.id.ss, R.id.back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == cn.quabevo.lmb.R.id.ss) {
            // An empty search shows a toast and keeps the current page and list.
            if (edt.getText().toString().isEmpty()) {
                ToastUtil.showToast("请输入搜索内容");
                return;
            }
            p = 1;
            getdata();
        }
    }

    @Override
    protected CharSequence getHeadTilte() {

        return "股东列表";
    }
}
