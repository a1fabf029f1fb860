/*
 * Lists the shop's receipt printers and adds new ones by scanning a QR code. initView makes both
 * the list and the empty-state panel visible, sets up the RecyclerView with refresh and load-more
 * gestures, and calls getData, which posts to printerList and rebuilds printList from the
 * response. Either add button starts a QR scan, and onActivityResult parses the scanned text into
 * printBean. printerSave then registers that printer, and a successful save calls getData again so
 * the new printer appears.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.third.QrUtils;
import cn.quabevo.lmb.utils.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.aliyun.svideo.music.music.FastJsonUtil;
import com.gs.koalalife.adapter.PrintAdapter;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.LogUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.Print;
import com.huawei.hms.ml.scan.HmsScan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class ShopScancodePrintSettingActivity extends BaseActivity {

    LinearLayoutManager linearLayoutManager;
    PrintAdapter printAdapter;

    @BindView(R.id.refreshLayout_print_list)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerview_print_list)
    RecyclerView recyclerView;

    @BindView(R.id.ll_scancode_print_nodata)
    LinearLayout llPrintNoData;

    /**
     * Backing list handed to the adapter. Each successful getData response clears it before adding
     * the new items, so it only ever holds the latest response.
     */
    private List<Print.PrintBean> printList = new ArrayList<>();

    /**
     * Reset to 1 by pull-to-refresh and increased by one on each load-more, just before getData
     * runs.
     */
    private int page = 1;

    /**
     * Holds the last scanned printer; set in onActivityResult and read by printerSave.
     */
    private Print.PrintBean printBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_scancode_print_setting);
    }

    @Override
    protected void initView() {
        refreshLayout.setVisibility(View.VISIBLE);
        // Both start visible; the first response hides the empty panel when it returns items.
        llPrintNoData.setVisibility(View.VISIBLE);
        initRecyclerView();
        getData();
    }

    @OnClick(R.id.back)
    public void back() {
        this.finish();
    }

    /**
     * Both add controls open the same scanner, and the outcome comes back through
     * onActivityResult.
     */
    @OnClick(R.id.btn_add_print)
    public void btnAddPrint() {
        QrUtils.INSTANCE.scanQr(this);
    }

    @OnClick(R.id.tv_print_add)
    public void tvAddPrint() {
        QrUtils.INSTANCE.scanQr(this);
    }


    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        printAdapter = new PrintAdapter(this, this);
        // The adapter starts with the still-empty printList; data is pushed in later by getData.
        printAdapter.addData(printList);
        recyclerView.setAdapter(printAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // One listener covers both gestures. Each path changes page first and then reloads, and
        // the indicators are stopped inside getData's callback.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

    }

    public void getData() {

        //请求参数
        Map<String, String> params = HttpRequestUtils.getRequestStr();
        PostFormBuilder builder = OkHttpUtils.post();
        //设置请求地址
        RequestCall call = builder.url("https://pay.example/api.php/Lite/printerList").params(params).build();

        //发起请求
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Stops both the refresh and load-more indicators, since the failed call could
                // have come from either gesture. The null check covers a callback arriving after
                // unbind has cleared the view fields.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                Print products = FastJsonUtil.parseObject(response, Print.class);
                if (products != null) {
                    if (products.getResult().getCode() == Constant.CODE_SUCCESS) {
                        try {
                            List<Print.PrintBean> productList = products.getData();
                            // An empty or missing list only produces a log entry; the flow
                            // continues and the empty panel is shown below.
                            if (productList == null || productList.size() == 0) {
                                Log.e("nResponse", "finishLoadMoreWithNoMoreData()");
                            }
                            printList.clear();
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            // A non-null list hides the empty panel even if it has no items. The
                            // check after it restores the panel when printList ended up empty.
                            if (productList != null) {
                                printList.addAll(productList);
                                llPrintNoData.setVisibility(View.GONE);
                            }
                            if (printList == null || printList.size() == 0) {
                                llPrintNoData.setVisibility(View.VISIBLE);
                            }
                            // With an adapter present, the whole list is passed to addData and
                            // redrawn; otherwise initRecyclerView builds the adapter from
                            // printList.
                            if ((printAdapter != null)) {
                                printAdapter.addData(printList);
                                printAdapter.notifyDataSetChanged();
                            } else {
                                //第一次加载
                                initRecyclerView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-success code shows the server's message instead of updating the
                        // list.
                        ToastUtil.showToast(products.getResult().getMsg());
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
                // Runs for every response, including one that parses to null, so no gesture is
                // left spinning.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 0x63 is handled; all other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 0x63) {
            if (data != null) {
                HmsScan obj = data.getParcelableExtra("SUN_SCAN_RESULT");
                // The scanned text must be JSON for a PrintBean. A scan with empty text is treated
                // as a cancelled scan and only shows a message.
                if (!TextUtils.isEmpty(obj.getOriginalValue())) {
                    printBean = FastJsonUtil.parseObject(obj.getOriginalValue(), Print.PrintBean.class);
                    if (printBean != null) {
                        //打印机序列号
                        LogUtils.e("zbar", printBean.machineCode);
                        printerSave();
                    }
                } else {
                    ToastUtil.showToast("取消扫描");
                }
            }
        }

    }

    public void printerSave() {
        if (printBean != null) {
            //请求参数
            Map<String, String> map = HttpRequestUtils.getRequestStr();
            // The sn field is machineCode with "1" appended, so "ABC" becomes "ABC1"; msign is
            // sent unchanged.
            map.put("sn", printBean.machineCode + "1");
            map.put("msign", printBean.msign);
            //进行打印机设置
            PostFormBuilder builder = OkHttpUtils.post();
            //设置请求地址
            RequestCall call = builder.url("https://pay.example/api.php/Lite/printerSave").params(map).build();

            call.execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToast("网络异常");
                }

                @Override
                public void onResponse(String response, int id) {
                    Result result = FastJsonUtil.parseObject(response, Result.class);
                    if (result != null) {
                        // On success the list is reloaded with the current page value. On failure
                        // only a message is shown, and an unparseable response does nothing.
                        if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                            ToastUtil.showToast("添加打印机成功");
                            getData();
                        } else {
                            ToastUtil.showToast("添加打印机失败");
                        }
                    }
                }
            });
        }
    }


}
