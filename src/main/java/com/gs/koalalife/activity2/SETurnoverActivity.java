/*
 * Lists trade records page by page for a chosen type and date range, with a total and a period
 * shown above the list. getdata sends the current page p, type, starttime and endtime. Its
 * callback clears the collected rows on page 1, appends later pages and passes the whole collected
 * list to the adapter. The two tabs switch type between "2" and "1" and reload from page 1. The
 * date dialog stores the picked range as Unix seconds and reloads when it is confirmed. Refresh
 * resets p to 1, load-more increments it, and a failed reply steps it back.
 */
package com.gs.koalalife.activity2;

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
import com.gs.koalalife.adapter.SETurnoverAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.TradeListReq;
import com.gs.koalalife.net.TradeListRes;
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

public class SETurnoverActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.kh)
    TextView kh;
    @BindView(cn.quabevo.lmb.R.id.xkhgx)
    TextView xkhgx;
    @BindView(cn.quabevo.lmb.R.id.lkhgx)
    TextView lkhgx;
    @BindView(cn.quabevo.lmb.R.id.day)
    TextView day;
    @BindView(cn.quabevo.lmb.R.id.gxje)
    TextView gxje;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(cn.quabevo.lmb.R.id.xzday)
    TextView xzday;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;


    private SETurnoverAdapter turnoverAdapter;

    /**
     * "2" goes with the xkhgx tab and "1" with the lkhgx tab, and the value is sent as a string.
     */
    private String type = "2";
    private int p = 1;
    /**
     * Both are empty until a range is picked in the dialog, and then hold Unix seconds as decimal
     * strings.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Rows collected so far across pages; a successful page-1 reply clears them.
     */
    private List<TradeListRes.DataKL.ListKL> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_seturnover);
    }

    @Override
    protected void initView() {
        // The adapter and refresh listener are created before the first request, so the callback
        // finds turnoverAdapter set.
        initRecyclerView();
        getdata();
    }

    private void getdata() {
        TradeListReq tradeListReq = new TradeListReq();
        // The page is sent as a string; after two load-mores from the start, p is 3 and "3" is
        // sent.
        tradeListReq.p = String.valueOf(p);
        tradeListReq.endtime = endtime;
        tradeListReq.starttime = starttime;
        tradeListReq.type = type;
        startLoading("");
        KLApi2.getInstance().getSerrvice().tradeList(getTag(), getToken(), GsonUtil.parseMap(tradeListReq)).enqueue(new HandleCallBack<TradeListRes>() {
            @Override
            public void handleResponse(TradeListRes resObject) {
                stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    // The total and period labels are updated on every successful page, not only
                    // the first.
                    gxje.setText(resObject.data.total_trade);
                    day.setText(resObject.data.time);
                    // An empty or missing list marks the footer as having no more data on any
                    // page; on page 1 it also shows the no-data text.
                    if (resObject.data.list == null || resObject.data.list.size() == 0) {
                        if (refreshLayout != null)
                            refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Clearing only on page 1 means refresh, a tab switch or a confirmed date
                    // range replaces the rows, while load-more keeps them.
                    if (p == 1) {
                        data.clear();
                        if (resObject.data.list == null || resObject.data.list.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    // Any non-empty page hides the no-data text and adds its rows to data.
                    if (resObject.data.list != null && resObject.data.list.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        data.addAll(resObject.data.list);
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    // The adapter gets the whole collected list each time; with 10 rows per page,
                    // after page 2 it receives 20 rows. If the adapter is missing, the list setup
                    // runs again.
                    if (turnoverAdapter != null) {
                        turnoverAdapter.addData(data);
                    } else
                        initRecyclerView();
                } else {
                    // A failed page is asked for again on the next pull-up.
                    if (p > 1)
                        p--;
                    // Indicators are closed on failure too, so the layout does not stay in its
                    // loading state.
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                }
            }
        });
    }

    /**
     * Sets up a vertical list with a new adapter, then configures refresh and load-more. Each call
     * replaces the adapter and the listener.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        turnoverAdapter = new SETurnoverAdapter(mContext);
        recyclerView.setAdapter(turnoverAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A load-more asks for the next page, and the callback steps p back if that
                // request fails.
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

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.xkhgx, cn.quabevo.lmb.R.id.lkhgx, cn.quabevo.lmb.R.id.xzday})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Switching type resets p, so the new type starts a fresh list; the text colors mark
            // the selected tab.
            case cn.quabevo.lmb.R.id.xkhgx:
                type = "2";
                p = 1;
                getdata();
                xkhgx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.goldse));
                lkhgx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                break;
            case cn.quabevo.lmb.R.id.lkhgx:
                type = "1";
                p = 1;
                getdata();
                xkhgx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                lkhgx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.goldse));
                break;
            // Picking dates only stores starttime and endtime, and the list reloads when 确定 is
            // pressed. 取消 keeps the stored values, so the next reload uses them.
            case cn.quabevo.lmb.R.id.xzday:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                View view = LayoutInflater.from(mContext).inflate(cn.quabevo.lmb.R.layout.dialog_layout, null, false);
                builder.setView(view);
                CalendarList calendarList = (CalendarList) view.findViewById(cn.quabevo.lmb.R.id.calendarList);
                calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
                    @Override
                    public void selected(String startDate, String endDate) {
                        // Dates are sent to the server as Unix seconds
                        long startSeconds = DateUtils.getStringToDate(startDate) / 1000;
                        // The result of getStringToDate is divided by 1000 to turn milliseconds
                        // into seconds, e.g. 86400000 becomes 86400.
                        long endSeconds = DateUtils.getStringToDate(endDate) / 1000;
                        starttime = "" + startSeconds;
                        endtime = "" + endSeconds;

                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reloads from page 1 with the stored range, so the existing rows are
                        // replaced.
                        p = 1;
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
                break;
        }
    }
}
