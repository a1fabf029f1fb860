/*
 * Shows a paged grid for the user id in the fragment arguments, and picks one of three server
 * lists by the "type" argument: "shop" and "sale" load goods into a three-column grid, and any
 * other value loads liked videos into a two-column grid. initView reads the arguments and calls
 * initRecyclerView, which wires the refresh and load-more listeners and picks the adapter;
 * initView then calls getData if a uid is present. getData posts the current pageIndex and, on
 * success, adds the page to goodsList or favorList, clearing the list first on page 1, and shows
 * or hides the empty-state views. pageIndex and mGoodsType are shared state that refresh,
 * load-more and revertType change before the next getData call.
 */
package com.gs.koalalife.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.adapter.CommonAdapter;
import com.gs.koalalife.adapter.MyGoodsDetailAdapter;
import com.gs.koalalife.model.Goods;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class WorkFragment extends BaseFragment {


    /**
     * Set by WorkFragment_ViewBinding, so it cannot be private; unbind sets it back to null.
     */
    @BindView(R.id.mygridview)
    RecyclerView recyclerView;

    /**
     * Made visible only when the "isFavor" argument equals 1; it keeps its layout visibility for
     * other values and for a missing value (-1).
     */
    @BindView(R.id.ll1)
    LinearLayout linearLayout;

    private CommonAdapter commonAdapter;
    private MyGoodsDetailAdapter goodsDetailAdapter;
    /**
     * 1-based page number sent as "p"; refresh sets it to 1 and load-more increments it before
     * fetching, so page 1 is the signal to replace rather than append.
     */
    private int pageIndex = 1;
    /**
     * The same list object is handed to CommonAdapter, so the video branch only has to change it
     * and call notifyDataSetChanged.
     */
    private List<RecommendVideo.DataBean> favorList = new ArrayList<>();
    /**
     * Goods gathered across pages for both "shop" and "sale"; after each response the whole list
     * is passed to MyGoodsDetailAdapter.addData.
     */
    private List<Goods.GoodsBean> goodsList = new ArrayList<>();
    String uid;
    String type;
    /**
     * Reused by the shop and sale requests and cleared before each one, so a "type" key left from
     * a sale request does not leak into a shop request.
     */
    private HashMap<String, String> params = new HashMap<>();
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent as "type" on sale requests only when above 0, so the default 0 leaves the parameter
     * out.
     */
    private int mGoodsType = 0;

    private LinearLayout llNoData;
    private TextView tvNoData;
    private TextView tvFocusLike;
    private TextView tvGoseesee;

    /**
     * Leaves mGoodsType at 0, so sale requests carry no "type" parameter.
     */
    public WorkFragment() {

    }

    /**
     * A goodstype of 3 or 4 can later be toggled by revertType.
     */
    public WorkFragment(int goodstype) {
        mGoodsType = goodstype;
    }

    // Resets paging and swaps goods type 3 and 4
    public void revertType() {
        pageIndex = 1;
        // Any other value, including 0, is left as it is; nothing is fetched here, so the caller
        // must call getData to see the new type.
        if (mGoodsType == 3) {
            mGoodsType = 4;
        } else if (mGoodsType == 4) {
            mGoodsType = 3;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initView() {


        // The empty-state views are looked up by hand from mView, not through the binding class.
        llNoData = (LinearLayout) mView.findViewById(R.id.ll_work_no_data);
        tvNoData = (TextView) mView.findViewById(R.id.tv_no_data);
        tvFocusLike = (TextView) mView.findViewById(R.id.tv_focus_like);
        tvGoseesee = (TextView) mView.findViewById(R.id.tv_go_seesee);

        // Arguments must be set before the view is built, because getArguments() is dereferenced
        // without a null check.
        uid = getArguments().getString("uid");

        type = getArguments().getString("type");
        // Runs after uid is read, because the goods adapters are built with uid.
        initRecyclerView();

        int isfavor = getArguments().getInt("isFavor", -1);
        if (isfavor == 1) {
            linearLayout.setVisibility(View.VISIBLE);
        }

        // Without a uid no request is made and the grid stays empty until a refresh or load-more
        // calls getData.
        if (uid != null) {
            getData();
        }
    }

    public void getData() {

        // Shop branch: sends the access token, uid and page to the goods list endpoint.
        if (type != null && type.equals("shop")) {
            params.clear();
            params.put("access_token", KLApplication.getInstance().getAccessToken());
            params.put("uid", uid);
            params.put("p", pageIndex + "");

            OkHttpUtils.post().url("https://shop-api.example/api.php/good/goodList").params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The same handler serves refresh and load-more, so both spinners are stopped
                    // whichever one started the call.
                    ToastUtil.showToast("网络异常");
                    // refreshLayout is null once unbind has run, for example when the response
                    // arrives after the view is gone.
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    Goods goods = FastJsonUtil.parseObject(response, Goods.class);
                    if (goods != null) {
                        if (goods.getResult().getCode() == Constant.CODE_SUCCESS) {
                            try {
                                List<Goods.GoodsBean> data = goods.getData();

                                // An empty or missing page tells the footer there is no more data;
                                // for example, page 3 returning [] after two full pages stops
                                // further load-more.
                                if ((data == null || data.size() == 0) && refreshLayout != null) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                // Page 1 comes from initView or a pull-to-refresh, so old items
                                // are dropped instead of being doubled.
                                if (pageIndex == 1) {
                                    goodsList.clear();
                                }
                                if (data != null && data.size() > 0) {
                                    goodsList.addAll(data);
                                    llNoData.setVisibility(View.GONE);
                                }

                                // The empty state depends on the whole list, not on this page, so
                                // an empty page 3 keeps the earlier items on screen.
                                if (goodsList.size() == 0) {
                                    llNoData.setVisibility(View.VISIBLE);
                                    tvNoData.setText("暂无店铺");
                                    tvFocusLike.setVisibility(View.GONE);
                                    tvGoseesee.setVisibility(View.GONE);
                                }

                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                    refreshLayout.finishRefresh();
                                }
                                // The full gathered list is handed over again and the adapter is
                                // reattached; if no adapter exists yet, initRecyclerView builds
                                // one from goodsList.
                                if (goodsDetailAdapter != null) {
                                    goodsDetailAdapter.addData(goodsList);
                                    recyclerView.setAdapter(goodsDetailAdapter);
                                } else {
                                    initRecyclerView();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A non-success code shows the empty state with the shop text and
                            // hides the two action links, while the items already loaded stay in
                            // goodsList.
                            llNoData.setVisibility(View.VISIBLE);
                            tvNoData.setText("暂无店铺");
                            tvFocusLike.setVisibility(View.GONE);
                            tvGoseesee.setVisibility(View.GONE);
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                                refreshLayout.finishRefresh();
                            }
                        }
                    }
                }
            });

        } else {

            // Sale branch: same flow as shop, against the market list endpoint, with an optional
            // goods type.
            if (type != null && type.equals("sale")) {
                params.clear();
                params.put("access_token", KLApplication.getInstance().getAccessToken());
                params.put("uid", uid);
                params.put("p", pageIndex + "");
                // For example, mGoodsType 3 sends type "3"; after revertType it sends "4".
                if (mGoodsType > 0) {
                    params.put("type", String.valueOf(mGoodsType));
                }
                OkHttpUtils.post().url("https://shop-api.example/api.php/goodintegral/goodMarketList").params(params).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("sale", response);
                        Goods goods = FastJsonUtil.parseObject(response, Goods.class);
                        if (goods != null) {
                            if (goods.getResult().getCode() == Constant.CODE_SUCCESS) {
                                try {
                                    List<Goods.GoodsBean> data = goods.getData();

                                    if ((data == null || data.size() == 0) && refreshLayout != null) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    if (pageIndex == 1) {
                                        goodsList.clear();
                                    }
                                    if (data != null && data.size() > 0) {
                                        goodsList.addAll(data);
                                        llNoData.setVisibility(View.GONE);
                                    }

                                    // Unlike the shop branch, this empty state leaves tvFocusLike
                                    // and tvGoseesee as they were.
                                    if (goodsList.size() == 0) {
                                        llNoData.setVisibility(View.VISIBLE);
                                        tvNoData.setText("暂无收藏");
                                    }

                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                        refreshLayout.finishRefresh();
                                    }
                                    if (goodsDetailAdapter != null) {
                                        goodsDetailAdapter.addData(goodsList);
                                        recyclerView.setAdapter(goodsDetailAdapter);
                                    } else {
                                        initRecyclerView();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                    refreshLayout.finishRefresh();
                                }
                                llNoData.setVisibility(View.VISIBLE);
                                tvNoData.setText("暂无收藏");
                            }
                        }
                    }
                });
            } else {
                // Default branch for liked videos; its parameters are added directly, not through
                // the shared params map.
                OkHttpUtils.post().url("https://shop-api.example/api.php/Video/selflikelist")
                        .addParams("access_token", KLApplication.getInstance().getAccessToken())
                        .addParams("uid", uid)
                        .addParams("p", pageIndex + "")
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        RecommendVideo video = FastJsonUtil.parseObject(response, RecommendVideo.class);
                        if (video != null) {
                            // A non-success code here leaves favorList and the empty state
                            // unchanged; only the spinners are stopped below.
                            if (video.getResult().getCode() == Constant.CODE_SUCCESS) {
                                try {
                                    List<RecommendVideo.DataBean> data = video.getData();

                                    if ((data == null || data.size() == 0) && refreshLayout != null) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    if (pageIndex == 1) {
                                        favorList.clear();
                                    }
                                    if (data != null && data.size() > 0) {
                                        favorList.addAll(data);
                                        llNoData.setVisibility(View.GONE);
                                    }

                                    if (favorList.size() == 0) {
                                        llNoData.setVisibility(View.VISIBLE);
                                        tvNoData.setText("暂无收藏");
                                    }
                                    // commonAdapter reads favorList directly, so a change
                                    // notification is enough to redraw.
                                    if (commonAdapter != null) {
                                        commonAdapter.notifyDataSetChanged();
                                    } else {
                                        initRecyclerView();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Runs for both success and non-success codes, so the spinners stop
                            // either way once a body is parsed.
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                                refreshLayout.finishRefresh();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Called from initView and again from any response that finds its adapter null; each call sets
     * a new listener, header and footer and creates a new adapter for the current type.
     */
    public void initRecyclerView() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more fetches the next page and appends it; refresh goes back to page 1 so
                // the response clears the list first.
                pageIndex++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                getData();
            }
        });
        // Re-read here so the adapter choice matches the arguments even when this runs before or
        // outside initView.
        type = getArguments().getString("type");


        if (type != null && type.equals("shop")) {
            // Goods are shown three per row; the adapter is filled at once from goodsList, which
            // may still hold items from earlier pages.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            goodsDetailAdapter = new MyGoodsDetailAdapter(getContext(), uid);
            goodsDetailAdapter.addData(goodsList);

            recyclerView.setAdapter(goodsDetailAdapter);
            recyclerView.setVerticalScrollBarEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
        } else {

            if (type != null && type.equals("sale")) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                recyclerView.setLayoutManager(gridLayoutManager);
                goodsDetailAdapter = new MyGoodsDetailAdapter(getContext(), uid);
                goodsDetailAdapter.addData(goodsList);

                recyclerView.setAdapter(goodsDetailAdapter);
                recyclerView.setVerticalScrollBarEnabled(false);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
            } else {
                // Videos are shown two per row, each drawn with the favor_list_item layout, from
                // favorList held by reference.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                recyclerView.setLayoutManager(gridLayoutManager);
                commonAdapter = new CommonAdapter(getContext(), R.layout.favor_list_item, favorList);
                recyclerView.setAdapter(commonAdapter);
                recyclerView.setVerticalScrollBarEnabled(false);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
            }
        }

    }
}
