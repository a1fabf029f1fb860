/*
 * Lists team trade orders page by page for one of two kinds, with optional text search and date
 * range, and supports pull to refresh and load more. Every trigger (search, kind switch, date
 * dialog, refresh, load more) first adjusts the shared fields page, type, starttime and endtime,
 * then calls getData(). getData() sends those fields with the search box text to one of two
 * endpoints chosen by type. Each successful response is merged into mList, the list backing the
 * adapter: page 1 replaces its contents and later pages append. initView() builds the list and
 * refresh layout before the first getData(), so the adapter exists when a response arrives.
 */
package com.gs.koalalife.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.music.music.FastJsonUtil;
import com.gs.koalalife.adapter.TeamAgentDealOrderAdapter;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.listener.OnItemClickLitener;
import com.gs.koalalife.model.TeamOrderList;
import com.gs.koalalife.util.DateUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.CalendarList;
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

public class TeamDealQueryActivity extends BaseActivity {
    @BindView(R.id.deal_query_recylerview)
    RecyclerView recyclerView;
    @BindView(R.id.deal_query_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.deal_query_search_view)
    SearchView searchView;

    @BindView(R.id.day)
    TextView day;


    @BindView(R.id.xzday)
    TextView xzday;
    @BindView(R.id.smjy)
    TextView smjy;
    @BindView(R.id.mposjy)
    TextView mposjy;

    /**
     * One list shared with the adapter and refilled in place by getData() responses.
     */
    private List<TeamOrderList.DataKL.ListKL> mList = new ArrayList<>();
    /**
     * 1-based page sent as the p parameter; reset to 1 by every new query and raised only by
     * load-more.
     */
    private int page = 1;

    TeamAgentDealOrderAdapter teamAgentDealOrderAdapter;

