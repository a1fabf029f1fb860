/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. The page
 * counter decides what getdata fetches: refresh sets it to 1 and load-more increments it. Each
 * response either replaces the contents of the shared mDatas list on page 1 or appends to it on
 * later pages. The adapter is built over that list in initView before the first fetch, so
 * responses only change mDatas and notify the adapter. An empty page marks the footer as having no
 * more data, and an empty first page shows the no-data text.
 */
package com.gs.koalalife.activity3;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.google.gson.Gson;
import com.gs.koalalife.adapter.SDWdlrAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.CashListReq;
import com.gs.koalalife.net.SDCashListRes;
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

public class SDWithdrawalrecordActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(cn.quabevo.lmb.R.id.mygridview)
    RecyclerView mygridview;
    @BindView(cn.quabevo.lmb.R.id.goods_detail_sv)
    NestedScrollView goodsDetailSv;
    @BindView(cn.quabevo.lmb.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_sdwithdrawalrecord);

    }

    @Override
    protected void initView() {

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page; its rows are appended because page is no
                // longer 1.
                page++;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, which makes the response handler clear mDatas before
                // adding.
                page = 1;
                getdata();
            }
        });

        initRecyclerView();

        getdata();


    }

    /**
     * Page number, sent as the string parameter p and starting at 1.
     */
    private int page = 1;
    private SDWdlrAdapter wdlrAdapter;
    /**
     * Backing list given to the adapter, so it is cleared and filled in place rather than
     * replaced.
     */
    private List<SDCashListRes.DataKL.ListKL> mDatas = new ArrayList<>();

    private void getdata() {

        CashListReq req = new CashListReq();
        req.p = page + "";

        startLoading("");
        KLApi.getInstance().getSerrvice()
                .CashList(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<SDCashListRes>() {
            @Override
            public void handleResponse(SDCashListRes resObject) {

                Log.d("fuck", "handleResponse: " + new Gson().toJson(resObject));
                stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS) {

                    // A missing or empty page switches the footer to its no-more-data state; for
                    // example, an empty page 3 ends further loading.
                    if (resObject.data == null || resObject.data.list.size() == 0) {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // On page 1 the old rows are dropped first, and the no-data text appears only
                    // when that first page is empty.
                    if (page == 1) {
                        mDatas.clear();

                        if (resObject.data == null || resObject.data.list.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    // Any non-empty page hides the no-data text, even if an earlier empty first
                    // page had shown it.
                    if (resObject.data != null && resObject.data.list.size() > 0) {

                        tvNoData.setVisibility(View.GONE);

                        mDatas.addAll(resObject.data.list);

                    }

                    // Both indicators are finished whichever gesture started the request, since
                    // the handler does not track which one it was.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    if (wdlrAdapter != null) {// 刷新
                        wdlrAdapter.notifyDataSetChanged();
                    } else {// 设置适配器
                        // Reached only if the adapter is missing; initView normally creates it
                        // before the first fetch.
                        initRecyclerView();
                    }
                } else {
                    // On a server error the list and page are left untouched; only the indicators
                    // are stopped and the message shown.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    ToastUtil.showToast(resObject.result.msg);
                }
            }
        });
    }

    private void initRecyclerView() {
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mygridview.setLayoutManager(mLayoutManager);

        // The adapter is given mDatas, and getdata changes that list and then calls
        // notifyDataSetChanged.
        wdlrAdapter = new SDWdlrAdapter(cn.quabevo.lmb.R.layout.wdlr_item, mDatas);

        mygridview.setAdapter(wdlrAdapter);

    }

    @Override
    protected CharSequence getHeadTilte() {
        return "提现记录";
    }

    @OnClick(R.id.back)
    public void onClick() {

        finish();
    }
}
