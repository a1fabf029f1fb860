/*
 * Shows a paged list. initView finds the list and refresh layout, sets their header and footer,
 * and loads page 1. Pull to refresh resets p to 1 and load more raises it, and both then call
 * getData. Each reply ends both refresh animations, then either shows the server's message or
 * hands that page's rows to the adapter. p is shared between the listener and the callback, so the
 * callback decides on a new adapter or an append by the page that is current when the reply
 * arrives.
 */
package com.gs.koalalife.fragment2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.gs.koalalife.adapter.CommerceAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.MakemoneylistReq;
import com.gs.koalalife.net.MakemoneylistRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gs.koalalife.config.Constant;

/**
 * 赚钱: the group-buys that pay a commission for promoting them (Found/makemoneylist, type "2" as
 * in SelectproductActivity), paged. Each row shares the group-buy, opens it, or saves a case to
 * promote it with a video (CommerceAdapter).
 */
public class CommerceFragment extends BaseFragment {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * Sent with every request and given to each new adapter.
     */
    private final String type = "2";
    /**
     * The 1-based page number, sent as text.
     */
    private int p = 1;
    private CommerceAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commerce;
    }

    @Override
    protected void initView() {
        recyclerView = mView.findViewById(R.id.recylerview);
        refreshLayout = mView.findViewById(R.id.smartRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // p is raised before the reply comes back, and it stays raised whatever the reply
                // is.
                p++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p = 1;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        MakemoneylistReq req = new MakemoneylistReq();
        req.type = type;
        req.p = String.valueOf(p);
        KLApi2.getInstance().getSerrvice().makemoneylist(getReqTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<MakemoneylistRes>() {
                    @Override
                    public void handleResponse(MakemoneylistRes resObject) {
                        // Both animations end on every reply that reaches handleResponse, success
                        // or not, so neither the header nor the footer keeps spinning.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (resObject.result.code != Constant.CODE_SUCCESS) {
                            ToastUtil.showToast(resObject.result.msg);
                            return;
                        }
                        // A success with no data leaves the current list unchanged.
                        if (resObject.data == null) {
                            return;
                        }
                        // The adapter only appends, so page 1 starts a new one.
                        if (p == 1 || adapter == null) {
                            adapter = new CommerceAdapter(mContext, type);
                            recyclerView.setAdapter(adapter);
                        }
                        // With p at 3, page 3's rows are appended after pages 1 and 2. After a
                        // refresh p is 1, so a fresh adapter holds only the new first page.
                        adapter.addData(resObject.data.list);
                    }
                });
    }
}
