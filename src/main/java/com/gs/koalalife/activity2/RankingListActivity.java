/*
 * Shows a paged, refreshable ranking list fetched from the Talentlist endpoint. talentlistReq
 * carries the page p and the type as strings. Each action updates p and type in both the fields
 * and the request, then calls getdata, which sends the request and fills TalentAdapter.
 * Pull-to-refresh resets to page 1 and load-more moves to the next page. The two tab views switch
 * type to "1" or "2" and restart at page 1. The response handler ends both the refresh and the
 * load-more animation, whichever gesture started it.
 */
package com.gs.koalalife.activity2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.TalentAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.TalentlistReq;
import com.gs.koalalife.net.TalentlistRes;
import com.gs.koalalife.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gs.koalalife.config.Constant;

public class RankingListActivity extends BaseActivity {
    @BindView(cn.quabevo.lmb.R.id.rank_zhou)
    TextView rankZhou;
    @BindView(cn.quabevo.lmb.R.id.rank_yue)
    TextView rankYue;
    /**
     * In this file R is com.aliyun.svideo.editor.R, so every other id names cn.quabevo.lmb.R in full.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.rank_recylerview)
    RecyclerView rankRecylerview;
    @BindView(cn.quabevo.lmb.R.id.rank_refreshLayout)
    SmartRefreshLayout rankRefreshLayout;
    LinearLayoutManager linearLayoutManager;
    private TalentAdapter talentAdapter;
    private TalentlistReq talentlistReq;
    /**
     * p is the page number, starting at 1, and it is copied into talentlistReq.p as a string
     * whenever it changes, because only the request object is sent.
     */
    int p=1;
    /**
     * "1" is set by rank_zhou and "2" by rank_yue, and "1" is the default.
     */
    private String type="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_ranking_list);
    }

    @Override
    protected void initView() {
        // The request must exist before initRecyclerView's listeners or getdata can use it.
        talentlistReq=new TalentlistReq();
        talentlistReq.p=String.valueOf(p);
        talentlistReq.type=type;
        initRecyclerView();
        getdata();
    }

    /**
     * Page 1, or any page while no adapter exists yet, builds a fresh adapter and replaces the list.
     * Later pages append to the existing adapter.
     */
    private void getdata() {
        startLoading("");
        // The request's current p and type are sent, so callers must update talentlistReq before
        // calling getdata.
        KLApi2.getInstance().getSerrvice().Talentlist(getTag(), getToken(), GsonUtil.parseMap(talentlistReq)).enqueue(new HandleCallBack<TalentlistRes>() {
            @Override
            public void handleResponse(TalentlistRes resObject) {
                stopLoading();
                // The field is null once the binding has been cleared, so a late reply skips the
                // view calls here.
                if (rankRefreshLayout!=null){
                    // Both animations are finished because this callback cannot tell whether a
                    // refresh or a load-more started the request.
                    rankRefreshLayout.finishRefresh();
                    rankRefreshLayout.finishLoadMore();
                }
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data!=null) {
                        // For example, a refresh sets p to 1, so a new adapter replaces the old
                        // rows, while load-more with p at 2 appends the new rows to the current
                        // adapter.
                        if (p == 1 || talentAdapter == null) {
                            talentAdapter = new TalentAdapter(mContext);
                            talentAdapter.addData(resObject.data.list);
                            rankRecylerview.setAdapter(talentAdapter);
                        } else {
                            talentAdapter.addData(resObject.data.list);
                            // The whole list is redrawn after the append.
                            talentAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rankRecylerview.setLayoutManager(linearLayoutManager);
        rankRecylerview.setVerticalScrollBarEnabled(false);
        // Fixed size tells RecyclerView that item changes do not resize the list itself, so it can
        // skip relayout of the view.
        rankRecylerview.setHasFixedSize(true);
        rankRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        rankRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        rankRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Going from page 1 to page 2 sends "2", and the reply is appended.
                p++;
                talentlistReq.p=String.valueOf(p);
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 takes the rebuild branch in getdata, so refreshed data replaces what was
                // shown.
                p=1;
                talentlistReq.p=String.valueOf(p);
                getdata();
            }
        });

    }

    @OnClick({cn.quabevo.lmb.R.id.rank_zhou, cn.quabevo.lmb.R.id.rank_yue,R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case cn.quabevo.lmb.R.id.rank_zhou:
                type="1";
                // Switching the tab resets the page to 1, so the new type's first page replaces
                // the old list instead of being appended.
                p=1;
                talentlistReq.type="1";
                talentlistReq.p=String.valueOf(p);
                getdata();
                break;
            case cn.quabevo.lmb.R.id.rank_yue:
                type="2";
                p=1;
                talentlistReq.type="2";
                talentlistReq.p=String.valueOf(p);
                getdata();
                break;
            // Here R is the editor module's R class, while the other cases name cn.quabevo.lmb.R
            // in full.
            case R.id.back:
                finish();
                break;
        }
    }
}
