/*
 * Shows the gift list page by page, with pull-to-refresh and load-more. getdata sends page p
 * through KLApi2: refresh sets p back to 1, load-more raises it, and a failed reply lowers it
 * again. Every successful page is appended to data, and the whole accumulated list goes to the
 * adapter. The "no data" text appears only when the first page is empty.
 */
package com.gs.koalalife.fragment2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.gs.koalalife.adapter.SEGiftlistAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.GiftListReq;
import com.gs.koalalife.net.GiftListRes;
import com.gs.koalalife.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class SEGiftlistFragment extends BaseFragment {
    @BindView(R.id.rv_giftlist)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent as req.p; it never drops below 1.
     */
    private int p = 1;
    private SEGiftlistAdapter giftlistAdapter;

    /**
     * Items of all loaded pages; cleared only when page 1 comes back successfully.
     */
    private List<GiftListRes.DataKL> data = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_segiflist;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        getdata();
    }

    /**
     * stopLoading is called only inside handleResponse, which ends the loading indicator started
     * here.
     */
    private void getdata() {
        GiftListReq req = new GiftListReq();
        req.p = String.valueOf(p);
        startLoading("");
        KLApi2.getInstance().getSerrvice().giftList(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<GiftListRes>() {
                    @Override
                    public void handleResponse(final GiftListRes resObject) {
                        stopLoading();
                        // On success, an empty page marks load-more as having no more data; on
                        // page 1 it also clears the list and shows the no-data text.
                        if (resObject.result.code == Constant.CODE_SUCCESS){
                        if (resObject.data == null || resObject.data.size() == 0) {
                            if (refreshLayout != null)
                                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        }
                            if (p==1){
                                data.clear();
                                if (resObject.data == null || resObject.data.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                }
                            }
                            // Non-empty data hides the no-data text, which covers a refresh after
                            // an earlier empty result.
                            if (resObject.data != null && resObject.data.size() > 0) {
                                tvNoData.setVisibility(View.GONE);
                                data.addAll(resObject.data);
                            }
                            if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            }
                          // The adapter receives the whole list, not only the new page. Without an
                          // adapter, a new recycler setup is made, but it gets no data in this
                          // call.
                          if (null!=giftlistAdapter){
                              giftlistAdapter.addData(data);
                          }else{
                              initRecyclerView();
                          }
                        } else {
                            // Undoes the load-more increment so the same page is requested again.
                            if (p > 1) {
                                p--;
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                                refreshLayout.finishRefresh();
                            }
                        }
                    }
                });
    }

    /**
     * Sets up the vertical list, the adapter and the refresh layout. The listeners change p before
     * calling getdata; for example, two load-mores from the start request pages 2 and 3.
     */
    private void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        giftlistAdapter = new SEGiftlistAdapter(mContext);
        recyclerView.setAdapter(giftlistAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                p ++;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p = 1;
                getdata();
            }
        });
    }
}
