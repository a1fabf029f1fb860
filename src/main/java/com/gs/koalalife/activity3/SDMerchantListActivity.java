/*
 * Shows a paged, searchable list of merchants for the "type" extra, fetched from the MyMerList
 * endpoint. The page number and search keyword live in fields that the search box,
 * pull-to-refresh, load-more and onResume each set before calling getdata. getdata's callback
 * merges the returned page into the shared data list and hands that list to the adapter, and a
 * failed later page rolls pageNo back. The launching intent is expected to carry both "type" and
 * "search" extras, and SDMerchantmanagementActivity always sets both.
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
import com.gs.koalalife.adapter.SDMerchaListAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.MyMerListReq;
import com.gs.koalalife.net.MyMerListRes;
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

public class SDMerchantListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;



    @BindView(cn.quabevo.lmb.R.id.merchant_bind_search_view)
    SearchView searchView;
    @BindView(cn.quabevo.lmb.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(cn.quabevo.lmb.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * This is the 1-based page index sent as the request's p field. It is reset to 1 on refresh,
     * search and resume, and raised by one on load-more.
     */
    private int pageNo = 1;
    /**
     * Holds every page received since the last successful page-1 response, which is the only point
     * where it is cleared.
     */
    private List<MyMerListRes.DataKL> data = new ArrayList<>();

    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;

    private SDMerchaListAdapter merchantAdapter;
    /**
     * Sent as KeyVal on every request. It starts empty and is replaced by the intent's search
     * extra or by each submitted search.
     */
    private String search = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_sdmerchant_list);
    }


    @Override
    protected CharSequence getHeadTilte() {
        // Type "1", "2" and "3" map to fixed header strings, and any other value is shown
        // unchanged as the title.
        String title = getIntent().getStringExtra("type");
        switch (title){
            case "1":
                title="全部商户";
                break;
            case "2":
                title="已绑定设备";
                break;
            case "3":
                title="未绑定设备";
                break;
        }
        return title;
    }

    /**
     * Every return to the foreground restarts from page 1 with the current keyword, so a search
     * passed in by the overview or entered here is kept.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNo=1;
        getdata();
    }

    @Override
    protected void initView() {
        initRecyclerView();
        searchView.setCustomStyle(Color.WHITE, 110,
                cn.quabevo.lmb.R.drawable.bg_group_buy_tip, "可通过SN、商户手机查询", cn.quabevo.lmb.R.color.gray);
        //  设置搜索监听,当内部值改变时回调
        searchView.setSearchChangeListener(new SearchView.SearchChangeListener() {
            @Override
            public void onRefreshAutoComplete(String text) {
            }
            @Override
            public void onSearch(String text) {
                pageNo=1;
                search=text;
                getdata();
            }
            @Override
            public void onCloseHintView() {
            }
        });

        // Keeps a keyword passed by the launching screen. For example, a search submitted on the
        // management screen arrives here with type "1" and that text.
        String searchExtra = getIntent().getStringExtra("search");
        if(!searchExtra.isEmpty()){
            search=searchExtra;
        }
        getdata();


    }


    private void getdata() {
        MyMerListReq user=new MyMerListReq();
        user.type=getIntent().getStringExtra("type");
        user.KeyVal=search;
        user.p=String.valueOf(pageNo);
        // Each request shows the loading indicator, and stopLoading is called at the start of
        // handleResponse.
        startLoading("");
        KLApi.getInstance().getSerrvice()
                .MyMerList(getTag(),getToken(), GsonUtil.parseMap(user)).enqueue(new HandleCallBack<MyMerListRes>() {
            @Override
            public void handleResponse(MyMerListRes resObject) {
                stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    // An empty or missing page marks the footer as having no more data, which
                    // tells the layout there is nothing further to load.
                    if (resObject.data == null||resObject.data.size()==0) {
                        if ( refreshLayout!=null){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // On page 1 the old list is dropped first, so a new search or refresh replaces
                    // the results instead of extending them. The no-data label is shown only when
                    // page 1 comes back empty.
                    if (pageNo == 1) {
                        data.clear();
                        if (resObject.data == null||resObject.data.size()==0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    if (resObject.data != null&&resObject.data.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        data.addAll(resObject.data);
                    }
                    if ( refreshLayout!=null){
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    // The adapter gets the whole accumulated list, not just the new page. For
                    // example, after two pages of 10 items, data holds 20 when addData is called.
                    if (merchantAdapter!=null){
                        merchantAdapter.addData(data);
                    }else{
                        initRecyclerView();
                    }


                } else {
                    // Undoes the increment made in onLoadMore so that the same page is requested
                    // again. Page 1 is never decremented, so pageNo stays at 1 or above.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    if ( refreshLayout!=null){
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                }
            }
        });
    }

    /**
     * Creates a fresh adapter on each call, and getdata calls this only when merchantAdapter is
     * null.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        merchantAdapter = new SDMerchaListAdapter(mContext);
        recyclerView.setAdapter(merchantAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // Both gestures go through getdata, and the finish calls in its callback end the header or
        // footer animation.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo = pageNo + 1;
                getdata();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                getdata();
            }
        });
    }

    /**
     * Only back has an action. Clicks on righttext reach this method but match no case.
     */
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.righttext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


}
