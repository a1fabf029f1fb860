/*
 * Shows a paged list of gift-share records with statistics date, today's and cumulative counts,
 * fetched from the giftShareList service. Pull-to-refresh, load-more and the date-range dialog all
 * set the page number and call getdata, which sends the page and the starttime/endtime fields as a
 * request map. The callback updates the counters, clears or extends the shared data list and hands
 * it to the adapter. initView builds the list and refresh layout before the first fetch, because
 * the callback and listeners use them.
 */
package com.gs.koalalife.fragment2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.gs.koalalife.adapter.SESharerecordAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.GiftShareListReq;
import com.gs.koalalife.net.GiftShareListRes;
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

public class SESharerecordsFragment extends BaseFragment {

    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.jrfx)
    TextView jrfx;
    @BindView(R.id.ljfx)
    TextView ljfx;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SESharerecordAdapter sharerecordAdapter;
    /**
     * Empty until a range is picked in the dialog, then hold whole seconds as decimal strings.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * One-based page number; load-more raises it before requesting, and a failed reply lowers it
     * again.
     */
    private int page = 1;
    /**
     * Rows gathered across all loaded pages; a successful page-1 reply empties it first, and the
     * whole list goes to the adapter after each success.
     */
    private List<GiftShareListRes.DataKL.ListKL> data = new ArrayList<>();
    @BindView(R.id.xzday)
    TextView xzday;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sesharerecord;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        getdata();
    }

    private void getdata() {
        GiftShareListReq req = new GiftShareListReq();
        req.p = String.valueOf(page);
        req.endtime = endtime;
        req.starttime = starttime;
        startLoading("");
        KLApi2.getInstance().getSerrvice()
                .giftShareList(getTag(), getToken(),GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<GiftShareListRes>() {

            @Override
            public void handleResponse(GiftShareListRes resObject) {
                stopLoading();
                // Any other result code only stops the loading indicators and leaves the list and
                // counters as they were.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    day.setText(resObject.data.time);//统计日期
                    jrfx.setText(resObject.data.day_num);//今日分享
                    ljfx.setText(resObject.data.total_num);//累计分享

                    // An empty or missing list, on any page, switches the footer to its
                    // no-more-data state.
                    if (resObject.data.list == null || resObject.data.list.size() == 0) {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // Page 1 comes from refresh, the dialog or the first load, so earlier pages
                    // are dropped; e.g. after three loaded pages a refresh keeps only the new
                    // first page.
                    if (page == 1) {
                        data.clear();
                        if (resObject.data.list == null || resObject.data.list.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    // Any non-empty page hides the no-data label again, even if a previous page-1
                    // reply had shown it.
                    if (resObject.data != null && resObject.data.list != null && resObject.data.list.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        data.addAll(resObject.data.list);
                    }

                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    if (sharerecordAdapter != null) {
                        // The adapter gets the full accumulated list, not just this page's rows.
                        sharerecordAdapter.addData(data);
                    } else {
                        initRecyclerView();
                    }
                } else {
                    // Undoes the increment from load-more: if loading page 3 fails, page goes back
                    // to 2, so the next load-more asks for page 3 again.
                    if (page > 1) {
                        page--;
                    }
                    if (refreshLayout != null) {
                        // Passing false ends the load-more animation as unsuccessful without
                        // marking the end of the data.
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh();
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        sharerecordAdapter = new SESharerecordAdapter(mContext);
        recyclerView.setAdapter(sharerecordAdapter);

        // Both gestures are enabled, and one listener routes them into getdata with the page set
        // as each needs.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so getdata sends the next page number.
                page++;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback clear the old rows before adding the reply.
                page = 1;

                getdata();
            }
        });
    }

    @OnClick(R.id.xzday)
    public void onClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout, null, false);
        builder.setView(view);
        CalendarList calendarList = view.findViewById(R.id.calendarList);
        calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {

            @Override
            public void selected(String startDate, String endDate) {
                // Divides each parsed value by 1000 with integer division, so a value of 1500
                // becomes 1.
                long startSeconds = DateUtils.getStringToDate(startDate) / 1000;
                long endSeconds = DateUtils.getStringToDate(endDate) / 1000;
                // Stored as soon as a range is selected, so even if the dialog is cancelled, the
                // next refresh or load-more sends this range.
                starttime = startSeconds + "";
                endtime = endSeconds + "";
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Starts again from page 1 so the list shows only records for the chosen range.
                page = 1;
                getdata();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
