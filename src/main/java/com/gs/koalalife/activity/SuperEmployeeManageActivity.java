/*
 * Shows a paged list of staff from the staffList call in a RecyclerView with pull-to-refresh and
 * load-more, and opens SuperEmployeeAddActivity from the btn button. initView sets up the list and
 * refresh layout and then requests page 1. onRefresh resets page to 1 and onLoadMore increments
 * it; both re-run getdata. Successful responses accumulate in data, which is cleared only when
 * page is 1, and the whole list is handed to the adapter. tvNoData is shown when page 1 comes back
 * empty and hidden whenever rows arrive.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.SuperEmployeeManageAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.StaffListReq;
import com.gs.koalalife.net.StaffListRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

/**
 *  员工归档管理
 */
public class SuperEmployeeManageActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.btn)
    Button btn;
    @BindView(2131298685)
    RecyclerView recyclerView;
    @BindView(2131298732)
    SmartRefreshLayout refreshLayout;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    /**
     * One-based page number sent as p; the value 1 means start a fresh list.
     */
    private int page=1;

    private SuperEmployeeManageAdapter rechargeAdapter;

    /**
     * Rows from every page loaded since the last page-1 request.
     */
    private List<StaffListRes.DataKL> data=new ArrayList<>();

    public SuperEmployeeManageActivity() {}

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_super_employee_manage);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "员工归档管理";
    }

    /**
     * The generated binding routes both ids here, and getId tells them apart.
     */
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.btn:
                // Empty staff_id and staff_uid extras are what this screen always passes when
                // opening SuperEmployeeAddActivity.
                Intent intent4 = new Intent(mContext, SuperEmployeeAddActivity.class);
                intent4.putExtra("staff_id", "");
                intent4.putExtra("staff_uid", "");
                mContext.startActivity(intent4);
                break;
        }

    }

    @Override
    protected void initView() {
        initRecyclerView();
        // initRecyclerView must run first, because getdata's callback uses the adapter,
        // refreshLayout and tvNoData it expects to be ready.
        getdata();
    }

    private void getdata(){
        startLoading("");
        StaffListReq req = new StaffListReq();
        // The page goes out as a string, so page 3 is sent as p = "3".
        req.p = String.valueOf(page);

        KLApi.getInstance().getSerrvice().staffList(getTag(),getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<StaffListRes>() {
            @Override
            public void handleResponse(StaffListRes resObject) {
                stopLoading();
                // Only a success code touches the list. Any other code shows result.msg as a toast
                // and leaves data unchanged.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    // An empty or missing page marks the footer as having no more data, which
                    // stops further load-more. This check runs on page 1 too.
                    if (resObject.data==null||resObject.data.size()==0){
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // Page 1 replaces rather than appends. For example, after pages 1 and 2 are
                    // loaded, a refresh sets page to 1, and data is cleared here before the new
                    // rows are added.
                    if (page==1) {
                        data.clear();
                        if (resObject.data == null||resObject.data.size()==0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                        if (resObject.data != null && resObject.data.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                        data.addAll(resObject.data);
                    }
                    // Both finish calls run whether this was a refresh or a load-more, ending
                    // whichever indicator is active.
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    // The adapter receives the whole accumulated list, not just the newest page.
                    // If no adapter exists yet, initRecyclerView builds one.
                    if (rechargeAdapter != null) {
                        rechargeAdapter.addData(data);
                    } else {
                        initRecyclerView();
                    }
                } else {
                    ToastUtil.showToast(resObject.result.msg);
                }
            }
        });
    }


/**
 * Each call creates a new adapter and installs it, replacing any earlier one on the RecyclerView.
 * It also re-registers the refresh and load-more listener.
 */
private void initRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
    // 设置布局管理器
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setVerticalScrollBarEnabled(false);
    recyclerView.setHasFixedSize(true);
    rechargeAdapter = new SuperEmployeeManageAdapter(mContext);
    recyclerView.setAdapter(rechargeAdapter);
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(true);
    refreshLayout.setRefreshHeader(new ClassicsHeader(this));
    refreshLayout.setRefreshFooter(new ClassicsFooter(this));
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // The page number is advanced before the request is sent, and this code does not roll
            // it back if the request fails.
            page++;
            getdata();



        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            page = 1;
            getdata();

        }
    });

}
}
