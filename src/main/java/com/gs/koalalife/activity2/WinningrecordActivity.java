/*
 * Shows a paged list of reward records: initView requests page 1, and pull-to-refresh or load-more
 * re-send the same request object with a new page number. getData posts it through KLApi2 and, on
 * success, either rebuilds the RecordAdapter or appends to it. pageNumber must be updated before
 * each getData call, because the reply callback reads it.
 */
package com.gs.koalalife.activity2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.RecordAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.ShakerewardrecordReq;
import com.gs.koalalife.net.ShakerewardrecordRes;
import com.gs.koalalife.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gs.koalalife.config.Constant;

public class WinningrecordActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.recylerview)
    RecyclerView localRecylerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout localRefreshLayout;

    /**
     * Created anew for page 1 and kept for later pages, so their rows are appended to those
     * already shown.
     */
    private RecordAdapter recordAdapter;
    /**
     * One request object reused for every fetch; only its p field changes, always to the decimal
     * string of pageNumber.
     */
    private ShakerewardrecordReq shakerewardrecordReq;
    LinearLayoutManager linearLayoutManager;
    /**
     * Page counter starting at 1; it is read when a reply arrives, not when the request is sent.
     */
    int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_winningrecord);
    }

    @Override
    protected void initView() {
        shakerewardrecordReq = new ShakerewardrecordReq();
        shakerewardrecordReq.p = String.valueOf(pageNumber);
        initRecyclerView();
        getData(shakerewardrecordReq);
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        localRecylerview.setLayoutManager(linearLayoutManager);
        localRecylerview.setVerticalScrollBarEnabled(false);
        localRecylerview.setHasFixedSize(true);

        localRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        localRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        localRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request, e.g. from 1 to 2, so the reply is appended.
                pageNumber = pageNumber + 1;
                shakerewardrecordReq.p = String.valueOf(pageNumber);
                getData(shakerewardrecordReq);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to 1, so the reply replaces the adapter and the list restarts from the
                // first page.
                pageNumber = 1;
                shakerewardrecordReq.p = String.valueOf(pageNumber);
                getData(shakerewardrecordReq);
            }
        });

    }


    private void getData(ShakerewardrecordReq shakerewardrecordReq) {
        startLoading("");
        // The request is flattened to a map by GsonUtil and sent with the activity's tag and
        // token.
        KLApi2.getInstance().getSerrvice().shake_reward_record(getTag(), getToken(), GsonUtil.parseMap(shakerewardrecordReq)).enqueue(new HandleCallBack<ShakerewardrecordRes>() {
            @Override
            public void handleResponse(ShakerewardrecordRes resObject) {
                stopLoading();
                // Both finish calls are made because the same callback serves refresh and
                // load-more.
                if (localRefreshLayout != null) {
                    localRefreshLayout.finishRefresh();
                    localRefreshLayout.finishLoadMore();
                }
                // On any other result code, or null data, the list stays as it was; the spinners
                // have already been stopped above.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data != null) {
                        // Example: after a refresh pageNumber is 1, so a new adapter drops the old
                        // rows; after two load-mores it is 3 and data is appended. A null adapter
                        // also takes this branch, so if page 1 failed, a later page still builds
                        // the list.
                        if (pageNumber == 1 || recordAdapter == null) {
                            recordAdapter = new RecordAdapter(mContext);
                            recordAdapter.addData(resObject.data);
                            localRecylerview.setAdapter(recordAdapter);
                        } else {
                            recordAdapter.addData(resObject.data);
                            recordAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }


    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "中奖记录";
    }

}
