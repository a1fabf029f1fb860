/*
 * Shows the user's alert messages in a paged, swipeable list with pull-to-refresh, load-more and
 * delete with confirmation, plus four header entries that open follow or notice screens. initView
 * sets up the adapter over Datas and the refresh layout, then requests page 1. getData posts the
 * access token, uid and pageIndex with OkHttpUtils and merges the parsed page into Datas. A
 * confirmed delete calls delUserAlert, which on success removes the row at the saved position and
 * closes the open swipe menu.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.gs.koalalife.adapter.UserAlertAdapter;
import com.gs.koalalife.dialog.CommonDialog;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.model.UserAlerts;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class EasyCaptureActivity extends BaseActivity {

    @BindView(R.id.chat_slide_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.chat_slide_recycler_view)
    SlideRecyclerView mSlideRecyclerView;
    ConcurrentMap<String,String> params = new ConcurrentHashMap<>();
    private UserAlertAdapter userAlertAdapter;
    /**
     * The rows shown by the list. getData and delUserAlert change this list in place, then call
     * notifyDataSetChanged.
     */
    private List<UserAlerts.DataBean> Datas = new ArrayList<>();
    /**
     * The page sent as p; refresh resets it to 1 and load-more increments it.
     */
    private int pageIndex = 1;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_easy_capture);
    }

    @Override
    protected void initView() {
        initRecyView();
        getData();
    }

    private void initRecyView() {
        // The adapter is given Datas itself, which is why the later in-place changes followed by
        // notifyDataSetChanged update the screen.
        userAlertAdapter = new UserAlertAdapter(this, Datas);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSlideRecyclerView.setLayoutManager(manager);
        mSlideRecyclerView.setAdapter(userAlertAdapter);

        userAlertAdapter.setOnDeleteClickListener(new UserAlertAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, final int position) {
                CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                builder.setView(R.layout.dialog_common).showAnimation(R.style.dialog_scale_animstyle);
                final CommonDialog dialog = builder.create();
                dialog.show();
                dialog.setText(R.id.common_content, "确认删除消息？");
                dialog.setText(R.id.common_cancel, " 取消");

                dialog.setOnClickListener(R.id.common_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.setOnClickListener(R.id.common_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is looked up at confirm time. A null entry skips the request,
                        // but the dialog is dismissed either way.
                        UserAlerts.DataBean bean = Datas.get(position);
                        if (bean != null) {
                            delUserAlert(bean.id, position);
                        }
                        dialog.dismiss();
                    }
                });

            }
        });

        //上下拉刷新和加载更多
        refreshLayout.setEnableRefresh(true); // 是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true); // 是否启用上拉加载功能
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });
    }

    /**
     * 格式化时间戳
     *
     * @param dataFormat 　格式化类型
     * @param timeStamp  　时间戳
     */
    public static String formatData(String dataFormat, long timeStamp) {
        // A zero timestamp is treated as no time and gives an empty string instead of a formatted
        // epoch.
        if (timeStamp == 0) {
            return "";
        }
        // The input is in seconds while Date expects milliseconds, so 90 becomes 90000.
        timeStamp = timeStamp * 1000;
        // A new formatter is built on every call, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    private void getData() {
        // The loading indicator started here is stopped on both the error path and the response
        // path.
        startLoading("");
        OkHttpUtils.post().url("https://backend.example/api.php/user/useralerts")
                .addParams("access_token", getToken())
                .addParams("uid", KLApplication.getInstance().getUid())
                .addParams("p", pageIndex + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error, both indicators are finished so neither spinner stays
                // active.
                ToastUtil.showToast("网络异常");
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                stopLoading();
            }

            @Override
            public void onResponse(String response, int id) {
                // The loading indicator is closed before parsing, so it clears even when the
                // response is rejected below.
                stopLoading();
                UserAlerts userAlerts = FastJsonUtil.parseObject(response, UserAlerts.class);
                Gson gson = new Gson();
                Log.d("fuck", "onResponse: " + gson.toJson(userAlerts));
                // A null parse or any code other than 10000 finishes the indicators and returns
                // here.
                if (userAlerts == null || userAlerts.getResult().getCode() != Constant.CODE_SUCCESS) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    return;
                }
                try {
                    List<UserAlerts.DataBean> list = userAlerts.getData();
                    int size = 0;
                    if (list != null) {
                        size = list.size();
                    }
                    // Page 1 replaces the list; later pages append to it.
                    if (pageIndex == 1) {
                        Datas.clear();
                    }
                    // 有数据回来优先刷新
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    if (list != null) {
                        Datas.addAll(list);
                    }
                    // If the adapter was never built, initRecyView creates it over Datas.
                    // Otherwise the existing adapter is told the whole list changed.
                    if (userAlertAdapter == null) {
                        initRecyView();
                    } else {
                        userAlertAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void delUserAlert(String id, final int position) {
        OkHttpUtils.post().url("https://backend.example/api.php/user/useralertsDel")
                .addParams("access_token", getToken())
                .addParams("uid", KLApplication.getInstance().getUid())
                .addParams("id", id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                // A null parse or a non-success code returns quietly: no toast appears and the row
                // stays.
                Result result = FastJsonUtil.parseObject(response, Result.class);
                if (result == null || result.getResult().getCode() != Constant.CODE_SUCCESS) {
                    return;
                }
                ToastUtil.showToast("删除消息成功");
                // Removes the row by the position captured when delete was pressed, refreshes the
                // list, and closes the swipe menu that exposed the delete button.
                Datas.remove(position);
                userAlertAdapter.notifyDataSetChanged();
                mSlideRecyclerView.closeMenu();
            }
        });
    }

    /**
     * myFollow and followMy open the same screen and differ only in the myfollow extra, 1 or 2.
     * All four handlers reuse the intent field.
     */
    @OnClick(R.id.shenhexiaoxi)
    public void myFollow(){
        intent = new Intent(this,MyFollowActivity.class);
        intent.putExtra("myfollow",1);
        startActivity(intent);
    }

    @OnClick(R.id.linshixiaoxi)
    public void followMy(){
        intent = new Intent(this,MyFollowActivity.class);
        intent.putExtra("myfollow",2);
        startActivity(intent);
    }

    /**
     * Same pattern for NoticeActivity: the xiaoxi extra is 1 here and 2 in xtxiaoxi.
     */
    @OnClick(R.id.qianbao)
    public void Qianbao(){
        intent = new Intent(this,NoticeActivity.class);
        intent.putExtra("xiaoxi",1);
        startActivity(intent);
    }

    @OnClick(R.id.xitongxiaoxi)
    public void xtxiaoxi(){
        intent = new Intent(this,NoticeActivity.class);
        intent.putExtra("xiaoxi",2);
        startActivity(intent);
    }

    @OnClick(R.id.rl_back)
    public void back(){
        finish();
    }


}
