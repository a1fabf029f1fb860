/*
 * Lists notices from the SYSTEMNOTICE endpoint one page at a time. Pull-to-refresh and load-more
 * both adjust the page counter p and then call getData. Each response either replaces the shared
 * rows or adds to them, and every response, success or failure, ends the refresh indicators. The
 * adapter is built over the same list, so changes made to it show up after notifyDataSetChanged.
 */
package com.gs.koalalife.activity2;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.adapter.WalletNoticeAdapter;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.WalletNotice;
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
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * Paged notice list. The int extra "xiaoxi" picks the list: 1 the wallet notices, 2 (also the
 * default) the system messages; it is sent as "type". Tapping a notice opens MsgDetailActivity
 * (WalletNoticeAdapter).
 */
public class NoticeActivity extends BaseActivity {

    /**
     * The fields marked with BindView are filled in by ButterKnife from the layout.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mygridview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.rl_1)
    RelativeLayout relativeLayout;

    /**
     * Which notice list to show, sent as "type": 1 for the wallet notices, anything else titled as
     * system messages.
     */
    private int xiaoxi;
    /**
     * 1-based page. Refresh resets it, load-more raises it.
     */
    private int p = 1;
    /**
     * The adapter holds this same list, so rows are changed in place and never swapped for a new
     * list.
     */
    private List<WalletNotice.DataBean> data = new ArrayList<>();
    private WalletNoticeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_notice);
    }

    @Override
    protected void initView() {
        xiaoxi = getIntent().getIntExtra("xiaoxi", 2);
        tvTitle.setText(xiaoxi == 1 ? "钱包通知" : "系统消息");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new WalletNoticeAdapter(R.layout.item_wallet_notice, data);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // p is raised before the request, so the response is handled as a later page and
                // its rows are appended.
                p++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting p to 1 makes the response replace every row instead of appending.
                p = 1;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        // The common parameters from HttpRequestUtils go first, and the token, page and type are
        // added on top of them.
        Map<String, String> params = HttpRequestUtils.getRequestStr();
        params.put("access_token", getToken());
        params.put("p", String.valueOf(p));
        params.put("type", String.valueOf(xiaoxi));
        OkHttpUtils.post().url(UrlConstant.BASE_URL1 + UrlConstant.SYSTEMNOTICE).params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed call stops both indicators and shows a network error, and the
                        // rows stay as they were.
                        finishRefresh();
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The indicators are stopped before parsing, so even a response that is
                        // dropped below does not leave a spinner running.
                        finishRefresh();
                        WalletNotice notice = FastJsonUtil.parseObject(response, WalletNotice.class);
                        // A body that cannot be parsed, or that has no result, is ignored without
                        // any message.
                        if (notice == null || notice.getResult() == null) {
                            return;
                        }
                        if (notice.getResult().getCode() != Constant.CODE_SUCCESS) {
                            ToastUtil.showToast(notice.getResult().getMsg());
                            return;
                        }
                        List<WalletNotice.DataBean> list = notice.getData();
                        // Page 1 replaces the rows, later pages append; an empty page ends
                        // load-more.
                        if (p == 1) {
                            data.clear();
                        }
                        if (list == null || list.isEmpty()) {
                            // Example: load-more asks for p=3 and gets an empty page, so the rows
                            // stay the same and the footer shows there is no more data. A refresh
                            // that gets an empty page 1 leaves the list empty.
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            data.addAll(list);
                        }
                        // notifyDataSetChanged is called on every success, whether the rows were
                        // cleared, appended or left unchanged.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void finishRefresh() {
        // Both indicators are stopped because the same callback serves refresh and load-more, and
        // only one of them is running.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick(com.aliyun.svideo.editor.R.id.back)
    public void back() {
        finish();
    }
}
