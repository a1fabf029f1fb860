/*
 * Shows a searchable, paged list of entries fetched from the authList endpoint, with
 * pull-to-refresh and load-more. The page number p and the search text are shared state: a search
 * or a refresh resets p to 1, load-more increments it, and each change is followed by getdata(),
 * which sends both in an AuthListReq. The response handler clears the accumulated data on page 1,
 * appends new items, toggles the no-data label and hands the list to the adapter. initView() sets
 * up the search box and the RecyclerView before the first request, so the adapter and the refresh
 * listeners exist when results arrive.
 */
package com.gs.koalalife.activity3;

import android.graphics.Color;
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
import com.gs.koalalife.adapter.MerchantioncomingpartsAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.AuthListReq;
import com.gs.koalalife.net.AuthListRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class SDSSActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;
    @BindView(cn.quabevo.lmb.R.id.rightimg)
    ImageView rightimg;
    @BindView(cn.quabevo.lmb.R.id.merchant_bind_search_view)
    SearchView searchView;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private MerchantioncomingpartsAdapter incomingAdapter;
    /**
     * Current page, counted from 1. It is sent with every request and rolled back by one when a
     * response for a page above 1 has a non-success code.
     */
    private int p = 1;
    /**
     * All items loaded so far across pages. It is cleared only when a page-1 response succeeds.
     */
    private List<AuthListRes.DataKL.ListKL> data = new ArrayList<>();
    /**
     * Search text, sent as content. It stays empty until the user searches and is kept for later
     * refresh and load-more requests.
     */
    private String search = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_sdssactivity);
    }

    @Override
    protected void initView() {
        searchView.setCustomStyle(Color.WHITE, 110, cn.quabevo.lmb.R.drawable.bg_group_buy_tip, "可通过手机、商户名称查询", cn.quabevo.lmb.R.color.gray);
        searchView.setSearchChangeListener(new SearchView.SearchChangeListener() {
            @Override
            public void onRefreshAutoComplete(String text) {

            }

            @Override
            public void onSearch(String text) {
                // A new search restarts from page 1, so the response handler clears the previous
                // results instead of appending to them.
                p=1;
                search=text;
                getdata();
            }

            @Override
            public void onCloseHintView() {

            }
        });
        // The adapter and the refresh listeners are set up before the first request, so the
        // success path can reuse incomingAdapter.
        initRecyclerView();
        getdata();
    }
    private void getdata() {
        AuthListReq req = new AuthListReq();
        req.content=search;
        // The page is sent as text; for example, p = 3 goes out as "3".
        req.p=String.valueOf(p);
        // The loading indicator shown here is hidden at the start of handleResponse, whatever the
        // result code.
        startLoading("");
        KLApi.getInstance().getSerrvice().authList(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuthListRes>() {
            @Override
            public void handleResponse(AuthListRes resObject) {
                stopLoading();
                // Only code 10000 touches the list; other codes stop the indicators and undo the
                // page advance made by load more.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    // A missing or empty page puts the footer into its no-more-data state, which
                    // blocks further load-more.
                    if ((resObject.data == null || resObject.data.list.size() == 0) && refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Page 1 replaces the list: after pages 1 and 2 have been loaded, a refresh
                    // clears data and keeps only the fresh first page. An empty page 1 shows the
                    // no-data label.
                    if (p == 1) {
                        data.clear();
                        if (resObject.data == null || resObject.data.list.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    // Any non-empty page hides the no-data label and is appended, so data grows
                    // page by page.
                    if (resObject.data != null && resObject.data.list.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        data.addAll(resObject.data.list);
                    }
                    // Both indicators are finished because the same handler serves refresh and
                    // load-more requests.
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    // The whole accumulated list is passed each time, not just the new page. The
                    // return skips initRecyclerView once an adapter exists.
                    if (incomingAdapter != null) {
                        incomingAdapter.addData(data);
                        return;
                    }
                    initRecyclerView();
                } else {
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again: p goes from 2 to 3, the response for 3 has a non-success
                    // code, and p returns to 2. Page 1 is never decremented.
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

        recyclerView.setVerticalScrollBarEnabled(false);
        // Tells RecyclerView that item changes don't alter the list view's own size, so it can
        // skip relayouting the list view itself.
        recyclerView.setHasFixedSize(true);
        incomingAdapter = new MerchantioncomingpartsAdapter(mContext);
        recyclerView.setAdapter(incomingAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // One listener drives both gestures: load-more advances p, refresh resets it to 1, and
        // both reuse the current search text.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                p++;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p=1;
                getdata();
            }
        });
    }

    /**
     * Only the back arrow has a click handler here, and it closes the screen.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Title text for the header. The spelling getHeadTilte has to match the BaseActivity method it
     * overrides.
     */
    @Override
    protected CharSequence getHeadTilte() {
        return "搜索";
    }
}
