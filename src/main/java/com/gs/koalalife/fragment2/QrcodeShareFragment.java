/*
 * Shows a two-column, paged list of share items for a user. getData posts the token, uid, page and
 * type to one of two URLs, chosen by whether omid is null. On success, page 1 replaces the list
 * and later pages append to it, after which the adapter is refilled. Pull to refresh resets the
 * page to 1 and load more increments it, while onLoadFailed steps the page back so a failed
 * load-more retries the same number. The list field outlives the view, so initView shows kept rows
 * and fetches only when the list is empty.
 */
package com.gs.koalalife.fragment2;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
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

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class QrcodeShareFragment extends BaseFragment {
    @BindView(R.id.refreshLayout_qrcode_share)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows accumulated across pages. They survive view recreation and are handed to the adapter
     * again each time it is refilled or rebuilt.
     */
    private List<QrcodeShare.QrcodeShareBean> qrcodeBeanList = new ArrayList<>();
    @BindView(R.id.recyclerview_qrcode_share)
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    QrcodeShareAdapter qrcodeShareAdapter;
    private HashMap<String, String> params = new HashMap<>();
    /**
     * One-based number of the page to request next.
     */
    private int page = 1;
    private String url;
    private int mType = -1;
    private String mUid;
    private String omid;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qrcode_share;
    }

    /**
     * A null omid selects the user share list. A non-null omid switches to the GD share URL and
     * sends omid as well. The values are kept in the arguments too, so a fragment that the system
     * recreates with the empty constructor reads them back in initView.
     */
    public QrcodeShareFragment(String uid, int type,String omid) {
            mUid=uid;
            mType=type;
            this.omid=omid;
            Bundle bundle = new Bundle();
            bundle.putString("uid", uid);
            bundle.putInt("type", type);
            bundle.putString("omid", omid);
            setArguments(bundle);
    }

    /**
     * The system recreates fragments through a public no-argument constructor; the fields are then
     * restored from the arguments in initView.
     */
    public QrcodeShareFragment() {
    }


    @Override
    protected void initView() {
            // The argument values overwrite the fields, so a type set with setType before initView
            // is replaced by the type stored in the arguments.
            mUid = getArguments().getString("uid");
            mType = getArguments().getInt("type");
            omid = getArguments().getString("omid");
            initRecyclerView();
            // A view made again for a tab whose list is kept shows that list; asking for the
            // current page again would add its rows twice.
            if (qrcodeBeanList.isEmpty()) {
                getData();
            }


    }

    public void getData() {
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", mUid);
        params.put("p", page+"");
        params.put("type", String.valueOf(mType));
        // The omid key is sent only for the GD_SHARE request; for USER_SHARE it is left out
        // because params was cleared above.
        if(omid==null) {
            url=Constants.URL.USER_SHARE;
        }else{
            url=Constants.URL.GD_SHARE;
            params.put("omid",omid);
        }
        OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
                onLoadFailed();
            }
            @Override
            public void onResponse(String response, int id) {
                Log.e("share",response);
                QrcodeShare qrcodeShare = FastJsonUtil.parseObject(response, QrcodeShare.class);
                if(qrcodeShare!=null){
                    // Only result code 10000 updates the list. Other codes, and a null parse, are
                    // treated as a failed load.
                    if(qrcodeShare.getResult().getCode()==Constant.CODE_SUCCESS) {
                        QrcodeShare.DataBean dataBean = qrcodeShare.getData();
                        List<QrcodeShare.QrcodeShareBean> qrcodeShareBeans = null;
                        try {
                             qrcodeShareBeans = qrcodeShare.getData().list;
                            if (qrcodeShareBeans == null || qrcodeShareBeans.size() == 0) {
                                Log.e("nResponse","finishLoadMoreWithNoMoreData()");
                            }
                            // Page 1 clears the rows before appending, so a refresh replaces the
                            // list instead of growing it.
                            if (page == 1) {
                                qrcodeBeanList.clear();
                            }
                            // The bound views are null-checked because the response can arrive
                            // after unbind has set them to null.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            if (qrcodeShareBeans != null) {
                                qrcodeBeanList.addAll(qrcodeShareBeans);
                            }
                            // The adapter receives the response's DataBean and the whole
                            // accumulated list, and is then attached to the RecyclerView again.
                            if (qrcodeShareAdapter != null) {
                                qrcodeShareAdapter.setDataBean(dataBean);
                                qrcodeShareAdapter.addData(qrcodeBeanList);
                                if (recyclerView != null) {
                                    recyclerView.setAdapter(qrcodeShareAdapter);
                                }
                            } else {
                                // With no adapter yet, initRecyclerView builds one from the rows
                                // gathered so far.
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
     * Rolls back the increment made by onLoadMore. For example, if page 3 fails, page becomes 2
     * and the next load-more asks for 3 again. Page 1 is never lowered.
     */
    private void onLoadFailed() {
        if (page > 1) page -= 1;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    private void initRecyclerView() {
        // Two columns per row.
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled( false);
        // The adapter is built with mUid and immediately given the rows already kept, so a
        // recreated view shows them without a request.
        qrcodeShareAdapter = new QrcodeShareAdapter(getContext(),mUid);
        qrcodeShareAdapter.addData(qrcodeBeanList);
        recyclerView.setAdapter(qrcodeShareAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more requests the next page, and onLoadFailed undoes this step if the
                // request fails.
                page++;
                getData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
    }
    public void setType(int type){
        mType=type;
    }
    public int getType() {
        return mType;
    }

    /**
     * Only sets the page number for the next getData call; it does not start a request.
     */
    public void setCurPage(int curPage) {
        this.page=curPage;
    }
}