    /**
     * Empty until a date range is picked, in which case they are sent as empty strings; both are
     * reset to empty when the kind is switched.
     */
    private String starttime = "", endtime = "";
    private String type = "1";//1扫码交易，2MPOS交易


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_team_deal_query);
    }


    @Override
    protected void initView() {
        initRecylerView();
        getData();
        searchView.setCustomStyle(-1, 110, R.drawable.bg_group_buy_tip, "可通过SN、商户手机查询", R.color.gray);
        // A search restarts at page 1 and keeps the current kind and date range; the text argument
        // is unused because getData() reads the box itself.
        searchView.setSearchChangeListener(new SearchView.SearchChangeListener() {
            @Override
            public void onSearch(String text) {
                page = 1;
                getData();
            }

            @Override
            public void onCloseHintView() {

            }

            @Override
            public void onRefreshAutoComplete(String text) {

            }
        });
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.mposjy)
    public void mposjy() {
        // Highlights the chosen kind, then restarts from page 1 with the date range cleared; the
        // search text is kept because getData() reads it again.
        mposjy.setTextColor(getResources().getColor(R.color.gt_blue));
        smjy.setTextColor(getResources().getColor(R.color.gray));
        page = 1;
        starttime = "";
        endtime = "";
        type = "2";
        getData();
    }

    @OnClick(R.id.smjy)
    public void smjy() {
        // Mirror of mposjy() for kind "1".
        mposjy.setTextColor(getResources().getColor(R.color.gray));
        smjy.setTextColor(getResources().getColor(R.color.gt_blue));
        page = 1;
        starttime = "";
        endtime = "";
        type = "1";
        getData();
    }

    @OnClick(R.id.xzday)
    public void xzday() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        //自定义AlertDialog的布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout, null, false);
        builder.setView(view);
        CalendarList calendarList = view.findViewById(R.id.calendarList);
        // selected() writes the range into the fields immediately, so pressing Cancel does not
        // undo a pick. Any later request still sends that range until the kind is switched.
        calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(String startDate, String endDate) {
                long startTime = DateUtils.getStringToDate(startDate);
                long endTimes = DateUtils.getStringToDate(endDate);
                // Each DateUtils value is divided by 1000 with integer division, so 1700000000999
                // becomes the string "1700000000".
                long start = startTime / 1000;
                long end = endTimes / 1000;
                starttime = "" + start;
                endtime = "" + end;
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Confirming restarts from page 1 with whatever range selected() last stored; if
                // no date was picked, the earlier field values are sent unchanged.
                page = 1;
                getData();
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel sends no request.
                dialogInterface.dismiss();
            }
        });
        builder.show();

    }

    private void initRecylerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        teamAgentDealOrderAdapter = new TeamAgentDealOrderAdapter(this);
        // The adapter receives mList itself; later responses modify this same list and pass it in
        // again.
        teamAgentDealOrderAdapter.addData(mList);
        recyclerView.setAdapter(teamAgentDealOrderAdapter);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        teamAgentDealOrderAdapter.setItemClickListener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        searchView.setCustomStyle(-1, 110, R.drawable.bg_group_buy_tip, "可通过SN、商户名称查询", R.color.gray);
        searchView.setSearchChangeListener(new SearchView.SearchChangeListener() {
            @Override
            public void onSearch(String text) {
                page = 1;
                getData();
            }

            @Override
            public void onCloseHintView() {

            }

            @Override
            public void onRefreshAutoComplete(String text) {

            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more asks for the next page; if that request fails, onError steps page back
                // so the same page is requested again.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads page 1, which replaces the whole list on success.
                page = 1;
                getData();
            }
        });
    }

    /**
     * Builds the request from the fields as they are at call time, so every caller sets page, type
     * and the range before calling.
     */
    private void getData() {
        String url;
        // type "1" selects the first endpoint; any other value, in practice "2", selects the
        // second.
        if (type.equals("1")) {
            url = "https://api.shop.example/api.php/CollectSingle/QrCodeDetail";
        } else {
            url = "https://api.shop.example/api.php/CollectSingle/PosDetail";
        }

        Map<String, String> map = HttpRequestUtils.getRequestStr();
        map.put("p", page + "");
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        // The search text is read at this point, so a kind switch or refresh also filters by
        // whatever the box holds.
        map.put("KeyVal", searchView.getSearchText());
        OkHttpUtils.post().url(url).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
                // Undoes the load-more increment: for example, if loading page 3 fails, page goes
                // back to 2 and the next load-more asks for 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                // The null checks cover a callback that arrives after the bindings were cleared;
                // the two finish calls stop whichever animation, header or footer, started the
                // request.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("deal", response.toString());
                // A null parse result skips straight to stopping the animations, with no message
                // shown.
                TeamOrderList orderList = FastJsonUtil.parseObject(response, TeamOrderList.class);
                if (orderList != null) {
                    if (orderList.result.code == Constant.CODE_SUCCESS) {
                        // The chosen range is kept, so later refreshes and pages are requested
                        // with it.
                        if (orderList.data != null) {
                            day.setText("日期：" + orderList.data.time);
                        }
                        try {
                            List<TeamOrderList.DataKL.ListKL> list = orderList.data != null ? orderList.data.list : null;
                            // An empty or missing page marks the footer as having no more data; on
                            // page 1 the list is still cleared below, so a search with no hits
                            // leaves an empty list.
                            if (list == null || list.size() == 0) {
                                Log.e("nResponse", "finishLoadMoreWithNoMoreData()");
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            if (page == 1) {
                                // Page 1 replaces the list rather than appending, which is what
                                // lets refresh, search and kind switches show fresh results.
                                mList.clear();
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            if (list != null) {
                                if (list.size() > 0)
                                    mList.addAll(list);
                            }
                            if (mList != null) {
                                // The adapter is handed the same mList again and told to redraw
                                // everything.
                                teamAgentDealOrderAdapter.addData(mList);
                                teamAgentDealOrderAdapter.notifyDataSetChanged();
                            }

                        } catch (com.alibaba.fastjson.JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-success code only shows the server's message; the list and page
                        // stay as they were.
                        ToastUtil.showToast(orderList.result.msg);
                    }
                }
                // Runs after every branch above, so a failed code or a null parse also stops the
                // header and footer.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
