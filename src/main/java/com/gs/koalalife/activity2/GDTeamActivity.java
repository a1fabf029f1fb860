/*
 * Shows a paged, pull-to-refresh list of team members for the omid passed in the intent, along
 * with three totals from the same response. The page counter p drives every request: a refresh
 * sets it to 1 and load-more increments it, and each response is then merged into one shared list.
 * Page 1 replaces the list and later pages append to it, with the whole list handed to the
 * adapter. initView() must build the RecyclerView and adapter before the first request, because
 * the response handler uses the adapter.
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
import com.gs.koalalife.adapter.GDTeamAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.MyTeamReq;
import com.gs.koalalife.net.MyTeamRes;
import com.gs.koalalife.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class GDTeamActivity extends BaseActivity {

    /**
     * Read once from the "omid" intent extra and sent with every page request.
     */
    private String omid;
    /**
     * Page number to request, starting at 1; onLoadMore increments it and onRefresh resets it.
     */
    private int p = 1;
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.gd_rs)
    TextView gdRs;
    @BindView(cn.quabevo.lmb.R.id.gd_xfgj)
    TextView gdXfgj;
    @BindView(cn.quabevo.lmb.R.id.gd_sygj)
    TextView gdSygj;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private GDTeamAdapter gdTeamAdapter;
    /**
     * Rows from every page loaded since the last page 1, in arrival order; the adapter is always
     * given this whole list.
     */
    List<MyTeamRes.DataKL.ListKL> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_gdteam);

    }

    @Override
    protected void initView() {
        omid = getIntent().getStringExtra("omid");

        // Order matters: getData's callback calls gdTeamAdapter, which only exists after
        // initRecyclerView().
        initRecyclerView();
        getData();
    }

    private void getData() {
        MyTeamReq req = new MyTeamReq();
        req.omid = omid;
        // The page goes as text, e.g. p = 3 is sent as "3".
        req.p = p + "";
        KLApi2.getInstance().getSerrvice().MyTeam(getTag(),getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<MyTeamRes>() {
            @Override
            public void handleResponse(MyTeamRes resObject) {
                // refreshLayout is null once the bindings have been cleared, so a late response
                // skips the spinner calls.
                if (refreshLayout != null) {
                    // Both spinners are stopped whichever gesture started the request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Totals and rows change only on the success code with a data body; any other
                // response just stops the spinners.
                if (resObject.result.code == Constant.CODE_SUCCESS&&resObject.data!=null) {
                    gdRs.setText(resObject.data.total_num);
                    gdXfgj.setText(resObject.data.total_trade);
                    gdSygj.setText(resObject.data.total_income);

                    List<MyTeamRes.DataKL.ListKL> pageList = resObject.data.list;

                    // A null or empty page stops load-more in the footer until a refresh calls
                    // resetNoMoreData(); the list is left as it was.
                    if (pageList==null||pageList.size()==0) {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // Page 1 replaces the rows, later pages append: 10 rows on page 1 and 10
                        // on page 2 leave 20 in the list.
                        if (p == 1) {
                            list.clear();
                        }
                        if (pageList != null && pageList.size() > 0) {
                            list.addAll(pageList);
                        }
                        // The full accumulated list is passed each time, followed by a full
                        // redraw.
                        gdTeamAdapter.addData(list);
                        gdTeamAdapter.notifyDataSetChanged();
                    }

                }

            }

        });
    }

    private void initRecyclerView() {
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        //创建并设置Adapter
        gdTeamAdapter = new GDTeamAdapter(mContext);
        // The adapter starts with the list while it is still empty; rows appear after the first
        // response.
        gdTeamAdapter.addData(list);
        recyclerView.setAdapter(gdTeamAdapter);
        //使RecyclerView保持固定的大小
        recyclerView.setVerticalScrollBarEnabled(false);
        // Lets the RecyclerView skip relayout of itself when only the item contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false); // 禁止嵌套滑动
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                p++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p = 1;
                // Clears the no-more-data state left by an empty page, so load-more works again
                // after the refresh.
                refreshLayout.resetNoMoreData();
                getData();
            }
        });
    }

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }

    @Override
    protected CharSequence getHeadTilte() {
        // Title text for this screen, shown in the header.
        return "我的客源";
    }
}
