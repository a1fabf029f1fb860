/*
 * Shows a paged income list for the signed-in user, with three totals and a date above it,
 * filtered by a type ("1" or "2") and a month. `initView` sets up the list and pull-to-refresh,
 * requests page 1, then fills twelve month options. Refresh, load-more and the two type tabs each
 * change the shared page counter `p` (and `type`) and then call `getdata`. The callback of
 * `getdata` writes the totals, merges rows into `data` and hands them to the adapter. The month
 * popup only sets `month`, which takes effect on the next request.
 */
package com.gs.koalalife.activity2;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.SEBonusAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.model.GetConfigReq;
import com.gs.koalalife.net.IncomeListRes;
import com.gs.koalalife.net.TradeListReq;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.widget.CommonPopWindow;
import com.gs.koalalife.widget.PickerScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

/*
我的收益
* */
public class SEBonusActivity extends BaseActivity  implements CommonPopWindow.ViewClickListener{
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.day)
    TextView day;
    @BindView(cn.quabevo.lmb.R.id.xzday)
    TextView xzday;
    @BindView(cn.quabevo.lmb.R.id.ljfh)
    TextView ljfh;
    @BindView(cn.quabevo.lmb.R.id.tkfh)
    TextView tkfh;
    @BindView(cn.quabevo.lmb.R.id.khwhfh)
    TextView khwhfh;
    @BindView(cn.quabevo.lmb.R.id.xkhgx)
    TextView xkhgx;
    @BindView(cn.quabevo.lmb.R.id.lkhgx)
    TextView lkhgx;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Sent as-is in every request; the xkhgx tab sets "2" and the lkhgx tab sets "1".
     */
    private String type = "2";
    /**
     * Empty until the picker is used, so early requests send an empty month; afterwards it holds a
     * picker ID from "1" to "12".
     */
    private String month = "";
    /**
     * 1-based page number. Refresh and tab clicks reset it to 1, load-more raises it, and a failed
     * load-more steps it back.
     */
    private int p = 1;
    /**
     * Rows from every page loaded since the last successful page-1 response; it is cleared when
     * that response arrives, not when the request is sent.
     */
    private List<IncomeListRes.DataKL.ListKL> data = new ArrayList<>();
    /**
     * Created by `initRecyclerView`; `getdata` rebuilds the list setup if it is still null when a
     * response arrives.
     */
    private SEBonusAdapter bonusAdapter;
    /**
     * The twelve picker entries, filled once by `addMonthOptions` and handed to the picker each
     * time the popup opens.
     */
    private List<GetConfigReq.DatasBean> datasBeanList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_sebonus);
    }

    @Override
    protected void initView() {
        initRecyclerView();
        // The request is asynchronous, and the month list is only read when the popup is built on
        // a click, so filling it after this call is enough.
        getdata();
        addMonthOptions();
    }

    private void addMonthOptions() {
        for (int i = 1; i < 13; i++) {
            GetConfigReq.DatasBean myBean = new GetConfigReq.DatasBean();
            // For i = 3 the label is "3月" and the ID is "3", and that ID becomes `month` when
            // picked.
            myBean.setCategoryName(i+"月");
            myBean.setID(""+i);
            myBean.setState("1");
            datasBeanList.add(myBean);
        }
    }

    /**
     * Requests page p for the current type and month. The totals and date at the top are rewritten
     * from every successful page, including load-more pages. Any result code other than 10000 stops
     * the loading indicator and the refresh header or footer, and steps a load-more page back.
     */
    private void getdata() {
        TradeListReq tradeListReq = new TradeListReq();
        // Page and month travel as strings; `GsonUtil.parseMap` turns the whole request object
        // into the map the call sends.
        tradeListReq.p = String.valueOf(p);
        tradeListReq.type = type;
        tradeListReq.month = month;
        // Paired with `stopLoading`, which runs first in `handleResponse` whatever the result
        // code.
        startLoading("");
        KLApi2.getInstance().getSerrvice().incomeList(getTag(), getToken(),  GsonUtil.parseMap(tradeListReq)).enqueue(new HandleCallBack<IncomeListRes>() {
            @Override
            public void handleResponse(IncomeListRes resObject) {
                stopLoading();
                if (resObject.result.code==Constant.CODE_SUCCESS){
                    ljfh.setText(resObject.data.total_income);
                    tkfh.setText(resObject.data.tk_total_income);
                    khwhfh.setText(resObject.data.lk_total_income);
                    day.setText(resObject.data.time);
                    // This check runs for every page, page 1 included, so an empty first page also
                    // marks the footer as having no further pages.
                    if (resObject.data.list == null || resObject.data.list.size() == 0) {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // Clearing only for page 1 makes refresh and tab switches replace rows, while
                    // load-more appends; page 1 with 10 rows then page 2 with 10 rows leaves 20 in
                    // `data`.
                    if (p == 1) {
                        data.clear();
                        // The empty text appears only from a page-1 response; a later empty page
                        // keeps the existing rows and leaves the text hidden.
                        if ( resObject.data.list == null || resObject.data.list.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    if ( resObject.data.list != null && resObject.data.list.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        data.addAll(resObject.data.list);
                    }
                    if (refreshLayout != null) {
                        // Both finish calls are made whichever gesture started the request, so one
                        // code path serves refresh and load-more.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    if (bonusAdapter!=null){
                        // The whole accumulated list is passed each time, not just the newly
                        // received page.
                        bonusAdapter.addData(data);
                    }else {
                        initRecyclerView();
                    }
                } else {
                    if (p > 1) {
                        p--;
                    }
                    if (refreshLayout != null) {
                        // Passing false ends load-more as a failure in the footer. Example:
                        // load-more raised `p` from 2 to 3, and a failed reply sets it back to 2
                        // so the next pull asks for page 3 again.
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh();
                    }
                }
            }
        });
    }
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        //设置固定大小
        recyclerView.setHasFixedSize(true);
        bonusAdapter = new SEBonusAdapter(mContext);
        recyclerView.setAdapter(bonusAdapter);
        // Enables both pull-down refresh and pull-up load-more, with a classic header and footer,
        // and routes both gestures to `getdata` through `p`.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; the failure branch of `getdata` undoes
                // this.
                p++;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the next successful response clear `data` before
                // adding rows.
                p = 1;
                getdata();
            }
        });
    }

    @OnClick({cn.quabevo.lmb.R.id.lkhgx,cn.quabevo.lmb.R.id.xkhgx,R.id.back,cn.quabevo.lmb.R.id.xzday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.lkhgx:
                // Switching type restarts at page 1. The tapped tab turns goldse and the other
                // turns gray, so the colour shows the active type.
                type = "1";
                p = 1;
                getdata();
                xkhgx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                lkhgx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.goldse));
                break;
            case cn.quabevo.lmb.R.id.xkhgx:
                type = "2";
                p = 1;
                getdata();
                xkhgx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.goldse));
                lkhgx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                break;
            case cn.quabevo.lmb.R.id.xzday:
                // Opens the month picker anchored below the tapped xzday view.
                setAddressSelectorPopup(view);
                break;
        }
    }

    //选择时间弹窗
    private void setAddressSelectorPopup(View v) {
        // The popup is full width and 30% of the screen height, rounded; a 2000-pixel-tall screen
        // gives 600 pixels.
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        // Passing this as the click listener makes the popup call back `getChildView` with its
        // inflated layout so the picker can be wired.
        CommonPopWindow.newBuilder()
                .setView(cn.quabevo.lmb.R.layout.pop_picker_selector_bottom)
                .setBackgroundDrawable(new BitmapDrawable())           //设置PopupWindow的背景
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(heightPixels*0.3f))      //设置PopupWindow的宽和高
                .setViewOnClickListener(this)    //设置监听器
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)                  //设置背景的透明度
                .setBackgroundDrawable(new ColorDrawable(999999))   //设置PopupWindow的背景
                .build(this)
                .showAsBottom(v);                     //相对某个控件的底部偏移
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int mLayoutResId) {
        // Only the picker layout is handled; callbacks for any other layout do nothing.
        if (mLayoutResId == cn.quabevo.lmb.R.layout.pop_picker_selector_bottom) {
            TextView quxiao = (TextView) view.findViewById(cn.quabevo.lmb.R.id.img_guanbi);
            PickerScrollView monthPicker = (PickerScrollView) view.findViewById(cn.quabevo.lmb.R.id.address);
            monthPicker.setData(datasBeanList);
            // The picker starts on the first entry each time it opens. The listener is attached
            // after this call, so `month` keeps its previous value until the user actually selects
            // an entry.
            monthPicker.setSelected(0);
            monthPicker.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(GetConfigReq.DatasBean pickers) {
                    // Only stores the ID; no request is sent here, so the list reflects the new
                    // month on the next refresh, load-more or tab click.
                    month = pickers.getID();
                }
            });
            quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing only dismisses the popup and leaves `month` as last selected.
                    mPopupWindow.dismiss();
                }
            });
        }
    }
}
