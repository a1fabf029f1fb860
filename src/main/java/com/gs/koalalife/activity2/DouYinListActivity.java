/*
 * Lists the user's short videos page by page, lets the user pick one, and opens
 * WindowManagerActivity with the returned video details once the server accepts the choice.
 * initView builds the list and refresh layout, then fetches page 1. Pull-to-refresh resets the
 * page counter p to 1 and load-more increments it; both then call getdata, whose callback merges
 * the page into data and hands that list to the adapter. The confirm view reads the adapter's
 * current selection and posts its id in the shooting request.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.activity.WindowManagerActivity;
import com.gs.koalalife.adapter.DYvideolistAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.DYvideolistReq;
import com.gs.koalalife.net.DYvideolistRes;
import com.gs.koalalife.net.ShootingReq;
import com.gs.koalalife.net.ShootingRes;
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

public class DouYinListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;

    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;
    @BindView(cn.quabevo.lmb.R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DYvideolistAdapter videoAdapter;
    /**
     * The page number sent with each list request, starting at 1. The listeners move it up or
     * reset it, and a rejected response steps it back.
     */
    private int p =1;
    @BindView(cn.quabevo.lmb.R.id.queren)
    TextView queren;
    /**
     * Items accumulated across all loaded pages; the list is cleared only when page 1 arrives.
     */
    private List<DYvideolistRes.DataKL> data = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_dou_yin_list);
    }

    @Override
    protected void initView() {
        initRecyclerView();
        // The adapter is built before the first request, so the callback takes the addData branch.
        getdata();
    }


    private void getdata(){
        DYvideolistReq req = new DYvideolistReq();
        // The page is sent as a string; after two load-mores, p is 3 and the request carries "3".
        req.p = String.valueOf(p);
        KLApi.getInstance().getSerrvice().DYvideolist(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<DYvideolistRes>() {
            @Override
            public void handleResponse(DYvideolistRes resObject) {
                // Only code 10000 touches the list. Any other code finishes the refresh
                // indicators as failed and steps a load-more page back.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    // An empty or missing page flags the footer as having no more data. Page 1
                    // still clears the list below, so an empty first page leaves the list empty.
                    if (resObject.data == null || resObject.data.size() == 0) {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    // Clearing only on page 1 lets a refresh replace the list while later pages
                    // append to it.
                    if (p == 1) {
                        data.clear();
                    }
                    if (resObject.data != null && resObject.data.size() > 0) {
                        data.addAll(resObject.data);
                    }

                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    // The adapter receives the whole accumulated list, not just the new page. If
                    // no adapter exists yet, initRecyclerView builds one instead.
                    if (videoAdapter != null) {
                        videoAdapter.addData(data);
                    } else {
                        initRecyclerView();
                    }
                } else {
                    // Keeps the counter on the last page that loaded. If page 3 fails, p drops
                    // back to 2, so the next load-more asks for 3 again. Page 1 is never
                    // decremented.
                    if (p > 1) {
                        p--;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh();
                    }
                }
            }
        });
    }


    private void initRecyclerView() {
        recylerview.setVerticalScrollBarEnabled(false);
        recylerview.setHasFixedSize(true);
        // Each call creates a new adapter and replaces both the list's adapter and the refresh
        // listener.
        videoAdapter = new DYvideolistAdapter(mContext);
        recylerview.setAdapter(videoAdapter);
        refreshLayout.setEnableRefresh(true); // 是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true); // 是否启用上拉加载功能
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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

    @Override
    protected CharSequence getHeadTilte() {
        return "视频同步";
    }


    @OnClick({R.id.back, cn.quabevo.lmb.R.id.queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.queren:
                // A null selection means nothing was chosen; a toast is shown and no request is
                // sent.
                DYvideolistRes.DataKL selectData = videoAdapter.getSelectData();
                if(selectData == null){
                    ToastUtil.showToast("请选择视频");
                    return;
                }
                ShootingReq req = new ShootingReq();
                req.id = selectData.id;
                KLApi.getInstance().getSerrvice().shooting(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<ShootingRes>() {
                    @Override
                    public void handleResponse(ShootingRes resObject) {
                        // The server message is shown whether or not the request succeeded. Only
                        // the success code opens the next screen.
                        ToastUtil.showToast(resObject.result.msg);
                        if(resObject.result.code==Constant.CODE_SUCCESS){
                            Intent intent = new Intent(mContext,WindowManagerActivity.class);
                            intent.putExtra("video_url",resObject.data.video_url);
                            intent.putExtra("pic_url",resObject.data.pic_url);
                            intent.putExtra("explain",resObject.data.explain);
                            // type is the fixed string "00"; the other three extras are copied
                            // from the response data.
                            intent.putExtra("type","00");
                            startActivity(intent);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
