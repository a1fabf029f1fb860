/*
 * Lists the shareholder's coupons for the store omid given by the launching Intent, one status tab
 * at a time, with paging. State lives in three fields: p, the page number; status, the tab filter;
 * and data, the rows fetched so far. Tab clicks, pull-to-refresh and load-more each change p and
 * status and then call getdata. Its callback decides, from the page number and whether the list is
 * empty, whether to clear data, show the empty label, stop load-more or roll p back.
 * HolderCouponsAdapter receives the collected list after each successful response.
 */
package com.gs.koalalife.activity2;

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
import com.gs.koalalife.adapter.HolderCouponsAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.HolderCouponsReq;
import com.gs.koalalife.net.HolderCouponsRes;
import com.gs.koalalife.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class ShareholdercouponActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;
    @BindView(cn.quabevo.lmb.R.id.yzs)
    TextView yzs;
    @BindView(cn.quabevo.lmb.R.id.wsy)
    TextView wsy;
    @BindView(cn.quabevo.lmb.R.id.ygq)
    TextView ygq;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(cn.quabevo.lmb.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(cn.quabevo.lmb.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number sent as a string; set to 1 by refresh and by tab clicks, raised by load-more,
     * and lowered again when a later page fails.
     */
    private int p = 1;
    private HolderCouponsAdapter couponsAdapter;
    private String omid;
    /**
     * Starts equal to the value the wsy tab sets, so the first load asks for the same filter as
     * tapping wsy.
     */
    private String status = "2";
    /**
     * Rows from every page of the current tab and status; cleared only when a successful page-1
     * response arrives.
     */
    private List<HolderCouponsRes.DataKL.ListKL> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_shareholdercoupon);
    }

    @Override
    protected void initView() {
        // Read once and kept, so every later request, whether from refresh, load-more or a tab,
        // uses the same omid.
        omid = getIntent().getStringExtra("omid");
        // Must come before getdata, because the response handler uses refreshLayout and
        // couponsAdapter, which this call sets up.
        initRecyclerView();
        getdata();
    }

    private void getdata() {
        HolderCouponsReq holderCouponsReq = new HolderCouponsReq();
        holderCouponsReq.omid = omid;
        // Each call reads p and status at the moment it runs, so callers must update them before
        // calling, as the listener and onClick do.
        holderCouponsReq.p = String.valueOf(p);
        holderCouponsReq.status = status;
        KLApi2.getInstance().getSerrvice().holderCoupons(getTag(), getToken(),
                GsonUtil.parseMap(holderCouponsReq)).enqueue(new HandleCallBack<HolderCouponsRes>() {
            @Override
            public void handleResponse(HolderCouponsRes resObject) {
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    // An empty or missing list on any page stops further load-more; on page 1 it
                    // also means the tab has no coupons at all.
                    if (resObject.data == null || resObject.data.list.size() == 0) {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // A page-1 response replaces all earlier rows, so a refresh or tab switch
                    // never mixes in rows from the previous status.
                    if (p == 1) {
                        data.clear();
                        if (resObject.data == null || resObject.data.list.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    // The three tab counts are refreshed only from a non-empty response, so an
                    // empty tab keeps the counts from the last non-empty one.
                    if (resObject.data != null && resObject.data.list.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        data.addAll(resObject.data.list);
                        wsy.setText("未使用（" + resObject.data.used_num + "）");
                        yzs.setText("已赠送（" + resObject.data.give_num + "）");
                        ygq.setText("已过期（" + resObject.data.expire_num + "）");
                    }
                    // refreshLayout is null-checked because the binding's unbind sets it to null,
                    // and a response can arrive after that.
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    // The adapter gets the whole collected list, not just the new page. For
                    // example, page 1 with 10 rows and then page 2 with 5 rows passes 10 and then
                    // 15.
                    if (couponsAdapter != null) {
                        couponsAdapter.addData(data);
                    } else {
                        initRecyclerView();
                    }
                } else {
                    // Rolls back the raise made by onLoadMore, so the next load-more asks for the
                    // same page again. For example, if page 2 fails, p goes back to 1 and the next
                    // swipe requests 2.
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

    /**
     * Creates a new adapter and listener each time it is called, and is also called from the
     * response handler if couponsAdapter is still null.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        couponsAdapter = new HolderCouponsAdapter(mContext);
        recyclerView.setAdapter(couponsAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Both gestures go through getdata, which resets the header and footer with finishRefresh
        // and finishLoadMore whether the request succeeds or fails.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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


    @Override
    protected CharSequence getHeadTilte() {
        return "优惠券";
    }

    /**
     * back's id comes from the other R class imported at the top, and the rest from cn.quabevo.lmb.R.
     * The binding and this switch must use the same class for each id.
     */
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.yzs, cn.quabevo.lmb.R.id.wsy, cn.quabevo.lmb.R.id.ygq})
    public void onClick(View view) {
        // Every tab case follows the same order: reset all colours, highlight the tapped tab, go
        // back to page 1, set the status, then fetch.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.yzs:
                chongzhi();
                yzs.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                p = 1;
                status = "1";
                getdata();
                break;
            case cn.quabevo.lmb.R.id.wsy:
                chongzhi();
                wsy.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                p = 1;
                status = "2";
                getdata();
                break;
            case cn.quabevo.lmb.R.id.ygq:
                chongzhi();
                ygq.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                p = 1;
                status = "3";
                getdata();
                break;
        }
    }

    /**
     * Sets all three tab labels to black so only the tab coloured afterwards stays highlighted.
     */
    private void chongzhi() {
        yzs.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
        wsy.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
        ygq.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
    }
}
