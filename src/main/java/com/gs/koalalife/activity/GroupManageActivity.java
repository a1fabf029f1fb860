/*
 * Shows a paged list of group-buy items that can be filtered by status, with pull-down refresh and
 * pull-up load-more. Refresh, load-more, tab clicks and the first load all go through initdata,
 * which sends the page number p and the status filter. The reply is passed on as a message to
 * mHandler, which updates the footer, the adapter and the page counter. The data list is shared
 * with the adapter, so each change to it is followed by setData.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.adapter.GroupManagedapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.GroupManageReq;
import com.gs.koalalife.net.GroupManageRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.widget.EmptyFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class GroupManageActivity extends BaseActivity {


    @BindView(R.id.gm_csz)
    TextView gmCsz;
    @BindView(R.id.gm_dsj)
    TextView gmDsj;
    @BindView(R.id.gm_ysq)
    TextView gmYsq;
    @BindView(R.id.gm_yxj)
    TextView gmYxj;
    @BindView(R.id.gm_listview)
    ListView gmListview;
    @BindView(R.id.gm_spview)
    SpringView gmSpview;

    /**
     * Built in initView over the data list; every later change to data is pushed to it through
     * setData.
     */
    private GroupManagedapter groupManageAdapter;

    /**
     * Shared with the adapter. A load-more appends to it. A successful refresh replaces the
     * reference with the reply's own list.
     */
    private List<GroupManageRes.Data> data = new ArrayList<>();

    /**
     * Current page, starting at 1. Load-more raises it before the request, and an empty result
     * or a failed reply lowers it again.
     */
    private int p = 1;
    /**
     * Sent as the status filter. It starts empty for the first load, and each of the four tabs in
     * onClick sets its own value.
     */
    private String status = "";

    @Override
    protected CharSequence getHeadTilte() {
        return "商品管理";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_group_manage);

    }

    @Override
    protected void initView() {
        groupManageAdapter = new GroupManagedapter(data,this);
        gmListview.setAdapter(groupManageAdapter);
        // Pull-down reloads from page 1 and pull-up asks for the next page; both go through
        // initdata.
        gmSpview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                initdata(false);
            }

            @Override
            public void onLoadmore() {
                initdata(true);
            }
        });
        gmSpview.setType(SpringView.Type.FOLLOW);
        gmSpview.setHeader(new DefaultHeader(mContext));
        // The first load runs with status still empty and p at 1.
        initdata(false);
    }

    /**
     * With isMore true, p is raised and the reply is appended. Otherwise p is reset to 1 and the
     * list is emptied first. For example, after pages 1 and 2 have loaded, p is 2. A load-more
     * asks for page 3, and if that page is empty the handler lowers p back to 2, so the next pull
     * asks for page 3 again.
     */
    private void initdata(final boolean isMore) {
        if(isMore){
            p++;
        }else if(!isMore){
            p = 1;
            data.clear();
            // The adapter shows this same list, so it is told of the change.
            groupManageAdapter.setData(data);
        }
        GroupManageReq req = new GroupManageReq();
        req.p = p;
        req.status = status;
        // The request object is turned into a map by GsonUtil.parseMap and sent together with the
        // tag and token.
        KLApi.getInstance().getSerrvice().groupManage(getTag(),getToken(),GsonUtil.parseMap(req)).enqueue(new HandleCallBack<GroupManageRes>() {
            @Override
            public void handleResponse(GroupManageRes resObject) {
                if(BaseResponse.isSuccess(resObject)){
                    // A null or empty page counts as the end of the list (message 1); any rows go
                    // on to message 2.
                    if(resObject.data != null && !resObject.data.isEmpty()){//请求成功
                        if(isMore){
                            data.addAll(resObject.data);
                        }else{
                            // Here the list object itself changes. Later appends go into the
                            // reply's list, which message 2 then hands to the adapter.
                            data = resObject.data;
                        }
                        // List and footer changes are made in mHandler, on the Looper of the
                        // thread that created it.
                        mHandler.sendEmptyMessage(2);
                    }else{
                        mHandler.sendEmptyMessage(1);
                    }
                }else {
                    BaseResponse.showErrorMessage(resObject,GroupManageActivity.this);
                    // A failed load-more asks for the same page again next time.
                    if(isMore){
                        p--;
                    }
                    // A failed reply only stops the spinner and leaves the footer as it was.
                    gmSpview.onFinishFreshAndLoad();
                }
            }
        });
    }

    /**
     * What 1 marks an empty page and what 2 marks rows to show; any exception thrown while
     * handling either one is caught and dropped.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {//完成
                    // An EmptyFooter replaces the load-more footer once a page comes back empty.
                    gmSpview.setFooter(new EmptyFooter(mContext));
                    gmSpview.onFinishFreshAndLoad();
                    p--;
                } else if (msg.what == 2) {
                    // A DefaultHeader is put back as the footer, in place of any EmptyFooter set
                    // by message 1.
                    gmSpview.setFooter(new DefaultHeader(mContext));
                    if(groupManageAdapter != null){
                        // The adapter may hold the old list object after a refresh replaced data,
                        // so the current reference is passed in.
                        groupManageAdapter.setData(data);
                    }
                    gmSpview.onFinishFreshAndLoad();
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * The add_shop button opens CreateGroupBuyActivity. Each of the four tabs sets its own status,
     * reloads from page 1 and colours itself gt_blue while the other three turn black.
     */
    @OnClick({R.id.gm_csz, R.id.gm_dsj, R.id.gm_ysq, R.id.gm_yxj,R.id.add_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_shop:
                Intent intent2 = new Intent(GroupManageActivity.this, CreateGroupBuyActivity.class);
                startActivity(intent2);
                break;
            case R.id.gm_csz:
                // Emptying the list before the request makes the old tab's rows disappear at once,
                // not only when the reply arrives.
                data.clear();
                groupManageAdapter.setData(data);
                // The status values do not follow the order of the tabs: gm_csz sends "2", gm_dsj
                // "1", gm_ysq "4" and gm_yxj "3".
                status = "2";
                initdata(false);
                gmCsz.setTextColor(getResources().getColor(R.color.gt_blue));
                gmDsj.setTextColor(getResources().getColor(R.color.black));
                gmYsq.setTextColor(getResources().getColor(R.color.black));
                gmYxj.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.gm_dsj:
                data.clear();
                groupManageAdapter.setData(data);
                status = "1";
                initdata(false);
                gmCsz.setTextColor(getResources().getColor(R.color.black));
                gmDsj.setTextColor(getResources().getColor(R.color.gt_blue));
                gmYsq.setTextColor(getResources().getColor(R.color.black));
                gmYxj.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.gm_ysq:
                data.clear();
                groupManageAdapter.setData(data);
                status = "4";
                initdata(false);
                gmCsz.setTextColor(getResources().getColor(R.color.black));
                gmDsj.setTextColor(getResources().getColor(R.color.black));
                gmYsq.setTextColor(getResources().getColor(R.color.gt_blue));
                gmYxj.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.gm_yxj:
                data.clear();
                groupManageAdapter.setData(data);
                status = "3";
                initdata(false);
                gmCsz.setTextColor(getResources().getColor(R.color.black));
                gmDsj.setTextColor(getResources().getColor(R.color.black));
                gmYsq.setTextColor(getResources().getColor(R.color.black));
                gmYxj.setTextColor(getResources().getColor(R.color.gt_blue));
                break;
        }
    }


}
