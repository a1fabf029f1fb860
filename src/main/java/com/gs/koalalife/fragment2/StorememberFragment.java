/*
 * Shows members in a vertical list, loaded page by page from the MyMember service with
 * pull-to-refresh and load-more. initView sets up the list and listeners, then fetches page 1.
 * Each fetch builds a fresh request from the current page p and the saved latitude and longitude.
 * It shows a loading indicator until the response handler runs.
 */
package com.gs.koalalife.fragment2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.gs.koalalife.adapter.MymemberAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.MyMemberReq;
import com.gs.koalalife.net.MyMemberRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gs.koalalife.config.Constant;

public class StorememberFragment extends BaseFragment {


    @BindView(R.id.rank_recylerview)
    RecyclerView rankRecylerview;
    @BindView(R.id.rank_refreshLayout)
    SmartRefreshLayout rankRefreshLayout;
    private MyMemberReq myMemberReq;
    private MymemberAdapter mymemberAdapter;
    /**
     * Current page, sent as the p field. It is reset to 1 on refresh and incremented on load-more.
     */
    int p=1;
    LinearLayoutManager linearLayoutManager;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_storemember;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        getdata();
    }

    private void getdata() {
         // A new request object is built on each call, so no field set for an earlier page carries
         // over.
         myMemberReq = new MyMemberReq();
        // Latitude and longitude are read again on every call, so a changed value applies from the
        // next page on.
        myMemberReq.latitude= SPUtils.getString("latitude","");
        myMemberReq.longitude= SPUtils.getString("longitude","");
        myMemberReq.p=p+"";
startLoading("");
        KLApi2.getInstance().getSerrvice().MyMember(getTag(),getToken(),GsonUtil.parseMap(myMemberReq)).enqueue(new HandleCallBack<MyMemberRes>() {
            @Override
            public void handleResponse(MyMemberRes resObject) {
                // The loader and spinners stop before the result code is checked, so they end even
                // when the code is not a success or data is null.
                stopLoading();
                if(rankRefreshLayout!=null){
                    rankRefreshLayout.finishRefresh();
                    rankRefreshLayout.finishLoadMore();
                }
                if(resObject.result.code==Constant.CODE_SUCCESS){
                    // A null data list leaves the rows already shown untouched.
                    if(resObject.data==null){
                        return;
                    }
                    // Page 1 builds a fresh adapter and swaps it in, dropping earlier rows. Later
                    // pages append to the existing one, or build it when no adapter is set yet.
                    if(p==1 || mymemberAdapter==null){
                        mymemberAdapter=new MymemberAdapter(getActivity());
                        mymemberAdapter.addData(resObject.data);
                        rankRecylerview.setAdapter(mymemberAdapter);
                    }else {

                        mymemberAdapter.addData(resObject.data);
                        mymemberAdapter.notifyDataSetChanged();
                    }


                }
            }
        });
    }

    private void initRecyclerView() {
        // Vertical and not reversed.
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rankRecylerview.setLayoutManager(linearLayoutManager);
        rankRecylerview.setVerticalScrollBarEnabled(false);
        rankRecylerview.setHasFixedSize(true);
        rankRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        rankRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        rankRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the next fetch asks for the following page.
                p++;
                getdata();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                p=1;
                getdata();
            }
        });
    }
}
