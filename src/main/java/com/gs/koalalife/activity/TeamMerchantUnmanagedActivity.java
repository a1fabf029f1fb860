/*
 * Lists team users from the server in a RecyclerView inside a SmartRefreshLayout, one page at a
 * time and filtered by a merchant number typed into the search view. Refresh and search reset page
 * to 1, load-more raises it, and each path then calls getData(), which posts page and the search
 * text. The callback clears mList when page is 1, appends returned rows, and passes mList to the
 * adapter, so these paths share page and mList as state. The refresh and load-more indicators are
 * closed after every response or error.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.aliyun.svideo.music.music.FastJsonUtil;
import com.gs.koalalife.adapter.TeamAgentMerchantManageAdapter;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.listener.OnItemClickLitener;
import com.gs.koalalife.model.TeamUser;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.SearchView;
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

public class TeamMerchantUnmanagedActivity extends BaseActivity {

    @BindView(R.id.merchant_unmanage_recylerview)
    RecyclerView recyclerView;
    @BindView(R.id.merchant_unmanage_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.merchant_unmanage_search_view)
    SearchView searchView;
    TeamAgentMerchantManageAdapter teamAgentMerchantManageAdapter;
    /**
     * Accumulated rows across loaded pages; emptied only by a successful response while page is 1.
     */
    private List<TeamUser.DataBean> mList = new ArrayList();
    /**
     * 1-based page number sent as p; refresh, search, load-more and a failed load-more all change
     * it.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_team_merchant_unmanaged);
    }

    @Override
    protected void initView() {
        // The list, search box and refresh layout are set up before the first request, so the
        // callback finds them ready.
        initRecylerView();
        getData();
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }


    private void initRecylerView() {
        LinearLayoutManager manager = new LinearLayoutManager(TeamMerchantUnmanagedActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with no rows; getData's callback is the only place that fills it.
        teamAgentMerchantManageAdapter = new TeamAgentMerchantManageAdapter(TeamMerchantUnmanagedActivity.this);
        recyclerView.setAdapter(teamAgentMerchantManageAdapter);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        // 如果Item能够固定大小设为true能够提高性能
        recyclerView.setNestedScrollingEnabled(false);
        // Assumes the item animator is a SimpleItemAnimator; with change animations off, updated
        // rows do not cross-fade.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
        teamAgentMerchantManageAdapter.setItemClickListener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        // Gives the search box a background, a hint text asking for a merchant number, and a gray
        // color.
        searchView.setCustomStyle(
                -1,
                110,
                R.drawable.bg_white_30,
                "请输入商户号查询",
                R.color.gray);
        searchView.setSearchChangeListener(new SearchView.SearchChangeListener() {
            @Override
            public void onRefreshAutoComplete(String text) {

            }

            @Override
            public void onSearch(String text) {
                // Searching restarts at page 1, so the matching rows replace what is shown.
                page = 1;
                getData();
            }

            @Override
            public void onCloseHintView() {

            }
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so page 4 becomes 5 and p=5 is sent; onError
                // moves it back to 4 on failure.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from page 1, still filtered by the current search text.
                page = 1;
                getData();
            }
        });
    }

    private void getData() {
        // p and merNO are added to the map returned by getRequestStr.
        Map map = HttpRequestUtils.getRequestStr();
        map.put("p", page + "");
        // Because the search text is sent each time, refresh and load-more keep the last filter
        // typed.
        map.put("merNO", searchView.getSearchText());
        OkHttpUtils.post()
                .url("https://service.example/api.php/Team/userUnbound")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("merchant", "res " + response);
                        // A null result skips the list update and falls through to closing the
                        // indicators.
                        TeamUser mTeamUser = FastJsonUtil.parseObject(response, TeamUser.class);
                        if (mTeamUser != null) {
                            if (mTeamUser.getResult().getCode() == Constant.CODE_SUCCESS) {
                                try {
                                    List<TeamUser.DataBean> data = mTeamUser.getData();
                                    // Missing or empty data marks the end, and the footer stops
                                    // offering load-more.
                                    if (data == null || data.size() == 0) {
                                        Log.e("nResponse", "finishLoadMoreWithNoMoreData()");
                                        if (refreshLayout != null) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    // For page 1 the old rows are dropped; later pages append, so
                                    // 10 rows and then 7 rows give 17.
                                    if (page == 1) {
                                        mList.clear();
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMore();
                                    }
                                    if (data != null && data.size() > 0) {
                                        mList.addAll(data);
                                    }
                                    // An empty first page (a search with no match) empties the list too.
                                    if (mList != null) {
                                        teamAgentMerchantManageAdapter.addData(mList);
                                        teamAgentMerchantManageAdapter.notifyDataSetChanged();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A non-success code shows the server's message and keeps the list
                                // unchanged.
                                ToastUtil.showToast(mTeamUser.getResult().getMsg());
                            }
                        }
                        // Runs for every response, including a null parse or a non-success code,
                        // so neither indicator stays open.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed load-more steps page back, so the next one asks for it again.
                        ToastUtil.showToast("网络异常");
                        // page never goes below 1; a failed first-page request leaves it at 1.
                        if (page > 1) {
                            page--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });

    }
}
