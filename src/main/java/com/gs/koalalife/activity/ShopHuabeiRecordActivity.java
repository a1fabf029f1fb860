/*
 * Shows a list of collection records fetched from the server, optionally narrowed to a start and
 * end date. initView builds one shared date picker whose choice fills the start or end field,
 * depending on the isend flag set by the tapped row. It then sets up the list and issues the first
 * getData() call. getData() posts the range and, on success, refills mDatas, which the adapter
 * reads, then ends any running refresh or load-more animation. Pull-to-refresh, load-more and the
 * select button all trigger this same full reload.
 */
package com.gs.koalalife.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.adapter.HuabeiCollectPayAdapter;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.HuabeiCollectionList;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder;
import com.gs.koalalife.widget.sun.pickverview.listener.OnTimeSelectListener;
import com.gs.koalalife.widget.sun.pickverview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class ShopHuabeiRecordActivity extends BaseActivity {
    public static final String TAG = "ShopHuabeiRecord";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_cloud_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_cloud_receive)
    TextView tvCloudReceive;
    @BindView(R.id.tv_cloud_starttime)
    TextView tvCloudStartTime;
    @BindView(R.id.tv_cloud_endtime)
    TextView tvCloudEndTime;
    @BindView(R.id.tv_cloud_pay_date_select)
    TextView ivCloudPaySelect;
    @BindView(R.id.rl_cloud_starttime)
    RelativeLayout rlCloudStartTime;
    @BindView(R.id.rl_cloud_endtime)
    RelativeLayout rlCloudEndTime;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.mygridview)
    RecyclerView recyclerView;

    /**
     * Both hold seconds since the epoch as decimal strings, or stay empty until a date is picked;
     * getData() sends them only when both are non-empty.
     */
    private String startTime = "", endTime = "";
    private HuabeiCollectPayAdapter collectPayAdapter;
    TimePickerView pvTime;
    /**
     * Set by the start or end row just before the picker is shown, so the one shared picker knows
     * which field its selection fills.
     */
    Boolean isend = false;
    /**
     * The adapter is built on this same list instance, so the list is cleared and refilled in
     * place rather than replaced.
     */
    private List<HuabeiCollectionList.DataBean> mDatas = new ArrayList<>();

    @OnClick(com.aliyun.svideo.editor.R.id.back)
    public void back() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_huabei_record);
    }
    /**
     * Turns a picked Date into the year-month-day text shown in the start or end field.
     */
    private String getTimes(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }
    /**
     * Pads the bottom of the content view by the part of the display the visible window frame does
     * not reach, so the layout shrinks above the keyboard, as the comments below note. Example:
     * with a 2000-pixel display and a visible frame ending at 1200, the padding becomes 800, and
     * it returns to 0 once the frame reaches the bottom again.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View content, final View scrollView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                content.getWindowVisibleDisplayFrame(r);
                int parentInvisibleHeight = content.getContext().getResources().getDisplayMetrics().heightPixels - r.bottom;
                if (parentInvisibleHeight != 0) {
                    // Padding changes only when the value differs; each change also sets left, top
                    // and right padding to 0.
                    if (scrollView.getPaddingBottom() != parentInvisibleHeight) {
                        //键盘弹起
                        scrollView.setPadding(0, 0, 0, parentInvisibleHeight);
                    }
                } else {
                    if (scrollView.getPaddingBottom() != 0) {
                        //键盘收起
                        scrollView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    @Override
    protected void initView() {
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isend) {
                    tvCloudEndTime.setText(getTimes(date));
                    // Milliseconds are divided by 1000 with integer truncation and then turned
                    // into a string, so 5,500 ms becomes "5".
                    endTime = date.getTime() / 1000 + "";
                } else {
                    tvCloudStartTime.setText(getTimes(date));
                    startTime = date.getTime() / 1000 + "";
                }
            }
        });
        // Enables the first three of the picker's six fields and leaves the rest off, matching the
        // day-level text written by getTimes.
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        builder.setType(type);
        pvTime = builder.build();
        final View decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);
        // The listener measures against the decor view but pads the android.R.id.content view.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));
        // The adapter is created before the first request, so the response path normally only has
        // to notify it.
        initRecyclerView();
        getData();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Refresh and load-more both call the same getData(), so a load-more reloads the whole
        // list rather than appending a page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        rlCloudStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isend = false;
                pvTime.show();
            }
        });
        rlCloudEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isend = true;
                pvTime.show();
            }
        });
        // The select button reloads with whatever range is set; with only one end chosen, no
        // filter is sent.
        ivCloudPaySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    /**
     * 获取分期列表
     */
    public void getData() {
        Map<String, String> requestStr = HttpRequestUtils.getRequestStr();
        // Both ends are required; a lone start or end time is ignored and the unfiltered list is
        // requested.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            requestStr.put("starttime", startTime);
            requestStr.put("endtime", endTime);
        }
        // Every callback path below calls stopLoading() to end this loading state.
        startLoading("");
        OkHttpUtils.post().url(UrlConstant.BASE_URL1+"OrderPayhb/CollectionList").params(requestStr).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopLoading();
                ToastUtil.showToast("网络异常");
                // The binding's unbind() sets refreshLayout to null, so a reply that arrives after
                // teardown skips these calls.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                stopLoading();
                HuabeiCollectionList huabeiCollectionList = FastJsonUtil.parseObject(response, HuabeiCollectionList.class);
                // A reply that does not parse, or one with a non-success result code, only stops
                // the animations and leaves the current list on screen.
                if (huabeiCollectionList == null || huabeiCollectionList.getResult().getCode() != Constant.CODE_SUCCESS) {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    return;
                }
                try {
                    List<HuabeiCollectionList.DataBean> data = huabeiCollectionList.getData();
                    tvCloudReceive.setText("收款:");
                    // An empty result marks load-more as having no more data; a non-empty result
                    // hides the no-data text.
                    if (data == null || data.size() == 0) {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        tvNoData.setVisibility(View.GONE);
                    }
                    // The list is cleared even when data is empty, so an empty reply empties the
                    // list on screen.
                    mDatas.clear();
                    if (data != null && data.size() > 0) {
                        mDatas.addAll(data);
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    // The else branch builds the adapter over mDatas if it does not exist yet.
                    if (collectPayAdapter != null) {
                        collectPayAdapter.notifyDataSetChanged();
                    } else {
                        initRecyclerView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Attaches a vertical list whose adapter reads directly from mDatas. Nested scrolling is
     * turned off, and fixed size is declared, so changes to the content do not resize the
     * RecyclerView itself.
     */
    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        collectPayAdapter = new HuabeiCollectPayAdapter(R.layout.collect_paylist_item, mDatas);
        recyclerView.setAdapter(collectPayAdapter);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected CharSequence getHeadTilte() {
        // Text handed to the base class as the screen title.
        return "花呗分期交易记录";
    }
}
