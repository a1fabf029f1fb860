/*
 * Shows one kind of showcase item in a paged, pull-to-refresh list and lets the user start adding
 * a new item. windowType must be set and the constructor's listeners supplied before initView
 * runs, because initView builds the adapter from them, picks the header image and loads page 1.
 * getData posts the token, uid, page number and a showcase_type code derived from windowType. On
 * success it clears mList for page 1, appends the returned items and refreshes the adapter; on
 * error it steps the page counter back. Any result that returns to onActivityResult reloads the
 * list from page 1.
 */
package com.gs.koalalife.fragment;

import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.activity.FormListActivity;
import com.gs.koalalife.activity.ToPromoteActivity;
import com.gs.koalalife.adapter.WindowContentAdapter;
import com.gs.koalalife.adapter.WindowCouponAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.model.Coupon;
import com.gs.koalalife.model.TG;
import com.gs.koalalife.model.VideoCase;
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

public class WindowContentFragment extends BaseFragment {
    @BindView (R.id.fragment_window_title)
    ImageView ivWindowTitle;

    @BindView(R.id.window_recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.window_refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initRecycler and used inside the network callback, so it must exist before any
     * response arrives.
     */
    WindowContentAdapter windowContentAdapter;
    WindowCouponAdapter windowCouponAdapter;
    /**
     * Accumulates every page loaded since the last page-1 load. It is cleared only when a page-1
     * response succeeds.
     */
    private List<VideoCase.DataBean> mList = new ArrayList<>();
    private List<Coupon.DataBean> couponList = new ArrayList<>();
    /**
     * Reused for each request. getData clears it first so entries from the previous call never
     * leak into the next one.
     */
    private HashMap<String,String> params = new HashMap<>();
    /**
     * Copied from the add screen's result extras in onActivityResult. Both default to 0 when the
     * extra is missing.
     */
    private int caseId;

    /**
     * 1-based page number sent as "p". Load-more increments it, refresh resets it to 1, and a
     * failed request steps it back.
     */
    public int page = 1;
    /**
     * Empty by default, which matches no branch. The header image then stays unchanged,
     * showcase_type stays "1", and tapping the header does nothing.
     */
    private String windowType = "";
    private String mWindowMode = "";
    /**
     * Stays -1 until a matching activity result supplies a value.
     */
    private int addType = -1;

    /**
     * Handed to the adapter in initRecycler. It is null when the no-argument constructor is used.
     */
    private WindowContentAdapter.OnRecyclerViewClickListener mItemClickListener;
    private WindowCouponAdapter.OnRecyclerViewClickListener mCouponItemClickListener;

    public WindowContentFragment() {
    }

    /**
     * Stores only the mode and listeners. windowType still has to come from setWindowType.
     */
    public WindowContentFragment(String windowMode, WindowContentAdapter.OnRecyclerViewClickListener itemClickListener,WindowCouponAdapter.OnRecyclerViewClickListener couponItemClickListener){
        this.mItemClickListener = itemClickListener;
        this.mCouponItemClickListener = couponItemClickListener;
        this.mWindowMode = windowMode;
    }


    /**
     * Only changes the counter. Nothing is fetched until getData runs.
     */
    public void setPage(int page){
        this.page = page;
    }

    /**
     * initRecycler runs before getData so the adapter is ready for the asynchronous response.
     * windowType is read here, so setting it after this point has no effect on the header or the
     * adapter.
     */
    @Override
    protected void initView() {
        initRecycler();
        if (windowType.equals("WINDOW_LINK"))
            ivWindowTitle.setImageResource(R.mipmap.window_link);
        else if (windowType.equals("WINDOW_CHART"))
            ivWindowTitle.setImageResource(R.mipmap.window_chart);
        else if (windowType.equals("WINDOW_PICTURE"))
            ivWindowTitle.setImageResource(R.mipmap.window_picture);
        else if(windowType.equals("WINDOW_COUPON"))
        ivWindowTitle.setImageResource(R.mipmap.window_picture);
        else if(windowType.equals("WINDOW_MONEY"))
            ivWindowTitle.setImageResource(R.mipmap.window_money);
        else if(windowType.equals("WINDOW_GOODS"))
            ivWindowTitle.setImageResource(R.mipmap.window_goods);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Load-more advances one page and appends. Refresh restarts at page 1, which makes the
        // success path clear mList.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page ++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

        // Initial load of page 1, or of whatever page setPage stored before this view was created.
        getData();
    }
    public void getData(){
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("p",page + "");
        // Default code, overwritten below when windowType matches. For example, "WINDOW_CHART"
        // sends "4", while an unmatched type keeps "1".
        params.put("showcase_type", "1");

        if (windowType.equals("WINDOW_LINK")) {
            params.put("showcase_type", "1");
        }
        else if (windowType.equals("WINDOW_CHART")) {
            params.put("showcase_type", "4");
        }
        else if (windowType.equals("WINDOW_PICTURE")) {
            params.put("showcase_type", "3");
        }
        else if (windowType.equals("WINDOW_COUPON")){
            params.put("showcase_type", "5");
        }
        else if(windowType.equals("WINDOW_MONEY")){
            params.put("showcase_type", "6");
        }
        else if(windowType.equals("WINDOW_GOODS")){
            params.put("showcase_type", "7");
        }

        // The loading indicator started here is stopped at the top of both callbacks.
        startLoading("");
        // The request is asynchronous. Both callbacks can run after the view has been torn down.
        OkHttpUtils.post()
                .url("https://backend.example/api.php/VideoCase/caseList")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopLoading();
                        // unbind nulls refreshLayout, so a response that arrives after teardown
                        // must skip the UI calls.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Undoes the increment from a failed load-more. For example, when a
                        // request for page 3 fails, page returns to 2 and the next load-more asks
                        // for 3 again. Page 1 is never moved below 1.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopLoading();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // A null result from the parser skips the rest, so only the indicators are
                        // stopped.
                        VideoCase vc = FastJsonUtil.parseObject(response, VideoCase.class);

                        if (vc != null)
                        {
                            if (vc.getResult().getCode() == Constant.CODE_SUCCESS) {
                                try {
                                    List<VideoCase.DataBean> list = vc.getData();
                                    // An empty or missing list marks the footer as having no more
                                    // data. The page-1 clear below still runs, so a refresh that
                                    // returns nothing empties the list.
                                    if (list == null || list.size() == 0) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    // A fresh first page replaces the old items instead of
                                    // appending to them.
                                    if (page == 1) {
                                        mList.clear();
                                    }
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMore();
                                    // The adapter receives the whole accumulated mList, not just
                                    // the newly loaded page.
                                    if (list != null) {
                                        mList.addAll(list);
                                        windowContentAdapter.addData(mList);
                                        windowContentAdapter.notifyDataSetChanged();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Must be called before initView, which reads windowType to build the adapter and pick the
     * header image.
     */
    public void setWindowType(String windowType) {
        this.windowType = windowType;
    }
    /**
     * The adapter gets this fragment, windowType and the mode at construction, so changing those
     * values later does not reach an adapter that already exists.
     */
    private void initRecycler(){
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        windowContentAdapter = new WindowContentAdapter(this, mContext, windowType,mWindowMode);
        windowContentAdapter.setItemClickListener(mItemClickListener);
        recyclerView.setLayoutManager(manager);
        windowContentAdapter.addData(mList);
        recyclerView.setAdapter(windowContentAdapter);
        // Declares that the RecyclerView's own size does not depend on its contents.
        recyclerView.setHasFixedSize(true);
        // A cache size of 0 sends off-screen item views straight to the shared pool. Disabling
        // change animations lets notifyDataSetChanged rebind items without a crossfade.
        recyclerView.setItemViewCacheSize(0);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @OnClick(R.id.fragment_window_title)
    public void createWindow() {
        if (windowType.equals("WINDOW_LINK")) {
            Intent intent = new Intent(mContext, ToPromoteActivity.class);
            // TG bundles the label and hint texts that the add screen shows for this type.
            TG info = new TG("推广各大平台的商品","商品名称","商品简介","商品链接","请输入商品名称","请输入商品简介","请输入商品链接（口令）");
            intent.putExtra(Constants.KEY.TG_OR_FORMBODY,info);
            intent.putExtra(Constants.KEY.SHOWCASE_TYPE, "1");
            intent.putExtra(Constants.KEY.TOOLBAR_TITLE, "添加推广");
            startActivityForResult(intent,1001);
        }
        else if (windowType.equals("WINDOW_CHART")) {
            Intent intent = new Intent(mContext, FormListActivity.class);
            intent.putExtra("add", "add");
            startActivityForResult(intent, 1019);
        }
        else if (windowType.equals("WINDOW_PICTURE")) {
            Intent intent = new Intent(mContext, ToPromoteActivity.class);
            TG info = new TG("播放视频后可展示的二维码、宣传等图片","图文名称","图文简介","广告链接","请输入商品名称","请输入图文简介","请输入广告简介（选填）");
            intent.putExtra(Constants.KEY.TG_OR_FORMBODY,info);
            intent.putExtra(Constants.KEY.SHOWCASE_TYPE, "3");
            intent.putExtra(Constants.KEY.TOOLBAR_TITLE, "添加图文");
            startActivityForResult(intent,1003);
        }
    }

    /**
     * Requests 1001, 1003 and 1002 copy caseId and addType from the extras when data is present.
     * Every request code reaches the reload below, whatever resultCode is, including 1019 and
     * cancelled screens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (data != null) {
                caseId = data.getIntExtra(Constants.KEY.SHOW_CASE_ID,0);
                addType = data.getIntExtra("addType",0);
            }
        }
        else if (requestCode == 1003) {
            if (data != null) {
                caseId = data.getIntExtra(Constants.KEY.SHOW_CASE_ID,0);
                addType = data.getIntExtra("addType",0);
            }
        }
        else if(requestCode == 1002){
            if(data != null){
                caseId = data.getIntExtra(Constants.KEY.SHOW_CASE_ID,0);
                addType = data.getIntExtra("addType",0);
            }
        }
        Log.e("content","return home");
        // Resets to the first page so the reload replaces the list instead of appending to it.
        page = 1;
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_window_content;
    }

}
