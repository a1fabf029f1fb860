/*
 * Shows the records returned by the visitDetails call as a vertical list that pages through the
 * server. page starts at 1; pull-to-refresh resets it to 1 and load-more adds one. Both gestures
 * call getData, which posts the page number and merges the reply into the data list the adapter
 * shares. Page 1 replaces the list, later pages append to it, and an empty page 1 shows the
 * no-data text.
 */
package com.gs.koalalife.activity;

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
import com.gs.koalalife.adapter.VisitListAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.VisitDetailsReq;
import com.gs.koalalife.net.VisitDetailsRes;
import com.gs.koalalife.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class VisitListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.mygridview)
    RecyclerView mygridview;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(cn.quabevo.lmb.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page last requested. It stays in step with data because a refused load-more steps it back.
     */
    private int page = 1;
    private VisitListAdapter visitListAdapter;
    /**
     * Same list instance the adapter was built with, so clear and addAll followed by
     * notifyDataSetChanged update the view.
     */
    private List<VisitDetailsRes.DataKL> data = new ArrayList<>();

    @Override
    protected CharSequence getHeadTilte() {
        return "访问详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_visit_list);
    }

    @Override
    protected void initView() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page = page + 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
        // The adapter exists before the first request, so a response only has to notify it.
        initRecyclerView();
        getData();
    }

    /**
     * Sends the page as the p field of the request map, along with the activity's tag and token.
     */
    private void getData() {
        VisitDetailsReq visitDetailsReq = new VisitDetailsReq();
        visitDetailsReq.p = page + "";
        KLApi.getInstance().getSerrvice().visitDetails(getTag(), getToken(), GsonUtil.parseMap(visitDetailsReq))
                .enqueue(new HandleCallBack<VisitDetailsRes>() {
                    @Override
                    public void handleResponse(VisitDetailsRes resObject) {
                        // Any result code other than 10000 leaves the list unchanged and ends the
                        // spinners.
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            // An empty page marks the footer as having no more data, for example
                            // when page 3 returns nothing; the items already shown stay.
                            if (resObject.data == null || resObject.data.size() == 0) {
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            // Page 1 means a first load or a refresh, so old items are dropped
                            // before the new ones are added.
                            if (page == 1) {
                                data.clear();
                                if (resObject.data == null || resObject.data.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                }
                            }
                            // Any non-empty page hides the no-data text again.
                            if (resObject.data != null && resObject.data.size() > 0) {
                                tvNoData.setVisibility(View.GONE);
                                data.addAll(resObject.data);
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            if (visitListAdapter != null) {
                                visitListAdapter.notifyDataSetChanged();
                            } else {
                                // The adapter is created here only when it does not exist yet.
                                initRecyclerView();
                            }
                        } else {
                            // A refused load-more asks for the same page again next time.
                            if (page > 1) {
                                page--;
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mygridview.setLayoutManager(linearLayoutManager);
        visitListAdapter = new VisitListAdapter(cn.quabevo.lmb.R.layout.item_visitlist, data);
        mygridview.setAdapter(visitListAdapter);
    }

    @OnClick(R.id.back)
    public void onClick() {
        VisitListActivity.this.finish();
    }
}
