/*
 * Shows a paged, pull-to-refresh list of gift bags from the giftList endpoint, with a button that
 * opens the add screen. initView builds the list and requests page one, and onResume requests page
 * one again. Each request posts the current pageNo. The callback clears the accumulated data on
 * page one, appends any returned items, toggles the no-data label, ends the refresh and load-more
 * animations and hands the full list to the adapter. pageNo is the shared state: load-more
 * increments it, while refresh and onResume reset it to 1.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.SuperEmployeeGifBagAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.GiftListReq;
import com.gs.koalalife.net.GiftListRes;
import com.gs.koalalife.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class SuperEmployeeGiftBagActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(cn.quabevo.lmb.R.id.btn)
    Button btn;

    /**
     * Page number sent as p; the value 1 makes the callback clear data before appending.
     */
    private int pageNo = 1;
    private SuperEmployeeGifBagAdapter rechargeAdapter;
    /**
     * Every item loaded so far across pages; emptied whenever page 1 returns and passed whole to
     * the adapter after each successful response.
     */
    private List<GiftListRes.DataKL> data =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_super_employee_gift_bag);
    }

    @Override
    protected void initView() {
        initRecyclerView();
        getdata();
    }

    /**
     * Re-requests the first page each time the screen comes back to the foreground, for example
     * after returning from the add screen.
     */
    @Override
    protected void onResume() {
        // Reset before the request so the callback treats the reply as a fresh first page and
        // clears the old rows.
        pageNo = 1;
        getdata();
        super.onResume();
    }

    private void getdata() {
        GiftListReq giftListReq = new GiftListReq();
        giftListReq.p = String.valueOf(pageNo);
        // The indicator started here is stopped in handleResponse before the result code is
        // checked.
        startLoading("");

        KLApi.getInstance().getSerrvice()
                .giftList(getTag(), getToken(), GsonUtil.parseMap(giftListReq))
                .enqueue(new HandleCallBack<GiftListRes>() {
                    @Override
                    public void handleResponse(GiftListRes resObject) {
                        stopLoading();
                        // Non-success codes do nothing beyond stopping the loading indicator; the
                        // list and the refresh animations are left as they were.
                        if (resObject.result.code == Constant.CODE_SUCCESS) {//成功
                            // A null or empty page puts the footer into its no-more-data state.
                            // For example, asking for page 3 when only 2 exist ends paging there.
                            if (resObject.data == null || resObject.data.size() == 0) {
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            // Page 1 drops the old rows so a refresh does not duplicate them; the
                            // no-data label is shown only when page 1 itself is empty.
                            if (pageNo == 1) {
                                data.clear();
                                if (resObject.data == null || resObject.data.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                }
                            }
                            if (resObject.data != null && resObject.data.size() > 0) {
                                // Any non-empty page hides the no-data label again.
                                tvNoData.setVisibility(View.GONE);
                                data.addAll(resObject.data);
                            }
                            // Both finish calls run, so whichever gesture started the request,
                            // pull or load-more, is ended.
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                                refreshLayout.finishRefresh();
                            }
                            // The adapter receives the entire accumulated list, not just the new
                            // page; when no adapter exists yet, initRecyclerView builds it and the
                            // listeners instead.
                            if (rechargeAdapter!=null){
                                rechargeAdapter.addData(data);
                            }else {
                                initRecyclerView();
                            }

                        }
                    }
                });
    }

    /**
     * Sets up a vertical list with a new adapter and enables both pull-to-refresh and load-more.
     * Load-more advances pageNo and refresh resets it to 1, and both then call getdata. Calling
     * this again replaces the adapter and the listener.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        rechargeAdapter = new SuperEmployeeGifBagAdapter(mContext);
        recyclerView.setAdapter(rechargeAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo++;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                getdata();
            }
        });
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "礼包管理";
    }

    /**
     * Back closes the screen. btn opens SuperEmployeeAddGifBagActivity with an empty gift_id
     * extra, and the onResume reload picks up any change on return.
     */
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.btn:
                Intent intent = new Intent(mContext,SuperEmployeeAddGifBagActivity.class);
                intent.putExtra("gift_id","");
                startActivity(intent);
                break;
        }
    }
}
