/*
 * Shows a user's videos in a two-column grid, loaded page by page from a server endpoint, with
 * pull-to-refresh and load-more. The refresh listener sets pageIndex and calls getData. The
 * response callback reads pageIndex to decide whether to clear favorList or append to it, then
 * hands the list to the adapter. initView must build the grid before the first request, because
 * the callback uses the adapter and the empty-state views. The fragment also has a floating image
 * the user can drag. It snaps to the nearer side edge on release and opens VideoMarketingActivity
 * when released without a horizontal move.
 */
package com.gs.koalalife.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.activity.VideoMarketingActivity;
import com.gs.koalalife.adapter.UserCenterZPAdapter;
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

public class MyZupFragment extends BaseFragment {


    @BindView(R.id.mygridview)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TextView tvNoData;
    @BindView(R.id.post_work)
    ImageView imageView;
    private LinearLayout llNoData;
    /**
     * Pages are numbered from 1. Load-more increments this before requesting, and a failed request
     * rolls it back.
     */
    private int pageIndex = 1;
    /**
     * Accumulates every page loaded since the last refresh. A page-1 response clears it.
     */
    private List<RecommendVideo.DataBean> favorList = new ArrayList<>();
    private UserCenterZPAdapter userCenterZPAdapter;
    @BindView(R.id.ll_toolbar)
    LinearLayout linearLayout;
    String uid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_zup;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        // Without a uid argument no initial request is made.
        uid = getArguments().getString("uid");
        // Only the value 2 shows the toolbar. The default -1 and any other value leave the
        // visibility set by the layout.
        int isFavor = getArguments().getInt("isFavor", -1);
        if (isFavor == 2) {
            linearLayout.setVisibility(View.VISIBLE);
        }
        if (uid != null) {
            getData();
        }


        //获取屏幕宽高
        WindowManager windowManager = (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metric);
        final int width = metric.widthPixels;  // 屏幕宽度（像素）
        final int height = metric.heightPixels;  // 屏幕高度（像素）

        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //获取到手指处的横坐标和纵坐标
                        downX = event.getX();
                        downY = event.getY();
                        downViewX = imageView.getX();
                        // Returning true on DOWN claims the gesture, so the MOVE and UP events are
                        // delivered here.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX() - downX;
                        float moveY = event.getY() - downY;
                        float pressX = imageView.getX();
                        float pressY = imageView.getY();
                        int viewWidth = imageView.getWidth();
                        int viewHeight = imageView.getHeight();
                        //判断横向是否超出屏幕
                        if (pressX + viewHeight + moveX > width) {
                            imageView.setX(width - viewHeight);
                            //判断是否超出屏幕左端
                        } else if (pressX + moveX <= 0) {
                            imageView.setX(0);
                        } else {
                            imageView.setX(pressX + moveX);
                        }
                        // 判断竖向是否超出屏幕
                        if (pressY + viewWidth + moveY > height) {
                            imageView.setY(height - viewWidth);
                            //判断是否超出屏幕上端
                        } else if (pressY + moveY <= 0) {
                            imageView.setY(0);
                        } else {
                            imageView.setY(pressY + moveY);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        float upX = imageView.getX();
                        // width / 2 is integer division. Example: width 1080 gives 540, so an
                        // image at X 600 snaps to 1080 minus its width, and one at X 500 snaps to
                        // 0.
                        if (imageView.getX() > width / 2) {
                            imageView.setX(width - imageView.getWidth());
                        } else {
                            imageView.setX(0);
                        }
                        //闭合差为0 才执行以下方法，避免拖动情景
                        if (downViewX == upX) {
                            //Click event has occurred
                            startActivity(new Intent(getActivity(), VideoMarketingActivity.class));
                            return false;
                        }
                        return true;
                }

                // Actions other than DOWN, MOVE and UP, such as a cancel, are not consumed.
                return false;
            }

        });

    }

    private float downX;//定义两个float的值用于存储移动时候获取的坐标
    private float downY;
    /**
     * Set on DOWN and compared on UP to tell a tap from a horizontal drag.
     */
    float downViewX = 0;


    /**
     * Requests the page in pageIndex for uid. The callback then merges the result into favorList
     * and ends any refresh or load-more animation, whether the request succeeded or failed.
     */
    private void getData() {
        OkHttpUtils
                .post()
                .url("https://app.example/api.php/Video/selflist")
                .addParams("access_token", KLApplication.getInstance().getAccessToken())
                .addParams("uid", uid)
                .addParams("p", "" + pageIndex)
                .addParams(" type", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        ToastUtil.showToast("网络异常");
                        // Page 1 is never decremented. After a failed load-more, the next attempt
                        // requests the same page again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        // Null-checked because the callback can arrive after the fragment's views
                        // are unbound.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        RecommendVideo recommendVideo = FastJsonUtil.parseObject(response, RecommendVideo.class);
                        // A response that fails to parse or has no success code leaves the list
                        // unchanged, but the animations are still finished below.
                        if (recommendVideo != null && recommendVideo.getResult().getCode() == Constant.CODE_SUCCESS) {
                            //请求成功
                            try {

                                List<RecommendVideo.DataBean> dataBeans = recommendVideo.getData();
                                // An empty or missing page stops further load-more events until
                                // the layout is reset.
                                if (dataBeans == null || dataBeans.size() == 0) {
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                    }
                                }
                                if (pageIndex == 1) {
                                    favorList.clear();
                                }
                                // On page 1 with no items the placeholder stays visible. On page 1
                                // with 5 items it is shown here and hidden again just below. On
                                // later pages with items already loaded it is left as it is.
                                if (favorList.size() == 0) {
                                    llNoData.setVisibility(View.VISIBLE);
                                    tvNoData.setText("暂无作品");
                                }
                                if (dataBeans != null && dataBeans.size() > 0) {
                                    favorList.addAll(dataBeans);
                                    llNoData.setVisibility(View.GONE);
                                }
                                Log.e("zup","id "+response);
                                userCenterZPAdapter.addAll(favorList);
                                userCenterZPAdapter.notifyDataSetChanged();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Both animations are finished, because the same callback serves both
                        // refresh and load-more.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Must run before getData, since the response callback uses llNoData, tvNoData and the
     * adapter. mView and mContext come from BaseFragment.
     */
    private void initRecyclerView() {
        llNoData = (LinearLayout) mView.findViewById(R.id.ll_work_no_data);
        tvNoData = (TextView) mView.findViewById(R.id.tv_no_data);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(manager);
        userCenterZPAdapter = new UserCenterZPAdapter(R.layout.favor_list_item);
        userCenterZPAdapter.addAll(favorList);
        recyclerView.setAdapter(userCenterZPAdapter);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableLoadMore(true);//启用加载
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request. onError undoes this so a failed load can be
                // retried.
                pageIndex++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the response clear favorList before adding the new page.
                pageIndex = 1;
                getData();
            }
        });


    }

}
