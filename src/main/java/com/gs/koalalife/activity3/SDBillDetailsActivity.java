/*
 * Lists bill entries page by page with pull-to-refresh, load-more and an optional date range, and
 * shows the income, spending and date label the server returns. initView sets up the list, then
 * getdata posts the range and page number p and merges the reply into the shared data list for
 * SDbdAdapter. Refresh resets p to 1, load-more increments it, and a failed reply steps it back.
 * The date dialog stages a range in pendingStart and pendingEnd and copies it into starttime and
 * endtime only on confirm.
 */
package com.gs.koalalife.activity3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.SDbdAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.BillDetailReq;
import com.gs.koalalife.net.BillDetailRes;
import com.gs.koalalife.util.DateUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.widget.CalendarList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class SDBillDetailsActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;
    @BindView(cn.quabevo.lmb.R.id.day)
    TextView day;
    @BindView(cn.quabevo.lmb.R.id.xzday)
    TextView xzday;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshLayout;
    @BindView(cn.quabevo.lmb.R.id.srje)
    TextView srje;
    @BindView(cn.quabevo.lmb.R.id.zcje)
    TextView zcje;

    private SDbdAdapter billAdapter;
    /**
     * Empty strings mean no range; a successful reply clears the range, so later refreshes and
     * load-more pages are sent without it.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Staging copies of the range while the date dialog is open; they are reset to the current
     * range each time the dialog opens.
     */
    private String pendingStart = "";
    private String pendingEnd = "";

    /**
     * The 1-based page number sent to the server; it returns to 1 on refresh or confirmed dates
     * and drops by one when a later page fails.
     */
    private int p = 1;

    /**
     * Accumulates every page received since the last first-page load, and is cleared only when a p
     * == 1 reply succeeds.
     */
    private List<BillDetailRes.DataKL.ListKL> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_sdbill_details);
    }

    @Override
    protected void initView() {
        initRecyclerView();
        getdata();
    }

    private void getdata() {
        startLoading("");
        BillDetailReq req = new BillDetailReq();
        req.endtime = endtime;
        req.starttime = starttime;
        req.p = String.valueOf(p);
        KLApi.getInstance().getSerrvice().BillDetail(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<BillDetailRes>() {
            @Override
            public void handleResponse(BillDetailRes resObject) {
                SDBillDetailsActivity.this.stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    day.setText("日期：" + resObject.data.time);
                    // The range is cleared once the server accepts it, so the next request goes
                    // out with empty start and end.
                    starttime = "";
                    endtime = "";
                    srje.setText(resObject.data.incomeAmount);
                    zcje.setText(resObject.data.spendAmount);

                    // An empty page tells the footer there is nothing more to load; on page 1 the
                    // no-data label is also shown.
                    if (resObject.data.list == null || resObject.data.list.size() == 0) {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // A first-page reply replaces earlier rows instead of adding to them: after
                    // pages 1 and 2 bring 20 + 20 rows, a refresh returning 20 leaves data at 20,
                    // not 60.
                    if (p == 1) {
                        data.clear();
                        if (resObject.data.list == null || resObject.data.list.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    if (resObject.data.list != null && resObject.data.list.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        data.addAll(resObject.data.list);
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    // The whole accumulated list, not just this page, is passed to addData each
                    // time.
                    if (billAdapter != null) {
                        billAdapter.addData(data);
                    } else {
                        initRecyclerView();
                    }
                } else {
                    // Undoes the load-more increment, so with p at 3 a failure leaves it at 2 and
                    // the next load-more asks for page 3 again; this branch never takes p below 1.
                    if (p > 1) {
                        p -= 1;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh();
                    }
                }
            }
        });
    }


    /**
     * 初始化详情列表
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        billAdapter = new SDbdAdapter(mContext);
        recyclerView.setAdapter(billAdapter);
        // One listener serves both gestures: load-more asks for the next page, and refresh starts
        // over at page 1 with whatever range is still set.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                p += 1;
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
        return "账单明细";
    }


    @OnClick({R.id.back, cn.quabevo.lmb.R.id.xzday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.xzday:
                // Staging starts from the current range, so confirming without picking dates
                // resends that range, which is empty if the last reply cleared it.
                pendingStart = starttime;
                pendingEnd = endtime;
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                View dialogView = LayoutInflater.from(mContext).inflate(cn.quabevo.lmb.R.layout.dialog_layout, null, false);
                dialog.setView(dialogView);
                CalendarList calendarList = (CalendarList) dialogView.findViewById(cn.quabevo.lmb.R.id.calendarList);
                calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
                    @Override
                    public void selected(String start, String end) {
                        // Dividing the getStringToDate result by 1000 gives the whole-second
                        // values that are sent: 1500000000000 becomes 1500000000.
                        long startSeconds = DateUtils.getStringToDate(start) / 1000;
                        long endSeconds = DateUtils.getStringToDate(end) / 1000;
                        // Picking dates only holds the range. It is applied and sent when the dialog
                        // is confirmed.
                        pendingStart = startSeconds + "";
                        pendingEnd = endSeconds + "";
                    }
                });
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Confirming applies the staged range and reloads from page 1, so the list
                        // is replaced rather than added to.
                        starttime = pendingStart;
                        endtime = pendingEnd;
                        p = 1;
                        getdata();
                        dialogInterface.dismiss();
                    }
                });
                // Cancel discards the dates picked in this dialog and keeps the range already in use.
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }


}
