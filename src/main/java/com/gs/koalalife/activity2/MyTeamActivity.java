/*
 * Shows the user's team as three counters and a paged list, with three tabs that choose the list
 * type. initView sets up the RecyclerView and the refresh layout. It then sends a single shared
 * TeamReq through getdata for page one of type "1". Refresh, load-more and the tab clicks all
 * change p, teamReq.p and teamReq.type and call getdata again. getdata fills the counters and
 * either builds a new TeamAdapter or appends to the current one.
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
import com.gs.koalalife.adapter.TeamAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.TeamReq;
import com.gs.koalalife.net.TeamRes;
import com.gs.koalalife.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gs.koalalife.config.Constant;

public class MyTeamActivity extends BaseActivity {


    @BindView(cn.quabevo.lmb.R.id.mt_ztzrs)
    TextView mtZtzrs;
    @BindView(cn.quabevo.lmb.R.id.mt_ztzrss)
    TextView mtZtzrss;
    @BindView(cn.quabevo.lmb.R.id.mt_jzzrs)
    TextView mtJzzrs;
    @BindView(cn.quabevo.lmb.R.id.mt_jzzrss)
    TextView mtJzzrss;
    @BindView(cn.quabevo.lmb.R.id.mt_wdsh)
    TextView mtWdsh;
    @BindView(cn.quabevo.lmb.R.id.mt_wdshs)
    TextView mtWdshs;
    @BindView(cn.quabevo.lmb.R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;


    LinearLayoutManager linearLayoutManager;
    private TeamAdapter teamAdapter;
    /**
     * Page number mirrored into teamReq.p. It is 1 on start, refresh or tab switch and rises with
     * load-more. getdata steps it back when a later page fails.
     */
    int p = 1;
    /**
     * Only seeds the first request. Tab clicks write teamReq.type directly and leave this field at
     * "1".
     */
    String type = "1";

    /**
     * One request object is reused for every call, so its p and type always carry the latest page
     * and tab.
     */
    private TeamReq teamReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_my_team);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "我的团队";
    }

    @Override
    protected void initView() {
        // The recycler and the refresh listeners are set up before the first request, so the
        // response has a view to fill.
        initRecyclerView();
        teamReq = new TeamReq();
        teamReq.p = String.valueOf(p);
        teamReq.type = type;
        getdata(teamReq);
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recylerview.setLayoutManager(linearLayoutManager);
        recylerview.setVerticalScrollBarEnabled(false);
        //固定宽高
        recylerview.setHasFixedSize(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raises p and sends the request. If that page fails, getdata undoes the
                // increment.
                p++;
                teamReq.p = String.valueOf(p);
                getdata(teamReq);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh keeps the current teamReq.type, so it reloads page one of the selected
                // tab.
                p = 1;
                teamReq.p = String.valueOf(p);
                getdata(teamReq);
            }
        });
    }


    /**
     * Sends teamReq and fills the counters and the list. Only result code 10000 with non-null data
     * gets past the checks; any other response stops the indicators, steps a load-more page back
     * and returns before anything else is updated.
     */
    private void getdata(TeamReq teamReq) {
        startLoading("");
        KLApi2.getInstance().getSerrvice()
                .team(getTag(), getToken(), GsonUtil.parseMap(teamReq))
                .enqueue(new HandleCallBack<TeamRes>() {
                    @Override
                    public void handleResponse(TeamRes resObject) {
                        Log.d("fuck", "handleResponse: " + new Gson().toJson(resObject));
                        stopLoading();
                        // Both indicators are stopped on every response, whether it succeeded or
                        // not. The null check covers the view field being cleared before the
                        // response arrives.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (resObject.result.code != Constant.CODE_SUCCESS || resObject.data == null) {
                            if (p > 1) {
                                p--;
                                teamReq.p = String.valueOf(p);
                            }
                            return;
                        }

                        // The three counters are rewritten from every successful page, load-more
                        // pages included.
                        mtZtzrs.setText(resObject.data.scene.spread_directly_count);
                        mtJzzrs.setText(resObject.data.scene.spread_indirect_count);
                        mtWdsh.setText(String.valueOf(resObject.data.scene.mer_count));
                        // Page one, or the very first response, gets a new adapter, which drops
                        // the rows of the earlier tab or refresh. Later pages are appended: p 2
                        // adds its rows below page one's and redraws the list.
                        if (p == 1 || teamAdapter == null) {
                            teamAdapter = new TeamAdapter(mContext);
                            teamAdapter.addData(resObject.data.list);
                            recylerview.setAdapter(teamAdapter);
                        } else {
                            teamAdapter.addData(resObject.data.list);
                            teamAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.line1, cn.quabevo.lmb.R.id.line2, cn.quabevo.lmb.R.id.line3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Each tab resets paging to page one and sets teamReq.type to 1, 2 or 3. It highlights
            // only its own label in gt_blue and turns the other two gray. The colors change before
            // the response arrives.
            case cn.quabevo.lmb.R.id.line1:
                p = 1;
                teamReq.p = String.valueOf(p);
                teamReq.type = "1";
                getdata(teamReq);
                mtZtzrss.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                mtJzzrss.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                mtWdshs.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                break;
            case cn.quabevo.lmb.R.id.line2:
                p = 1;
                teamReq.p = String.valueOf(p);
                teamReq.type = "2";
                getdata(teamReq);
                mtZtzrss.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                mtJzzrss.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                mtWdshs.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                break;
            case cn.quabevo.lmb.R.id.line3:
                p = 1;
                teamReq.p = String.valueOf(p);
                teamReq.type = "3";
                getdata(teamReq);

                mtZtzrss.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                mtJzzrss.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                mtWdshs.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                break;
        }
    }


}
