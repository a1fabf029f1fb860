/*
 * Shows one of four employee statistics screens, chosen by the "type" intent extra; each type has
 * its own endpoint, title, summary labels and column headers. initView maps type to a URL and
 * labels, builds the list and loads page one. getdata posts pageNo and mType, which the bn, by and
 * lj tabs set to "2", "1" and "3". On success the summary TextViews are filled per type. "ygxffx"
 * pages its rows into an accumulated list, while the other types pass each non-empty response to
 * the adapter. Network errors show a toast and undo a load-more page step.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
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
import com.gs.koalalife.adapter.SuperEmployeeListAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.SuperEmployeeList;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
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

public class SuperEmployeeListActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title)
    TextView title;
    @BindView(cn.quabevo.lmb.R.id.bn)
    TextView bn;
    @BindView(cn.quabevo.lmb.R.id.by)
    TextView by;
    @BindView(cn.quabevo.lmb.R.id.lj)
    TextView lj;
    @BindView(cn.quabevo.lmb.R.id.line)
    LinearLayout line;
    @BindView(cn.quabevo.lmb.R.id.text1)
    TextView text1;
    @BindView(cn.quabevo.lmb.R.id.text11)
    TextView text11;
    @BindView(cn.quabevo.lmb.R.id.text2)
    TextView text2;
    @BindView(cn.quabevo.lmb.R.id.text22)
    TextView text22;
    @BindView(cn.quabevo.lmb.R.id.text222)
    TextView text222;
    @BindView(cn.quabevo.lmb.R.id.text3)
    TextView text3;
    @BindView(cn.quabevo.lmb.R.id.text33)
    TextView text33;
    @BindView(cn.quabevo.lmb.R.id.text333)
    TextView text333;
    @BindView(cn.quabevo.lmb.R.id.top2)
    TextView top2;
    @BindView(cn.quabevo.lmb.R.id.top3)
    TextView top3;
    @BindView(cn.quabevo.lmb.R.id.top4)
    TextView top4;
    @BindView(cn.quabevo.lmb.R.id.top5)
    TextView top5;
    @BindView(cn.quabevo.lmb.R.id.top6)
    TextView top6;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Screen selector from the intent; read by initView, both response branches, the adapter and
     * the load-more listener.
     */
    private String type;
    /**
     * Endpoint chosen by type in initView; it stays null for a type that matches no case.
     */
    private String url;
    /**
     * Only load-more for "ygxffx" advances this; for other types it stays at 1.
     */
    private int pageNo = 1;
    private SuperEmployeeListAdapter rechargeAdapter;
    /**
     * Accumulated rows for the "ygxffx" branch only; the other types hand rows to the adapter
     * directly.
     */
    private List<SuperEmployeeList.DataKL.ListKL> data = new ArrayList<>();
    /**
     * Tab value sent as the type parameter; it starts as "1", the same value the by tab sets.
     */
    private String mType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_super_employee_list);
    }

    @Override
    protected void initView() {
        // The extra must be present, because switching on a null String throws
        // NullPointerException. A value matching no case leaves url null and the default labels in
        // place.
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "ygxffx":
                url = Constants.URL.member;
                title.setText("会员消费分析");
                // This screen has no summary row, so the line container is hidden and its response
                // case sets no summary text.
                line.setVisibility(View.GONE);
                top2.setText("名称\n手机号");
                top3.setText("消费\n总额");
                top4.setText("几天\n来到店");
                top5.setText("平均\n客单价");
                top6.setText("客户\n经理");
                break;
            case "ygtkpm":
                url = Constants.URL.expand;
                title.setText("员工拓客排名");
                text11.setText("贡献总额");
                text22.setText("拓客数量");
                text33.setText("发放分红");
                top2.setText("用户\n名称");
                top3.setText("贡献\n营业额");
                top4.setText("贡献\n客源");
                top5.setText("获得\n分红");
                // Only four data columns here, so the sixth header is hidden.
                top6.setVisibility(View.GONE);
                break;
            case "gxyye":
                url = Constants.URL.contribute;
                title.setText("贡献营业额");
                text11.setText("贡献总额");
                text22.setText("老客贡献");
                text33.setText("拓展客贡献");
                top2.setText("用户\n名称");
                top3.setText("贡献\n营业额");
                top4.setText("老客\n贡献");
                top5.setText("拓展客\n贡献");
                top6.setVisibility(View.GONE);
                break;
            case "ygfhhz":
                url = Constants.URL.income;
                title.setText("员工分红汇总");
                text11.setText("发放分红（总）");
                text22.setText("老客维护分红");
                text33.setText("拓客分红");
                top2.setText("用户\n名称");
                top3.setText("负责\n老客数");
                top4.setText("老客\n维护分红");
                top5.setText("拓客\n分红");
                top6.setText("累计\n分红");
                break;
        }
        // Runs after the switch because the adapter is constructed with type.
        initRecyclerView();
        getdata();
    }

    private void getdata() {
        // Starts from the shared base parameters and adds the page and tab values.
        Map<String, String> stringStringMap = HttpRequestUtils.getRequestStr();
        stringStringMap.put("p", "" + pageNo);
        stringStringMap.put("type", String.valueOf(mType));
        OkHttpUtils.post()
                .url(url)
                .params(stringStringMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                        // Undoing the load-more step makes the next attempt retry the same page.
                        // For example, a failed request for page 3 sets pageNo back to 2, and the
                        // next load-more asks for 3 again. Page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // When parsing yields null nothing further runs, including the refresh
                        // finish calls.
                        SuperEmployeeList droplet = FastJsonUtil.parseObject(response, SuperEmployeeList.class);
                        if (droplet != null) {
                            if (droplet.result.code == Constant.CODE_SUCCESS) {

                                // Summary figures are shown as the response strings. gxyye also
                                // shows the two share rates with a percent sign, so an lk_rate of
                                // "40" is shown as "（占比：40%)".
                                switch (type) {
                                    case "ygxffx":

                                        break;
                                    case "ygtkpm":
                                        text1.setText(droplet.data.total_trade);
                                        text2.setText(droplet.data.ex_num);
                                        text3.setText(droplet.data.total_income);
                                        break;
                                    case "gxyye":
                                        text1.setText(droplet.data.total_trade);
                                        text2.setText(droplet.data.lk_total_trade);
                                        text222.setText("（占比：" + droplet.data.lk_rate + "%)");
                                        text3.setText(droplet.data.tk_total_trade);
                                        text333.setText("（占比：" + droplet.data.tk_rate + "%)");
                                        break;
                                    case "ygfhhz":
                                        text1.setText(droplet.data.total_income);
                                        text2.setText(droplet.data.lk_total_income);
                                        text3.setText(droplet.data.tk_total_income);
                                        break;
                                }

                                // Paged branch: an empty page sets the no-more-data footer, page 1
                                // clears the old rows and shows the no-data label if it is empty,
                                // and non-empty pages are appended.
                                if (type.equals("ygxffx")) {
                                    if (droplet.data.list == null || droplet.data.list.size() == 0) {
                                        if (refreshLayout != null) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    if (pageNo == 1) {
                                        data.clear();
                                        if (droplet.data.list == null || droplet.data.list.size() == 0) {
                                            tvNoData.setVisibility(View.VISIBLE);
                                        }

                                    }
                                    if (droplet.data.list != null && droplet.data.list.size() > 0) {
                                        tvNoData.setVisibility(View.GONE);
                                        data.addAll(droplet.data.list);
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                        refreshLayout.finishRefresh();
                                    }
                                    if (rechargeAdapter!=null){
                                        // The adapter receives the whole accumulated list; if no
                                        // adapter exists, initRecyclerView creates one instead.
                                        rechargeAdapter.addData(data);
                                    }else {
                                        initRecyclerView();
                                    }
                                } else {
                                    // Non-paged branch: a non-empty response list goes to the
                                    // adapter as received, and the adapter is set on the
                                    // RecyclerView again. An empty list leaves the earlier rows
                                    // and the no-data label unchanged.
                                    if (droplet.data.list != null && droplet.data.list.size() > 0) {
                                        rechargeAdapter.addData(droplet.data.list);
                                        recyclerView.setAdapter(rechargeAdapter);
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                        refreshLayout.finishRefresh();
                                    }
                                }

                            } else {
                                // Non-success codes show the server message; the refresh
                                // animations are not finished on this path.
                                ToastUtil.showToast(droplet.result.msg);
                            }
                        }
                    }
                });
    }

    /**
     * Sets up a vertical list whose adapter is built with type, and enables pull-to-refresh and
     * load-more. Refresh resets pageNo to 1 before calling getdata. Load-more advances pageNo only
     * for "ygxffx", so other types re-request their current page.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        rechargeAdapter = new SuperEmployeeListAdapter(mContext, type);
        recyclerView.setAdapter(rechargeAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (type.equals("ygxffx")) {
                    pageNo++;
                }
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, which clears the list.
                pageNo = 1;
                getdata();
            }
        });
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.bn, cn.quabevo.lmb.R.id.by, cn.quabevo.lmb.R.id.lj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Each tab resets to page 1, records its mType and reloads. chongzhi then resets all
            // three tabs to black on white, and the tapped tab is styled white on the FFAF3F
            // color.
            case cn.quabevo.lmb.R.id.bn:
                pageNo = 1;
                mType = "2";
                getdata();
                chongzhi();
                bn.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.white));
                bn.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.FFAF3F));
                break;
            case cn.quabevo.lmb.R.id.by:
                pageNo = 1;
                mType = "1";
                getdata();
                chongzhi();
                by.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.white));
                by.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.FFAF3F));
                break;
            case cn.quabevo.lmb.R.id.lj:
                pageNo = 1;
                mType = "3";
                getdata();
                chongzhi();
                lj.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.white));
                lj.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.FFAF3F));
                break;
        }
    }

    /**
     * Returns all three tab views to the unselected style, including the one just tapped, so
     * callers restyle the chosen tab after calling this.
     */
    private void chongzhi() {
        by.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
        by.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.white));
        bn.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
        bn.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.white));
        lj.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
        lj.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.white));
    }
}
