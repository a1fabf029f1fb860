/*
 * Shows a paged list of stores near the position saved in preferences, with pull-to-refresh and
 * load-more. initView sets up the list and refresh layout, then loads page 1. A refresh resets the
 * page counter to 1 and a load-more raises it by one, and both call getdata. getdata sends the
 * stored latitude and longitude with the page number. Each reply ends the loading indicator and
 * both refresh animations. A successful reply for page 1 starts a fresh adapter; a reply for a
 * later page appends to the existing one.
 */
package com.gs.koalalife.fragment2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.gs.koalalife.adapter.ShareholderstoreAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.MyHolderStoresReq;
import com.gs.koalalife.net.MyHolderStoresRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gs.koalalife.config.Constant;

public class ShareholderstoreFragment extends BaseFragment {

    @BindView(R.id.rank_recylerview)
    RecyclerView rankRecylerview;
    @BindView(R.id.rank_refreshLayout)
    SmartRefreshLayout rankRefreshLayout;

    LinearLayoutManager linearLayoutManager;
    private ShareholderstoreAdapter shareholderstoreAdapter;
    private MyHolderStoresReq myHolderStoresReq;
    /**
     * Page counter, starting at 1. It is changed only by the refresh listeners and read both when
     * the request is built and again when the reply arrives.
     */
    int p = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shareholderstore;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        getdata();
    }

    private void getdata() {
        myHolderStoresReq = new MyHolderStoresReq();
        // A position that was never saved is sent as empty strings.
        myHolderStoresReq.latitude = SPUtils.getString("latitude", "");
        myHolderStoresReq.longitude = SPUtils.getString("longitude", "");
        // For example, after two load-mores p is 3 and the request carries "3".
        myHolderStoresReq.p = p + "";
        startLoading("");
        KLApi2.getInstance().getSerrvice().MyHolderStores(getTag(), getToken(), GsonUtil.parseMap(myHolderStoresReq)).enqueue(new HandleCallBack<MyHolderStoresRes>() {
            @Override
            public void handleResponse(MyHolderStoresRes resObject) {
                stopLoading();
                // The reply can arrive after the views have been unbound, hence the null checks
                // here and before setAdapter.
                if (rankRefreshLayout != null) {
                    // Both animations are ended on every reply, whichever gesture started the
                    // request and whatever the result code.
                    rankRefreshLayout.finishRefresh();// 传入false表示刷新失败
                    rankRefreshLayout.finishLoadMore();// 传入false表示刷新失败
                }
                if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                    // p is read when the response arrives. Page 1 builds a new adapter, discarding
                    // earlier rows; later pages append to the existing one, or build one if none exists.
                    if (p == 1 || shareholderstoreAdapter == null) {
                        shareholderstoreAdapter = new ShareholderstoreAdapter(getActivity());
                        shareholderstoreAdapter.addData(resObject.data);
                        if (rankRecylerview != null) {
                            rankRecylerview.setAdapter(shareholderstoreAdapter);
                        }
                    } else {
                        shareholderstoreAdapter.addData(resObject.data);
                        shareholderstoreAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    private void initRecyclerView() {
        //默认垂直显示
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rankRecylerview.setLayoutManager(linearLayoutManager);
        rankRecylerview.setVerticalScrollBarEnabled(false);
        rankRecylerview.setHasFixedSize(true);
        rankRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        rankRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        rankRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request and is not lowered if the reply fails,
                // so the next load-more asks for the page after that one.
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
}
