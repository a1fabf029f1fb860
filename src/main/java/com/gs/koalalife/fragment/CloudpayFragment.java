/*
 * Shows a paged list of collection records in a pull-to-refresh list, fetched by POST from one of
 * three endpoints chosen by mOrderType. initView wires both refresh and load-more to getData,
 * which sends the page number plus the saved date and type filters. refreshData stores new filters
 * and reloads page 1 through its own matching request. Both reply handlers share mDatas, the list
 * the adapter from initRecyclerView is built over: page 1 clears it, later pages append, and the
 * adapter is then notified. Each successful reply also updates the date-range label, the total
 * text and the empty-state view.
 */
package com.gs.koalalife.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.adapter.CollectPayAdapter;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.CollectionList;
import com.gs.koalalife.util.DateUtils;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Utils;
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

@Deprecated
public class CloudpayFragment extends BaseFragment {

    @BindView(R.id.refreshLayout_cloudpay_manage)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_cloudpay_manage)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cloud_receive)
    TextView tvCloudReceive;
    @BindView(R.id.tv_cloudpay_total)
    TextView tvCloudpayTotal;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Picks the endpoint: 1 is Team/ScanTrade, 2 is Team/MposTrade and 3 is Team/ArriveTrade. Any
     * other value falls back to Team/ScanTrade. The value 3 also hides the total text.
     */
    private int mOrderType = 1;

    /**
     * This is the same list object the adapter is constructed with. The reply handlers change it
     * in place and then call notifyDataSetChanged.
     */
    private List<CollectionList.DataBean.ListBean> mDatas = new ArrayList<>();
    private CollectPayAdapter collectPayAdapter;
    /**
     * Page numbers start at 1. Page 1 replaces the list and higher pages append to it. Load-more
     * bumps this before the request; getData steps it back after an error or a refusal, not after
     * an empty page.
     */
    private int pageIndex=1;
    /**
     * Holds the data part of the last successful reply. Its list and total_collection feed the
     * views.
     */
    CollectionList.DataBean dataBean;
    /**
     * An empty string means no bound. When set, the value must parse with Long.valueOf, because
     * the reply handler formats it as yyyy.MM.dd for the label.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * The filter of the last refreshData call, or null for none. Load-more sends its pay and
     * arrive types again.
     */
    private CollectionList.DataBean filterBean;

    /**
     * Keeps mOrderType at its default of 1, which is the Team/ScanTrade endpoint.
     */
    public CloudpayFragment() {
    }



    /**
     * orderStatus picks the endpoint in the same way as mOrderType.
     */
    public CloudpayFragment(int orderStatus) {
        this.mOrderType = orderStatus;
    }


    /**
     * Only requests made after this call use the new value; the list already shown is not
     * reloaded.
     */
    public void setOrderStatus(int orderStatus) {
        this.mOrderType = orderStatus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cloudpay;
    }

    @Override
    protected void initView() {
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Both gestures go through getData, so they share its saved filters. Refresh resets to
        // page 1, which makes the reply replace mDatas rather than append to it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //“加载更多”
                pageIndex++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //“刷新”
                pageIndex=1;
                getData();
            }
        });
        initRecyclerView();
        // The first load runs only after the adapter exists, using whatever filters are set; the
        // fields start empty and null.
        getData();
    }

    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        collectPayAdapter = new CollectPayAdapter(R.layout.collect_paylist_item, mDatas);
        recyclerView.setAdapter(collectPayAdapter);
        recyclerView.setVerticalScrollBarEnabled(false);//滚动条不显示
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }


    /**
     * Loads the page in pageIndex using the startTime and endTime fields and the types in
     * filterBean.
     */
    public void getData() {
        // HttpRequestUtils supplies the base parameters, and the page and filters are added on
        // top. For example, page 2 is sent as p "2".
        Map params = HttpRequestUtils.getRequestStr();
        params.put("p", pageIndex + "");
        if (!TextUtils.isEmpty(startTime)) {
            params.put("starttime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endtime", endTime);
        }
        // The type filters are sent only once refreshData has stored a filter. Both pay_type and
        // arrive_type then go on every page.
        if (filterBean != null) {
            params.put("pay_type", String.valueOf(filterBean.pay_type));
            params.put("arrive_type", String.valueOf(filterBean.arrive_type));
        }
        // This default covers mOrderType values outside 1 to 3.
        String url = UrlConstant.BASE_URL1 + "Team/ScanTrade";
        if(mOrderType==1)
        {
            url = UrlConstant.BASE_URL1 + "Team/ScanTrade";
        }else if(mOrderType==2)
        {
            url = UrlConstant.BASE_URL1 + "Team/MposTrade";
        }else if(mOrderType==3)
        {
            url = UrlConstant.BASE_URL1 + "Team/ArriveTrade";
        }
        Log.e("cloudpay", "type " + mOrderType);
        Log.e("cloudpay", params.toString());
        // Both callbacks dismiss the dialog before doing anything else.
        dialog.show();
        OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
                ToastUtil.showToast("网络异常");
                // A failed load-more asks for the same page again next time.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // The binding's unbind sets refreshLayout to null, so a reply that arrives after
                // the views are released skips the layout calls.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();//结束加载刷新
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("cloudpay", response);
                dialog.dismiss();
                CollectionList collectionList= FastJsonUtil.parseObject(response, CollectionList.class);
                // Only code 10000 counts as success. Any other reply finishes the refresh or
                // load-more state, steps a load-more page back and returns here.
                if(collectionList==null||collectionList.getResult().getCode()!= Constant.CODE_SUCCESS) {
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();//结束加载刷新
                        refreshLayout.finishRefresh();
                    }
                    return;
                }

                try {
                    dataBean=collectionList.getData();
                    // The label has the form yyyy.MM.dd--yyyy.MM.dd, with a side left blank when
                    // that bound is empty. For example, with only endTime set it reads
                    // --yyyy.MM.dd.
                    String time = "";
                    if(!TextUtils.isEmpty(startTime))
                    {
                         time=DateUtils.formatData("yyyy.MM.dd",Long.valueOf(startTime));

                    }
                    time += "--";
                    if (!TextUtils.isEmpty(endTime)) {
                        time += DateUtils.formatData("yyyy.MM.dd", Long.valueOf(endTime));
                    }
                    // With neither bound set, the label keeps its previous text.
                    if(!TextUtils.isEmpty(startTime)||!TextUtils.isEmpty(endTime))
                    {
                        tvCloudReceive.setText(time);
                    }
                    if (dataBean != null) {

                    tvCloudpayTotal.setText("收款总金额 : " + Utils.isEmptySetValue(dataBean.total_collection));
                    }
                    // No code here sets the total back to visible, so once hidden for type 3 it
                    // stays hidden for this fragment.
                    if (mOrderType == 3) {
                        tvCloudpayTotal.setVisibility(View.GONE);
                    }
                    List<CollectionList.DataBean.ListBean> rows = dataBean != null ? dataBean.getList() : null;
                    // On an empty page 1, the no-data text is shown and the refresh layout is
                    // hidden. On any empty page, the footer switches to its no-more-data state.
                    if (rows==null||rows.size()==0) {
                        if (pageIndex == 1) {
                            tvNoData.setVisibility(View.VISIBLE);
                            if (refreshLayout != null) {

                                refreshLayout.setVisibility(View.GONE);
                            }
                        }
                        if (refreshLayout != null)
                            refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        tvNoData.setVisibility(View.GONE);
                        if (refreshLayout != null) {
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // The clear runs after the empty check, so an empty page 1 also empties the
                    // shown list.
                    if (pageIndex==1) {
                        mDatas.clear();
                    }
                    if (rows != null && rows.size() > 0) {
                        mDatas.addAll(rows);
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();//结束加载刷新
                        refreshLayout.finishRefresh();
                    }
                    // If no adapter has been built yet, initRecyclerView builds one over mDatas
                    // instead of notifying.
                    if (collectPayAdapter != null) {
                        collectPayAdapter.notifyDataSetChanged();
                    }else{
                        initRecyclerView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Always reloads from page 1 with filters taken from paramBean. They are kept in startTime,
     * endTime and filterBean, so a later load-more through getData sends the same filters.
     */
    public void refreshData(final CollectionList.DataBean paramBean) {
        // Each call starts over at page 1, so its reply replaces mDatas rather than appending to
        // it.
        pageIndex=1;
        filterBean = paramBean;
        // A null paramBean clears both stored dates to empty, so later load-more requests carry no
        // date bounds.
        startTime = paramBean != null ? paramBean.starttime : "";
        endTime = paramBean != null ? paramBean.endtime : "";
        Map params = HttpRequestUtils.getRequestStr();
        params.put("p", pageIndex + "");

        // The parameters are taken from paramBean directly, and they match what was just stored in
        // the fields.
        if (paramBean != null) {
            if (!TextUtils.isEmpty(paramBean.starttime)) {
                params.put("starttime", paramBean.starttime);
            }
            if (!TextUtils.isEmpty(paramBean.endtime)) {
                params.put("endtime", paramBean.endtime);
            }
            params.put("pay_type", String.valueOf(paramBean.pay_type));
            params.put("arrive_type", String.valueOf(paramBean.arrive_type));
        }
        // The endpoint is chosen the same way as in getData.
        String url = UrlConstant.BASE_URL1 + "Team/ScanTrade";
        if(mOrderType==1)
        {
            url = UrlConstant.BASE_URL1 + "Team/ScanTrade";
        }else if(mOrderType==2)
        {
            url = UrlConstant.BASE_URL1 + "Team/MposTrade";
        }else if(mOrderType==3)
        {
            url = UrlConstant.BASE_URL1 + "Team/ArriveTrade";
        }
        Log.e("cloudpay", "params " + params.toString());
        dialog.show();
        OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
                ToastUtil.showToast("网络异常");
                refreshLayout.finishLoadMore();//结束加载刷新
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("cloudpay", response);
                dialog.dismiss();
                CollectionList collectionList= FastJsonUtil.parseObject(response, CollectionList.class);
                // The success rule is the same as in getData, but no page is stepped back here.
                if(collectionList==null||collectionList.getResult().getCode()!= Constant.CODE_SUCCESS) {
                    refreshLayout.finishLoadMore();//结束加载刷新
                    refreshLayout.finishRefresh();
                    return;
                }

                try {
                    dataBean=collectionList.getData();
                    String time = "";
                    if(paramBean != null && !TextUtils.isEmpty(paramBean.starttime))
                    {
                        time=DateUtils.formatData("yyyy.MM.dd",Long.valueOf(paramBean.starttime));

                    }
                    time += "--";
                    if (paramBean != null && !TextUtils.isEmpty(paramBean.endtime)) {
                        time += DateUtils.formatData("yyyy.MM.dd", Long.valueOf(paramBean.endtime));
                    }
                    // startTime and endTime hold paramBean's dates, so the label is written when
                    // one is set.
                    if(!TextUtils.isEmpty(startTime)||!TextUtils.isEmpty(endTime))
                    {
                        tvCloudReceive.setText(time);
                    }
                    if (dataBean != null) {
                        // Unlike getData, total_collection is appended as it is, without
                        // Utils.isEmptySetValue.
                        tvCloudpayTotal.setText("收款总金额 : " + dataBean.total_collection);
                    }
                    if (mOrderType == 3) {
                        tvCloudpayTotal.setVisibility(View.GONE);
                    }
                    List<CollectionList.DataBean.ListBean> rows = dataBean != null ? dataBean.getList() : null;
                    // With pageIndex at 1, an empty reply shows the no-data text and a non-empty
                    // one replaces mDatas below.
                    if (rows==null||rows.size()==0) {
                        if (pageIndex == 1) {
                            tvNoData.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);

                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        tvNoData.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (pageIndex==1) {
                        mDatas.clear();
                    }
                    if (rows != null && rows.size() > 0) {
                        mDatas.addAll(rows);
                    }
                    refreshLayout.finishLoadMore();//结束加载刷新
                    refreshLayout.finishRefresh();
                    if (collectPayAdapter != null) {
                        collectPayAdapter.notifyDataSetChanged();
                    }else{
                        initRecyclerView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
