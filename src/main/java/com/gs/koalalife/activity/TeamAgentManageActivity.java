/*
 * Shows a paged list of sub-agents with pull-to-refresh and load-more. The refresh listener sets
 * the page counter p and calls getData, which posts the token and page to CollectSingle/AgentList;
 * the callback stops both spinners, merges the rows into mList and hands mList to the adapter. p
 * is shared between the listener and the callback, so it names the page that the pending request
 * asked for.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.adapter.TeamAgentMangeAdapter;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.AgentList;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * 代理管理: the agent's sub-agents, paged, from CollectSingle/AgentList. Tapping one opens
 * TeamAgentMerchantActivity with its uid (TeamAgentMangeAdapter).
 */
public class TeamAgentManageActivity extends BaseActivity {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView tvNoData;

    /**
     * 1-based page number; refresh resets it to 1, load-more adds 1 before requesting.
     */
    private int p = 1;
    private TeamAgentMangeAdapter adapter;
    /**
     * Holds every row received since the last page-1 response.
     */
    private List<AgentList.DataKL.ListKL> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_team_agent_manage);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "代理管理";
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        tvNoData = findViewById(R.id.tv_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new TeamAgentMangeAdapter(mContext);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so getData sends the next page; onError undoes
                // this.
                p++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p = 1;
                getData();
            }
        });
        // First load, with p still 1.
        getData();
    }

    private void getData() {
        Map<String, String> params = HttpRequestUtils.getRequestStr();
        params.put("access_token", getToken());
        params.put("p", String.valueOf(p));
        OkHttpUtils.post().url(UrlConstant.BASE_URL1 + "CollectSingle/AgentList").params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Spinners stop on error too, otherwise the header or footer would keep
                        // animating.
                        finishRefresh();
                        // Rolls back a failed load-more so the next one asks for the same page:
                        // after p goes from 2 to 3 and the call fails, p is 2 again and the next
                        // load-more requests 3 once more. Page 1 is never lowered.
                        if (p > 1) {
                            p--;
                        }
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Both spinners are finished before parsing, so they stop even when the
                        // body cannot be parsed or reports an error code.
                        finishRefresh();
                        AgentList agentList = FastJsonUtil.parseObject(response, AgentList.class);
                        // A body that cannot be parsed, or one without a result block, is ignored
                        // without a message and leaves the list as it was.
                        if (agentList == null || agentList.result == null) {
                            return;
                        }
                        if (agentList.result.code != Constant.CODE_SUCCESS) {
                            ToastUtil.showToast(agentList.result.msg);
                            return;
                        }
                        // Page 1 replaces the rows and later pages append; an empty page ends
                        // load-more.
                        if (p == 1) {
                            mList.clear();
                        }
                        List<AgentList.DataKL.ListKL> list = agentList.data == null ? null : agentList.data.list;
                        // Example: with 10 rows shown, a load-more for page 3 that returns no rows
                        // keeps the 10 rows and marks the footer as having no more data; a page-1
                        // refresh that returns none empties the list and shows tv_no_data.
                        if (list == null || list.isEmpty()) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            mList.addAll(list);
                        }
                        tvNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        // The adapter receives the whole accumulated list on every response, not
                        // just the new page.
                        adapter.addData(mList);
                    }
                });
    }

    /**
     * Ends both the refresh and the load-more animation, whichever is running; does nothing before
     * refreshLayout is assigned.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
