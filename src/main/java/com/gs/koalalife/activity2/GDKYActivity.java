/*
 * Shows three figures passed in the intent and a paged list of team entries for holder_uid, loaded
 * with teamList into a RecyclerView inside a SmartRefreshLayout. getData and the refresh listener
 * share the page counter p: pull-to-refresh resets it to 1 and load-more increments it. Each
 * response replaces the rows held in list for page 1 and appends to them for later pages. An empty
 * page ends loading with the no-more-data footer, which a refresh clears again.
 */
package com.gs.koalalife.activity2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.TeamListAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.TeamListReq;
import com.gs.koalalife.net.TeamListRes;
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
 * 股东客源
 */
public class GDKYActivity extends BaseActivity {

    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.gd_rs)
    TextView gdRs;
    @BindView(cn.quabevo.lmb.R.id.gd_xfgj)
    TextView gdXfgj;
    @BindView(cn.quabevo.lmb.R.id.gd_sygj)
    TextView gdSygj;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.back)
    ImageView back;
    private String holder_uid;

    private TeamListAdapter teamListAdapter;
    /**
     * One-based page number sent as a string; for example, after two load-mores it is 3 and the
     * request carries "3".
     */
    private int p=1;
    /**
     * Rows gathered across pages; the adapter is given this list in initRecyclerView and again
     * after each non-empty response.
     */
    List<TeamListRes.DataKL> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_gdkyactivity);
    }

    @Override
    protected void initView() {
        holder_uid = getIntent().getStringExtra("holder_uid");
        gdRs.setText(getIntent().getStringExtra("team_num"));
        gdXfgj.setText(getIntent().getStringExtra("team_trade"));
        gdSygj.setText(getIntent().getStringExtra("team_income"));
        initRecyclerView();
        getData();
    }

    private void getData() {
        TeamListReq teamListReq = new TeamListReq();
        teamListReq.holder_uid = holder_uid;
        teamListReq.p = p+"";
        KLApi.getInstance().getSerrvice().teamList(getTag(), getToken(), GsonUtil.parseMap(teamListReq)).enqueue(new HandleCallBack<TeamListRes>() {
            @Override
            public void handleResponse(TeamListRes resObject) {
                // Both finish calls run before the result is checked, so the header or footer
                // stops on a failed result too; the null check covers the field being null.
                if (refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // A non-success code changes nothing and shows no message.
                if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                    List<TeamListRes.DataKL> pageList = resObject.data;
                    // An empty page ends here with p left at its incremented value; the footer
                    // switches to no-more-data, which blocks further load-more until a refresh.
                    if (pageList==null||pageList.size()==0){
                        if (refreshLayout!=null){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        return;
                    }
                    // Page 1 replaces earlier rows and later pages append; for example, with 20
                    // rows shown, a 10-row page 2 gives 30.
                    if (p==1)list.clear();
                    if (pageList!=null&&pageList.size()>0)list.addAll(pageList);
                    teamListAdapter.addData(list);
                    teamListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);

        teamListAdapter = new TeamListAdapter(mContext);
        teamListAdapter.addData(list);
        recyclerView.setAdapter(teamListAdapter);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so scroll gestures go to the surrounding
        // SmartRefreshLayout.
        recyclerView.setNestedScrollingEnabled(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                p++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p=1;
                // Clears the no-more-data state an earlier empty page may have set, so load-more
                // works again after the refresh.
                refreshLayout.setNoMoreData(false);
                getData();
            }
        });
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "股东客源";
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
