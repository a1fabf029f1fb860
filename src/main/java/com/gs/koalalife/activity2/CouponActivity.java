/*
 * Shows a paged list of coupons, filtered by a status code, that it loads from the coupon-list
 * service into a RecyclerView inside a SmartRefreshLayout. initView sets up the list and sends the
 * first request for page 1 with status "2". Pull-to-refresh, load-more and the three filter labels
 * all reuse one CouponslistReq, changing its page and status fields before they call getData.
 * getData posts the request and, on a successful response that carries data, either builds a fresh
 * adapter for page 1 or appends to the current one. The page counter and the shared request object
 * are the state these paths have in common.
 */
package com.gs.koalalife.activity2;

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
import com.gs.koalalife.adapter.CouPonsListAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.CouponslistReq;
import com.gs.koalalife.net.CouponslistRes;
import com.gs.koalalife.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gs.koalalife.config.Constant;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.cp_ky)
    TextView cpKy;
    @BindView(cn.quabevo.lmb.R.id.cp_ysy)
    TextView cpYsy;
    @BindView(cn.quabevo.lmb.R.id.cp_ysx)
    TextView cpYsx;
    @BindView(cn.quabevo.lmb.R.id.recylerview)
    RecyclerView localRecylerview;
    @BindView(cn.quabevo.lmb.R.id.refreshLayout)
    SmartRefreshLayout localRefreshLayout;
    /**
     * Null until the first successful response. It is replaced by a new instance on every
     * successful page-1 response, so a refresh or a label switch drops the old rows.
     */
    private CouPonsListAdapter couPonsListAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * One request object is shared by every load path. A label click writes its status into this
     * object, so that status stays in effect for later refresh and load-more calls.
     */
    private CouponslistReq couponslistReq;
    /**
     * Page numbers start at 1. Load-more increments the page, while refresh and every label click
     * set it back to 1.
     */
    int page = 1 ;
    /**
     * Used only to build the first request. Label clicks write their status straight into
     * couponslistReq and leave this field unchanged.
     */
    String status="2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_coupon);
    }

    @Override
    protected void initView() {
        // The list and the refresh listeners are set up before the first request, so the response
        // has a configured RecyclerView to fill.
        initRecyclerView();
        couponslistReq=new CouponslistReq();
        couponslistReq.p=String.valueOf(page);
        couponslistReq.status=status;
        getData(couponslistReq);
    }



    /**
     * Shows the loading indicator and then posts the request fields as a map, together with the
     * tag and token. The callback stops loading and ends any refresh or load-more animation on
     * every response. It fills the list only when the code equals CODE_SUCCESS and data is
     * non-null; any other response leaves the current rows as they are.
     */
    private void getData(CouponslistReq couponslistReq) {
        startLoading("");
        KLApi2.getInstance().getSerrvice().Couponslist(getTag(),getToken(),GsonUtil.parseMap(couponslistReq)).enqueue(new HandleCallBack<CouponslistRes>(){
            @Override
            public void handleResponse(CouponslistRes resObject) {
                stopLoading();
                Log.d("fuck", "handleResponse: "+new Gson().toJson(resObject));
                // The callback can arrive after unbind has set the view fields to null, so the
                // layout is checked before it is touched.
                if (localRefreshLayout != null) {
                    localRefreshLayout.finishRefresh();
                    localRefreshLayout.finishLoadMore();
                }
                if(resObject.result.code==Constant.CODE_SUCCESS&&resObject.data!=null){
                   // A new adapter is built on page 1, or when no adapter exists yet. For example,
                   // load-more moves page from 1 to 2 and the rows are appended; a later refresh
                   // sets page to 1, and a new adapter replaces the list.
                   if (page==1||couPonsListAdapter==null){
                       couPonsListAdapter=new CouPonsListAdapter(mContext,CouponActivity.this);
                       couPonsListAdapter.addData(resObject.data);
                       localRecylerview.setAdapter(couPonsListAdapter);
                   }else {
                       // Appends to the adapter built by an earlier successful response.
                       couPonsListAdapter.addData(resObject.data);
                       couPonsListAdapter.notifyDataSetChanged();
                   }
                }

            }
        });
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false); //创建布局管理器
        localRecylerview.setLayoutManager(linearLayoutManager);//设置LayoutManager
        localRecylerview.setVerticalScrollBarEnabled(false);
        localRecylerview.setHasFixedSize(true);
        localRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        localRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Both gestures write the page into the shared request before reloading. For example,
        // after two load-mores p is "3", and a refresh sets it back to "1" while keeping the
        // current status.
        localRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                couponslistReq.p=String.valueOf(page);
                getData(couponslistReq);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                couponslistReq.p=String.valueOf(page);
                getData(couponslistReq);
            }
        });
    }


    @Override
    protected CharSequence getHeadTilte() {
        return "我的卡券";
    }

    /**
     * Each label click resets the page to 1, sets its own status on the shared request and
     * reloads. It then colors its own label gt_blue and the other two black. The colors change at
     * once, but the list changes only when the response arrives.
     */
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.cp_ky, cn.quabevo.lmb.R.id.cp_ysy, cn.quabevo.lmb.R.id.cp_ysx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.cp_ky:
                page=1;
                couponslistReq.p=String.valueOf(1);
                couponslistReq.status="2";
                getData(couponslistReq);
                cpKy.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                cpYsy.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                cpYsx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                break;
            case cn.quabevo.lmb.R.id.cp_ysy:
                page=1;
                couponslistReq.p=String.valueOf(1);
                couponslistReq.status="1";
                getData(couponslistReq);
                cpKy.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                cpYsy.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                cpYsx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                break;
            case cn.quabevo.lmb.R.id.cp_ysx:
                page=1;
                couponslistReq.p=String.valueOf(1);
                couponslistReq.status="3";
                getData(couponslistReq);
                cpKy.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                cpYsy.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                cpYsx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                break;
        }
    }
}
