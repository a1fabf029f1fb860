/*
 * Shows a balance screen: a summary of the account's totals plus a paged list of detail rows of
 * one of two kinds, selected by the type string "1,2" or "3,5". Every request goes through
 * getData, which posts omid, type and the page number p. On a success code with data it fills the
 * summary views and either replaces the list (page 1) or appends to it (later pages). The refresh
 * layout drives paging: pulling down resets p to 1, pulling up adds 1, and a tab click resets p
 * and changes type before fetching again. The balance from the last successful reply is handed to
 * the withdrawal screen.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.google.gson.Gson;
import com.gs.koalalife.adapter.BalanceAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.BalanceReq;
import com.gs.koalalife.net.BalanceRes;
import com.gs.koalalife.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class GDbalanceActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.bal_ye)
    TextView balYe;
    @BindView(cn.quabevo.lmb.R.id.bal_tx)
    TextView balTx;
    @BindView(cn.quabevo.lmb.R.id.bal_ljcz)
    TextView balLjcz;
    @BindView(cn.quabevo.lmb.R.id.bal_gbye)
    TextView balGbye;
    @BindView(cn.quabevo.lmb.R.id.bal_fh)
    TextView balFh;
    @BindView(cn.quabevo.lmb.R.id.bal_gbmx)
    TextView bal_gbmx;
    @BindView(cn.quabevo.lmb.R.id.bal_fhmx)
    TextView bal_fhmx;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(cn.quabevo.lmb.R.id.bal_fhbl)
    TextView bal_fhbl;
    /**
     * Rows accumulated over all pages loaded since the last page-1 reply; the adapter is handed
     * this same list object on every update.
     */
    List<BalanceRes.DataKL.ListKL> list = new ArrayList<>();
    private BalanceAdapter balanceAdapter;
    /**
     * Page number, sent as a decimal string; it starts at 0, is set to 1 by onResume, a pull-down
     * refresh or a tab click, and each load-more adds 1.
     */
    private int p;
    /**
     * Detail kind sent to the server, read first from the "type" intent extra: "1,2" goes with the
     * fhmx tab selected, "3,5" with the gbmx tab.
     */
    private String type;
    private String omid;
    private String balance;
    /**
     * Balance text from the last successful reply, passed to the withdrawal screen; it stays null
     * until such a reply arrives.
     */
    private String accountTrade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_gdbalance);
    }

    @Override
    protected void initView() {
        omid = getIntent().getStringExtra("omid");
        //明细类型
        type = getIntent().getStringExtra("type");
        // A starting type of "1,2" shows the fhmx tab as selected (black) and gbmx as not (gray),
        // the same colors the fhmx click sets; any other type keeps the layout's colors.
        if (type.equals("1,2")) {
            bal_gbmx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
            bal_fhmx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
        }
        initRecyclerView();
        getData();
    }

    private void getData() {
        BalanceReq req = new BalanceReq();
        req.omid = omid;
        req.type = type;
        req.p = p + "";
        // The request carries the base activity's tag and token plus the fields of req turned into
        // a map, and the callback runs later on reply.
        KLApi2.getInstance().getSerrvice().balance(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<BalanceRes>() {
                    @Override
                    public void handleResponse(BalanceRes resObject) {
                        // Both finish calls run whatever started the request, so whichever
                        // indicator is showing stops; refreshLayout becomes null once the bindings
                        // are cleared, and the check skips the calls then.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // On any other code, or with no data block, nothing else changes: the
                        // summary and the list keep their last contents.
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            if (resObject.data != null) {
                                Log.d("fuck", "handleResponse: " + new Gson().toJson(resObject));
                                accountTrade = resObject.data.balance;
                                // 账户余额
                                balYe.setText("¥" + resObject.data.balance);
                                // 累计充值
                                balLjcz.setText("¥" + resObject.data.rechargetotal);
                                // 购币余额
                                balGbye.setText("¥" + resObject.data.equity_amount);
                                // 累计分红
                                balFh.setText("¥" + resObject.data.total_money);
                                // 分红比例
                                bal_fhbl.setText("分红(" + resObject.data.interest_rate + "%)");
                                balance = resObject.data.balance;
                                List<BalanceRes.DataKL.ListKL> pageList = resObject.data.list;
                                // An empty or null page stops load-more with no more data, and
                                // on page 1 it also clears the rows already shown.
                                if (pageList == null || pageList.size() == 0) {
                                    if (p == 1) {
                                        GDbalanceActivity.this.list.clear();
                                        balanceAdapter.addData(GDbalanceActivity.this.list);
                                        balanceAdapter.notifyDataSetChanged();
                                    }
                                    if (refreshLayout != null) {
                                        // The footer keeps showing no more data until a refresh or
                                        // a tab click calls setNoMoreData(false).
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // Page 1 replaces the rows and later pages append: with 10
                                    // rows shown, a page-2 reply of 10 more makes 20, while a
                                    // page-1 reply of 5 leaves just those 5.
                                    if (p == 1) {
                                        GDbalanceActivity.this.list.clear();
                                    }
                                    if (pageList != null && pageList.size() > 0) {
                                        GDbalanceActivity.this.list.addAll(pageList);

                                    }
                                    // The adapter is given the whole accumulated list, not only
                                    // the new page, and is then redrawn in full.
                                    balanceAdapter.addData(GDbalanceActivity.this.list);
                                    balanceAdapter.notifyDataSetChanged();
                                }

                            }
                        }
                    }
                });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        balanceAdapter = new BalanceAdapter(mContext);
        // The adapter starts with the same list object that the callback later clears and fills.
        balanceAdapter.addData(list);
        recyclerView.setAdapter(balanceAdapter);
        recyclerView.setVerticalScrollBarEnabled(false);
        // The adapter's changes do not change the RecyclerView's own size, so it can skip
        // re-measuring itself when rows change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        //        加载刷新列表
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page; its reply appends rows, or ends load-more if it holds
                // none.
                p++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p = 1;
                // Turns the load-more footer back on after an empty page turned it off.
                refreshLayout.setNoMoreData(false);
                getData();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads the totals and the list from the first page.
        p = 1;
        getData();
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "我的余额";

    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.bal_tx, cn.quabevo.lmb.R.id.bal_gbmx, cn.quabevo.lmb.R.id.bal_fhmx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.bal_tx:
                // Opens the withdrawal screen for the same omid.
                Intent intent = new Intent(mContext, GDWithdrawalActivity.class);
                intent.putExtra("omid", omid);
                // Passes the balance from the last successful response, or "" before one.
                intent.putExtra("accountTrade", accountTrade == null ? "" : accountTrade);
                mContext.startActivity(intent);
                break;
            case cn.quabevo.lmb.R.id.bal_gbmx:
                // Selecting gbmx recolors the tabs, switches type to "3,5", restarts paging at
                // page 1 and re-enables load-more before fetching, so the page-1 reply replaces
                // the old rows.
                bal_gbmx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                bal_fhmx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                type = "3,5";
                p = 1;
                refreshLayout.setNoMoreData(false);
                getData();
                break;
            case cn.quabevo.lmb.R.id.bal_fhmx:
                // The same steps for the other tab, with type "1,2".
                bal_gbmx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                bal_fhmx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                type = "1,2";
                p = 1;
                refreshLayout.setNoMoreData(false);
                getData();
                break;
        }
    }
}
