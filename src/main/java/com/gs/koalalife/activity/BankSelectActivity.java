/*
 * Shows a paged, searchable list of branch records from the getsubinfo endpoint, filtered by the
 * bank code, province and city extras of the launching intent and by the search box text. initView
 * caches the intent, builds the list and refresh layout, then asks for page 1. Pull-to-refresh and
 * the search button reset the page counter to 1, and load-more raises it. All three call getdata,
 * whose callback merges each answer into the shared data list and hands that list to the adapter.
 * The page counter and the data list carry state from one request to the next.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.BankSelectAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.GetsubinfoReq;
import com.gs.koalalife.net.GetsubinfoRes;
import com.gs.koalalife.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class BankSelectActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.edt)
    EditText edt;
    @BindView(cn.quabevo.lmb.R.id.ss)
    TextView ss;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Set in initView before the first getdata, because getdata reads every filter extra from it
     * and would fail on a null intent.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * One-based page number, sent as the string field p. Load-more raises it before the request,
     * and a refused answer on a later page lowers it back.
     */
    private int page = 1;
    /**
     * Rows gathered across pages. It is cleared only when a page-1 answer succeeds, not when the
     * request is sent, so old rows stay on screen while a refresh is running.
     */
    private List<GetsubinfoRes.Data> data=new ArrayList<>();
    private BankSelectAdapter rechargeAdapter;


    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_bank_select);
    }

    @Override
    protected void initView() {
        intent = getIntent();
        initRecyclerView();
        getdata();
    }

    private void getdata() {
        GetsubinfoReq getsubinfoReq =new GetsubinfoReq();
        getsubinfoReq.bankcode = intent.getStringExtra("bankcode");
        getsubinfoReq.province_code = intent.getStringExtra("provincename");
        getsubinfoReq.area = intent.getStringExtra("cityname");
        // The current search text goes out as bank_name, so an empty box sends an empty string
        // rather than leaving the field out.
        getsubinfoReq.bank_name = edt.getText().toString();
        getsubinfoReq.p = String.valueOf(page);

        startLoading(null);
        KLApi.getInstance().getSerrvice().getsubinfo(getTag(),getToken(), GsonUtil.parseMap(getsubinfoReq))
                .enqueue(new HandleCallBack<GetsubinfoRes>() {
                    @Override
                    public void handleResponse(GetsubinfoRes resObject) {
                        stopLoading();
                        // Any other result code leaves the list unchanged and finishes the refresh
                        // and load-more indicators.
                        if (resObject.result.code == Constant.CODE_SUCCESS){
                            // An empty page puts the footer into its no-more-data state. For
                            // example, if page 3 comes back with zero rows, the footer stops
                            // offering more.
                            if ((resObject.data == null || resObject.data.size() == 0)&&refreshLayout!=null){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // A page-1 answer replaces the list instead of adding to it. An empty
                            // first page shows the no-data label.
                            if (page ==1){
                                data.clear();
                                if (resObject.data == null || resObject.data.size() == 0){
                                    tvNoData.setVisibility(View.VISIBLE);
                                }
                            }
                            // Any non-empty page hides the label and appends its rows after those
                            // already held.
                            if (resObject.data != null && resObject.data.size() > 0){
                                tvNoData.setVisibility(View.GONE);
                                data.addAll(resObject.data);
                            }
                            if (refreshLayout!=null){
                                refreshLayout.finishLoadMore();
                                refreshLayout.finishRefresh();
                            }

                            // The adapter is handed the whole gathered list, not just the new
                            // page. After two pages of 10 rows each, it receives all 20.
                            if (rechargeAdapter!=null){
                                rechargeAdapter.addData(data);
                            }else{
                                // With no adapter yet, this rebuilds the adapter, layout manager
                                // and refresh listener from scratch.
                                initRecyclerView();
                            }
                        }else{
                            // A refused load-more asks for the same page again next time.
                            if (page > 1) {
                                page--;
                            }
                            if (refreshLayout!=null){
                                refreshLayout.finishLoadMore();
                                refreshLayout.finishRefresh();
                            }
                        }
                    }
                });
    }

    /**
     * Sets up a vertical list with a fresh adapter that holds this activity. It turns on both
     * refresh and load-more and binds them to the page counter.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setVerticalScrollBarEnabled(false);
        recyclerview.setHasFixedSize(true);
        rechargeAdapter = new BankSelectAdapter(mContext,BankSelectActivity.this);
        recyclerview.setAdapter(rechargeAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request, so getdata sends the next page number. The
                // failure branch undoes this step.
                page += 1;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success branch clear the old rows before adding
                // the new ones.
                page = 1;
                getdata();
            }
        });

    }

    @Override
    protected CharSequence getHeadTilte() {
        return "支行选择";
    }



    @OnClick({R.id.back, cn.quabevo.lmb.R.id.ss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // This repeats the query with the current search text from the first page.
            case cn.quabevo.lmb.R.id.ss:
                page = 1;
                getdata();
                break;
        }
    }
}
