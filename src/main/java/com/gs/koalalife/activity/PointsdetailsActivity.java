/*
 * Shows a paged, date-filterable list of coin records along with the coin total and a time label
 * from the same response. getdata sends the current page number and date range, then either
 * replaces the list (page 1) or appends to it, and hands the accumulated list to the adapter.
 * Pull-to-refresh, onResume and a confirmed date range all reset to page 1, and load-more moves to
 * the next page. The last coin total received is handed to PointswithdrawalActivity when ljdh is
 * tapped.
 */
package com.gs.koalalife.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.google.gson.Gson;
import com.gs.koalalife.adapter.CoinDetailsAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.CoinDetailsReq;
import com.gs.koalalife.net.CoinDetailsRes;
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

public class PointsdetailsActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.kyjf)
    TextView kyjf;
    @BindView(cn.quabevo.lmb.R.id.ljdh)
    TextView ljdh;
    @BindView(cn.quabevo.lmb.R.id.header)
    LinearLayout header;
    @BindView(cn.quabevo.lmb.R.id.time)
    TextView time;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(cn.quabevo.lmb.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(cn.quabevo.lmb.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page number sent with each request; it starts at 1, onLoadMore increments it, and every
     * refresh path sets it back to 1.
     */
    private int p = 1;
    /**
     * Seconds since the epoch as decimal text, written by the calendar callback; both start empty
     * and are sent unchanged until a range is picked.
     */
    private String endtime = "";
    private String starttime = "";
    /**
     * Null until a successful response carries data, so ljdh passes a null coin extra before then.
     */
    private String coinTotal;

    private CoinDetailsAdapter rechargeAdapter;
    /**
     * All rows loaded so far; page 1 clears it and later pages append, so after pages 1 and 2 it
     * holds both pages in order.
     */
    private List<CoinDetailsRes.DataKL.ListKL> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_pointsdetails);

    }

    @Override
    protected void initView() {
        initRecyclerView();
        getdata();
    }

    /**
     * Callers must set p, starttime and endtime first, since the request reads them as they are.
     */
    private void getdata() {
        CoinDetailsReq coinDetailsReq = new CoinDetailsReq();
        // The page number is sent as text, for example p = 3 becomes "3".
        coinDetailsReq.p = p + "";
        coinDetailsReq.endtime = endtime;
        coinDetailsReq.starttime = starttime;
        // The call runs asynchronously, and the UI is only touched in the callback when the result
        // code equals Constant.CODE_SUCCESS.
        KLApi2.getInstance().getSerrvice().coinDetails(getTag(),getToken(), GsonUtil.parseMap(coinDetailsReq)).enqueue(new HandleCallBack<CoinDetailsRes>() {
            @Override
            public void handleResponse(CoinDetailsRes resObject) {
                Log.d("fuck", "handleResponse: " + new Gson().toJson(resObject));
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data != null) {
                        kyjf.setText(resObject.data.coinTotal);
                        time.setText(resObject.data.time);
                        coinTotal = resObject.data.coinTotal;
                    }

                    // An empty page tells the footer that no more data exists, so further
                    // load-more pulls stop.
                    if (resObject.data == null||resObject.data.list.size()==0) {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    }
                    // On page 1 the old rows are dropped before adding, so a refresh replaces the
                    // list instead of appending duplicates.
                    if (p == 1) {
                        data.clear();
                        if (resObject.data == null||resObject.data.list.size()==0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    // A non-empty page hides the no-data label and appends its rows after any
                    // earlier pages.
                    if (resObject.data != null&&resObject.data.list.size()>0) {
                        tvNoData.setVisibility(View.GONE);
                        data.addAll(resObject.data.list);

                    }
                    // Both the refresh and load-more animations are ended, because the request
                    // could have come from either gesture.
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    if (rechargeAdapter != null) {
                        // addData receives the whole accumulated list, not just the new page.
                        rechargeAdapter.addData(data);
                    } else {
                        initRecyclerView();
                    }


                }
            }
        });
    }

    /**
     * Builds the adapter and sets up the refresh gestures; it runs from initView before the first
     * request.
     */
    private void initRecyclerView() {
        //创建布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        // setHasFixedSize tells RecyclerView that content changes do not alter the RecyclerView's
        // own size.
        recyclerView.setHasFixedSize(true);

        //容器数据
        rechargeAdapter=new CoinDetailsAdapter(mContext);

        recyclerView.setAdapter(rechargeAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the next page is asked for.
                p = p + 1;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull to refresh goes back to the first page and keeps the current date range.
                p = 1;
                getdata();
            }
        });


    }

    /**
     * back resolves through the editor's R class and the others through cn.quabevo.lmb.R. The case
     * labels must use the same classes as the bindings.
     */
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.ljdh, cn.quabevo.lmb.R.id.time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.ljdh:
                // The total from the last successful response is passed as the coin extra.
                Intent intent = new Intent(mContext, PointswithdrawalActivity.class);
                intent.putExtra("coin", coinTotal);
                startActivity(intent);
                break;
            case cn.quabevo.lmb.R.id.time:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // A fresh dialog and calendar are inflated on every tap, so a new calendar opens
                // each time.
                View contentView = LayoutInflater.from(mContext).inflate(cn.quabevo.lmb.R.layout.dialog_layout, null, false);
                builder.setView(contentView);
                CalendarList calendarList = (CalendarList) contentView.findViewById(cn.quabevo.lmb.R.id.calendarList);
                // Picking dates only stores the range; nothing is fetched until the positive
                // button.
                calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {

                    @Override
                    public void selected(String startDate, String endDate) {
                        // The parsed dates are treated as milliseconds and divided by 1000; for
                        // example 1,700,000,000,000 ms becomes "1700000000".
                        long startSeconds = DateUtils.getStringToDate(startDate) / 1000;
                        long endSeconds = DateUtils.getStringToDate(endDate) / 1000;

                        starttime = startSeconds + "";
                        endtime = endSeconds + "";


                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Confirming restarts at page 1 so the filtered result replaces the list.
                        p = 1;
                        getdata();
                        dialog.dismiss();
                    }
                });
                // Cancel only closes the dialog; any range already picked in the calendar stays
                // stored and is used by later fetches.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1 with the current range.
        p = 1;
        getdata();
    }
}
