/*
 * Shows a paged customer list that can be searched by the text in the input box, for the customer
 * kind given by the "type" intent extra. `initView` reads that extra, picks the title, sets up the
 * list and loads page 1. Refresh, load-more and the search button all reset or raise the shared
 * page counter `p` and call `getdata`. `getdata` reads the search box at the moment of each
 * request and merges the results into `data` for the adapter.
 */
package com.gs.koalalife.activity2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.SECustomerAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.CustomerListReq;
import com.gs.koalalife.net.CustomerListRes;
import com.gs.koalalife.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class SECustomerActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.edt)
    EditText edt;
    @BindView(cn.quabevo.lmb.R.id.ss)
    Button ss;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(cn.quabevo.lmb.R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Comes from the "type" extra. "1" selects the first title and any other value selects the
     * second; the value is sent unchanged in every request.
     */
    private String type;
    /**
     * 1-based page number; refresh and search reset it to 1 and load-more raises it.
     */
    private int p = 1;
    /**
     * Rows of all pages loaded since the last successful page-1 response.
     */
    private List<CustomerListRes.DataKL> data = new ArrayList<>();
    private SECustomerAdapter customerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_secustomer);
    }

    @Override
    protected void initView() {
        // The caller must supply this extra; a null value would throw at the equals call below.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")){
            title.setText("维护客户");
        }else {
            title.setText("拓展客户");
        }
        initRecyclerView();
        getdata();
    }


    private void getdata() {
        startLoading("");
        CustomerListReq customerListReq = new CustomerListReq();
        // The box is read on every request, so load-more pages use whatever text it holds then; an
        // empty box sends an empty string.
        customerListReq.mobile = edt.getText().toString();
        customerListReq.p = String.valueOf(p);
        customerListReq.type = type;
        KLApi2.getInstance().getSerrvice().customerList(getTag(), getToken(),  GsonUtil.parseMap(customerListReq)).enqueue(new HandleCallBack<CustomerListRes>() {
            @Override
            public void handleResponse(CustomerListRes resObject) {
                stopLoading();
                // Only a success code changes the list and finishes the refresh header and footer.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data == null || resObject.data.size() == 0) {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // Page 1 replaces the rows and later pages append; 15 rows on page 1 plus 15
                    // on page 2 leave 30 in `data`.
                    if (p == 1) {
                        data.clear();
                        if ( resObject.data == null || resObject.data.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    if (resObject.data != null && resObject.data.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        data.addAll(resObject.data);
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    if (customerAdapter != null) {
                        // The whole accumulated list is passed, not just the new page.
                        customerAdapter.addData(data);
                    } else {
                        initRecyclerView();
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
        customerAdapter = new SECustomerAdapter(mContext);
        recyclerView.setAdapter(customerAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is sent.
                p++;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p = 1;
                getdata();
            }
        });
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.ss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.ss:
                // A search restarts from page 1 with the current text, so a successful reply
                // replaces the old rows.
                p = 1;
                getdata();
                break;
        }
    }
}
