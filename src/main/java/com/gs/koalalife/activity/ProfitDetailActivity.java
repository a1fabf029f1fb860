/*
 * Shows a paged list of income records fetched by POST from the incomeDetails endpoint, inside a
 * pull-to-refresh and load-more layout with an optional order-number search. initView reads the
 * launch extras, sets the header texts, builds the list and its listeners, then requests page 1.
 * Refresh and search reset page to 1, and load-more increments it; getData sends the current page,
 * and a successful page-1 response clears the shared cashlist before the new rows are appended. A
 * failed request rolls page back, so the same page is asked for again next time.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.adapter.ProfitDetailAdapter;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.Cash;
import com.gs.koalalife.util.FastJsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class ProfitDetailActivity extends BaseActivity {
    @BindView(R.id.rl_profit_detail)
    RelativeLayout rlProfitDetail;
    @BindView(R.id.qrcode_deal_recylerview)
    RecyclerView recyclerView;
    @BindView(R.id.qrcode_deal_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_order_search)
    RelativeLayout rlOrderSearch;
    @BindView(R.id.tv_profit_detail_title)
    TextView tvTitle;
    @BindView(R.id.tv_deal_profit_amount_name)
    TextView tvProfitAmountName;
    @BindView(R.id.tv_deal_profit_amount)
    TextView tvProfitAmount;
    /**
     * Holds the rows from every page loaded so far. It is emptied only when a successful page-1
     * response arrives, and the whole list is handed to the adapter again after each response.
     */
    private List<Cash.DataKL> cashlist =new ArrayList<>();
    ProfitDetailAdapter profitDetailAdapter;
    /**
     * Page number, starting at 1, sent as "p". Example: a load-more from page 2 sets it to 3; if
     * that request fails, onError puts it back to 2, so the next load-more asks for 3 again.
     */
    private int page = 1;//页数
    /**
     * Sent as the "type" parameter; it is 1 when the extra is missing.
     */
    private int type = 1;
    /**
     * Chooses the amount label and the search row. With 0 or 2 the label ends in "总额(元)", and with
     * any other value it ends in "总量". With 1 or 2 the search row is hidden. It is also passed to
     * the adapter.
     */
    private int sort = 0;
    private String title = "";
    private String amount = "";

    private String starttime;
    private String endtime;
    /**
     * Sent as the "mold" parameter exactly as received in the extra.
     */
    private String mold;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick(R.id.rl_back)
    public void back(){
        finish();
    }



    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_profit_detail);
    }

    @Override
    protected void initView() {
        Intent intent=getIntent();
        type = intent.getIntExtra("type",1);
        sort = intent.getIntExtra("sort",0);
        starttime = intent.getStringExtra("starttime");
        endtime = intent.getStringExtra("endtime");
        title = intent.getStringExtra("title");
        mold = intent.getStringExtra("mold");
        // If the title extra is absent, the title and amount label keep their layout texts.
        if (title != null){
            tvTitle.setText(title);
            // Example: title "X" with sort 2 gives "X总额(元)", and with sort 1 gives "X总量".
            if (sort == 0 || sort == 2){
                tvProfitAmountName.setText(title+"总额(元)");
            }else {
                tvProfitAmountName.setText(title+"总量");
            }
        }
        // With the search row hidden there is no search button to tap, so only the refresh and
        // load-more gestures start requests.
        if (sort==1 || sort == 2){
            rlOrderSearch.setVisibility(View.GONE);
        }

        amount = intent.getStringExtra("amount");
        tvProfitAmount.setText(amount);
        // The list, adapter and listeners must exist before getData runs, because its response
        // callback writes into the adapter.
        initRecylerView();
        initEvent();
        getData();
    }

    /**
     * Sets up a vertical list with no scroll bars and a fixed size. It registers the adapter over
     * cashlist and connects the refresh and load-more gestures to getData.
     */
    private void initRecylerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ProfitDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        profitDetailAdapter = new ProfitDetailAdapter(ProfitDetailActivity.this,sort,title);
        // The list is still empty here; it is given to the adapter again after each response.
        profitDetailAdapter.addData(cashlist);
        recyclerView.setAdapter(profitDetailAdapter);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableLoadMore(true);//启用加载
        refreshLayout.setRefreshHeader(new ClassicsHeader(ProfitDetailActivity.this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(ProfitDetailActivity.this));

        // Load-more moves on one page. Refresh goes back to page 1, and the response handler then
        // replaces the list instead of appending to it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
    }


    /**
     * A search resets page to 1, so its results replace the list.
     */
    public void initEvent() {
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                getData();
            }
        });
    }



    /**
     * Builds the form parameters from the base map plus token, uid, page, type, mold and the
     * optional order id, then posts them. The callbacks update page, cashlist, the adapter and the
     * refresh indicators.
     */
    private void getData() {
        Map<String,String> map = HttpRequestUtils.getRequestStr();
        map.put("access_token", getToken());
        map.put("uid", KLApplication.getInstance().getUid());
        map.put("p", page + "");
        // The order id is sent only when the search box has text, so clearing the box and
        // refreshing returns the unfiltered list.
        if (!TextUtils.isEmpty(etSearchInput.getText().toString())) {
            map.put("orderid", etSearchInput.getText().toString());
        }
        map.put("type", String.valueOf(type));
        map.put("mold",mold);


        String url = UrlConstant.BASE_URL1 + "KaoLaMer/incomeDetails";
        OkHttpUtils.post().url(url)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Undoes the increment from onLoadMore so a failed page can be requested
                        // again. Page 1 is never lowered to 0.
                        if (page > 1) {
                            page--;
                        }
                        // The view fields become null once the binding is unbound, and this
                        // callback can arrive after that.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("profit","detail "+response);
                        Cash bean= FastJsonUtil.parseObject(response, Cash.class);
                        // Only a parsed response with the success code changes the list. A null
                        // bean or any other code skips straight to stopping the indicators below.
                        if (bean != null && bean.result.code == Constant.CODE_SUCCESS){
                            try {
                                List<Cash.DataKL> array = bean.data;//可能为空
                                // An empty page tells the layout there is no more data, so the
                                // footer stops triggering load-more.
                                if (array == null || array.size() == 0){
                                    Log.e("nResponse","finishLoadMoreWithNoMoreData()");
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                    }
                                }
                                // Clearing only on page 1 makes refresh and search replace the
                                // list, while later pages append to it.
                                if (page == 1 ) {
                                    cashlist.clear();
                                }

                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMore();
                                }

                                if (array != null && array.size() > 0) {
                                    cashlist.addAll(array);
                                }

                                // The header area is shown only when at least one row is loaded.
                                // INVISIBLE keeps its space in the layout.
                                if (cashlist != null && rlProfitDetail != null) {
                                    if (cashlist.size() > 0) {
                                        rlProfitDetail.setVisibility(View.VISIBLE);
                                    } else {
                                        rlProfitDetail.setVisibility(View.INVISIBLE);
                                    }
                                    profitDetailAdapter.addData(cashlist);
                                    profitDetailAdapter.notifyDataSetChanged();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs for every response, including unparsed or unsuccessful ones, so the
                        // refresh and load-more spinners stop.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }
}
