/*
 * Shows a paged list of records from a remote service, with pull-to-refresh, load-more and three
 * filter tabs. The fields page and is_with are shared state: every entry point sets them and then
 * calls getdata. Those entry points are initView, onResume, refresh, load-more and the tab clicks.
 * getdata sends both fields in the request and, on success, merges the results into data, the list
 * the adapter shows. Page 1 replaces the list and later pages append to it, so a filter change
 * must reset page to 1.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.google.gson.Gson;
import com.gs.koalalife.adapter.GDTXAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.HolderCashListReq;
import com.gs.koalalife.net.HolderCashListRes;
import com.gs.koalalife.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class GDTXActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.qb)
    TextView qb;
    @BindView(cn.quabevo.lmb.R.id.dcl)
    TextView dcl;
    @BindView(cn.quabevo.lmb.R.id.ycl)
    TextView ycl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page numbers start at 1 and are sent as text, so page 3 is sent as "3".
     */
    private int page = 1;
    private GDTXAdapter rechargeAdapter;
    /**
     * Accumulates rows across pages. This same list is handed to the adapter on each update.
     */
    private List<HolderCashListRes.DataKL> data = new ArrayList<>();
    /**
     * An empty string means no filter. The dcl tab sets it to "2" and the ycl tab sets it to "1".
     */
    private String is_with="";
    public GDTXActivity() {
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "提现管理";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_gdtxactivity);
    }

    @Override
    protected void initView() {
        // Builds the adapter and refresh layout before the first request. If the adapter were
        // still missing when a response arrived, the handler would build it itself.
        initRecyclerView();
        getdata();
    }
    private void getdata() {
        // The loading indicator started here is stopped at the top of handleResponse.
        startLoading("");
        HolderCashListReq req = new HolderCashListReq();
        req.is_with=is_with;
        req.p=page+"";
        // The request object is converted to a map by GsonUtil.parseMap and sent along with the
        // tag and token.
        KLApi.getInstance().getSerrvice().holderCashList(getTag(),getToken(), GsonUtil.parseMap(req)).
                enqueue(new HandleCallBack<HolderCashListRes>() {
                    @Override
                    public void handleResponse(HolderCashListRes resObject) {
                        Log.d("fuck", "handleResponse: "+new Gson().toJson(resObject));
                        stopLoading();
                        // Only code 10000 touches the list; any other code leaves it as it was
                        // and only finishes the refresh layout.
                        if (resObject.result.code==Constant.CODE_SUCCESS){
                            // Runs before the page check. An empty result therefore ends load-more
                            // on any page, including an empty first page after a filter change.
                            if ((resObject.data==null || resObject.data.size()==0) && refreshLayout!=null){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // For example, a refresh sets page to 1, so the list is cleared and
                            // refilled. A load-more from page 1 requests page 2, which is appended
                            // to what is already shown.
                            if (page==1){
                                data.clear();
                            }
                            if (resObject.data!=null && resObject.data.size()>0){
                                data.addAll(resObject.data);
                            }
                            if (refreshLayout!=null){
                                // Both calls are made so that whichever indicator is active,
                                // header or footer, stops.
                                refreshLayout.finishLoadMore();
                                refreshLayout.finishRefresh();
                            }
                            if (rechargeAdapter!=null){
                                // The adapter receives the whole accumulated list, not just the
                                // newly fetched page.
                                rechargeAdapter.addData(data);
                            }else{
                                initRecyclerView();
                            }
                        }else if (refreshLayout!=null){
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    }

                });
    }
    private void initRecyclerView() {
        // The list is vertical and not reversed. setHasFixedSize tells the RecyclerView that its
        // own size does not depend on how many items the adapter holds.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        rechargeAdapter = new GDTXAdapter(mContext);
        rechargeAdapter.addData(data);
        recyclerView.setAdapter(rechargeAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Increments before fetching. If page 2 is shown, this requests page 3.
                page++;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts from page 1 and keeps the current is_with filter.
                page=1;
                getdata();
            }
        });
    }


    @Override
    protected void onResume() {
        // Each time the activity resumes, it reloads from page 1 with the current filter.
        page=1;
        getdata();
        super.onResume();
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.qb, cn.quabevo.lmb.R.id.dcl, cn.quabevo.lmb.R.id.ycl})
    public void onClick(View view) {
        // Each tab case follows the same order. It resets all tab colors, highlights the chosen
        // tab, resets the page, sets the filter and then fetches.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.qb:
                // Clears the previous highlight before highlighting this tab, so only one tab
                // stays blue.
                init();
                qb.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                page=1;
                is_with="";
                getdata();
                break;
            case cn.quabevo.lmb.R.id.dcl:
                init();
                dcl.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                page=1;
                is_with="2";
                getdata();
                break;
            case cn.quabevo.lmb.R.id.ycl:
                init();
                ycl.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                page=1;
                is_with="1";
                getdata();
                break;
        }
    }

    /**
     * Resets all filter tabs to the default text color.
     */
    private void init() {
        qb.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
        dcl.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
        ycl.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
    }
}
