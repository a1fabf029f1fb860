/*
 * Lists share items in a two-column grid with pull-to-refresh and load-more paging. Each request
 * posts the token, uid, page and the type chosen at construction or by setType. Refresh sets the
 * page back to 1 and load-more advances it, both through getData. A successful page 1 replaces the
 * accumulated list and later pages append to it, while a failed request or a non-success code goes
 * through onLoadFailed, which undoes the page advance.
 */
package com.gs.koalalife.fragment3;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.adapter.QrcodeShareAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.model.QrcodeShare;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class NewMerchatFragment extends BaseFragment {
    @BindView(R.id.recyclerview_qrcode_share) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout_qrcode_share) SmartRefreshLayout refreshLayout;
    QrcodeShareAdapter qrcodeShareAdapter;
    GridLayoutManager gridLayoutManager;
    private String url;
    /**
     * Items accumulated over the loaded pages; the adapter receives this whole list, not only the
     * newest page.
     */
    private List<QrcodeShare.QrcodeShareBean> qrcodeBeanList = new ArrayList<>();
    private HashMap<String, String> params = new HashMap<>();
    private int page = 1;
    /**
     * Sent as the "type" parameter; -1 unless a constructor or setType supplies one.
     */
    private int mType = -1;

    public NewMerchatFragment(int type){
        mType = type;
    }

    /**
     * The no-argument constructor keeps the type at -1.
     */
    public NewMerchatFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qrcode_share;
    }

    @Override
    protected void initView() {
        // The grid and adapter are built before getData, whose success path writes into them.
        initRecyclerView();
        getData();
    }

    public void getData() {
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        // Pages are 1-based. Load-more increments page before the request, and a failed load
        // rolls it back.
        params.put("p", "" + page);
        params.put("type", String.valueOf(mType));
        url = Constants.URL.MERSHARE;
        OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                ToastUtil.showToast("\u7f51\u7edc\u5f02\u5e38");
                onLoadFailed();
            }

            @Override
            public void onResponse(final String response, int id) {
                Log.e("share", response);
                QrcodeShare res = FastJsonUtil.parseObject(response, QrcodeShare.class);
                if (res != null) {
                    // Only code 10000 updates the list. A null parse or any other code is treated
                    // as a failed load.
                    if (res.getResult().getCode() == Constant.CODE_SUCCESS) {
                        QrcodeShare.DataBean dataBean = res.getData();

                        try {
                            List<QrcodeShare.QrcodeShareBean> list = res.getData().list;
                            if (list == null || list.size() == 0) {
                                Log.e("nResponse", "finishLoadMoreWithNoMoreData()");
                            }
                            // Page 1 replaces the list rather than appending, so a refresh does
                            // not duplicate rows.
                            if (page == 1) qrcodeBeanList.clear();
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            if (list != null) {
                                qrcodeBeanList.addAll(list);
                            }
                            // The adapter gets the page's DataBean and the full list, then is set
                            // again on the RecyclerView so it rebinds every row.
                            if (qrcodeShareAdapter != null) {
                                qrcodeShareAdapter.setDataBean(dataBean);
                                qrcodeShareAdapter.addData(qrcodeBeanList);
                                if (recyclerView != null) {
                                    recyclerView.setAdapter(qrcodeShareAdapter);
                                }
                            } else {
                                // If the adapter was never built, building it now also hands it
                                // the accumulated list.
                                initRecyclerView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        onLoadFailed();
                    }
                } else {
                    onLoadFailed();
                }
            }
        });
    }

    /**
     * Example: a load-more that moved the page from 2 to 3 and fails puts it back to 2, so the
     * next load-more asks for 3 again; a failed refresh leaves the page at 1.
     */
    private void onLoadFailed() {
        if (page > 1) page -= 1;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    private void initRecyclerView() {
        // Two columns; nested scrolling is off, so the grid does not pass scroll events to a
        // parent.
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is given the user's uid and starts from whatever is already in the list.
        qrcodeShareAdapter = new QrcodeShareAdapter(getContext(), KLApplication.getInstance().getUid());
        qrcodeShareAdapter.addData(qrcodeBeanList);
        recyclerView.setAdapter(qrcodeShareAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
    }

    /**
     * Changes only the type used by the next request; nothing reloads here.
     */
    public void setType(int type) {
        mType = type;

    }
    public int getType(){
        return mType;
    }

    /**
     * Sets the page that the next getData sends.
     */
    public void setCurPage(int page) {
        this.page = page;
    }
}
