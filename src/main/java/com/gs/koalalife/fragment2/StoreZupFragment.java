/*
 * Shows a two-column grid of video items loaded page by page from the MERVIDEO endpoint, with
 * pull-to-refresh and load-more. initView first builds the grid, the adapter and the refresh
 * listeners, then requests page 1. Refresh resets pageIndex to 1 and load-more increments it; both
 * then call getData again. Each response is merged into favorList, which feeds the adapter, and it
 * shows or hides the empty-state layout. The refresh layout's spinners are stopped when a request
 * ends.
 */
package com.gs.koalalife.fragment2;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.adapter.UserCenterZPAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.model.RecommendVideo;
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

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class StoreZupFragment extends BaseFragment {
    /**
     * Page number sent as p. It starts at 1 and is changed by refresh, load-more and failed
     * requests.
     */
    private int pageIndex = 1;
    private LinearLayout llNoData;
    private UserCenterZPAdapter userCenterZPAdapter;
    /**
     * Rows gathered across pages. It is cleared when page 1 arrives.
     */
    private List<RecommendVideo.DataBean> favorList = new ArrayList<>();
    @BindView(R.id.mygridview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout_my_favor)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_toolbar)
    LinearLayout linearLayout;
    private TextView tvNoData;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stroezup;
    }
  /**
   * Sent as a parameter value in every request. It is null when the fragment is built through the
   * no-argument constructor.
   */
  String omid;

    public StoreZupFragment() {
        this(null);
    }

    public StoreZupFragment(String omid) {
        this.omid = omid;
    }

    @Override
    protected void initView() {
        // The adapter, llNoData and tvNoData must exist before getData runs, since the response
        // callback uses all three.
        initRecyclerView();

        getData();
    }
    private void getData() {
        OkHttpUtils.post().url(Constants.URL.MERVIDEO)
                .addParams("access_token", KLApplication.getInstance().getAccessToken())
                .addParams("uid", KLApplication.getInstance().getUid())
                .addParams("p", pageIndex + "")
                .addParams(" omid", omid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                        // Undoes the increment made by onLoadMore, so the next load-more asks for
                        // the same page again. For example, a failed request for page 3 leaves
                        // pageIndex at 2.
                        if (pageIndex > 1) pageIndex--;
                        // After unbind these view fields are null, so a callback that arrives late
                        // must not touch them.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        RecommendVideo mRecommendVideo = FastJsonUtil.parseObject(response, RecommendVideo.class);
                        // A null parse result or a non-success code skips the list update, but the
                        // spinners are still stopped below.
                        if (mRecommendVideo != null && mRecommendVideo.getResult().getCode() == Constant.CODE_SUCCESS) {
                            try {
                                List<RecommendVideo.DataBean> data = mRecommendVideo.getData();
                                // An empty page switches the footer to its no-more-data state, and
                                // processing then continues.
                                if (data == null || data.size() == 0) {
               if (refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                                }
                                // Page 1 replaces earlier rows, whether it came from the first
                                // load or from a pull-to-refresh.
                                if (pageIndex == 1) {
                                    favorList.clear();
                                }

                                // This check runs before new rows are added. With an empty page 1
                                // the empty view stays visible. With 10 rows on page 1, the list
                                // is cleared, the size is 0 so the view is shown, then the rows
                                // are added and the view is hidden below.
                                if (favorList.size() == 0) {
                                    llNoData.setVisibility(View.VISIBLE);
                                    tvNoData.setText("暂无作品");
                                }
                                if (data != null && data.size() > 0) {
                                    favorList.addAll(data);
                                    llNoData.setVisibility(View.GONE);
                                }
                                Log.e("zup", "id "+response);
                                userCenterZPAdapter.addAll(favorList);
                                userCenterZPAdapter.notifyDataSetChanged();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // This runs for both success and failure codes, ending whichever of
                        // refresh or load-more started the request.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    private void initRecyclerView() {
        llNoData = mView.findViewById(R.id.ll_work_no_data);
        tvNoData = mView.findViewById(R.id.tv_no_data);
        // Two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        userCenterZPAdapter = new UserCenterZPAdapter(R.layout.favor_list_item);
        // Seeds the adapter with whatever favorList holds, which is empty on first creation.
        userCenterZPAdapter.addAll(favorList);
        recyclerView.setAdapter(userCenterZPAdapter);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request is sent; onError rolls it back on failure.
                pageIndex++;
                getData();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();

            }
        });
    }
}
