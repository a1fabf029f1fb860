/*
 * Lists performance records page by page, with pull-to-refresh, load-more and an optional date
 * range. The page number p, the range bounds and the accumulated data list are shared by every
 * path. A refresh or the dialog's confirm button resets p to 1, load-more increments it, and
 * getdata sends p and the range to KLApi2's meritsList. A successful response shows the server's
 * time text, adds that page's records to data and hands the whole list to the adapter. A failed
 * response rolls p back so that the next load-more retries the same page.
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
import com.gs.koalalife.adapter.SEAchievementAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.MeritsListRes;
import com.gs.koalalife.net.TradeListReq;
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

public class SEAchievementActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.day)
    TextView day;
    @BindView(cn.quabevo.lmb.R.id.xzday)
    TextView xzday;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    /**
     * The id must match the RecyclerView in activity_seachievement.
     */
    @BindView(cn.quabevo.lmb.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SEAchievementAdapter achievementAdapter;
    /**
     * Empty until the calendar reports a range, so early requests send empty starttime and
     * endtime; afterwards both hold whole seconds as strings.
     */
    private String starttime="";
    private String endtime="";
    /**
     * Page index that starts at 1; the load-more listener raises it before requesting, and the
     * failure branch lowers it back.
     */
    private int p=1;
    /**
     * Holds every page received since the last reset to page 1; the whole list is handed to the
     * adapter after each success.
     */
    private List<MeritsListRes.DataKL.ListKL> data=new ArrayList<MeritsListRes.DataKL.ListKL>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_seachievement);
    }

    @Override
    protected void initView() {
        // The adapter and refresh listener have to exist before getdata, because the response
        // handler writes into them.
        initRecyclerView();
        getdata();
    }
    private void getdata() {
        TradeListReq tradeListReq=new TradeListReq();
        // Sent as a string; for example, p = 3 becomes "3".
        tradeListReq.p=p+"";
        tradeListReq.endtime=endtime;
        tradeListReq.starttime=starttime;
        // The loading indicator is shown for each request and hidden first thing in
        // handleResponse.
        startLoading("");
        KLApi2.getInstance().getSerrvice().meritsList(getTag(), getToken(), GsonUtil.parseMap(tradeListReq)).enqueue(new HandleCallBack<MeritsListRes>() {
            @Override
            public void handleResponse(MeritsListRes resObject) {
                stopLoading();
                if(resObject.result.code==Constant.CODE_SUCCESS){
                    day.setText(resObject.data.time);
                    // An empty page marks the footer as having no more data on any page, including
                    // page 1, so later load-more gestures stop loading.
                    if ((resObject.data.list==null || resObject.data.list.size()==0)&&refreshLayout!=null){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Only page 1 clears the accumulated list, so a refresh or a new range
                    // replaces earlier results, while load-more appends to them.
                    if (p == 1) {
                        data.clear();
                        // The "no data" label appears only when the first page is empty; an empty
                        // later page keeps the existing rows on screen.
                        if (resObject.data.list==null || resObject.data.list.size()==0){
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    if (resObject.data.list!=null && resObject.data.list.size()>0){
                        tvNoData.setVisibility(View.GONE);
                        data.addAll(resObject.data.list);
                    }
                    if(refreshLayout!=null) {
                        // Both finish calls run whichever gesture started the request, so the
                        // active indicator always ends.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    // The adapter receives the whole accumulated list, not just the page that just
                    // arrived.
                    if (null != achievementAdapter) {
                        achievementAdapter.addData(data);
                    } else {
                        initRecyclerView();
                    }
                } else {
                    // Keeps p on the last page that loaded; for example, a failed page 4 sets p
                    // back to 3, so the next load-more asks for page 4 again.
                    if (p > 1) {
                        p--;
                    }
                    if(refreshLayout!=null) {
                        // Passing false tells the footer the load failed, rather than that it
                        // finished normally.
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh();
                    }
                }
            }
        });
    }
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        achievementAdapter=new SEAchievementAdapter(mContext);
        recyclerView.setAdapter(achievementAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Supplies the header and footer that are shown while a refresh or load-more is in
        // progress.
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so that getdata asks for the following page.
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

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.xzday})
    public void onClick(View view) {
        int id = view.getId();
        // back finishes the activity; xzday opens a dialog for choosing the date range.
        if (id == R.id.back) {
            finish();
        } else if (id == cn.quabevo.lmb.R.id.xzday) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            // Dialog content holds a date range picker
            final View dialogView = LayoutInflater.from(mContext).inflate(cn.quabevo.lmb.R.layout.dialog_layout, null, false);
            builder.setView(dialogView);
            final CalendarList calendarList=dialogView.findViewById(cn.quabevo.lmb.R.id.calendarList);
            // The callback only records the range; nothing is fetched until the positive button is
            // pressed.
            calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
                @Override
                public void selected(String startDate, String endDate) {
                    // The getStringToDate result is divided by 1000 and the integer quotient kept;
                    // for example, 1700000000123 becomes 1700000000.
                    long startSeconds= DateUtils.getStringToDate(startDate)/1000;
                    long endSeconds= DateUtils.getStringToDate(endDate)/1000;
                    starttime=startSeconds+"";
                    endtime=endSeconds+"";
                }
            });
            // Confirm reloads from page 1 with the last range the calendar reported; if none was
            // picked this time, the previous values are sent again.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    p=1;
                    getdata();
                    dialog.dismiss();
                }
            });
            // Cancel does not undo starttime and endtime, so a range picked and then cancelled
            // still applies to the next refresh or load-more.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                }
            });
            /*
            @ 使用show（）显示出来，如果不show出来，是不会显示的
             */
            builder.show();
        }
    }
}
