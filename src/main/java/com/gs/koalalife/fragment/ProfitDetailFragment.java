/*
 * Shows a user's profit breakdown in five collapsible lists, filled from one server query and
 * refreshed by pull-to-refresh or by picking a date. initView reads the query mode, seeds pickTime
 * for day or month mode, builds the lists through initRecylerView and wires the toggle and
 * date-row clicks. A refresh calls getData, which posts the token, the uid and, depending on the
 * mode, Dtime or Ytime, then hands a successful reply to bindDataView. bindDataView routes each
 * result section to an adapter by its title. The OK callback built in createDialog rewrites
 * pickTime and the date label and queries again, so pickTime is the state shared between the
 * picker and getData.
 */
package com.gs.koalalife.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.base.BaseFragment;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.adapter.ProfitAmountAdapter;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.ProfitInfo;
import com.gs.koalalife.util.DateUtils;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.widget.wheel.dialog.DateTimeWheelDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * 收益列表
 * <p>
 * queryBy 0总收益 1日收益 2月收益
 */
public class ProfitDetailFragment extends BaseFragment {

    private BaseActivity mBaseActivity;
    @BindView(R.id.group_buy_switch)
    TextView tvGroupBuySwitch;
    @BindView(R.id.text2_hd)
    TextView text2_hd;
    @BindView(R.id.tv_profit_switch)
    TextView tvProfitSwitch;
    @BindView(R.id.tv_profit_title)
    TextView tvProfitName;
    @BindView(R.id.tv_integral_switch)
    TextView tvIntegralSwitch;
    @BindView(R.id.tv_item_profit_switch)
    TextView tvItemSwitch;
    @BindView(R.id.refresh_layout_profit_detail)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recylerview_deal_profit)
    RecyclerView recyclerViewDeal;
    @BindView(R.id.recylerview_integral_profit)
    RecyclerView recyclerViewIntegral;
    @BindView(R.id.recylerview_item_profit)
    RecyclerView recyclerViewItem;
    @BindView(R.id.recylerview_group_buy)
    RecyclerView recyclerViewGroupBuy;
    @BindView(R.id.recy_hd)
    RecyclerView recy_hd;
    @BindView(R.id.rl_profit_date)
    RelativeLayout rlProfitDate;
    @BindView(R.id.tv_perform_show_time)
    TextView tvPerformShowTime;
    @BindView(R.id.tv_perform_select_time)
    TextView tvPerformSelectTime;
    @BindView(R.id.rl_perform_select_time)
    RelativeLayout rlPerformSelectTime;
    private long starttime = 0;
    /**
     * Toggle flags for the five lists: while a flag is false, the next click on the matching label
     * shows its list and sets the label to 收起; while true, the click hides the list and sets 展开.
     */
    private boolean isDealOn = false;
    private boolean ishd = false;
    private boolean isIntegralOn = false;
    private boolean isItemOn = false;
    /**
     * Holds the most recent dialog from createDialog; each click on the date row builds a fresh
     * one and replaces this reference.
     */
    DateTimeWheelDialog dateDialog = null;
    /**
     * Start of the selected day or month as epoch seconds in decimal text; getData leaves the date
     * parameter out while this is empty.
     */
    private String pickTime = "";

    /**
     * Data of the last successful reply and its results list; bindDataView does nothing unless
     * both are non-null.
     */
    ProfitInfo.DataKL mProfitInfoBean;
    List<ProfitInfo.DataKL.ResultsKL> mProfitBeanList;
    /**
     * Query mode: 0 for totals, 1 by day, 2 by month; any other value leaves the date row shown
     * but inert and sends no date.
     */
    private int queryBy = 0;
    boolean isGroupBuy;
    /**
     * One adapter per section, all created in initRecylerView; bindDataView picks the one whose
     * section title matches.
     */
    ProfitAmountAdapter groupBuyAdapter;
    ProfitAmountAdapter dealAdapter;
    ProfitAmountAdapter integralAdapter;
    ProfitAmountAdapter itemAdapter;
    ProfitAmountAdapter hdAdapter;

    /**
     * Keeps the mode both in the field and in the arguments bundle, because only the arguments are
     * handed back when the fragment is rebuilt through the no-arg constructor.
     */
    @SuppressLint("ValidFragment")
    public ProfitDetailFragment(int querySort) {
        queryBy = querySort;
        Bundle bundle = new Bundle();
        bundle.putInt("queryBy", querySort);
        setArguments(bundle);
    }

    public ProfitDetailFragment() {
    }

    /**
     * Request parameters reused across calls; getData clears the map first so a date key from an
     * earlier query cannot carry into the next one.
     */
    private HashMap<String, String> params = new HashMap<>();


    @Override
    protected void initView() {
        // queryBy is fixed at construction: 0 shows totals and hides the date row, 1 filters by
        // day, 2 by month. It is kept in the arguments, so a fragment that the system recreates
        // reads it back here; the no-arg constructor alone leaves it at 0.
        if (getArguments() != null) {
            queryBy = getArguments().getInt("queryBy");
        }
        // Total mode has no date filter, so the whole date row is hidden.
        if (queryBy == 0) {
            rlProfitDate.setVisibility(View.GONE);
        } else if (queryBy == 1) {
            SimpleDateFormat DF = new SimpleDateFormat("yyyy/MM/dd");
            tvPerformShowTime.setText(DF.format(new Date()));
            try {
                // Formatting today and parsing it back drops the time of day, so a call at 15:30
                // yields the local 00:00 of the same day, 55,800 seconds earlier, divided down
                // from milliseconds to seconds.
                pickTime = (DF.parse(DF.format(new Date())).getTime() / 1000) + "";
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (queryBy == 2) {
            SimpleDateFormat DF = new SimpleDateFormat("yyyy/MM");
            tvPerformShowTime.setText(DF.format(new Date()));
            try {
                // The yyyy/MM round trip drops the day as well, so any day of the month maps to
                // the 1st at 00:00 local time, in seconds.
                pickTime = (DF.parse(DF.format(new Date())).getTime() / 1000) + "";
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        initRecylerView();
        // Only total mode loads at once; day and month mode first load when the user pulls, when
        // refreshData is called or when a date is picked.
        if (queryBy == 0) {
            refreshLayout.autoRefresh();
        }
        rlPerformSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Day mode opens the picker with type 3 and month mode with type 2; in total mode
                // the row is hidden and the click does nothing.
                if (queryBy == 1) {
                    dateDialog = createDialog(3);
                    dateDialog.show();
                } else if (queryBy == 2) {
                    dateDialog = createDialog(2);
                    dateDialog.show();
                }
            }
        });
        // This toggle and the four after it share one pattern: flip the flag, then show or hide
        // the list and swap the label text.
        tvGroupBuySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGroupBuy) {
                    isGroupBuy = false;
                    recyclerViewGroupBuy.setVisibility(View.GONE);
                    tvGroupBuySwitch.setText("展开");
                } else {
                    isGroupBuy = true;
                    recyclerViewGroupBuy.setVisibility(View.VISIBLE);
                    tvGroupBuySwitch.setText("收起");
                }
            }
        });
        text2_hd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ishd) {
                    ishd = false;
                    recy_hd.setVisibility(View.GONE);
                    text2_hd.setText("展开");
                } else {
                    ishd = true;
                    recy_hd.setVisibility(View.VISIBLE);
                    text2_hd.setText("收起");
                }
            }
        });
        tvProfitSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDealOn) {
                    isDealOn = false;
                    recyclerViewDeal.setVisibility(View.GONE);
                    tvProfitSwitch.setText("展开");
                } else {
                    isDealOn = true;
                    recyclerViewDeal.setVisibility(View.VISIBLE);
                    tvProfitSwitch.setText("收起");
                }
            }
        });
        tvIntegralSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isIntegralOn) {
                    isIntegralOn = false;
                    recyclerViewIntegral.setVisibility(View.GONE);
                    tvIntegralSwitch.setText("展开");
                } else {
                    isIntegralOn = true;
                    recyclerViewIntegral.setVisibility(View.VISIBLE);
                    tvIntegralSwitch.setText("收起");
                }
            }
        });
        tvItemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isItemOn) {
                    isItemOn = false;
                    recyclerViewItem.setVisibility(View.GONE);
                    tvItemSwitch.setText("展开");
                } else {
                    isItemOn = true;
                    recyclerViewItem.setVisibility(View.VISIBLE);
                    tvItemSwitch.setText("收起");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profit_detail;
    }

    public void initRecylerView() {
        // Each list gets its own LinearLayoutManager because a RecyclerView refuses a layout
        // manager already attached to another one; nested scrolling is turned off on every list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewDeal.setLayoutManager(linearLayoutManager);
        dealAdapter = new ProfitAmountAdapter(getContext());
        recyclerViewDeal.setAdapter(dealAdapter);
        recyclerViewDeal.setVerticalScrollBarEnabled(false);
        recyclerViewDeal.setHorizontalScrollBarEnabled(false);
        recyclerViewDeal.setHasFixedSize(true);
        recyclerViewDeal.setNestedScrollingEnabled(false);

        LinearLayoutManager hdLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recy_hd.setLayoutManager(hdLinearLayoutManager);
        hdAdapter = new ProfitAmountAdapter(getContext());
        recy_hd.setAdapter(hdAdapter);
        recy_hd.setVerticalScrollBarEnabled(false);
        recy_hd.setHorizontalScrollBarEnabled(false);
        recy_hd.setHasFixedSize(true);
        recy_hd.setNestedScrollingEnabled(false);

        LinearLayoutManager integralLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewIntegral.setLayoutManager(integralLinearLayoutManager);
        integralAdapter = new ProfitAmountAdapter( getContext());
        recyclerViewIntegral.setAdapter(integralAdapter);
        recyclerViewIntegral.setVerticalScrollBarEnabled(false);
        recyclerViewIntegral.setHorizontalScrollBarEnabled(false);
        recyclerViewIntegral.setHasFixedSize(true);
        recyclerViewIntegral.setNestedScrollingEnabled(false);

        LinearLayoutManager itemLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewItem.setLayoutManager(itemLinearLayoutManager);
        itemAdapter = new ProfitAmountAdapter(getContext());
        recyclerViewItem.setAdapter(itemAdapter);
        recyclerViewItem.setVerticalScrollBarEnabled(false);
        recyclerViewItem.setHorizontalScrollBarEnabled(false);
        recyclerViewItem.setHasFixedSize(true);
        recyclerViewItem.setNestedScrollingEnabled(false);

        LinearLayoutManager groupBuyLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewGroupBuy.setLayoutManager(groupBuyLinearLayoutManager);
        groupBuyAdapter = new ProfitAmountAdapter(getContext());
        recyclerViewGroupBuy.setAdapter(groupBuyAdapter);
        recyclerViewGroupBuy.setVerticalScrollBarEnabled(false);
        recyclerViewGroupBuy.setHorizontalScrollBarEnabled(false);
        recyclerViewGroupBuy.setHasFixedSize(true);
        recyclerViewGroupBuy.setNestedScrollingEnabled(false);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load more does no paging: onLoadMore only ends both animations. onRefresh starts
        // getData, whose callbacks end them once a reply or an error arrives.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    /**
     * 刷新列表
     */
    public void refreshData() {
        // autoRefresh plays the header animation and fires onRefresh, so this call reaches getData
        // through the listener set in initRecylerView.
        refreshLayout.autoRefresh();
    }

    /**
     * 查询收益列表，queryBy为1时以Dtime、为2时以Ytime提交pickTime
     */
    public void getData() {
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        // Day mode sends pickTime as Dtime and month mode as Ytime; total mode sends neither key.
        if (queryBy == 1) {
            if (!TextUtils.isEmpty(pickTime)) {
                params.put("Dtime", pickTime);
            }
        } else if (queryBy == 2) {
            if (!TextUtils.isEmpty(pickTime)) {
                params.put("Ytime", pickTime);
            }
        }
        Log.e("profit", "params " + params.toString());
        OkHttpUtils.post()
                .url(UrlConstant.BASE_URL1 + "KaoLaMer/incomeList")
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // refreshLayout becomes null once unbind has cleared the views, so a reply that
                // arrives after the view is gone skips finishing the animation.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("profit", response);
//{"result":{"code":10000,"errorMsg":"列表出来成功","isErrored":null},"data":{"todayIncome":"￥0","yesterdayIncome":"￥0","totalIncomes":"￥8200.87","results":[{"title":"积分收益","list":[{"title":"级差收益","price":"￥0","profit":"￥0","save":"￥0"}]},{"title":"交易分润","list":[{"title":"开单奖励 / 返回","price":"￥0","profit":"￥0","save":"￥0"}]},{"title":"项目收益","list":[{"title":"项目分润收益","price":"￥0","profit":"￥0","save":"￥0"},{"title":"项目提成收益","price":"￥0","profit":"￥0","save":"￥0"},{"title":"体验项目奖励收益","price":"￥0","profit":"￥0","save":"￥0"},{"title":"体验下级项目奖励","price":"￥0","profit":"￥0","save":"￥0"},{"title":"服务费服务奖励","price":"￥0","profit":"￥0","save":"￥0"},{"title":"会员销售奖励","price":"￥0","profit":"￥0","save":"￥0"},{"title":"服务费提成奖","price":"￥0","profit":"￥0","save":"￥0"}]},{"title":"活动收益","list":[{"title":"积分到期收益","price":"￥0","profit":"￥0","save":"￥0"}]},{"title":"团购收益","list":[{"title":"市级团长分润","price":"￥0","profit":"￥0","save":"￥0"},{"title":"区级团长分润","price":"￥0","profit":"￥0","save":"￥0"},{"title":"市级副团长分润","price":"￥0","profit":"￥0","save":"￥0"},{"title":"平台分润","price":"￥0","profit":"￥0","save":"￥0"},{"title":"供应商分润","price":"￥0","profit":"￥0","save":"￥0"}]}]}}
                ProfitInfo profitInfo = FastJsonUtil.parseObject(response, ProfitInfo.class);
                // A reply that fails to parse, or whose code differs from Constant.CODE_SUCCESS,
                // leaves the lists as they were.
                if (profitInfo != null && profitInfo.result.code == Constant.CODE_SUCCESS) {
                    try {
                        mProfitInfoBean = profitInfo.data;
                        mProfitBeanList = profitInfo.data.results;
                        bindDataView();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs on success and on failure alike, so the refresh header stops after every
                // reply.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                }
            }
        });

    }

    /**
     * 更新view
     *
     */
    public void bindDataView() {
        // Routes each section by its exact title: 交易分润 to dealAdapter, 积分收益 to integralAdapter,
        // 项目收益 to itemAdapter, 团购收益 to groupBuyAdapter and 活动收益 to hdAdapter; other titles and
        // null lists are skipped.
        if (mProfitInfoBean != null && mProfitBeanList != null) {
            for (ProfitInfo.DataKL.ResultsKL resultsBean : mProfitBeanList) {
                if (resultsBean.title.equals("交易分润")) {
                    List<ProfitInfo.DataKL.ResultsKL.ListKL> listBeans = resultsBean.list;
                    if (listBeans != null) {
                        dealAdapter.setTitle(resultsBean.title);
                        dealAdapter.addData(listBeans);
                        dealAdapter.notifyDataSetChanged();
                    }
                } else if (resultsBean.title.equals("积分收益")) {
                    List<ProfitInfo.DataKL.ResultsKL.ListKL> listBeans = resultsBean.list;
                    if (listBeans != null) {
                        integralAdapter.setTitle(resultsBean.title);
                        integralAdapter.addData(listBeans);
                        integralAdapter.notifyDataSetChanged();
                    }
                } else if (resultsBean.title.equals("项目收益")) {
                    List<ProfitInfo.DataKL.ResultsKL.ListKL> listBeans = resultsBean.list;
                    if (listBeans != null) {
                        itemAdapter.setTitle(resultsBean.title);
                        itemAdapter.addData(listBeans);
                        itemAdapter.notifyDataSetChanged();
                    }
                } else if (resultsBean.title.equals("团购收益")) {
                    List<ProfitInfo.DataKL.ResultsKL.ListKL> listBeans = resultsBean.list;
                    if (listBeans != null) {
                        groupBuyAdapter.setTitle(resultsBean.title);
                        groupBuyAdapter.addData(listBeans);
                        groupBuyAdapter.notifyDataSetChanged();
                    }
                } else if (resultsBean.title.equals("活动收益")) {
                    List<ProfitInfo.DataKL.ResultsKL.ListKL> listBeans = resultsBean.list;
                    if (listBeans != null) {
                        hdAdapter.setTitle(resultsBean.title);
                        hdAdapter.addData(listBeans);
                        hdAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    /**
     * 创建日期时间选择框
     *
     * @param type 日期选择框类型，2按月选择，3按日选择
     * @return 日期选择框
     */
    private DateTimeWheelDialog createDialog(final int type) {
        //设置日期选择区域范围
        Calendar startDate = Calendar.getInstance();
        // The range starts on January 1 at 00:00 of five years before the year DateUtils.getYear()
        // returns, and ends at the current moment moved to five years after it.
        startDate.set(Calendar.YEAR, DateUtils.getYear() - 5);
        startDate.set(Calendar.MONTH, Calendar.JANUARY);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        Date startDateVal = startDate.getTime();

        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, DateUtils.getYear() + 5);
        Date endDateVal = endDate.getTime();

        DateTimeWheelDialog dialog = new DateTimeWheelDialog(getContext());
        dialog.show();

        dialog.setTitle("选择时间");
        // Maps the picker type to a configShowUI value: 1 to 0, 2 to 1, 3 to 2, 4 to 3, anything
        // else to 4; the callers pass 3 or 2, which become 2 or 1.
        int currentType = 4;
        switch (type) {
            case 1:
                currentType = 0;
                break;
            case 2:
                currentType = 1;
                break;
            case 3:
                currentType = 2;
                break;
            case 4:
                currentType = 3;
                break;
        }
        dialog.configShowUI(currentType);
        dialog.setCancelButton("取消", null);
        dialog.setOKButton("确定", new DateTimeWheelDialog.OnClickCallBack() {
            @Override
            public boolean callBack(View view, Date date) {
                String dateStr = "";
                SimpleDateFormat dateFormatSub = new SimpleDateFormat("yyyy-MM");
                SimpleDateFormat dateFormatSub2 = new SimpleDateFormat("yyyy/MM");
                // For any type other than 2 or 3, dateStr stays empty and pickTime keeps its old
                // value, yet getData still runs below.
                switch (type) {
                    case 2:
                        try {
                            SimpleDateFormat fmt = new SimpleDateFormat("yyyy年MM月");
                            dateStr = dateFormatSub.format(date); //上部文本显示的内容
                            dateStr = dateFormatSub2.format(date); //上部文本显示的内容
                            //返回选择时间戳 时间戳
                            Date currentDate = fmt.parse(fmt.format(date));
                            // Formatting and parsing with yyyy年MM月 drops the day and the time, so
                            // any date in a month maps to the seconds of the 1st at 00:00 local
                            // time.
                            pickTime = String.valueOf(currentDate.getTime() / 1000);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        tvPerformShowTime.setText("日期 " + dateStr);

                        break;
                    case 3:
                        dateFormatSub = new SimpleDateFormat("yyyy-MM-dd");
                        dateFormatSub2 = new SimpleDateFormat("yyyy/MM/dd");
                        try {
                            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                            dateStr = dateFormatSub2.format(date); //上部文本显示的内容
                            // The yyyy-MM-dd round trip drops the time, so a pick at 09:45 yields
                            // that day's 00:00, 35,100 seconds earlier.
                            Date currentDate = fmt.parse(fmt.format(date));
                            pickTime = String.valueOf(currentDate.getTime() / 1000);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        tvPerformShowTime.setText("日期 " + dateStr);
                        break;
                }
                // Re-queries with the new pickTime, so picking a date refreshes the lists without
                // a pull.
                getData();
                return false;
            }
        });
        // Limits the wheels to the range built above and preselects the current moment.
        dialog.setDateArea(startDateVal, endDateVal, true);

        dialog.updateSelectedDate(new Date());

        return dialog;
    }
}
